package app.appopen

/** How long the start's app-open steps wait: the delay that [AppOpenManager] waits for before it shows. */
class LifecycleTimer private constructor() {

    val delay: Long
        get() = AppOpenManager.instance.getDelayMillis()

    companion object {
        @JvmStatic
        val lazyInstance: LifecycleTimer by lazy { LifecycleTimer() }

        @JvmStatic
        fun getInstance(): LifecycleTimer = lazyInstance
    }
}
