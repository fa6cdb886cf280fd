/*
 * Persists simple values in one private SharedPreferences file, opened lazily from the application
 * context on first use. Non-text objects are serialized to JSON with Gson and stored as strings,
 * and each setter returns the value it was given.
 */
package app.keyvalue.store

import android.content.Context
import android.content.SharedPreferences
import app.ui.base.ApplicationHolder
import com.app.text.codec.StringDecoder
import com.google.gson.Gson

object KvStore {

    private val prefs: SharedPreferences by lazy {
        ApplicationHolder.getApplication().getSharedPreferences(
            StringDecoder.decode(byteArrayOf(), 235),
            Context.MODE_PRIVATE
        )
    }

    /**
     * Applies edits asynchronously, so the new value is readable at once in memory while the disk
     * write may lag.
     */
    private inline fun SharedPreferences.edit(block: SharedPreferences.Editor.() -> Unit) {
        edit().apply { block() }.apply()
    }

    fun putValue(key: String, value: Any): String {
        // Text is kept verbatim, so putValue(k, "a") stores a rather than the quoted JSON form.
        val json = when (value) {
            is CharSequence -> value.toString()
            else -> gson.toJson(value)
        }
        return putString(key, json)
    }

    fun putString(key: String, value: String): String {
        prefs.edit {
            putString(key, value)
        }
        return value
    }

    fun delete(key: String): Boolean {
        prefs.edit { remove(key) }
        return true
    }

    /**
     * A missing key reads back as the empty string.
     */
    fun getString(key: String): String = prefs.getString(key, "") ?: ""

    fun putInt(key: String, value: Int): Int{
        prefs.edit {
            putInt(key, value)
        }
        return value
    }

    fun getInt(key: String, default: Int = 0): Int = prefs.getInt(key, default)

    // Booleans are stored as 0/1 ints.
    fun putBoolean(key: String, value: Boolean): Boolean {
        prefs.edit {
            // Stored as an int, so getInt on this key yields 0 or 1.
            putInt(key, if (value) 1 else 0)
        }
        return value
    }
    fun getBoolean(key: String, default: Boolean = false): Boolean =
        prefs.getInt(key, if (default) 1 else 0) != 0

    fun putLong(key: String, value: Long): Long {
        prefs.edit {
            putLong(key, value)
        }
        return value
    }
    fun getLong(key: String, default: Long = 0L): Long = prefs.getLong(key, default)

    /**
     * A getter, so each putValue call obtains a fresh Gson.
     */
    private val gson: Gson get() = ApplicationHolder.getAppHolder().createGson();
}
