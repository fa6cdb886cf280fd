/*
 * Defines a generic result holder pairing an integer status code with an optional message and
 * payload.
 */
package app.core

import com.guard.text.codec.StringDecoder

/**
 * 数据包装类
 * 封装结果码、消息和数据
 */
data class ResultWrapper<T>(val code: Int, val message: String? = null, val data: T? = null) {

    companion object {
        const val STATUS_SUCCESS = 0
        const val STATUS_FAILURE = -1

        /**
         * Builds a result with code 0, a decoded message and the given, possibly null, payload.
         */
        fun <T> success(data: T?): ResultWrapper<T> = ResultWrapper(
            STATUS_SUCCESS, StringDecoder.decode(byteArrayOf(), 244), data)

        /**
         * With no arguments this yields code -1, null message and null data.
         */
        fun <T> withCode(code: Int = STATUS_FAILURE, message: String? = null): ResultWrapper<T> =
            ResultWrapper(code, message)
    }

}
