/*
 * Reads typed settings from the parameter map of the config bundle held by the current user in
 * AccountRepository. Every getter goes through getConfigMap, so results follow whichever bundle is
 * loaded at call time and nothing is stored here. A missing bundle, key or unparsable value makes
 * each getter return its default, an empty string or an empty array.
 */
package app.config4

import app.cache.AppInitializer
import app.account.repository.AccountRepository

object ConfigReader {
    /** The reader itself, as callers that take it for a singleton name it. */
    @JvmStatic
    val instance: ConfigReader get() = this

    /**
     * Read from AppInitializer.simState once, when the object is first initialized; none of the
     * getters here use it.
     */
    @JvmStatic
    var configJson: String = AppInitializer.simState

    @JvmStatic
    fun init() {}

    // Config bundle of the current user, if one is loaded.
    fun getCachedConfig(): ConfigBundle? {
        return AccountRepository.instance.userValue?.data
    }

    /**
     * Locks on the ConfigReader object and returns null when no user or bundle is loaded.
     */
    @Synchronized
    fun getConfigMap(): Map<String, String>? {
        val cached = getCachedConfig()
        return if (cached != null) {
            cached.params
        } else null
    }

    fun getString(key: String): String {
        return getConfigMap()?.get(key) ?: ""
    }

    /**
     * Example: "12" gives 12, while "", "abc" or " 7" (toInt does not trim) fall back to def.
     */
    fun getInt(key: String, def: Int): Int {
        val params = getConfigMap() ?: return def
        val value = params[key] ?: return def
        if (value.isEmpty()) {
            return def
        }
        try {
            return value.toInt()
        } catch (ignored: Exception) {
        }
        return def
    }

    /**
     * Any non-zero value counts as true, so "2" is true and "0" is false, while "yes" fails to
     * parse and yields def.
     */
    fun getBoolean(key: String, def: Boolean): Boolean {
        return getInt(key, if (def) 1 else 0) != 0
    }

    /**
     * Empty pieces are kept, so "a, b,,c" becomes ["a", "b", "", "c"].
     */
    fun getStringArray(key: String): Array<String> {
        val value = getString(key)
        if (value.isEmpty()) {
            return emptyArray<String>()
        }
        val parts = value.split(',')
        if (parts.isEmpty()) {
            return emptyArray<String>()
        }
        return parts.map { it.trim() }.toTypedArray()
    }

    /**
     * Pieces are already trimmed, and any that are not integers become 0, so "1, x, 3" gives [1,
     * 0, 3].
     */
    fun getIntArray(key: String): IntArray {
        val strArray = getStringArray(key)
        if (strArray.isEmpty()) {
            return IntArray(0)
        }
        val intArray = IntArray(strArray.size)
        for (i in strArray.indices) {
            intArray[i] = strArray[i].toIntOrNull() ?: 0
        }
        return intArray
    }
}
