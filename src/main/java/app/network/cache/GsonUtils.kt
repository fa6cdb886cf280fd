package app.network.cache

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Gson serialization/deserialization utilities.
 */
object GsonUtils {

    /** Serialize an object to its JSON string representation. Returns null on failure. */
    fun toJson(obj: Any): String? {
        return try {
            Gson().toJson(obj)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** Deserialize a JSON string to the specified type. Returns null on failure. */
    fun <T> fromJson(json: String, type: Type): T? {
        return try {
            Gson().fromJson(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** Deserialize a JSON string to the specified class. Returns null on failure. */
    fun <T> fromJson(json: String, clazz: Class<T>): T? {
        return try {
            Gson().fromJson(json, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
