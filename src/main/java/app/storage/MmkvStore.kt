/*
 * Backs LongStore with a multi-process MMKV instance that opens on the first getMmkv call and is
 * reused for every later read and write.
 */
package app.storage

import app.codec.StringDecoder
import com.tencent.mmkv.MMKV

/**
 * MMKV 实现的 LongStore。
 * 用懒加载保证 MMKV 实例在第一次访问时才创建。
 */
class MmkvStore : LongStore {
    private val mmkvLazy = lazy {
        MMKV.mmkvWithID(StringDecoder.decode(byteArrayOf(), 173), MMKV.MULTI_PROCESS_MODE)
    }

    fun getMmkv(): MMKV = mmkvLazy.value

    /**
     * MMKV returns defaultValue when the key has not been stored.
     */
    override fun getLong(key: String, defaultValue: Long): Long =
        getMmkv().decodeLong(key, defaultValue)

    override fun setLong(key: String, value: Long) {
        getMmkv().encode(key, value)
    }
}
