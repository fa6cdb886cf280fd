package app.sync.worker

import app.keyvalue.store.KeyValueStore

/** When each sync last succeeded, kept in the key-value store under the sync's key, and when any sync last did. */
object SyncPolicy {
    const val KEY_ANY_SYNC = "last_sync_time"

    @JvmStatic
    fun updateLastSyncTime(key: String, time: Long) {
        KeyValueStore.putLong(key, time)
        KeyValueStore.putLong(KEY_ANY_SYNC, time)
    }

    /** When the sync under key last succeeded, or any sync when key is left out; 0 when none has. */
    @JvmStatic
    fun getLastSyncTime(key: String = KEY_ANY_SYNC): Long = KeyValueStore.getLong(key)
}
