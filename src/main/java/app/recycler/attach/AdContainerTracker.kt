/*
 * Marks ad SDK containers found in a page and, through a hierarchy listener, passes every view
 * later added under them to ActivityHookRegistry together with the activity. canTrack filters by
 * class-name prefix and by the mark, so a container once tracked is not taken again.
 */
package app.recycler.attach

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.fragment.app.FragmentActivity
import app.hooks.ActivityHookRegistry
import app.router.contract.ViewTracker
import ui.view.util.isViewMarked
import ui.view.util.markView

/** Follows an ad SDK's container: views the ad adds later are handed to [ActivityHookRegistry] too. */
class AdContainerTracker : ViewTracker {
    override fun canTrack(view: View): Boolean =
        view is ViewGroup && !view.isViewMarked() && AD_PACKAGES.any { view.javaClass.name.startsWith(it) }

    override fun track(activity: FragmentActivity, view: View) {
        if (view !is ViewGroup) return
        view.markView()
        // A ViewGroup holds only one hierarchy listener, so this replaces any listener already set
        // on the container.
        view.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                // allViews includes the child itself and all its descendants, so a subtree added
                // at once is dispatched view by view.
                child.allViews.forEach { ActivityHookRegistry.dispatchView(activity, it) }
            }

            override fun onChildViewRemoved(parent: View, child: View) {}
        })
    }

    override fun onActivityDestroyed(activity: Activity) {
        // the listeners go with their views
    }

    private companion object {
        /**
         * Each prefix ends with a dot so it matches only that package and its subpackages, not a
         * longer name that shares the start.
         */
        val AD_PACKAGES = listOf("com.bytedance.", "com.kwad.", "com.qq.e.", "com.baidu.mobads.")
    }
}
