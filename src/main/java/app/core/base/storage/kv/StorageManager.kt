package app.core.base.storage.kv

/** Holds the app's [KeyValueStorage], set once at start by its initializer. */
class StorageManager private constructor() {
    var storage: KeyValueStorage? = null
        private set

    fun setStorage(storage: KeyValueStorage) {
        this.storage = storage
    }

    companion object {
        private val INSTANCE = StorageManager()

        @JvmStatic
        fun getInstance(): StorageManager = INSTANCE
    }
}
