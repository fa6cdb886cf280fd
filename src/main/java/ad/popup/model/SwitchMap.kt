/*
 * Holds five fixed key-value pairs in listed order, plus a values map that each subclass fills in
 * loadValues. Each isType check compares the value stored under one fixed key with one fixed text.
 * isActive picks which check to run from build flags, falling back to a key taken from the cached
 * remote config. getValue supplies a default for missing or empty values, so every check still
 * gets text to compare.
 */
package ad.popup.model

import app.common.text.codec.impl.TextDecoder
import app.config.debug.DebugFlags
import app.config4.ConfigReader
import com.app.core.text.StringDecoder

abstract class SwitchMap {
    /**
     * LinkedHashMap keeps insertion order, so keys lists these five keys in the order written
     * here.
     */
    val keyValueMap: LinkedHashMap<String, String> = linkedMapOf(
        StringDecoder.decode(byteArrayOf(), 30) to TextDecoder.decode(byteArrayOf(), 235),
        TextDecoder.decode(byteArrayOf(), 84) to StringDecoder.decode(byteArrayOf(), 125),
        TextDecoder.decode(byteArrayOf(), 233) to TextDecoder.decode(byteArrayOf(), 15),
        StringDecoder.decode(byteArrayOf(), 140) to TextDecoder.decode(byteArrayOf(), 48),
        StringDecoder.decode(byteArrayOf(), 163) to TextDecoder.decode(byteArrayOf(), 200)
    )

    /**
     * The map is empty until loadValues runs, and until then every getValue call returns the
     * default.
     */
    val values = HashMap<String, String>()
    /**
     * toList copies the keys once at construction, so entries put into keyValueMap later never
     * show up in keys.
     */
    private val keyList: List<String> = keyValueMap.keys.toList()

    val keys: List<String> get() = keyList

    abstract fun loadValues()

    fun isTypeThree(): Boolean {
        // Kotlin's == on strings compares content, not identity.
        return getValue(TextDecoder.decode(byteArrayOf(), 20)) == StringDecoder.decode(byteArrayOf(), 95)
    }

    fun isTypeFour(): Boolean {
        return getValue(TextDecoder.decode(byteArrayOf(), 45)) == StringDecoder.decode(byteArrayOf(), 221)
    }

    fun isTypeOne(): Boolean {
        return getValue(TextDecoder.decode(byteArrayOf(), 4)) == StringDecoder.decode(byteArrayOf(), 218)
    }

    fun isTypeTwo(): Boolean {
        return getValue(TextDecoder.decode(byteArrayOf(), 35)) == TextDecoder.decode(byteArrayOf(), 237)
    }

    fun isTypeFive(): Boolean {
        return getValue(StringDecoder.decode(byteArrayOf(), 86)) == StringDecoder.decode(byteArrayOf(), 140)
    }

    // Falls back to a default when the key is missing or its value is empty.
    fun getValue(key: String): String {
        return values[key]?.takeIf { it.isNotEmpty() } ?: StringDecoder.decode(byteArrayOf(), 74)
    }

    // Runs the check belonging to the first platform flag that is set.
    fun isActive(): Boolean {
        // The branches are tried top to bottom, so when several flags are set the tertiary check
        // wins, then quaternary, primary and secondary.
        val adType = when {
            DebugFlags.isTertiaryBuild() -> isTypeThree()

            DebugFlags.isQuaternaryBuild() -> isTypeFour()

            DebugFlags.isPrimaryBuild() -> isTypeOne()

            DebugFlags.isSecondaryBuild() -> isTypeTwo()

            else -> return getValue(ConfigReader.getCachedConfig()?.messageConfig?.sdkType.orEmpty()) == TextDecoder.decode(byteArrayOf(), 170)
        }
        return adType
    }
}
