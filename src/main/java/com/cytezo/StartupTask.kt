/*
 * Startup initializer whose only work happens in initIfEnabled. When enabled, it registers a
 * ConfigManager filter that rejects null events and sends the rest through checkConsentAndLog.
 * That check decides from a debug flag, a stored preference and the event name, and logs its
 * decision. All other lifecycle hooks do nothing.
 */
package com.cytezo

import android.app.Application
import android.content.Context
import app.ads.controller.ConfigManager
import app.filter.entry.HeaderEntry
import app.init.spi.Initializer
import app.codec.builder.impl.DecodedAppender
import app.codec.text.decode.impl.StringDecoder
import app.network.log.AppLog
import app.cache.AppInitializer
import app.binding.RouteTable
import app.runtime.core.service.api.CacheEntryType

class StartupTask : Initializer {

    /**
     * Resolved once, on the first read of instance; the cast throws if RouteTable returns anything
     * else.
     */
    private val instanceLazy = lazy { 
        RouteTable.navigate(StringDecoder.decode(byteArrayOf(), 172)) as CacheEntryType
    }

    private val instance get() = instanceLazy.value

    override fun initIfEnabled(context: Application, enabled: Boolean) {
        if (!enabled) return
        
        ConfigManager.getInstance().addFilter { 
            // Null events yield false without reaching the check.
            it != null && checkConsentAndLog(it)
        }
    }

    companion object {
        // 开关关闭时不放行；开启时，配置值匹配且事件名为两个指定事件之一时不放行
        private fun checkConsentAndLog(event: HeaderEntry): Boolean {
            val allow = if (!AppInitializer.checkDebugFlag()) {
                false
            } else {
                // Example: if the stored value equals the configured one and the event name is
                // either listed name, both sides are false and allow is false; any other name
                // gives true.
                AppInitializer.getPrefs().getString(StringDecoder.decode(byteArrayOf(), 242)) !=
                        com.alvotec.strings.core.StringDecoder.decode(byteArrayOf(), 23) ||
                        (event.getEventName() != com.alvotec.strings.core.StringDecoder.decode(byteArrayOf(), 132) && 
                         event.getEventName() != com.alvotec.strings.core.StringDecoder.decode(byteArrayOf(), 209))
            }
            // The verbose log line carries the decision and the event name for each event checked.
            val builder = StringBuilder()
            DecodedAppender.appendDecoded(byteArrayOf(), 104, builder, allow)
            AppLog.printVerbose(
                builder.append(com.alvotec.strings.core.StringDecoder.decode(byteArrayOf(), 156))
                    .append(event.getEventName())
                    .toString()
            )
            return allow
        }
    }

    override fun initSync(context: Application) {
    }

    override fun initWithContext(context: Application, base: Context, enabled: Boolean) {
    }

    override fun initAsync(context: Application) {
    }

    override fun initForLevel(context: Application, level: Int) {
    }

    override fun getPriority(): Int = 0
}
