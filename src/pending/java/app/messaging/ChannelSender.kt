package app.messaging

import app.init.ValueHolder
import com.stringguard.runtime.core.StringDecoder

class ChannelSender : ValueHolder<AdInteractionListener>(),
    AdInteractionListener {

    companion object {
        @JvmStatic
        fun getInstance() = lazyInstance
        @JvmField
        val LOG_TAG = StringDecoder.decode(byteArrayOf(), 61)
        private val lazyInstance by lazy { ChannelSender() }
    }

    override fun create(): AdInteractionListener = ReportSender()

    override fun reportWithExtras(description: String, extras: Map<String, String>) {
        this.value.reportWithExtras(description, extras)
    }

    override fun reportWarning(code: Int) {
        this.value.reportWarning(code)
    }

    override fun reportError(code: Int) {
        this.value.reportError(code)
    }

    override fun reportInfo(code: Int) {
        this.value.reportInfo(code)
    }

    override fun send(description: String) {
        this.value.send(description)
    }
}
