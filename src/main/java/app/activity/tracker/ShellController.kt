package app.activity.tracker

import app.init.EmptyAppInfo
import app.state.once.AppInfo

/** The app shell's shared state: whether its cache is ready, and the device values it hands on. */
class ShellController private constructor() {
    @Volatile
    var cacheReady = false
        private set

    fun setCacheReady(ready: Boolean) {
        cacheReady = ready
    }

    @Volatile
    var deviceInfo: AppInfo = EmptyAppInfo()
        private set

    fun setDeviceInfo(info: AppInfo) {
        deviceInfo = info
    }

    /** The system's proxy set-up: direct when no HTTP proxy host is set. */
    fun proxyConfig(): ProxyConfig = ProxyConfig(System.getProperty("http.proxyHost").isNullOrEmpty())

    class ProxyConfig(val isDirect: Boolean)

    companion object {
        @JvmStatic
        val instance: ShellController by lazy { ShellController() }
    }
}
