/*
 * Logs one warning line from each of the fourteen lifecycle callbacks it overrides, and does
 * nothing else. Each line is built from two strings, each produced by TextDecoder or
 * StringDecoder. No callback reads its RequestConfig argument or changes any state, so the
 * callbacks do not depend on each other and may run in any order or more than once.
 */
package app.events2

import app.codec.StringDecoder
import app.filter.entry.RequestConfig
import app.databinding.Logger
import com.text.codec.util.TextDecoder

/**
 * Declared open so a subclass can override single callbacks and keep the logging of the rest; it
 * holds no instance state, so one instance can serve every callback.
 */
open class EventDispatcher : LifecycleListener {


    /**
     * Like every callback below, this decodes both warnLine arguments again on each call, so
     * repeated calls decode again; config is accepted only to match the LifecycleListener
     * signature.
     */
    override fun onCreate(config: RequestConfig) {
        Logger.warnLine(TextDecoder.decode(byteArrayOf(), 78), TextDecoder.decode(byteArrayOf(), 207))
    }
    override fun onStart(config: RequestConfig) {
        Logger.warnLine(TextDecoder.decode(byteArrayOf(), 47), StringDecoder.decode(byteArrayOf(), 34))
    }
    override fun onResume(config: RequestConfig) {
        Logger.warnLine(TextDecoder.decode(byteArrayOf(), 57), StringDecoder.decode(byteArrayOf(), 23))
    }
    override fun onPause(config: RequestConfig) {
        Logger.warnLine(TextDecoder.decode(byteArrayOf(), 112), TextDecoder.decode(byteArrayOf(), 164))
    }
    override fun onStop(config: RequestConfig) {
        Logger.warnLine(TextDecoder.decode(byteArrayOf(), 63), TextDecoder.decode(byteArrayOf(), 92))
    }
    override fun onDestroy(config: RequestConfig) {
        Logger.warnLine(StringDecoder.decode(byteArrayOf(), 85), StringDecoder.decode(byteArrayOf(), 190))

    }
    override fun onAttach(config: RequestConfig) {
        Logger.warnLine(StringDecoder.decode(byteArrayOf(), 251), StringDecoder.decode(byteArrayOf(), 173))
    }
    override fun onDetach(config: RequestConfig) {
        Logger.warnLine(TextDecoder.decode(byteArrayOf(), 131), StringDecoder.decode(byteArrayOf(), 111))
    }

    override fun onLoad(config: RequestConfig) {
        Logger.warnLine(StringDecoder.decode(byteArrayOf(), 250), TextDecoder.decode(byteArrayOf(), 136))
    }

    override fun onSave(config: RequestConfig) {
        Logger.warnLine(StringDecoder.decode(byteArrayOf(), 98), TextDecoder.decode(byteArrayOf(), 169))
    }

    override fun onRestore(config: RequestConfig) {
        Logger.warnLine(TextDecoder.decode(byteArrayOf(), 250), TextDecoder.decode(byteArrayOf(), 195))
    }

    override fun onReset(config: RequestConfig) {
        Logger.warnLine(StringDecoder.decode(byteArrayOf(), 89), StringDecoder.decode(byteArrayOf(), 39))
    }

    override fun onClear(config: RequestConfig) {
        Logger.warnLine(StringDecoder.decode(byteArrayOf(), 33), TextDecoder.decode(byteArrayOf(), 248))
    }

    override fun onRefresh(config: RequestConfig) {
        Logger.warnLine(StringDecoder.decode(byteArrayOf(), 147), StringDecoder.decode(byteArrayOf(), 156))
    }


    companion object{
        /**
         * Decoded once, when the companion object is first initialized, not on each callback.
         */
        private val tag = StringDecoder.decode(byteArrayOf(), 1)
    }
}
