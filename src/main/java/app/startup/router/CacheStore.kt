/*
 * Singleton wrapper over the default MMKV store that saves and reads one long time value. A read
 * falls back to 0 when nothing is stored, and each key is decoded again on every call.
 */
package app.startup.router

import app.util.text.TextDecoder
import com.alvotec.strings.core.StringDecoder
import com.tencent.mmkv.MMKV

class CacheStore private constructor() {

    companion object {
        val instance: CacheStore by lazy { CacheStore() }

        // 读、写使用的键不同，每次调用时解码
        private val READ_KEY: String get() = StringDecoder.decode(byteArrayOf(),82)
        private val WRITE_KEY: String get() = TextDecoder.decode(byteArrayOf(),223)
    }

    /**
     * The non-null assertion throws if defaultMMKV returns null, for example before MMKV is
     * initialized.
     */
    private val storage: MMKV = MMKV.defaultMMKV()!!

    /**
     * 读取保存的时间值，默认 0
     */
    fun getSavedTime(): Long {
        return storage.decodeLong(READ_KEY, 0L)
    }

    fun setSavedTime(value: Long) {
        storage.encode(WRITE_KEY, value)
    }

}
