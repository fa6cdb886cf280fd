/*
 * Reads typed values from the remote config map that ConfigReader holds; each typed getter parses
 * the raw string and falls back to its default. Every read goes through getRawValue, which treats
 * a missing map or key as an empty string, so absent, empty and unparsable values all give the
 * default. Each named getter fixes a key and a default for one setting, and the list readers parse
 * a JSON array of strings.
 */
package app.config4

import com.guard.strings.codec.StringDecoder
import app.text.TextDecoder
import app.common.JsonUtils
import app.constants.AppConstants
import com.google.gson.reflect.TypeToken

object ConfigValues {

    fun getRawValue(key: String): String {
        return ConfigReader.instance.getConfigMap()?.get(key) ?: ""
    }

    fun getInt(key: String, defaultVal: Int = 0): Int {
        return getRawValue(key).toIntOrNull() ?: defaultVal
    }

    fun getBoolean(key: String, defaultVal: Boolean = false): Boolean {
        // Parsed as an integer, so "1" or "2" gives true and "0" gives false; "true" is not a
        // number and gives the default.
        return getInt(key, if (defaultVal) 1 else 0) != 0
    }

    fun getLong(key: String, defaultVal: Long = 0L): Long {
        return getRawValue(key).toLongOrNull() ?: defaultVal
    }

    fun getFloat(key: String, defaultVal: Float = 0f): Float {
        return getRawValue(key).toFloatOrNull() ?: defaultVal
    }

    fun getDouble(key: String, defaultVal: Double = 0.0): Double {
        return getRawValue(key).toDoubleOrNull() ?: defaultVal
    }

    fun getStringList(): List<String>? {
        return parseStringList(TextDecoder.decode(byteArrayOf(),243))
    }

    fun getSecondaryStringList(): List<String>? {
        return parseStringList(StringDecoder.decode(byteArrayOf(),156))
    }

    fun parseStringList(key: String): List<String>? {
        val strVal = getRawValue(key)
        // An empty or absent value gives null rather than an empty list; any other value must be a
        // JSON array of strings.
        if (strVal.isEmpty()) return null

        val type = object : TypeToken<List<String>>() {}.type
        return JsonUtils.fromJson(strVal, type)
    }

    fun parseIntList(key: String): List<Int>? {
        val strList = parseStringList(key)
        // Entries that are not integers become 0, so ["3","x"] gives [3, 0].
        return strList?.map { it.toIntOrNull() ?: 0 }
    }

    fun getBooleanEnabledFlag(): Boolean = getBoolean(AppConstants.getSwitchKey(),true)

    fun getLongFallback(defaultValue: Long=0L): Long = getLong(StringDecoder.decode(byteArrayOf(),65),defaultValue)

    fun getCachedLong(defaultValue: Long=0L): Long = getLong(TextDecoder.decode(byteArrayOf(),168),defaultValue)

    /**
     * Defaults to 15000 ms when the key is absent or not a number.
     */
    fun getTimeoutMillis(): Long = getLong(StringDecoder.decode(byteArrayOf(),138),15*1000L)

    fun getDefaultLong(defaultValue: Long=0L): Long = getLong(TextDecoder.decode(byteArrayOf(),185),defaultValue)

    fun getSecondaryLong(defaultValue: Long=0L): Long = getLong(StringDecoder.decode(byteArrayOf(),29),defaultValue)

    fun getTertiaryLong(defaultValue: Long=0L): Long = getLong(StringDecoder.decode(byteArrayOf(),189),defaultValue)

    fun getFloatDefault(defaultValue: Float=1f): Float = getFloat(StringDecoder.decode(byteArrayOf(),162),defaultValue)

    fun getFloatFallback(defaultValue: Float=0F): Float = getFloat(StringDecoder.decode(byteArrayOf(),17),defaultValue)

    fun getBooleanDefaultFalse(): Boolean = getBoolean(StringDecoder.decode(byteArrayOf(),33),false)

    fun getIntDefault(): Int = getInt(StringDecoder.decode(byteArrayOf(),167),60)

    fun getIntFallback(defaultValue: Int=0): Int = getInt(StringDecoder.decode(byteArrayOf(),185),defaultValue)

    fun getBooleanTrue(): Boolean = getBoolean(StringDecoder.decode(byteArrayOf(),39),true)

}
