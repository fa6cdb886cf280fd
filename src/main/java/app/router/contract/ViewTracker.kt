package app.router.contract

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity

/** A handler of [app.hooks.ActivityHookRegistry]: takes the views it claims and lets go when their activity ends. */
interface ViewTracker {
    fun canTrack(view: View): Boolean
    fun track(activity: FragmentActivity, view: View)
    fun onActivityDestroyed(activity: Activity)
}
