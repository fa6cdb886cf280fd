package app.network.cache

import android.content.Context
import android.content.pm.PackageManager

/**
 * AndroidManifest <meta-data> extraction utility.
 *
 * Reads ApplicationInfo.metaData (GET_META_DATA flag) -> Bundle.get(key).toString()
 * and keeps resolved values in an in-memory HashMap cache.
 */
object MetaDataUtils {

    /**
     * In-memory cache of resolved meta-data values.
     * Maps key -> resolved string value (null values are never cached).
     */
    private val cache = HashMap<String, String>(8)

    private fun getCachedValue(key: String): String? = cache[key]

    /**
     * Read a single meta-data value from the AndroidManifest,
     * returning `defaultValue` when it cannot be resolved.
     */
    fun getMetaData(context: Context, key: String, defaultValue: String = ""): String {
        return readMetaData(context, key, defaultValue) ?: defaultValue
    }

    /**
     * Flow:
     *   1. Check in-memory HashMap cache for `key`
     *   2. If hit: return cached value
     *   3. If miss: read meta-data via PackageManager.getApplicationInfo (GET_META_DATA flag)
     *   4. Bundle.get(key).toString() -> if non-null: cache + return
     *   5. If still not found: return `defaultValue`
     */
    fun readMetaData(context: Context, key: String, defaultValue: String?): String? {
        // Step 1: Check cache
        val cached = getCachedValue(key)
        if (cached != null) {
            return cached
        }

        // Step 2: Read from AndroidManifest
        try {
            val getApplicationInfo = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)

            // Step 3: Extract value from Bundle
            val metaData = getApplicationInfo.metaData
            if (metaData != null) {
                val value = metaData.get(key)
                val result = value?.toString()
                if (result != null) {
                    // Step 4: Cache the resolved value
                    cache[key] = result
                    return result
                }
            }
        } catch (e: Exception) {
            // Fall through to Step 5
            e.printStackTrace()
        }

        // Step 5: Return default
        return defaultValue
    }
}
