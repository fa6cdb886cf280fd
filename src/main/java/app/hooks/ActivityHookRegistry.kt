/*
 * Sends each view of a FragmentActivity to the first registered tracker that accepts it, and tells
 * every tracker when an activity is destroyed. The tracker list is filled once and shared by all
 * activities.
 */
package app.hooks

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.recycler.attach.AdContainerTracker
import app.recycler.attach.RecyclerViewTracker
import app.recycler.attach.ClickListenerTracker
import app.recycler.attach.WebViewReloadTracker
import app.router.contract.ViewTracker

object ActivityHookRegistry {

    private val handlers: MutableList<ViewTracker> = mutableListOf()

    /**
     * Registration order sets priority: an earlier tracker takes any view that a later one could
     * also track.
     */
    init {
        handlers += RecyclerViewTracker()
        handlers += WebViewReloadTracker()
        handlers += AdContainerTracker()
        handlers += ClickListenerTracker()
    }

    fun dispatchView(activity: Activity, view: View) {
        if (activity !is FragmentActivity) return
        handlers.firstOrNull { it.canTrack(view) }?.track(activity, view)
    }

    fun dispatchActivity(activity: Activity) {
        handlers.forEach { it.onActivityDestroyed(activity) }
    }
}
