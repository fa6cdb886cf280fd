/*
 * Encrypts and decrypts bytes and strings with a symmetric cipher, passing ciphertext around as
 * Base64 text. Each public call pads the string key to a 16-character key spec and makes its own
 * Cipher. It sets the IV from the iv string's bytes and runs one doFinal. No cipher state is
 * shared between calls. Errors inside the try are printed and returned as an empty string, so
 * callers must read "" as failure.
 */
package app.util2

import android.util.Base64
import app.util3.AppUtils
import app.text.strings.codec.TextDecoder
import com.strings.codec.common.StringDecoder
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCipher {
    /**
     * One charset encodes the key, IV and plaintext and decodes the output, so both directions
     * must use it.
     */
    private val charset: Charset = Charset.forName(StringDecoder.decode(ByteArray(0), 192))

    // 固定算法和配置
    val defaultAlgorithm: String = TextDecoder.decode(ByteArray(0), 91)
    private val transformation: String = TextDecoder.decode(ByteArray(0), 41)
    private val keyAlgorithm: String = StringDecoder.decode(ByteArray(0), 213)
    private val defaultEncoding: String = TextDecoder.decode(ByteArray(0), 1)

    /**
     * Padding target in characters; keys this long or longer pass through unchanged.
     */
    private const val blockSize = 16

    // 固定密钥处理
    private fun makeKeySpec(key: String): SecretKeySpec {
        // For key "abc", pad is appended 16 - 3 = 13 times.
        val paddedKey = padKey(
            key = key,
            size = blockSize,
            pad = TextDecoder.decode(ByteArray(0), 109)
        )
        return SecretKeySpec(paddedKey.toByteArray(charset), StringDecoder.decode(ByteArray(0), 207))
    }

    // 密钥填充
    private fun padKey(key: String, size: Int, pad: String): String {
        var result = key
        val len = key.length
        // Only short keys grow, and no key is truncated. With a pad longer than one character, the
        // result is longer than size.
        if (len < size) {
            val s = AppUtils.newBuilderWithString(key)
            val gap = size - len
            if (gap > 0) {
                repeat(gap) { s.append(pad) }
            }
            result = s.toString()
        }
        return result
    }

    // 编码方法
    private fun encodeBase64(input: ByteArray): String {
        // NO_WRAP keeps the output on one line, matching the flag used in decodeBase64.
        return Base64.encodeToString(input, Base64.NO_WRAP)
    }

    // 解码方法
    private fun decodeBase64(input: String): ByteArray {
        // Malformed input makes Base64.decode throw IllegalArgumentException.
        return Base64.decode(input, Base64.NO_WRAP)
    }

    fun encryptToBase64(
        message: ByteArray,
        key: String,
        iv: String
    ): String {
        return try {
            val keySpec = makeKeySpec(key)

            val cipher = Cipher.getInstance(TextDecoder.decode(ByteArray(0), 87))
            // A key or IV length that the cipher rejects throws here and ends in the catch below.
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, IvParameterSpec(iv.toByteArray(charset)))
            val encryptedMessage = cipher.doFinal(message)
            encodeBase64(encryptedMessage)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun decryptToString(
        data: ByteArray,
        key: String,
        iv: String
    ): String {
        return try {
            val keySpec = makeKeySpec(key)
            val cipher = Cipher.getInstance(TextDecoder.decode(ByteArray(0), 248))
            cipher.init(Cipher.DECRYPT_MODE, keySpec, IvParameterSpec(iv.toByteArray(charset)))
            val decryptedData = cipher.doFinal(data)
            String(decryptedData, charset)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun decrypt(
        text: String,
        key: String,
        iv: String
    ): String {
        // Base64 decoding runs before decryptToString's try, so a decode error reaches the caller
        // instead of returning "".
        return decryptToString(decodeBase64(text), key, iv)
    }

    fun encryptString(text: String, key: String, iv: String): String {
        // Decrypting the result with the same key and iv gives back the text.
        return encryptToBase64(message = text.toByteArray(charset), key = key, iv = iv)
    }
}
