/*
 * Keeps one lazily built, process-wide console logger. log runs each tag through buildTag, which
 * puts tagPrefix in front of it, and hands the line to the sink that createValue supplies, a
 * LogcatSink. That sink prints only while the enabled flag set here is on, which it reads back
 * through LoggerHolder. Lines logged before setTagPrefix runs carry the prefix decoded at
 * construction.
 */
package app.logging

import app.codec.StringDecoder
import app.common.ProcessUtils
import app.init.ValueHolder
import app.util3.AppUtils
import com.shared.text.codec.TextDecoder

class ConsoleLog : ValueHolder<LogSink>(), LogSink {
    private var tagPrefix = StringDecoder.decode(byteArrayOf(), 153)
    private var enabled = false
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance still
         * share one instance.
         */
        private val instanceLazy = lazy { ConsoleLog() }
        @JvmField
        val DEFAULT_TAG = TextDecoder.decode(byteArrayOf(), 50)
        @JvmStatic
        fun getInstance(): ConsoleLog = instanceLazy.value
    }

    override fun createValue(): LogSink = LogcatSink()

    fun isEnabled(): Boolean = enabled

    fun setEnabledFlag(isEnabled: Boolean) {
        this.enabled = isEnabled
    }

    override fun log(level: Int, tag: String, msg: String, e: Throwable?) {
        getOrCreate().log(level, buildTag(tag), msg, e)
    }

    fun currentTagPrefix(): String = tagPrefix

    fun setTagPrefix(prefix: String) {
        val processUtils = ProcessUtils
        val processName = processUtils.getProcessName()
        val suffix = processUtils.getProcessSuffix(processName)
        // A null or empty process suffix leaves the prefix exactly as it was passed.
        tagPrefix = if (!suffix.isNullOrEmpty()) {
            AppUtils.appendDecodedStrBuild(byteArrayOf(), 107, AppUtils.newBuilderWithString(prefix), suffix)
        } else {
            prefix
        }
    }

    private fun buildTag(tag: String) = AppUtils.appendDecodedStrBuild(byteArrayOf(), 168, StringBuilder().append(tagPrefix), tag)

    fun createTagState(initialTag: String): BaseLogger = TagState(currentTag = initialTag)

    private class TagState(currentTag: String) : BaseLogger() {
        override var tag: String = currentTag
    }
}
