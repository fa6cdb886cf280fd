package app.core.sdk.cache.binder

/** Whether the start-up has finished binding its app info (the start-up binds it in app.device.info.ConfigHolder). */
object AppInfoBinder {
    @Volatile
    private var initialized = false

    fun onInitialized() {
        initialized = true
    }
}
