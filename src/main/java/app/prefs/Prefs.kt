/*
 * Static entry points over PrefsStore: every call fetches the store's instance and forwards its
 * arguments unchanged, with @JvmStatic so Java callers reach them as plain static methods. Getters
 * hand their default on to the store; getBytes, getSerializable and getParcelable take none and
 * may answer null.
 */
package app.prefs

import android.os.Parcelable
import java.io.Serializable

object Prefs {
    @JvmStatic fun putFloat(key: String, value: Float) = PrefsStore.getInstance().putFloat(key, value)
    @JvmStatic fun clear() = PrefsStore.getInstance().clear()

    /**
     * The class is passed on so the store can answer the caller's own type despite erasure; the T?
     * result means a missing entry can come back as null.
     */
    @JvmStatic
    fun <T : Serializable> getSerializable(key: String, type: Class<T>): T? {
        return PrefsStore.getInstance().getSerializable(key, type)
    }

    @JvmStatic fun putLong(key: String, value: Long) = PrefsStore.getInstance().putLong(key, value)
    /**
     * With an expression body, its result type is taken from the store's getParcelable rather than
     * declared here.
     */
    @JvmStatic fun <T : Parcelable> getParcelable(key: String, type: Class<T>) =
        PrefsStore.getInstance().getParcelable(key, type)

    @JvmStatic fun getDouble(key: String, defValue: Double) = PrefsStore.getInstance().getDouble(key, defValue)

    @JvmStatic fun getInt(key: String, defValue: Int) = PrefsStore.getInstance().getInt(key, defValue)

    @JvmStatic fun getFloat(key: String, defValue: Float) = PrefsStore.getInstance().getFloat(key, defValue)

    @JvmStatic fun putInt(key: String, value: Int) = PrefsStore.getInstance().putInt(key, value)

    @JvmStatic fun getString(key: String, defValue: String) = PrefsStore.getInstance().getString(key, defValue)
    @JvmStatic fun putParcelable(key: String, value: Parcelable) = PrefsStore.getInstance().putParcelable(key, value)
    @JvmStatic fun putDouble(key: String, value: Double) = PrefsStore.getInstance().putDouble(key, value)
    @JvmStatic fun getBoolean(key: String, defValue: Boolean) = PrefsStore.getInstance().getBoolean(key, defValue)
    /**
     * Bytes are forwarded as the same array; reading them back goes through getBytes, which takes
     * no default.
     */
    @JvmStatic fun putBytes(key: String, value: ByteArray) = PrefsStore.getInstance().putBytes(key, value)
    @JvmStatic fun putString(key: String, value: String) = PrefsStore.getInstance().putString(key, value)
    @JvmStatic fun putSerializable(key: String, value: Serializable) = PrefsStore.getInstance().putSerializable(key, value)
    @JvmStatic fun getLong(key: String, defValue: Long) = PrefsStore.getInstance().getLong(key, defValue)
    @JvmStatic fun remove(key: String) = PrefsStore.getInstance().remove(key)
    @JvmStatic fun getBytes(key: String) = PrefsStore.getInstance().getBytes(key)
    @JvmStatic fun putBoolean(key: String, value: Boolean) = PrefsStore.getInstance().putBoolean(key, value)
}
