/*
 * Claims each unmarked RecyclerView and, whenever one of its rows is attached to the window, hands
 * that row and all its descendants to ActivityHookRegistry, so views the adapter makes or rebinds
 * later still reach the other trackers.
 */
package app.recycler.attach

import android.app.Activity
import android.view.View
import androidx.core.view.allViews
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.hooks.ActivityHookRegistry
import app.router.contract.ViewTracker
import ui.view.util.isViewMarked
import ui.view.util.markView

class RecyclerViewTracker : ViewTracker {
    override fun track(activity: FragmentActivity, view: View) {
        if (view !is RecyclerView) return
        view.markView()
        view.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                // allViews starts with the attached row itself; marking in each tracker keeps a
                // view seen again on reattach from being claimed twice.
                view.allViews.forEach { child ->
                    ActivityHookRegistry.dispatchView(activity, child)
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                // no cleanup needed
            }
        })
    }

    override fun onActivityDestroyed(activity: Activity) {
        // no cleanup needed
    }

    override fun canTrack(view: View): Boolean {
        return view is RecyclerView && !view.isViewMarked()
    }
}
