/*
 * Keeps one process-wide LogConfig, created on first getInstance call, with a mutable debug flag
 * that starts false.
 */
package app.core

import com.guard.text.codec.StringDecoder

class LogConfig private constructor() {

    var debugEnabled: Boolean = false

    companion object {

        @JvmField
        val defaultTag: String = StringDecoder.decode(byteArrayOf(), 33)

        @JvmStatic
        fun getInstance(): LogConfig = holder

        /**
         * The default lazy delegate is synchronized, so concurrent first calls still build only
         * one instance.
         */
        private val holder: LogConfig by lazy { LogConfig() }
    }
}
