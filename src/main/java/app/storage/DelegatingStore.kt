/*
 * Provides a shared LongStore singleton that forwards every getLong and setLong to an MmkvStore
 * created lazily on the first call.
 */
package app.storage

/**
 * App 内默认 LongStore 的 delegator：懒加载 MmkvStore，首次读写时才创建。
 */
class DelegatingStore : LongStore {
    companion object {
        private val lazyInstance = lazy { DelegatingStore() }
        val instance: DelegatingStore get() = lazyInstance.value
    }

    /**
     * Created once, on the first read or write, and then reused for every later call.
     */
    private val storeLazy: Lazy<LongStore> = lazy { MmkvStore() }

    override fun getLong(key: String, defaultValue: Long): Long =
        storeLazy.value.getLong(key, defaultValue)

    override fun setLong(key: String, value: Long) {
        storeLazy.value.setLong(key, value)
    }
}
