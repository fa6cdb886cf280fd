/*
 * Forwards every ReportListener call to the listener returned by the inherited getOrCreate.
 * createValue supplies a ReportSender as the default, and register hands a replacement to
 * setCachedValue. A single lazily created instance is reached through getInstance, and the
 * companion's send routes a description through that instance.
 */
package app.messaging

import app.init.ValueHolder
import com.stringguard.runtime.core.StringDecoder

class ChannelSender : ValueHolder<ReportListener>(),
    ReportListener {

    companion object {
        @JvmStatic
        fun getInstance() = lazyInstance
        @JvmField
        val LOG_TAG = StringDecoder.decode(byteArrayOf(), 61)
        /**
         * Built on the first call to getInstance or to the companion's send, not when the class
         * loads.
         */
        private val lazyInstance by lazy { ChannelSender() }

        /** The shared sender's holder, as the start and the modules name it. */
        @JvmField
        val sharedHolder = this

        fun send(description: String) {
            getInstance().send(description)
        }
    }

    override fun createValue(): ReportListener = ReportSender()

    /** Puts [listener] in place of the default sender. */
    fun register(listener: ReportListener) {
        setCachedValue(listener)
    }

    override fun reportWithExtras(description: String, extras: Map<String, String>) {
        getOrCreate().reportWithExtras(description, extras)
    }

    override fun reportWarning(code: Int) {
        getOrCreate().reportWarning(code)
    }

    override fun reportError(code: Int) {
        getOrCreate().reportError(code)
    }

    override fun reportInfo(code: Int) {
        getOrCreate().reportInfo(code)
    }

    override fun send(description: String) {
        getOrCreate().send(description)
    }
}
