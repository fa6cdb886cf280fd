package app.activity.tracker

/** The app shell's shared state: whether its cache is ready. */
class ShellController private constructor() {
    @Volatile
    var cacheReady = false
        private set

    fun setCacheReady(ready: Boolean) {
        cacheReady = ready
    }

    companion object {
        @JvmStatic
        val instance: ShellController by lazy { ShellController() }
    }
}
