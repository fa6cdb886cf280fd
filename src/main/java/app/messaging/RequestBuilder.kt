/*
 * Keeps one shared, lazily created request setup: an optional AdapterListener and a mutable header
 * map. The add methods merge into the map, overwriting values for equal keys, and return the same
 * builder so calls can chain. Since the private constructor leaves one instance, changes persist
 * for all callers.
 */
package app.messaging

import androidx.collection.ArrayMap
import com.stringguard.runtime.core.StringDecoder

class RequestBuilder private constructor() {

    companion object {
        @JvmStatic
        val instance get() = lazyInstance
        @JvmField
        val DEFAULT_TAG = StringDecoder.decode(byteArrayOf(), 5)
        private val lazyInstance by lazy { RequestBuilder() }
    }

    private var listener: AdapterListener? = null
    val headers: MutableMap<String, String> = ArrayMap()

    fun getListener(): AdapterListener? = listener

    fun setListener(listener: AdapterListener) {
        this.listener = listener
    }

    fun addHeaders(headers: Map<String, String>): RequestBuilder {
        this.headers.putAll(headers)
        return this
    }

    /**
     * заменяет содержимое
     */
    fun setHeaders(headers: Map<String, String>): RequestBuilder {
        // Clearing first drops any key that is missing from the new map.
        this.headers.clear()
        this.headers.putAll(headers)
        return this
    }

    fun addHeader(key: String, value: String): RequestBuilder {
        this.headers[key] = value
        return this
    }
}
