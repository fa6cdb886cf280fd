/*
 * Writes app log messages to Tencent Mars Xlog files. Creating an instance loads two native
 * libraries. init then sets Xlog to write asynchronously into a subfolder of the external cache
 * directory, or of the internal cache when that is absent, using the name prefix and console
 * setting from LoggerHolder. It also registers a foreground observer that flushes synchronously
 * when the value is false. log adds any throwable's stack trace to the message and maps priority
 * numbers to Xlog calls.
 */
package app.logging2

import app.activity.tracker.ActivityTracker
import app.common.AppContextHolder
import app.logging.LogSink
import app.logging.LoggerHolder
import app.network.log.AppLog
import app.databinding.observer.OnceObserver
import app.strings.codec.StringCodec
import com.strings.runtime.StringDecoder
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import java.io.File

class XlogLogger : LogSink {
    companion object {
        @JvmField
        val TAG: String = StringCodec.decode(byteArrayOf(), 45)

        /**
         * Receives the foreground value, and only a false value triggers a synchronous flush of
         * pending async output.
         */
        private fun flushIfDisabled(enabled: Boolean) {
            if (!enabled) {
                Log.appenderFlushSync(false)
            }
        }
    }

    /**
     * The native libraries load when the instance is constructed, before init makes any Xlog call.
     */
    init {
        System.loadLibrary(StringDecoder.decode(byteArrayOf(), 4))
        System.loadLibrary(StringDecoder.decode(byteArrayOf(), 146))
    }

    private fun initXlog() {
        val xlogConfig = Xlog.XLogConfig()
        val context = AppContextHolder.instance.getContext()
        // externalCacheDir can be null, for example when external storage is unavailable, so the
        // internal cache directory is the fallback.
        val cacheDir = context.externalCacheDir ?: context.cacheDir
        val targetDir = File(cacheDir, StringCodec.decode(byteArrayOf(), 58))
        val nameprefix = LoggerHolder.instance.namePrefix

        xlogConfig.mode = Xlog.AppednerModeAsync
        xlogConfig.logdir = targetDir.absolutePath
        xlogConfig.nameprefix = nameprefix
        xlogConfig.compressmode = Xlog.ZLIB_MODE
        xlogConfig.compresslevel = 0
        xlogConfig.cachedir = ""
        xlogConfig.cachedays = 0
        xlogConfig.level = Xlog.LEVEL_VERBOSE

        // keep log files for one week
        val oldlog = Xlog().also {
            // 60 * 60 * 24 * 7 = 604800 seconds.
            it.setMaxAliveTime(0, 60L * 60 * 24 * 7)
        }

        // setLogImp comes before appenderOpen, so Log is routed to this Xlog instance when the
        // appender opens.
        Log.setLogImp(oldlog)
        Log.setConsoleLogOpen(LoggerHolder.instance.consoleLogOpen)
        Log.appenderOpen(xlogConfig.level, xlogConfig.mode,
            xlogConfig.cachedir, xlogConfig.logdir,
            xlogConfig.nameprefix, xlogConfig.cachedays);
    }

    override fun log(level: Int, tag: String, msg: String, throwable: Throwable?) {
        var text = msg
        // With a throwable, the message is followed by a separator string and the full stack trace
        // text.
        if (throwable != null) {
            text = StringBuilder(msg).append(StringCodec.decode(byteArrayOf(), 63))
                .append(AppLog.stackTraceToString(throwable)).toString()
        }
        // The cases match android.util.Log priorities: 2 verbose, 3 debug, 5 warn, 6 error. 4
        // (info) and any other value, such as 7, fall through to Log.i.
        when (level) {
            2 -> {
                Log.v(tag, text)
            }

            3 -> {
                Log.d(tag, text)
            }

            5 -> {
                Log.w(tag, text)
            }

            6 -> {
                Log.e(tag, text)
            }

            else -> {
                Log.i(tag, text)
            }
        }
    }

    fun init() {
        initXlog()
        // observeForever needs no lifecycle owner, so the callback is registered without tying it
        // to an Activity.
        ActivityTracker.getInstance().getForegroundLiveData().observeForever(
            OnceObserver { value: Boolean ->
                flushIfDisabled(value)
            }
        )
    }
}
