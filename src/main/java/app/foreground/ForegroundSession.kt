package app.foreground

/** The foreground session that [ForegroundMonitor] starts once a [ForegroundActivity] is checked in front. */
class ForegroundSession private constructor() {
    /** When the session last started (0 before the first start). */
    var startTime = 0L
        private set

    fun onStart() {
        startTime = System.currentTimeMillis()
    }

    companion object {
        @JvmStatic
        val instance by lazy { ForegroundSession() }
    }
}
