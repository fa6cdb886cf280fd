/*
 * Implements KeyValueStorage on one lazily opened MMKV instance. Primitive, string, byte-array and
 * Parcelable values go directly to MMKV's encode and decode calls. Serializable values are stored
 * as JSON strings through putString and getString.
 */
package app.storage.mmkv.impl

import app.common.JsonUtils
import app.core.base.storage.kv.KeyValueStorage
import android.os.Parcelable
import com.text.codec.util.StringDecoder
import com.tencent.mmkv.MMKV
import java.io.Serializable

/**
 * 基于 MMKV 的键值存储实现
 */
class MmkvStorage : KeyValueStorage {
    /**
     * Opened on first use, so MMKV must already be initialized before any get or put call. The ID
     * is produced by StringDecoder.
     */
    private val instance: MMKV by lazy {
        MMKV.mmkvWithID(StringDecoder.decode(byteArrayOf(), 135))
    }

    override fun putBoolean(key: String, value: Boolean) {
        instance.encode(key, value)
    }

    override fun getBoolean(key: String, defaultValue: Boolean) = instance.decodeBool(key, defaultValue)

    override fun putInt(key: String, value: Int) {
        instance.encode(key, value)
    }

    override fun getInt(key: String, defaultValue: Int) = instance.decodeInt(key, defaultValue)

    override fun putLong(key: String, value: Long) {
        instance.encode(key, value)
    }

    override fun getLong(key: String, defaultValue: Long) = instance.decodeLong(key, defaultValue)

    override fun putFloat(key: String, value: Float) {
        instance.encode(key, value)
    }

    override fun getFloat(key: String, defaultValue: Float) = instance.decodeFloat(key, defaultValue)

    override fun putDouble(key: String, value: Double) {
        instance.encode(key, value)
    }

    override fun getDouble(key: String, defaultValue: Double) = instance.decodeDouble(key, defaultValue)

    override fun putString(key: String, value: String) {
        instance.encode(key, value)
    }

    /**
     * decodeString can return null, so the caller's default is also applied here.
     */
    override fun getString(key: String, defaultValue: String) = instance.decodeString(key, defaultValue) ?: defaultValue

    override fun putBytes(key: String, value: ByteArray) {
        instance.encode(key, value)
    }

    /**
     * No default is passed, so a missing key yields whatever decodeBytes returns.
     */
    override fun getBytes(key: String) = instance.decodeBytes(key)

    override fun putParcelable(key: String, value: Parcelable) {
        instance.encode(key, value)
    }

    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>) =
        instance.decodeParcelable(key, clazz)

    /**
     * The value is converted to JSON with JsonUtils. If the result is null or empty, nothing is
     * written and any earlier value under the key stays.
     */
    override fun putSerializable(key: String, value: Serializable) {
        val json = JsonUtils.toJson(value)
        if (!json.isNullOrEmpty()) {
            putString(key, json)
        }
    }

    override fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T {
        // getString is called without a default, so the interface's default value is used for a
        // missing key.
        val json = getString(key)
        // The non-null assertion throws NullPointerException whenever fromJson returns null.
        return JsonUtils.fromJson(json, clazz)!!
    }

    override fun remove(key: String) {
        instance.remove(key)
    }

    /**
     * Clears every key in this MMKV instance, not only keys written through this class.
     */
    override fun clearAll() = instance.clearAll()
}
