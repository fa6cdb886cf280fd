/*
 * Implements PrefsApi on one private SharedPreferences file that is opened from the app context on
 * first use. Booleans, floats, ints, longs and strings map straight onto the platform store.
 * Doubles, byte arrays and Serializable or Parcelable objects are all stored as strings, the
 * objects as JSON through JsonUtils. Every write goes through one cached Editor and ends with
 * apply().
 */
package app.prefs

import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.os.Parcelable
import app.codec.StringDecoder
import app.common.AppContextHolder
import app.common.JsonUtils
import app.common.CommonLog
import app.logging.logMessage
import app.textcodec.MessageDecoder
import com.alvotec.text.TextDecoder
import java.io.Serializable

class SharedPrefsStore : PrefsApi {

    /**
     * The first call of either accessor opens the preferences file, and both lazies then return
     * the same instance on every later call.
     */
    private fun getPreferences() = preferencesLazy.value
    private fun getEditor() = editorLazy.value

    companion object {

        @JvmField
        val NAME = StringDecoder.decode(byteArrayOf() ,183)
        private val LABEL = TextDecoder.decode(byteArrayOf() ,143)
    }

    override fun getBoolean(key: String, default: Boolean) = getPreferences().getBoolean(key, default)

    override fun getFloat(key: String, default: Float) = getPreferences().getFloat(key, default)

    override fun getInt(key: String, default: Int) = getPreferences().getInt(key, default)

    override fun getLong(key: String, default: Long) = getPreferences().getLong(key, default)

    /**
     * The platform getString can return null, so the elvis operator keeps the non-null String
     * contract.
     */
    override fun getString(key: String, default: String) = getPreferences().getString(key, default) ?: default

    // Doubles are kept as strings
    override fun getDouble(key: String, default: Double): Double {
        // An empty stored string counts as absent, so "" gives the default, "1.5" gives 1.5 and
        // "abc" also gives the default.
        val data = getString(key, "")
        return if (data.isNotEmpty()) {
            data.toDoubleOrNull() ?: default
        } else default
    }

    override fun putBoolean(key: String, value: Boolean) {
        // apply() updates the in-memory map at once and writes to disk in the background, without
        // reporting a failure.
        getEditor().putBoolean(key, value).apply()
    }

    override fun putFloat(key: String, value: Float) {
        getEditor().putFloat(key, value).apply()
    }

    override fun putInt(key: String, value: Int) {
        getEditor().putInt(key, value).apply()
    }

    override fun putLong(key: String, value: Long) {
        getEditor().putLong(key, value).apply()
    }

    override fun putString(key: String, value: String) {
        getEditor().putString(key, value).apply()
    }

    /**
     * This is the counterpart of getDouble, so 0.1 is stored as "0.1" and parsed back on read.
     */
    override fun putDouble(key: String, value: Double) = putString(key, value.toString())

    override fun clear() = getEditor().clear().apply()

    override fun remove(key: String) = getEditor().remove(key).apply()

    override fun getBytes(key: String): ByteArray? {
        val data = getString(key, "")
        return if (data.isNotEmpty()) {
            // An empty stored string gives null, so an empty array written with putBytes reads
            // back as null.
            data.toByteArray()
        } else null
    }

    override fun putBytes(key: String, bytes: ByteArray) = putString(key, String(bytes, Charsets.UTF_8))

    override fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T? {
        return JsonUtils.fromJson(getString(key, ""), clazz)
    }

    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
        return JsonUtils.fromJson(getString(key, ""), clazz)
    }

    override fun putSerializable(key: String, value: Serializable) {
        val json = JsonUtils.toJson(value)
        // When serialization returns null, nothing is written and any earlier value under the key
        // stays.
        if (json != null) {
            putString(key, json)
        } else {
            CommonLog.logMessage(StringDecoder.decode(byteArrayOf() ,107),
                MessageDecoder.appendDecoded(byteArrayOf(), 153,
                    StringBuilder().append(StringDecoder.decode(byteArrayOf() ,177)).append(value)))
        }
    }

    override fun putParcelable(key: String, value: Parcelable) {
        val json = JsonUtils.toJson(value)
        if (json != null) {
            putString(key, json)
        } else {
            CommonLog.logMessage(StringDecoder.decode(byteArrayOf() ,244),
                MessageDecoder.concatDecoded(byteArrayOf(), 134,
                    StringBuilder().append(TextDecoder.decode(byteArrayOf(), 93)).append(value)))
        }
    }

    /**
     * PrefsSource serves as the initializer function, and the default lazy mode runs it only once,
     * even across threads.
     */
    private val preferencesLazy = lazy(PrefsSource)
    private val editorLazy = lazy { getPreferences().edit() }

    private object PrefsSource : () -> SharedPreferences {
        override fun invoke() = AppContextHolder.getContext().getSharedPreferences(TextDecoder.decode(byteArrayOf() ,108), MODE_PRIVATE)
    }
}
