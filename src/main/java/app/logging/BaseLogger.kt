/*
 * Every level method logs through LoggerHolder.instance under the logger's own tag and folds the
 * caller's tag into the message as "tag,message". The list, map and formatted helpers frame their
 * output as a begin line, a count line, one line per item and an end line, all at info level, so
 * overriding info changes their output too. The companion keeps a lazily made default logger for
 * static calls.
 */
package app.logging

import android.util.Log
import app.codec.StringDecoder.decode
import app.common.JsonUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class BaseLogger {
    open var tag: String = decode(byteArrayOf(), 176)

    private val listBegin = com.shared.text.codec.StringDecoder.decode(byteArrayOf(), 109)

    private val listEnd: String = decode(byteArrayOf(), 165)

    private val itemPrefix = decode(byteArrayOf(), 136)

    /**
     * Uses the system property when present, or else a decoded fallback; logFormatted splits on
     * it.
     */
    private val lineSeparator = System.getProperty(com.shared.text.codec.StringDecoder.decode(byteArrayOf(), 76)) ?: decode(
        byteArrayOf(),
        177
    )

    open fun error(tag: String, message: String, throwable: Throwable? = null) {
        // With this.tag unchanged, the tag "Net" and the message "fail" are logged as "Net,fail".
        LoggerHolder.instance.log(Log.ERROR, this.tag, "$tag,$message", throwable)
    }

    open fun warn(tag: String, message: String, throwable: Throwable? = null) {
        LoggerHolder.instance.log(Log.WARN, this.tag, "$tag,$message", throwable)
    }

    open fun verbose(tag: String, message: String, throwable: Throwable? = null) {
        LoggerHolder.instance.log(Log.VERBOSE, this.tag, "$tag,$message", throwable)
    }

    open fun debug(tag: String, message: String, throwable: Throwable? = null) {
        LoggerHolder.instance.log(Log.DEBUG, this.tag, "$tag,$message", throwable)
    }

    open fun info(tag: String, message: String, throwable: Throwable? = null) {
        LoggerHolder.instance.log(Log.INFO, this.tag, "$tag,$message", throwable)
    }

    /**
     * 逐行输出list(把toString()后的list中的每个对象都打印出来)
     */
    open fun logList(tag: String, list: List<*>?) {
        info(tag, listBegin)
        // A null list logs its size as null and no item lines.
        info(tag, itemPrefix + com.shared.text.codec.StringDecoder.decode(byteArrayOf(), 177) + list?.size)
        list?.forEach {
            info(tag, "$itemPrefix $it")
        }
        info(tag, listEnd)
    }

    open fun logMap(tag: String, map: Map<*, *>?) {
        info(tag, listBegin)
        info(tag, itemPrefix + com.shared.text.codec.StringDecoder.decode(byteArrayOf(), 232) + map?.size)
        map?.forEach {
            info(tag, itemPrefix + decode(byteArrayOf(), 156) + it.key + decode(byteArrayOf(), 188) + it.value)
        }
        info(tag, listEnd)
    }

    open fun logObject(tag: String, any: Any?) {
        val json = any?.let { JsonUtils.toJson(it) }
        // A null object logs an empty message, and splitting "" yields one empty part, so one
        // blank item line appears.
        logFormatted(tag, json ?: "")
    }

    /**
     * Pretty-prints JSON objects and arrays, then logs the text line by line.
     */
    open fun logFormatted(tag: String, message: String) {
        val text = try {
            // Only a message starting with one of two decoded prefixes is parsed, as a JSON object
            // or array, and indented by 4; a JSONException leaves the message as given.
            if (message.startsWith(com.shared.text.codec.StringDecoder.decode(byteArrayOf(), 91))) {
                JSONObject(message).toString(4)
            } else if (message.startsWith(com.shared.text.codec.StringDecoder.decode(byteArrayOf(), 234))) {
                JSONArray(message).toString(4)
            } else {
                message
            }
        } catch (e: JSONException) {
            message
        }

        val split = text.split(lineSeparator)
        info(tag, listBegin)
        // The length counted is the original message's, not the indented text's.
        info(tag, itemPrefix + com.shared.text.codec.StringDecoder.decode(byteArrayOf(), 242) + message.length + decode(byteArrayOf(), 253) + split.size)
        split.forEach {
            info(tag, "$itemPrefix $it")
        }
        info(tag, listEnd)
    }

    open fun log(tag: String, message: String) {
        debug(tag, message)
    }

    companion object {
        @JvmStatic
        fun log(logger: BaseLogger, tag: String, message: String) {
            // Dispatches to the given logger, so a subclass's override of log applies.
            logger.log(tag, message)
        }

        private val default by lazy { BaseLogger() }

        /** Logs through the default logger. */
        fun log(tag: String, message: String) = default.log(tag, message)

        fun debug(tag: String, message: String) = default.debug(tag, message)

        /** [debug] of the given logger, as callers name it beside [log]. */
        @JvmStatic
        fun debug(logger: BaseLogger, tag: String, message: String) = logger.debug(tag, message)
    }
}
