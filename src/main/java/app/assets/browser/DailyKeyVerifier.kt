/*
 * Builds today's expected key from a prefix, the current date formatted with a decoded pattern,
 * and a suffix, then compares the given key against it exactly.
 */
package app.assets.browser

import app.common.lib.data.store.DailyKeyParts

import com.util.strings.codec.ByteStringDecoder

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 校验 key
 */
object DailyKeyVerifier {

    /**
     * 验证 key 是否等于 前缀 + 格式化后的当前日期 + 后缀
     */
    fun matchesTodayKey(key: String): Boolean {
        // The date comes from the current time and the default locale, and the key is rebuilt on
        // every call.
        val today = SimpleDateFormat(ByteStringDecoder.decode(byteArrayOf(), 63), Locale.getDefault()).format(Date())
        val expectedKey = DailyKeyParts.keyPrefix() + today + DailyKeyParts.keySuffix()
        return key == expectedKey
    }
}
