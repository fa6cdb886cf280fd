/*
 * Builds a preference screen from an XML resource and links its entries to stored times and to
 * navigation. Two switches show state from timestamps in SettingsStore. Turning one on stores the
 * current time, turning it off stores 0, and each change sends an event through EventReporter. Two
 * checkboxes pass their clicks to onPreferenceClick, which opens a destination through
 * NavigationHelper when the key matches. extract fills a view cache, and onDestroyView empties it.
 */
package app.settings.fragment

import android.os.Bundle
import android.view.View
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.appopen.NavigationHelper
import app.cache.EventReporter
import app.codec.StringDecoder
import app.prefs2.SettingsStore
import com.alibaba.android.arouter.facade.annotation.Route
import com.mykj.mjqlzs.R
import com.text.codec.TextDecoder
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

@Route(path = "/open/fragment/setting")
class SettingFragment : PreferenceFragmentCompat(), Preference.OnPreferenceClickListener {

    /**
     * Each key is decoded again on every access instead of being kept in a field.
     */
    private val TRACKING_KEY_ID: String
        get() = StringDecoder.decode(byteArrayOf(), 138)

    private val NOTIFY_KEY_ID: String
        get() = StringDecoder.decode(byteArrayOf(), 85)

    private val FEEDBACK_KEY_ID: String
        get() = TextDecoder.decode(byteArrayOf(), 177)

    private val SWITCH_KEY_ID: String
        get() = StringDecoder.decode(byteArrayOf(), 237)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val activity = activity
        activity?.setTitle(TextDecoder.decode(byteArrayOf(), 223))
        // An event is reported each time the hosting activity is created.
        EventReporter.sendMessage(TextDecoder.decode(byteArrayOf(), 38))
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.oew)
        // Switches are shown as on when their stored time lies within the last 24 hours
        val switchPreference = findPreference<SwitchPreferenceCompat>(SWITCH_KEY_ID)
        switchPreference?.apply {
            // For example, a time stored 10 hours ago gives 36,000,000 ms, which is within
            // 86,400,000 ms, so the switch shows on. A stored 0 gives the whole current epoch
            // time, so the switch shows off. Because of the absolute value, times up to 24 hours
            // in the future also count.
            isChecked = Math.abs(System.currentTimeMillis() - SettingsStore.getLazyInstance().getValueThree()) <= TimeUnit.HOURS.toMillis(24L)
        }?.setOnPreferenceClickListener {
            // The switch toggles before this listener runs, so isChecked already holds the new
            // state.
            if (switchPreference?.isChecked == true) {
                SettingsStore.getLazyInstance().setValueThree(System.currentTimeMillis())
                EventReporter.sendMessage(StringDecoder.decode(byteArrayOf(), 101))
            } else {
                SettingsStore.getLazyInstance().setValueThree(0L)
                EventReporter.sendMessage(StringDecoder.decode(byteArrayOf(), 232))
            }
            // Returning false leaves the click unhandled, so the default preference handling still
            // runs.
            false
        }
        findPreference<CheckBoxPreference>(TRACKING_KEY_ID)?.apply {
            // The fragment handles clicks on this entry itself and picks an action by the
            // preference key.
            onPreferenceClickListener = this@SettingFragment
        }
        val notifyPreference = findPreference<SwitchPreferenceCompat>(NOTIFY_KEY_ID)
        notifyPreference?.apply {
            isChecked = Math.abs(System.currentTimeMillis() - SettingsStore.getLazyInstance().getValueOne()) <= TimeUnit.HOURS.toMillis(24L)
        }?.setOnPreferenceClickListener {
            if (notifyPreference?.isChecked == true) {
                SettingsStore.getLazyInstance().setValueOne(System.currentTimeMillis())
                EventReporter.sendMessage(StringDecoder.decode(byteArrayOf(), 47))
            } else {
                SettingsStore.getLazyInstance().setValueOne(0L)
                EventReporter.sendMessage(StringDecoder.decode(byteArrayOf(), 149))
            }
            false
        }
        findPreference<CheckBoxPreference>(FEEDBACK_KEY_ID)?.apply {
            onPreferenceClickListener = this@SettingFragment
        }
    }

    override fun onPreferenceClick(preference: Preference?): Boolean {
        when (preference?.key) {
            // A key that matches neither branch does nothing. When no context is attached,
            // navigation is skipped.
            TextDecoder.decode(byteArrayOf(), 34) -> {
                context?.let {
                    NavigationHelper.open(it, TextDecoder.decode(byteArrayOf(), 19), StringDecoder.decode(byteArrayOf(), 111))
                }
            }
            StringDecoder.decode(byteArrayOf(), 122) -> {
                context?.let {
                    NavigationHelper.open(it, TextDecoder.decode(byteArrayOf(), 236), TextDecoder.decode(byteArrayOf(), 57))
                }
            }
        }
        return false
    }

    fun extract(id: Int): View? {
        // Only views that are found get cached, so a missing id is searched for again on the next
        // call and returns null.
        if (viewCache.containsKey(id).not()) {
            view?.findViewById<View>(id)?.also {
                viewCache.put(id, it)
            }
        }
        return viewCache[id]
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // This drops references to views of the destroyed hierarchy so that a recreated view never
        // gets stale ones.
        clearViews()
    }

    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()
    fun clearViews() {
        viewCache.clear()
    }

    companion object {
        @JvmField
        val PAGE_TAG = StringDecoder.decode(byteArrayOf(), 152)

        @JvmStatic
        fun newInstance(): SettingFragment {
            return SettingFragment()
        }
    }

}
