/*
 * Hashes a string's UTF-8 bytes with MessageDigest and renders the digest as lower-case hex
 * through toHex. The three hash functions differ only in the decoded algorithm name passed to
 * getInstance. Any failure, such as an unknown algorithm name, is printed and returns an empty
 * string, so callers must treat "" as an error rather than a hash.
 */
package app.common

import com.shared.util.text.TextDecoder
import java.security.MessageDigest

object DigestUtils {
    fun hashStringA(input: String): String {
        try {
            val bytes = MessageDigest.getInstance(
                app.util.StringDecoder.decode(
                    byteArrayOf(), 88
                )
            ).digest(input.toByteArray())
            return bytes.toHex()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    fun hashStringB(input: String): String {
        try {
            val bytes = MessageDigest.getInstance(
                app.util.StringDecoder.decode(
                    byteArrayOf(),
                    14
                )
            ).digest(input.toByteArray())
            return bytes.toHex()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    fun hashStringC(input: String): String {
        try {
            val bytes = MessageDigest.getInstance(
                TextDecoder.decode(
                    byteArrayOf(),
                    33
                )
            ).digest(input.toByteArray())
            return bytes.toHex()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }


    // Lower-case hex, two characters per byte.
    fun ByteArray.toHex(): String {
        val sb = StringBuilder()
        for (b in this) {
            // Masking with 0xFF turns a signed byte such as -1 into 255, so it prints as ff rather
            // than ffffffff.
            var part = Integer.toHexString(0xFF and b.toInt())
            // Integer.toHexString(0x0A) yields the single character a, so a decoded prefix goes in
            // front whenever the part is shorter than two characters.
            if (part.length < 2) sb.append(
                TextDecoder.decode(
                    byteArrayOf(), 166
                )
            )
            sb.append(part)
        }
        return sb.toString()
    }
}
