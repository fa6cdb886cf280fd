/*
 * Shows a preference screen whose one switch mirrors SettingsStore.cardEnabled.
 * onCreatePreferences loads the XML and seeds the switch from the store. It routes clicks to
 * onSwitchClick, which saves the switch state and sends one of two events depending on it. If the
 * XML has no preference with that key, nothing is bound.
 */
package app.setting.fragment

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.cache.EventReporter
import app.prefs2.SettingsStore
import com.alibaba.android.arouter.facade.annotation.Route
import com.mykj.mjqlzs.R
import com.alvotec.strings.core.StringDecoder

@Route(path = "/open/fragment/setting/more_card")
class CardSettingFragment : PreferenceFragmentCompat() {

    companion object {

        @JvmStatic
        fun newInstance() = CardSettingFragment()

        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 131)
    }
     override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.x_i)

        findPreference<SwitchPreferenceCompat>(StringDecoder.decode(byteArrayOf(), 132))?.let {
            it.isChecked = SettingsStore.lazyInstance.cardEnabled
            it.setOnPreferenceClickListener { preference ->
                onSwitchClick(it, preference)
            }
        }
    }

    private fun onSwitchClick(preferenceCompat: SwitchPreferenceCompat, preference: Preference): Boolean {
        // A switch toggles itself before its click listener runs, so isChecked already holds the
        // new value.
        val k = preferenceCompat.isChecked
        SettingsStore.lazyInstance.cardEnabled = k
        if (k) {
            EventReporter.sendMessage(StringDecoder.decode(byteArrayOf(), 157))
        } else {
            EventReporter.sendMessage(app.codec.TextDecoder.decode(byteArrayOf(), 78))
        }
        // Returning false marks the click as unhandled, so it still goes on to the fragment's
        // preference-tree click handling.
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.title = StringDecoder.decode(byteArrayOf(), 249)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
