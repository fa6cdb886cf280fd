package app.recycler.attach

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.network.log.AppLog
import app.router.contract.ViewTracker
import ui.view.util.getClickListener
import ui.view.util.getViewIdName
import ui.view.util.isViewMarked
import ui.view.util.markView

/** Wraps a clickable view's listener so that each click is logged with the view's id name. */
class ClickListenerTracker : ViewTracker {
    override fun canTrack(view: View): Boolean = view.hasOnClickListeners() && !view.isViewMarked()

    override fun track(activity: FragmentActivity, view: View) {
        view.markView()
        val listener = getClickListener(view) ?: return
        view.setOnClickListener {
            AppLog.getLogger(activity.javaClass.simpleName).info("click", getViewIdName(it))
            listener.onClick(it)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // the wrapped listeners go with their views
    }
}
