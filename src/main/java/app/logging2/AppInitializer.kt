/*
 * Registers an Xlog-backed log sink at app startup, but only in debug builds: initWithContext
 * builds an XlogLogger, runs its init, then adds it to the shared LoggerHolder. initAsync writes
 * one entry through BaseLogger and then closes the Xlog appender.
 */
package app.logging2

import android.app.Application
import android.content.Context
import app.common.CommonLog
import app.init.spi.AppLifecycleRegistry
import app.init.spi.Initializer
import app.logging.BaseLogger
import app.logging.LoggerHolder
import app.strings.codec.StringCodec
import com.strings.runtime.StringDecoder
import com.tencent.mars.xlog.Log

class AppInitializer : Initializer {
    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 3)
    }

    override fun getPriority(): Int = AppLifecycleRegistry.priority()

    override fun initWithContext(app: Application, context: Context, isDebug: Boolean) {
        // Non-debug builds return here, so no Xlog sink is created or registered.
        if (!isDebug) return
        XlogLogger().also {
            // init runs before addSink, so the appender is already open when the sink is
            // registered.
            it.init()
            LoggerHolder.instance.addSink(it)
        }
    }

    override fun initIfEnabled(app: Application, isDebug: Boolean) {
    }

    override fun initForLevel(app: Application, level: Int) {
    }

    override fun initAsync(app: Application) {
        BaseLogger.log(
            CommonLog, StringDecoder.decode(byteArrayOf(), 250),
            StringCodec.decode(byteArrayOf(), 182)
        )
        // The close comes after the BaseLogger call, so that entry is issued before the appender
        // shuts.
        Log.appenderClose()
    }

    override fun initSync(app: Application) {
    }
}
