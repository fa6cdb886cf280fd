/*
 * Holds a key, delay, retain flag, upstream flow and shared flag as an immutable data class, with
 * a custom text form built from decoded label pieces and field values.
 */
package app.flow.config

import app.codec.StringDecoder
import com.support.text.codec.TextDecoder
import kotlinx.coroutines.flow.Flow

/**
 * The shared field defaults to false, so callers can leave it out.
 */
internal data class SplashController(
    val key: String,
    val delay: Long,
    val retain: Boolean,
    val upstream: Flow<*>,
    val shared: Boolean = false
) {
    /**
     * Replaces the generated toString. Each field, in declaration order, follows a decoded piece
     * of text, and the result closes with ')'.
     */
    override fun toString(): String = buildString {
        append(StringDecoder.decode(byteArrayOf(), 200))
        append(key)
        append(StringDecoder.decode(byteArrayOf(), 122))
        append(delay)
        append(TextDecoder.decode(byteArrayOf(), 111))
        append(retain)
        append(StringDecoder.decode(byteArrayOf(), 130))
        append(upstream)
        append(TextDecoder.decode(byteArrayOf(), 14))
        append(shared)
        append(')')
    }
}
