/*
 * Encrypts and decrypts bytes with a javax.crypto Cipher, turning two caller strings into a key
 * and an IV of fixed character length. encrypt and encryptText return Base64 text, and
 * decryptFromBase64 strips the Base64 layer before calling decrypt. Both directions build the key
 * through padKey then makeKeySpec, and the IV through padKey alone, so matching inputs give
 * matching key material.
 */
package app.common

import android.util.Base64
import app.codec.StringDecoder
import app.util3.AppUtils
import com.common.text.codec.TextDecoder
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCipher {
	/**
	 * Used for key bytes, IV bytes, plaintext input and the final byte-to-String step, so both
	 * directions must use this same charset for a round trip to match.
	 */
	private val CHARSET: Charset = Charset.forName(StringDecoder.decode(byteArrayOf(), 91))
	
	/**
	 * Target character length for key and IV strings; for example, a 20-character key keeps its
	 * first 16 characters.
	 */
	private const val BLOCK_SIZE = 16
	
	@JvmField
	val PLACEHOLDER_TEXT: String = TextDecoder.decode(byteArrayOf(), 171)
	
	private val ENCODING_NAME: String = StringDecoder.decode(byteArrayOf(), 220)
	
	private val PADDING_NAME: String = StringDecoder.decode(byteArrayOf(), 144)
	
	private val RESERVED_NAME: String = TextDecoder.decode(byteArrayOf(), 114)
	
	// Cuts the value down to BLOCK_SIZE characters or fills it up to that length.
	private fun padKey(key: String): String {
		var result: String = key
		if (key.length > BLOCK_SIZE) {
			result = key.substring(0, BLOCK_SIZE)
		}
		else {
			if (key.length < BLOCK_SIZE) {
				val builder = StringBuilder(key)
				while (builder.length != BLOCK_SIZE) {
					builder.append(StringDecoder.decode(byteArrayOf(), 188))
				}
				result = builder.toString()
			}
		}
		
		return result
	}
	
	private fun makeKeySpec(key: String): SecretKeySpec {
		val padded: String = padLeft(key, BLOCK_SIZE, TextDecoder.decode(byteArrayOf(), 232))
		return SecretKeySpec(padded.toByteArray(CHARSET), TextDecoder.decode(byteArrayOf(), 195))
	}

	private fun encodeBase64(data: ByteArray): String {
		// NO_WRAP keeps the output on one line; decodeBase64 uses the same flag to read it back.
		return Base64.encodeToString(data, Base64.NO_WRAP)
	}
	
	private fun decodeBase64(encoded: String): ByteArray {
		return Base64.decode(encoded, Base64.NO_WRAP)
	}
	
	// Appends the symbol to the end of the source until it reaches the given length.
	private fun padLeft(source: String, length: Int, symbol: String): String {
		val sourceLength: Int = source.length
		var result: String = source
		if (sourceLength < length) {
			val builder: StringBuilder = AppUtils.newBuilderWithString(source)
			val missing: Int = length - sourceLength
			var index = 0
			while (index < missing) {
				builder.append(symbol)
				++index
			}
			result = builder.toString()
		}
		return result
	}

	fun decryptFromBase64(encoded: String, key: String, key2: String): String {
		return decrypt(decodeBase64(encoded), key, key2)
	}

	fun encrypt(data: ByteArray, key: String, key2: String): String {
		val bytes: ByteArray
		try {
			val keySpec = makeKeySpec(padKey(key))
			val cipher = Cipher.getInstance(StringDecoder.decode(byteArrayOf(), 131))
			// Mode 1 is Cipher.ENCRYPT_MODE. Any failure is rethrown as IllegalStateException, so
			// callers never receive a partial result.
			cipher.init(1, keySpec, IvParameterSpec(padKey(key2).toByteArray(CHARSET)))
			bytes = cipher.doFinal(data)
		}
		catch (ex: Exception) {
			ex.printStackTrace()
			throw IllegalStateException(ex)
		}
		
		return encodeBase64(bytes)
	}
	
	fun decrypt(encrypted: ByteArray, key: String, key2: String): String {
		var originalBytes: ByteArray
		try {
			val keySpec: SecretKeySpec = makeKeySpec(padKey(key))
			val cipher: Cipher = Cipher.getInstance(StringDecoder.decode(byteArrayOf(), 24))
			// Mode 2 is Cipher.DECRYPT_MODE, with the same key and IV derivation as encrypt, which
			// decryption needs in order to reverse it.
			cipher.init(2, keySpec, IvParameterSpec(padKey(key2).toByteArray(CHARSET)))
			originalBytes = cipher.doFinal(encrypted)
		}
		catch (ex: Exception) {
			ex.printStackTrace()
			// On failure the input bytes are returned as text instead of throwing, so a caller
			// cannot tell failed decryption from success by an exception.
			originalBytes = encrypted
		}
		
		return String(originalBytes, CHARSET)
	}
	
	fun encryptText(text: String, key: String, key2: String): String {
		return encrypt(text.toByteArray(CHARSET), key, key2)
	}
}
