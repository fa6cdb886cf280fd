/*
 * Tracks activity lifecycle events for the whole app so it can tell when the app goes to the
 * background and can close the activities it has seen. A single shared instance is registered with
 * the Application and keeps a weak map of live activities plus a started counter. The started
 * counter drives the background flag. The activity map drives finishActivities, which can also
 * pause the calling thread afterwards.
 */
package app.startup.router

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.config.debug.DebugFlags
import app.network.log.AppLog
import app.util.text.TextDecoder
import com.alvotec.strings.core.StringDecoder
import com.qq.e.base.IBase
import com.qq.e.base.IOutApp
import java.util.WeakHashMap

/**
 * 跟踪 Activity 生命周期，统计前后台状态，并可批量关闭已打开的 Activity。
 */
class ActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {

    /* ------------------------ 单例 ------------------------ */
    companion object {
        /**
         * Built on first access of instance, so every caller shares one tracker.
         */
        private val instanceLazy = lazy { ActivityTracker() }

        @JvmField val SHARED_TEXT: String = TextDecoder.decode(byteArrayOf(),101)

        @JvmStatic val instance: ActivityTracker get() = instanceLazy.value

        @JvmStatic fun init() {}
    }

    private val debugEnabledLazy = lazy { DebugFlags.isDebugEnabled() }
    /**
     * The debug flag is read once on first access and then cached for the tracker's lifetime.
     */
    val isDebugEnabled: Boolean get() = debugEnabledLazy.value

    /* ------------------------ 状态 ------------------------ */
    /** Activity -> 简单类名 */
    private val activityNames = WeakHashMap<Activity, String>(16)
    /** 可见计数 */
    private var startedCount = 0
    /** 是否在后台 */
    var inBackground = false

    /** 开关标志，默认开启 */
    @Volatile var enabled: Boolean = true
    /** 注册生命周期回调 */
    fun register(app: Application) {
        // Removing first means repeated register calls still leave exactly one registration, so
        // each lifecycle event is counted once.
        app.unregisterActivityLifecycleCallbacks(this) // 防重复
        app.registerActivityLifecycleCallbacks(this)
    }
    fun unregister(app: Application) {
        app.unregisterActivityLifecycleCallbacks(this)
    }

    /* ------------------------ 生命周期回调 ------------------------ */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Weak keys let activities that have been collected drop out of the map even if
        // onActivityDestroyed never ran.
        activityNames[activity] = activity.javaClass.simpleName
    }
    override fun onActivityDestroyed(activity: Activity) {
        activityNames.remove(activity)
    }
    override fun onActivityResumed(activity: Activity) {
        if (inBackground) {
            inBackground = false
        }
    }
    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }
    override fun onActivityStopped(activity: Activity) {
        // Example: with two started activities the count is 2; stopping one gives 1 and stopping
        // the other gives 0, which enters the background. The flag keeps this to one call per trip
        // until onActivityResumed clears it.
        startedCount--
        if (!inBackground && startedCount == 0) {
            inBackground = true
            onEnterBackground()
        }
    }
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    /** 所有 Activity 均停止、进入后台时调用 */
    private fun onEnterBackground() {

    }

    /**
     * 关闭已打开的具体 Activity
     * @param forceClose true: 关闭所有Activity, false: 只关闭允许的类型
     */
    fun finishActivities(forceClose: Boolean = false) {
        val acts = activityNames.keys
        AppLog.getLogger(TextDecoder.decode(byteArrayOf(),143)).infoLine(StringDecoder.decode(byteArrayOf(),114)+acts.size)
        if (acts.isEmpty()) return
        // Iterates over a copy because finish can trigger onActivityDestroyed, which removes
        // entries from the map.
        acts.toList().forEach { a ->
            val allow = forceClose || isTrackable(a)
            if (allow) {
                AppLog.getLogger(StringDecoder.decode(byteArrayOf(),101)).debugLine(TextDecoder.decode(byteArrayOf(),85) + a.javaClass.name)
                a.finish()
                // Zero resources turn off the exit animation for the finished activity.
                a.overridePendingTransition(0, 0)
            }
        }
        if (DebugFlags.isFinishDelayEnabled()){
            AppLog.getLogger(TextDecoder.decode(byteArrayOf(),210)).infoLine(StringDecoder.decode(byteArrayOf(),137))
            // 阻塞等待 500ms
            @Suppress("BlockingMethodInNonBlockingContext")
            try {
                // Blocks the calling thread for 500 ms; an interrupt just ends the wait early.
                Thread.sleep(500)
            } catch (_: InterruptedException) {
            }
        }

    }

    /* ------------------------ 工具方法 ------------------------ */
    private fun isTrackable(activity: Activity) = if (activity is IBase) {
        // IBase activities are closed without force only if they are also IOutApp.
        activity is IOutApp
    } else {
        true // 非IBase类型，默认可关闭
    }
}
