/*
 * Tracks the app's activities and its foreground state through one shared instance. register hooks
 * an ActivityCallbacks into the Application and a ForegroundObserver into the process lifecycle.
 * The callbacks update currentActivity and the two activity sets, then pass each event on to every
 * listener in callbacks. The observer writes foregroundState. Until register runs, the getters
 * give false, null or empty lists.
 */
package app.activity.tracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.collection.ArraySet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.codec.StringDecoder
import app.common.CommonLog
import app.logging.BaseLogger
import app.text.TextDecoder

/** 应用生命周期追踪器 */
class ActivityTracker private constructor() {

    // 前台状态
    private val foregroundState = MutableLiveData(false)
    /**
     * Exposed read-only, so only ForegroundObserver changes the value.
     */
    private val foreground: LiveData<Boolean> = foregroundState

    fun getForegroundLiveData(): LiveData<Boolean> = foreground

    /**
     * Gives false both for the initial false and for any unset value.
     */
    fun isInForeground() = foreground.value == true

    // 当前活动Activity
    private var currentActivity: Activity? = null
    /**
     * Set on resume, and cleared on stop or destroy only when it is still that same activity. If B
     * resumes before A stops, the tracker keeps B.
     */
    fun getCurrentActivity() = currentActivity

    // 回调链
    val callbacks = mutableListOf<Application.ActivityLifecycleCallbacks>()

    // 注册监听
    fun register(application: Application) {
        // Each call adds a fresh callback and observer, and every registration handles each event.
        application.registerActivityLifecycleCallbacks(ActivityCallbacks())
        ProcessLifecycleOwner.get().lifecycle.addObserver(ForegroundObserver())
    }

    /**
     * An activity is held here from onActivityResumed until onActivityStopped.
     */
    private val startedActivities = ArraySet<Activity>()
    /**
     * An activity is held here from onActivityCreated until onActivityDestroyed.
     */
    private val resumedActivities = ArraySet<Activity>()

    /**
     * These return copies, so callers can iterate while later events change the sets.
     */
    fun getStartedActivityList(): List<Activity> = startedActivities.toList()
    fun getResumedActivityList(): List<Activity> = resumedActivities.toList()

    /**
     * Calls finish on every activity in resumedActivities except the one given; with the default
     * null, it finishes all of them. finish only requests destruction, so each entry stays until
     * onActivityDestroyed removes it.
     */
    fun finishOtherActivities(staitck: Activity?=null){
        resumedActivities.forEach {
            if (staitck!= it){
                it.finish()
            }
        }
    }

    // Activity生命周期回调
    inner class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            BaseLogger.log(CommonLog , TextDecoder.decode(byteArrayOf(), 117), TextDecoder.decode(byteArrayOf(), 111) + activity)
            resumedActivities.add(activity)
            callbacks.forEach { it.onActivityCreated(activity, savedInstanceState) }
        }

        override fun onActivityResumed(activity: Activity) {
            BaseLogger.log(CommonLog , TextDecoder.decode(byteArrayOf(), 211), TextDecoder.decode(byteArrayOf(), 103) + activity)
            currentActivity = activity
            startedActivities.add(activity)
            callbacks.forEach { it.onActivityResumed(activity) }
        }

        override fun onActivityStopped(activity: Activity) {
            BaseLogger.log(CommonLog , StringDecoder.decode(byteArrayOf(), 138), StringDecoder.decode(byteArrayOf(), 145) + activity)
            if (currentActivity == activity) currentActivity = null
            startedActivities.remove(activity)
            callbacks.forEach { it.onActivityStopped(activity) }
        }

        override fun onActivityPaused(activity: Activity) {
            BaseLogger.log(CommonLog , TextDecoder.decode(byteArrayOf(), 10), TextDecoder.decode(byteArrayOf(), 165) + activity)
            callbacks.forEach { it.onActivityPaused(activity) }
        }

        override fun onActivityDestroyed(activity: Activity) {
            BaseLogger.log(CommonLog , StringDecoder.decode(byteArrayOf(), 89), StringDecoder.decode(byteArrayOf(), 137) + activity)
            if (currentActivity == activity) currentActivity = null
            resumedActivities.remove(activity)
            callbacks.forEach { it.onActivityDestroyed(activity) }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            BaseLogger.log(CommonLog , StringDecoder.decode(byteArrayOf(), 138), StringDecoder.decode(byteArrayOf(), 250) + activity)
            callbacks.forEach { it.onActivitySaveInstanceState(activity, outState) }
        }

        override fun onActivityStarted(activity: Activity) {
            BaseLogger.log(CommonLog , TextDecoder.decode(byteArrayOf(), 228), TextDecoder.decode(byteArrayOf(), 1) + activity)
            callbacks.forEach { it.onActivityStarted(activity) }
        }
    }

    // 前后台状态监听
    inner class ForegroundObserver : LifecycleObserver {

        /**
         * ProcessLifecycleOwner sends ON_START when the first activity starts and ON_STOP shortly
         * after the last one stops. This reflects the whole app, not one screen.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onAppForeground(){
            BaseLogger.log(CommonLog , StringDecoder.decode(byteArrayOf(), 172) , TextDecoder.decode(byteArrayOf(), 174))
            foregroundState.value = true
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onAppBackground(){
            BaseLogger.log(CommonLog , TextDecoder.decode(byteArrayOf(), 145) , TextDecoder.decode(byteArrayOf(), 204))
            foregroundState.value = false
        }
    }

    companion object{

        @JvmField
        val LOG_TAG = StringDecoder.decode(byteArrayOf(),22)

        /**
         * lazy is synchronized by default, so concurrent first calls share one instance.
         */
        private val instanceLazy = lazy { ActivityTracker() }

        @JvmStatic
        fun getInstance()= instanceLazy.value
    }
}
