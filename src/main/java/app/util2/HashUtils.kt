/*
 * Hashes a string with a MessageDigest whose algorithm name comes from a decoder call, then writes
 * the digest as hex. The three digest methods differ only in that name and the decoder that
 * supplies it. Each prints the stack trace of any exception before returning.
 */
package app.util2

import com.alvotec.text.core.StringDecoder
import java.security.MessageDigest

object HashUtils {

    // Hashes the UTF-8 bytes of the value and returns lowercase hex, or "" on failure.
    fun digestPrimary(value: String): String {
        return try {
            val digest = MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(), 62))
            toHex(digest.digest(value.toByteArray()))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun digestSecondary(value: String): String {
        return try {
            val digest = MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(), 195))
            toHex(digest.digest(value.toByteArray()))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun digestTertiary(value: String): String {
        return try {
            // The name comes from app.codec.StringDecoder, not from the imported class.
            val digest = MessageDigest.getInstance(app.codec.StringDecoder.decode(byteArrayOf(), 240))
            toHex(digest.digest(value.toByteArray()))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun toHex(bytes: ByteArray): String {
        val sb = StringBuilder()
        for (b in bytes) {
            // Masking with 0xff maps a signed byte to 0..255, so byte -1 gives "ff" rather than
            // "ffffffff".
            val hex = Integer.toHexString(b.toInt() and 0xff)
            // Pad single-digit bytes to two characters
            if (hex.length < 2) {
                sb.append(StringDecoder.decode(byteArrayOf(), 112))
            }
            sb.append(hex)
        }
        return sb.toString()
    }
}
