/*
 * Declares the contract of a typed key-value store: every getter takes a key and, except for
 * bytes, Serializable and Parcelable values, a default.
 */
package app.prefs

import android.os.Parcelable
import java.io.Serializable

// The app's preference store: typed reads and writes by key, as PrefsStore and SharedPrefsStore implement it.
interface PrefsApi {
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun getFloat(key: String, defaultValue: Float): Float
    fun getInt(key: String, defaultValue: Int): Int
    fun getLong(key: String, defaultValue: Long): Long
    /**
     * Kotlin callers may leave out the default, which is then the empty string; the String? result
     * still lets an implementation answer null.
     */
    fun getString(key: String, defaultValue: String = ""): String?
    fun getDouble(key: String, defaultValue: Double): Double
    fun getBytes(key: String): ByteArray?
    fun putBoolean(key: String, value: Boolean)
    fun putFloat(key: String, value: Float)
    fun putInt(key: String, value: Int)
    fun putLong(key: String, value: Long)
    fun putString(key: String, value: String)
    fun putDouble(key: String, value: Double)
    fun putBytes(key: String, bytes: ByteArray)
    /**
     * The class argument lets an implementation answer the caller's type despite erasure; null
     * marks a missing value.
     */
    fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T?
    fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T?
    fun putSerializable(key: String, value: Serializable)
    fun putParcelable(key: String, value: Parcelable)
    fun remove(key: String)
    fun clear()
}
