/*
 * Collects each claimed WebView under the activity it was found in; when that activity is
 * destroyed, its list is dropped and stopLoading is called on each view in it.
 */
package app.recycler.attach

import android.app.Activity
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.router.contract.ViewTracker
import ui.view.util.isViewMarked
import ui.view.util.markView
import java.util.WeakHashMap

/** Keeps the web views of each activity and stops them when the activity is destroyed. */
class WebViewReloadTracker : ViewTracker {
    private val webViews = WeakHashMap<Activity, MutableList<WebView>>()

    override fun canTrack(view: View): Boolean = view is WebView && !view.isViewMarked()

    override fun track(activity: FragmentActivity, view: View) {
        if (view !is WebView) return
        view.markView()
        // getOrPut makes the activity's list on its first web view; the mark set just above makes
        // canTrack refuse this view afterwards, so it is listed once.
        webViews.getOrPut(activity) { mutableListOf() } += view
    }

    override fun onActivityDestroyed(activity: Activity) {
        webViews.remove(activity)?.forEach { it.stopLoading() }
    }
}
