package app.core.sdk.cache.stats

import java.util.concurrent.atomic.AtomicInteger

/** Counts of the activities that the start-up's tracker saw created: the app's own base pages, and in-app ad pages. */
object ActivityStats {
    private val tracked = AtomicInteger()

    @Volatile
    private var inAppCount = 0

    fun markTracked() {
        tracked.incrementAndGet()
    }

    fun getInAppCount(): Int = inAppCount

    fun setInAppCount(count: Int) {
        inAppCount = count
    }
}
