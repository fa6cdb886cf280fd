package app.core.sdk.cache.binder

import app.info.AppInfo

/** The app info that the start-up bound, and whether the start-up has finished with it. */
object AppInfoBinder {
    @Volatile
    private var appInfo: AppInfo? = null

    @Volatile
    private var initialized = false

    fun bind(appInfo: AppInfo) {
        this.appInfo = appInfo
    }

    fun onInitialized() {
        initialized = appInfo != null
    }
}
