package app.scheduler

import java.util.concurrent.ConcurrentHashMap

/**
 * Hands values (fragments, navigation requests, page parameters) from the code that opens a page
 * to the page: a value is put under a key and taken once by the page ([get] removes it).
 */
class FragmentStore {
    private val values = ConcurrentHashMap<Any, Any>()

    fun put(key: Any, value: Any) {
        values[key] = value
    }

    fun store(key: Any, value: Any) = put(key, value)

    fun get(key: Any): Any? = values.remove(key)

    fun getAndClear(key: Any): Any? = values.remove(key)

    object FragmentStoreHolder {
        private val store = FragmentStore()

        fun get(): FragmentStore = store

        fun getStore(): FragmentStore = store
    }

    companion object {
        @JvmStatic
        fun getInstance(): FragmentStore = FragmentStoreHolder.get()

        @JvmStatic
        fun registry(): FragmentStore = FragmentStoreHolder.get()

        @JvmStatic
        fun getParamsSource(): FragmentStore = FragmentStoreHolder.get()
    }
}
