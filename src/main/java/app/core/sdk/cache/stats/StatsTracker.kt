package app.core.sdk.cache.stats

/** When the start-up began tracking its stats; [start] marks it once. */
object StatsTracker {
    @Volatile
    private var startedAt = 0L

    fun start() {
        if (startedAt == 0L) {
            startedAt = System.currentTimeMillis()
        }
    }
}
