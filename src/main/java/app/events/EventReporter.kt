/*
 * Forwards game-level progress and named events to the AnalyticsManager singleton. Level callbacks
 * pass the level number as a string. Named events start from device info, add the caller's
 * parameters, are logged through ConfigStore, and are then sent with the app context. send is a
 * shortcut for trackEvent with no extra parameters.
 */
package app.events

import app.platform.base.analytics.api.AnalyticsListener
import app.config.store.ConfigStore
import app.device2.DeviceInfoProvider
import app.logging.logMessage
import app.common.AppContextHolder
import app.analytics.core.AnalyticsManager
import com.guard.text.codec.StringDecoder

class EventReporter : AnalyticsListener {

    override fun finishLevel(level: Int) {
        // The second argument is always an empty string here; failLevel does the same.
        AnalyticsManager.getInstance().finishLevel(level.toString(), "")
    }

    override fun failLevel(level: Int) {
        AnalyticsManager.getInstance().failLevel(level.toString(), "")
    }

    override fun startLevel(level: Int) {
        AnalyticsManager.getInstance().startLevel(level.toString())
    }

    override fun trackEvent(eventName: String, params: Map<String, String>) {
        // base parameters, extended by the caller's ones
        val eventInfo: HashMap<String, String> = DeviceInfoProvider.collectInfo(false)
        // Caller parameters are merged after the device info, so a caller key equal to a device
        // key replaces its value.
        if(!params.isEmpty())
            eventInfo.putAll(params)
        // The log line is the event name, a decoded separator, then the merged map's toString
        // form.
        ConfigStore.logMessage(StringDecoder.decode(byteArrayOf(), 94), StringBuilder().append(eventName).append(StringDecoder.decode(byteArrayOf(), 220)).append(eventInfo).toString())
        AnalyticsManager.getInstance()
            .event(AppContextHolder.getContext(), eventName, eventInfo)
    }

    override fun send(name: String) {
        // A fresh empty map means only the device info is reported.
        trackEvent(name, HashMap<String, String>())
    }

    companion object Companion {
        @JvmField
        val reporterName: String = StringDecoder.decode(byteArrayOf(), 51)
    }
}
