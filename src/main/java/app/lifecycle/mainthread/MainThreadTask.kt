package app.lifecycle.mainthread

import android.os.Handler
import android.os.Looper
import app.trace.report.AdAction
import java.util.EnumSet

/**
 * Base of the ad runtime's listeners: keeps which actions an ad went through since this task was made,
 * and hands each action on to [setAction] on the main thread.
 */
abstract class MainThreadTask : ReconnectingSession() {

    private val createdAt = System.currentTimeMillis()
    private val seen: EnumSet<AdAction> = EnumSet.noneOf(AdAction::class.java)

    fun getElapsedMillis(): Long = System.currentTimeMillis() - createdAt

    /** The ad has loaded. */
    fun isCompleted(): Boolean = has(AdAction.LOADED)

    /** The ad was reported shown. */
    fun isReported(): Boolean = has(AdAction.SHOW)

    /** No failure has been recorded. */
    fun isVerified(): Boolean = !has(AdAction.FAILED) && !has(AdAction.ERROR)

    /** The ad has started. */
    fun hasStarted(): Boolean = has(AdAction.STARTED)

    /** The runtime has closed the ad. */
    fun hasClosed(): Boolean = has(AdAction.CLOSE)

    private fun has(action: AdAction) = synchronized(seen) { seen.contains(action) }

    /** Records an action without handing it on. */
    fun recordAction(action: AdAction, message: String) {
        synchronized(seen) { seen.add(action) }
    }

    /** Hands an action on at once when on the main thread, else posts it there. */
    @JvmOverloads
    fun dispatchAction(action: AdAction, message: String = "") {
        if (Looper.myLooper() == Looper.getMainLooper()) setAction(action, message) else postAction(action, message)
    }

    /** Hands an action on through the main thread's queue. */
    fun postAction(action: AdAction, message: String) {
        Handler(Looper.getMainLooper()).post { setAction(action, message) }
    }

    open fun setAction(action: AdAction, message: String) {
        recordAction(action, message)
    }
}
