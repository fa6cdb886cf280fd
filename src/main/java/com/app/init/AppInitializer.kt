/*
 * When initIfEnabled receives true, it logs one pair of decoded strings and then registers
 * WatermarkLifecycleCallbacks on the application. The other Initializer hooks do nothing, and the
 * reported priority is 1.
 */
package com.app.init

import android.app.Application
import android.content.Context
import app.codec.StringDecoder
import app.hooks.WatermarkLifecycleCallbacks
import app.init.spi.Initializer
import app.network.log.AppLog
import com.common.text.codec.TextDecoder

class AppInitializer : Initializer {
    override fun initSync(application: Application) {}
    override fun initWithContext(application: Application, context: Context, debug: Boolean) {}
    override fun initForLevel(application: Application, level: Int) {}

    override fun initIfEnabled(application: Application, enabled: Boolean) {
        // A false flag skips both the log call and the callback registration.
        if (!enabled) return
        AppLog.logPair(
            TextDecoder.decode(byteArrayOf(), 87),
            StringDecoder.decode(byteArrayOf(), 110)
        )
        WatermarkLifecycleCallbacks.register(application)
    }

    override fun initAsync(application: Application) {}
    override fun getPriority(): Int = 1
}
