/*
 * Shows a preference screen whose one switch mirrors SettingsStore.lcsEnabled. onCreatePreferences
 * loads the XML and seeds the switch from the store. It routes clicks to onSwitchClick, which
 * stores the switch state and reports an on or off event. If the key is absent from the XML, no
 * switch is bound.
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

@Route(path = "/open/fragment/setting/more_lcs")
class LcsSettingFragment : PreferenceFragmentCompat() {

    companion object {

        @JvmStatic
        fun newInstance() = LcsSettingFragment()

        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 161)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.cw7)

        findPreference<SwitchPreferenceCompat>(app.codec.TextDecoder.decode(byteArrayOf(), 200))?.let {
            it.isChecked = SettingsStore.lazyInstance.lcsEnabled
            it.setOnPreferenceClickListener { preference ->
                onSwitchClick(it, preference)
            }
        }
    }

    private fun onSwitchClick(preferenceCompat: SwitchPreferenceCompat, preference: Preference): Boolean {
        // The switch has toggled before this listener runs, so this is the state the user just
        // chose.
        val k = preferenceCompat.isChecked
        SettingsStore.lazyInstance.lcsEnabled = k
        if (k) {
            EventReporter.sendMessage(StringDecoder.decode(byteArrayOf(), 55))
        } else {
            EventReporter.sendMessage(StringDecoder.decode(byteArrayOf(), 244))
        }
        // false leaves the click unhandled, so the fragment's preference-tree click handling still
        // receives it.
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.title = app.codec.TextDecoder.decode(byteArrayOf(), 243)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
