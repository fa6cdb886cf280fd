package app.activity.tracker

/** The app shell's shared state: whether its cache is ready. */
class ShellController private constructor() {
    @Volatile
    var cacheReady = false
        private set

    fun setCacheReady(ready: Boolean) {
        cacheReady = ready
    }

    /** The system's proxy set-up: direct when no HTTP proxy host is set. */
    fun proxyConfig(): ProxyConfig = ProxyConfig(System.getProperty("http.proxyHost").isNullOrEmpty())

    class ProxyConfig(val isDirect: Boolean)

    companion object {
        @JvmStatic
        val instance: ShellController by lazy { ShellController() }
    }
}
