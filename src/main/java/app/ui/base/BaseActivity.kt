package app.ui.base

import kotlinx.coroutines.CoroutineScope

/** Activity base of the routed pages and containers. */
abstract class BaseActivity : CoroutineHelper() {

    /** Called by a page whose start was refused ([shouldInitialize] false). */
    open fun onNotReady() {}

    fun coroutineScope(): CoroutineScope = activityScope

    /** Leaves the page. */
    open fun cleanup() {
        finish()
    }
}
