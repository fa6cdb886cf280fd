package app.account.session

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ads.controller.loader.AdLoader
import app.ads.controller.slot.AdSlot
import app.ads.session.AbstractAdSession
import app.trace.report.AdAction

/**
 * An ad load bound to a page: it takes the page's slot, starts its session, shows the ad into the slot once
 * the session has it loaded, and closes when the ad closes or fails or when the page is destroyed.
 */
abstract class BaseLifecycleObserver(private val owner: LifecycleOwner?) : AdLoader, DefaultLifecycleObserver {

    private var slot: AdSlot? = null
    private var closed = false

    /** Whether the ad can be shown now; shows it when it can. */
    abstract fun canStart(): Boolean

    abstract fun onStartRequested()

    abstract fun createLogger(): AbstractAdSession

    fun getController(): BaseLifecycleObserver = this

    fun getSlot(): AdSlot? = slot

    /** Takes the slot and starts the session; false when the page is already gone. */
    fun matchesFilter(slot: AdSlot): Boolean {
        val lifecycle = owner?.lifecycle
        if (lifecycle != null && lifecycle.currentState == Lifecycle.State.DESTROYED) return false
        this.slot = slot
        slot.setTag(toString())
        lifecycle?.addObserver(this)
        onStartRequested()
        return true
    }

    open fun moveToState(action: AdAction, message: String) {
        when (action) {
            AdAction.LOADED -> canStart()
            AdAction.CLOSED, AdAction.FAILED -> close()
            else -> {}
        }
    }

    open fun close() {
        if (closed) return
        closed = true
        owner?.lifecycle?.removeObserver(this)
        slot = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        close()
    }
}
