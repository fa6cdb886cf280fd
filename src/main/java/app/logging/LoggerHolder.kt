package app.logging

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's log hub under the name its callers use: [ConsoleLog] keeps the console sink,
 * the on/off flag and the tag prefix; sinks added later (the xlog file sink) get each line too.
 */
class LoggerHolder private constructor() : LogSink {
    private val core: ConsoleLog get() = ConsoleLog.getInstance()
    private val sinks = CopyOnWriteArrayList<LogSink>()

    /** File-name prefix of the log files; the process tag once [setTag] ran. */
    var namePrefix: String = ConsoleLog.DEFAULT_TAG

    val consoleLogOpen: Boolean get() = core.isEnabled()

    fun get(): LoggerHolder = this

    fun isEnabled(): Boolean = core.isEnabled()

    fun setTag(tag: String) {
        core.setTagPrefix(tag)
        namePrefix = core.currentTagPrefix()
    }

    fun addSink(sink: LogSink) {
        sinks.addIfAbsent(sink)
    }

    fun getLogger(tag: String): BaseLogger = core.createTagState(tag)

    fun withTag(tag: String): BaseLogger = getLogger(tag)

    fun logger(tag: String): BaseLogger = getLogger(tag)

    override fun log(level: Int, tag: String, msg: String, e: Throwable?) {
        core.log(level, tag, msg, e)
        sinks.forEach { it.log(level, tag, msg, e) }
    }

    companion object {
        @JvmField
        val instance: LoggerHolder = LoggerHolder()

        @JvmField
        val holder: LoggerHolder = instance

        @JvmStatic
        fun getInstance(): LoggerHolder = instance
    }
}
