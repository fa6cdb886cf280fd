/*
 * Fans every Activity lifecycle event out to a list of registered callbacks. Callbacks are called
 * in the order they were registered. The list is not synchronized, and it is walked with a for
 * loop. Registering or unregistering from inside a callback during dispatch would therefore throw
 * ConcurrentModificationException. A single shared instance is created lazily through the
 * companion.
 */
package app.binding3

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.strings.codec.util.StringDecoder

/**
 * 将Activity生命周期回调分发给所有已注册的回调
 */
class ActivityCallbackDispatcher : Application.ActivityLifecycleCallbacks {
    private val callbacks: MutableList<Application.ActivityLifecycleCallbacks> = mutableListOf()

    fun registerCallback(callback: Application.ActivityLifecycleCallbacks) {
        // Duplicates are kept, so a callback registered twice receives each event twice.
        this.callbacks.add(callback)
    }

    fun unregisterCallback(callback: Application.ActivityLifecycleCallbacks) {
        // Removes only the first matching entry; a callback that was never registered leaves the
        // list unchanged.
        this.callbacks.remove(callback)
    }

    /**
     * 活动创建回调
     *
     * @param activity 当前活动
     * @param savedInstanceState 保存的实例状态
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        for (callback in this.callbacks) {
            callback.onActivityCreated(activity, savedInstanceState)
        }
    }

    /**
     * 活动销毁回调
     *
     * @param activity 当前活动
     */
    override fun onActivityDestroyed(activity: Activity) {
        for (callback in this.callbacks) {
            callback.onActivityDestroyed(activity)
        }
    }

    /**
     * 活动暂停回调
     *
     * @param activity 当前活动
     */
    override fun onActivityPaused(activity: Activity) {
        for (callback in this.callbacks) {
            callback.onActivityPaused(activity)
        }
    }

    /**
     * 活动恢复回调
     *
     * @param activity 当前活动
     */
    override fun onActivityResumed(activity: Activity) {
        for (callback in this.callbacks) {
            callback.onActivityResumed(activity)
        }
    }

    /**
     * 活动状态保存回调
     *
     * @param activity 当前活动
     * @param outState 输出状态
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        for (callback in this.callbacks) {
            callback.onActivitySaveInstanceState(activity, outState)
        }
    }

    /**
     * 活动启动回调
     *
     * @param activity 当前活动
     */
    override fun onActivityStarted(activity: Activity) {
        for (callback in this.callbacks) {
            callback.onActivityStarted(activity)
        }
    }

    /**
     * 活动停止回调
     *
     * @param activity 当前活动
     */
    override fun onActivityStopped(activity: Activity) {
        for (callback in this.callbacks) {
            callback.onActivityStopped(activity)
        }
    }

    companion object {
        @JvmField
        val NAME_KEY: String = StringDecoder.decode(byteArrayOf(), 158)

        /**
         * Kotlin's default lazy is synchronized, so concurrent first reads still create only one
         * dispatcher.
         */
        private val instanceLazy: Lazy<ActivityCallbackDispatcher> = lazy {
            ActivityCallbackDispatcher()
        }
        val instance: ActivityCallbackDispatcher
            get() = instanceLazy.value
    }
}
