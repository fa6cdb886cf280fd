/*
 * Wraps Gson serialization and parsing, building a new Gson for each call. Errors are printed and
 * returned as null, so a null from fromJson can mean either a parse failure or JSON that itself
 * parsed to null.
 */
package app.common

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonUtils {
    fun toJson(obj: Any): String? {
        return try {
            Gson().toJson(obj)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun <T> fromJson(json: String, classOfT: Type): T? {
        return try {
            Gson().fromJson(json, classOfT)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun <T> fromJson(json: String, classOfT: Class<T>): T? {
        return try {
            Gson().fromJson(json, classOfT)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
