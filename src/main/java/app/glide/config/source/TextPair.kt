/*
 * Holds two strings as an immutable value with equality and hashing over both fields; instances
 * come only from the companion's create, because the constructor is private.
 */
package app.glide.config.source

import app.text.codec.TextDecoder
import com.text.decoder.StringDecoder

class TextPair private constructor(val first: String, val second: String) {
    override fun equals(other: Any?): Boolean {
        val pair = other as? TextPair ?: return false
        return first == pair.first && second == pair.second
    }

    /**
     * Combines both hashes so that swapped pairs usually hash differently.
     */
    override fun hashCode(): Int = first.hashCode() * 31 + second.hashCode()

    override fun toString(): String =
        "${TextDecoder.decode(byteArrayOf(), 218)}$first${StringDecoder.decode(byteArrayOf(), 206)}$second"

    companion object PairFactory {
        @JvmStatic
        fun create(first: String, second: String): TextPair = TextPair(first, second)
    }
}
