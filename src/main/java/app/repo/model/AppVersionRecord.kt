package app.repo.model

import app.keyvalue.store.KeyValueStore

/** One app version record from the server's version list, kept in the key-value store by package. */
class AppVersionRecord {
    var packageName: String = ""
    var versionCode: Long = 0L
    var versionName: String = ""

    /** Keeps this record as the stored one for its package when it is newer than what is stored. */
    fun ensureLatestRecord() {
        if (packageName.isEmpty()) return
        val key = KeyValueStore.buildKey("sync_request", packageName)
        if (KeyValueStore.getLong(key) < versionCode) {
            KeyValueStore.putLong(key, versionCode)
        }
    }
}
