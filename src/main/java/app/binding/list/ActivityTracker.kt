/*
 * Keeps app-wide records of which activities exist and which one is in front, and publishes
 * whether the observed lifecycle owner is in the foreground. The activity callbacks fill the sets
 * and the current-activity reference, while the DefaultLifecycleObserver callbacks only drive the
 * foreground LiveData.
 */
package app.binding.list

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * The object holds Activity references statically, and they are dropped again in the pause, stop
 * and destroy callbacks.
 */
@SuppressLint("StaticFieldLeak")
object ActivityTracker : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    private var currentActivity: Activity? = null
    private val resumedActivities = mutableSetOf<Activity>()
    /**
     * Holds each activity from onActivityCreated until onActivityDestroyed, so stopped activities
     * stay in it.
     */
    val startedActivities = mutableSetOf<Activity>()

    val foreground = MutableLiveData<Boolean>(false)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        startedActivities += activity
    }
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        resumedActivities += activity
    }
    override fun onActivityPaused(activity: Activity) {
        resumedActivities -= activity
    }
    override fun onActivityStopped(activity: Activity) {
        // Cleared only if the stopped activity is still the current one: when B resumes and then A
        // stops, B stays current.
        if (currentActivity == activity) {
            currentActivity = null
        }
    }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity == activity) {
            currentActivity = null
        }
        startedActivities -= activity
    }


    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        foreground.value = true
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        foreground.value = false
    }
}
