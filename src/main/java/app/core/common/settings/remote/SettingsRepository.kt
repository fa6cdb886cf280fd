package app.core.common.settings.remote

import com.ads.RemoteConfig

/** The remote settings, read through the app's remote value store. */
class SettingsRepository private constructor() {

    /** The remote values as they stand now. */
    class Snapshot {
        /** The value under the key as a number; fails when it is absent or not a number. */
        fun getInt(key: String): Int = RemoteConfig.fetchValue(key).toInt()
    }

    fun current(): Snapshot = Snapshot()

    companion object {
        val instance: SettingsRepository by lazy { SettingsRepository() }
    }
}
