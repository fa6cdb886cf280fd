package app.cache.sync

import android.content.Context
import app.binding.route.RouteService
import app.prefs2.SettingsStore
import app.network.log.AppLog
import app.text.codec.TextDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.strings.runtime.codec.StringDecoder

/**
 * Routed service that looks for one of two tokens in a text payload and
 * switches on the matching [SettingsStore] flag.
 */
@Route(path = "/proxy/web/scroll/callback")
class AdapterListener : RouteService {
    /**
     * Enables the [SettingsStore] flag for the first token found in the payload.
     * Non-string, empty or unrecognised payloads are silently ignored.
     */
    override fun handle(payload: Any) {
        val command = payload as? String ?: return
        if (command.isEmpty()) return
        when {
            command.contains(StringDecoder.decode(byteArrayOf(), 219), ignoreCase = false) -> {
                AppLog.printVerbose(TextDecoder.decode(byteArrayOf(), 150))
                SettingsStore.setShowDetail(true)
            }
            command.contains(StringDecoder.decode(byteArrayOf(), 157), ignoreCase = false) -> {
                AppLog.printVerbose(TextDecoder.decode(byteArrayOf(), 23))
                SettingsStore.setEnabled(true)
            }
        }
    }

    /**
     * No initialisation is required for this routed service.
     */
    override fun init(context: Context?) {
        // no-op
    }
}
