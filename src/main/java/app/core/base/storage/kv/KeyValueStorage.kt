/*
 * Declares typed put/get pairs by key, plus remove and clearAll; each primitive getter returns the
 * given default when there is no value.
 */
package app.core.base.storage.kv

import android.os.Parcelable
import java.io.Serializable

/** A key-value store that [StorageManager] hands out; the app sets its implementation at start. */
interface KeyValueStorage {
    fun putBoolean(key: String, value: Boolean)
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean
    fun putInt(key: String, value: Int)
    fun getInt(key: String, defaultValue: Int = 0): Int
    fun putLong(key: String, value: Long)
    fun getLong(key: String, defaultValue: Long = 0L): Long
    fun putFloat(key: String, value: Float)
    fun getFloat(key: String, defaultValue: Float = 0f): Float
    fun putDouble(key: String, value: Double)
    fun getDouble(key: String, defaultValue: Double = 0.0): Double
    fun putString(key: String, value: String)
    fun getString(key: String, defaultValue: String = ""): String
    fun putBytes(key: String, value: ByteArray)
    /**
     * Bytes and Parcelable reads can return null, while getSerializable is declared to return a
     * non-null value.
     */
    fun getBytes(key: String): ByteArray?
    fun putParcelable(key: String, value: Parcelable)
    fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T?
    fun putSerializable(key: String, value: Serializable)
    fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T
    fun remove(key: String)
    fun clearAll()
}
