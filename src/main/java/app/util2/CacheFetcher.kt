/*
 * Reads a stored value under a hashed form of the given key, decrypts it, and wraps the outcome in
 * a ResultWrapper. The request is logged with the key masked. The key is then hashed and prefixed,
 * read from CachedValuePrefs, and passed to AesCipher.decrypt. An empty cache key, a missing or
 * empty stored value, and an empty decryption each return withCode with a message. Only non-empty
 * decrypted text gives success.
 */
package app.util2

import android.content.Context
import app.core.ResultWrapper
import app.util3.AppUtils
import app.text.strings.codec.TextDecoder
import com.strings.codec.common.StringDecoder

object CacheFetcher {

    private val cacheKeyPrefix: String = TextDecoder.decode(ByteArray(0), 27)

    /**
     * The cache key is a decoded prefix followed by the digest of the input.
     */
    private fun buildCacheKey(url: String): String {
        val hashed = hashKey(url)
        return StringDecoder.decode(ByteArray(0), 150) + hashed
    }

    private fun hashKey(url: String): String {
        return HashUtils.digestPrimary(url)
    }

    fun fetchCachedValue(context: Context, key: String, iv: String): ResultWrapper<String> {
        // 记录请求参数（密钥不写入日志）
        val tag = TextDecoder.decode(ByteArray(0), 249)
        val builder = StringBuilder()
        AppUtils.appendDecodedStrVoid(ByteArray(0), 217, builder, key)
        // "***" is appended in place of a secret, so the logged line carries the mask.
        CacheLog.log(tag, AppUtils.appendDecodedStringBuild(ByteArray(0), 57, builder, "***"))
        // 从缓存读取并解密
        return buildCacheKey(key).let { cacheKey ->
            when {
                // Guards against an empty key before the store is read.
                cacheKey.isEmpty() -> ResultWrapper.withCode(
                    message = TextDecoder.decode(
                        ByteArray(0),
                        245
                    ) + cacheKey + "]"
                )

                else -> CachedValuePrefs.read(context, cacheKey).let { cached ->
                    if (cached.isNullOrEmpty()) {
                        // 缓存未命中或为空
                        ResultWrapper.withCode(message = StringDecoder.decode(
                            ByteArray(0),
                            150
                        ) + cached + "]")
                    } else {
                        // 解密缓存内容
                        AesCipher.decrypt(text = cached, key = iv, iv = iv).let { decrypted ->
                            if (decrypted.isEmpty()) {
                                // AesCipher returns "" on any caught failure, so this branch
                                // covers failed decryptions. Malformed Base64 throws out of this
                                // method instead.
                                ResultWrapper.withCode(message = StringDecoder.decode(ByteArray(0), 36) + decrypted + "]") // 解密结果为空返回错误信息
                            } else {
                                ResultWrapper.success(decrypted)  // 成功返回解密内容
                            }
                        }
                    }
                }
            }
        } ?: ResultWrapper.withCode(message = TextDecoder.decode(
            ByteArray(0),
            107
        ))  // 结果为空时的兜底处理
    }
}
