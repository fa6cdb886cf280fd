package app.prefs

import android.os.Parcelable
import java.io.Serializable

object PrefsStore2 {
    @JvmStatic fun putFloat(key: String, value: Float) = PrefsStore.api().putFloat(key, value)
    @JvmStatic fun clear() = PrefsStore.api().apply()

    @JvmStatic
    fun <T : Serializable?> getSerializable(key: String, type: Class<T>): T? {
        return PrefsStore.api().getSerializable(key, type)
    }

    @JvmStatic fun putLong(key: String, value: Long) = PrefsStore.api().putLong(key, value)
    @JvmStatic fun <T : Parcelable?> getParcelable(key: String, type: Class<T>) =
        PrefsStore.api().getParcelable(key, type)

    @JvmStatic fun getDouble(key: String, defValue: Double) = PrefsStore.api().getDouble(key, defValue)

    @JvmStatic fun getInt(key: String, defValue: Int) = PrefsStore.api().getInt(key, defValue)

    @JvmStatic fun getFloat(key: String, defValue: Float) = PrefsStore.api().getFloat(key, defValue)

    @JvmStatic fun putInt(key: String, value: Int) = PrefsStore.api().putInt(key, value)

    @JvmStatic fun getString(key: String, defValue: String) = PrefsStore.api().getString(key, defValue)
    @JvmStatic fun putParcelable(key: String, value: Parcelable) = PrefsStore.api().putParcelable(key, value)
    @JvmStatic fun putDouble(key: String, value: Double) = PrefsStore.api().putDouble(key, value)
    @JvmStatic fun getBoolean(key: String, defValue: Boolean) = PrefsStore.api().getBoolean(key, defValue)
    @JvmStatic fun putBytes(key: String, value: ByteArray) = PrefsStore.api().putBytes(key, value)
    @JvmStatic fun putString(key: String, value: String) = PrefsStore.api().putString(key, value)
    @JvmStatic fun putSerializable(key: String, value: Serializable) = PrefsStore.api().putSerializable(key, value)
    @JvmStatic fun getLong(key: String, defValue: Long) = PrefsStore.api().getLong(key, defValue)
    @JvmStatic fun remove(key: String) = PrefsStore.api().remove(key)
    @JvmStatic fun getBytes(key: String) = PrefsStore.api().getBytes(key)
    @JvmStatic fun putBoolean(key: String, value: Boolean) = PrefsStore.api().putBoolean(key, value)
}
