/*
 * Keeps report listeners in a copy-on-write list. Dispatch calls them in the order they were added
 * and walks a snapshot, so listeners can be added or removed during a dispatch.
 */
package app.core.sdk.cache

import android.app.Activity
import app.core.sdk.cache.report.ReportListener
import java.util.concurrent.CopyOnWriteArrayList

/** Hands an activity and a flag on to each listener added. */
class AdReporter {
    private val listeners = CopyOnWriteArrayList<ReportListener>()

    fun addListener(listener: ReportListener) {
        // addIfAbsent keeps a listener in the list only once, so it hears each dispatch once.
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: ReportListener) {
        listeners.remove(listener)
    }

    fun dispatch(activity: Activity, flag: Boolean) {
        listeners.forEach { it.onReport(activity, flag) }
    }
}
