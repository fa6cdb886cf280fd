/*
 * Runs application startup and lifecycle work for an Application. attachBase registers an activity
 * tracker, builds and installs the dependency component, runs the init, late and idle hooks, then
 * ModuleManager.init. handleCreate installs the RxJava error handler, dispatches attach and create
 * to ModuleManager, and runs onMainProcessInit only in the main process. The memory and terminate
 * handlers forward straight to ModuleManager. Each step is timed with System.currentTimeMillis,
 * and its cost is logged through TimingAppender and AppLog. BaseApplication calls attachBase from
 * attachBaseContext and handleCreate from onCreate.
 */
package app.ui.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.codec.StringDecoder
import app.codec.TimingAppender
import app.di.module.AppContainer
import app.di.module.AppWrapper
import app.di.module.ComponentFactory
import app.init.spi.ModuleManager
import app.network.cache.ProcessNameUtils
import app.network.log.AppLog
import com.stringguard.runtime.StringGuard
import io.reactivex.rxjava3.plugins.RxJavaPlugins

/**
 * baseApplication may be null only if appOverride is set before any handler runs, because every
 * handler reads application.
 */
abstract class BaseAppDelegate(var baseApplication: Application?) {
    open fun handleLowMemory(){
        ModuleManager.getInstance().dispatchLowMemory(application)
    }

    open fun handleCreate(){
        // label and startTime cover the whole of handleCreate, and their total is logged at the
        // end.
        val label = StringDecoder.decode(byteArrayOf(), 36)
        val startTime = System.currentTimeMillis()

        val curProcess = ProcessNameUtils.getCurrentProcessName()
        // isOtherProcess only gates onMainProcessInit below, while the ModuleManager dispatch runs
        // in every process.
        val isOtherProcess = ProcessNameUtils.isOtherProcess(application,curProcess)
        // Installed before any module code runs, so RxJava errors raised during module creation
        // already go to RxErrorHandler.
        RxJavaPlugins.setErrorHandler(RxErrorHandler())
        run {
            val name = StringDecoder.decode(byteArrayOf(), 225)
            val time = System.currentTimeMillis()
            // Attach is dispatched before create, so modules always receive the two calls in that
            // order.
            ModuleManager.getInstance().dispatchAppAttach(application)
            ModuleManager.getInstance().dispatchCreate(application)
            val cost = System.currentTimeMillis() - time
            val tag = StringDecoder.decode(byteArrayOf(), 153)
            val builder = StringBuilder()
            builder.append('[')
            builder.append(name)
            // TimingAppender appends the measured milliseconds to the builder between the
            // bracketed name and the closing text.
            TimingAppender.appendCost(byteArrayOf(), 124, builder, cost)
            AppLog.logPair(tag, builder.append(StringDecoder.decode(byteArrayOf(), 62)).toString())
        }
        // Main process only, so onMainProcessInit is always called here with isOtherProcess false.
        if(!isOtherProcess) {
            val name = StringGuard.decode(byteArrayOf(), 205)
            val time = System.currentTimeMillis()
            onMainProcessInit(curProcess,isOtherProcess)
            val cost = System.currentTimeMillis() - time
            val tag = StringGuard.decode(byteArrayOf(), 200)
            val builder = StringBuilder()
            builder.append('[')
            builder.append(name)
            TimingAppender.appendCost(byteArrayOf(), 188, builder, cost)
            AppLog.logPair(tag, builder.append(StringGuard.decode(byteArrayOf(), 211)).toString())
        }
        // The total includes the ModuleManager dispatch and, in the main process,
        // onMainProcessInit.
        val total = System.currentTimeMillis() - startTime
        val logTag = StringGuard.decode(byteArrayOf(), 12)
        val message = StringBuilder()
        message.append('[')
        message.append(label)
        TimingAppender.appendCost(byteArrayOf(), 128, message, total)
        AppLog.logPair(logTag, message.append(StringDecoder.decode(byteArrayOf(), 82)).toString())
    }

    open fun handleTrimMemory(i:Int){
        ModuleManager.getInstance().dispatchTrimMemory(application,i)
    }

    open fun handleTerminate(){
        ModuleManager.getInstance().dispatchTerminate(application)
    }
    /**
     * Assigned in attachBase, and reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var foregroundChecker: app.ui.base.ForegroundChecker

    open fun attachBase(base: Context?){
        val label = StringDecoder.decode(byteArrayOf(), 103)
        val start = System.currentTimeMillis()
        // Registered from attachBaseContext, before onCreate, so the tracker counts activities
        // from the first one created.
        ActivityTracker().let {
            application.registerActivityLifecycleCallbacks(it)
            foregroundChecker = ForegroundChecker(it)
        }
        // The component is built with foregroundChecker, so the tracker has to be set up first.
        val component = ComponentFactory.builder().appWrapper(AppWrapper(this, foregroundChecker)).build()
        AppContainer.init(component)
        val elapsed = System.currentTimeMillis() - start
        val logTag = StringDecoder.decode(byteArrayOf(), 217)
        val message = StringBuilder()
        message.append('[')
        message.append(label)
        TimingAppender.appendCost(byteArrayOf(), 220, message, elapsed)
        AppLog.logPair(logTag, message.append(StringGuard.decode(byteArrayOf(), 188)).toString())

        // each startup step is timed and logged on its own
        run {
            val name = StringGuard.decode(byteArrayOf(), 8)
            val time = System.currentTimeMillis()
            // The three hooks run synchronously in the order init, late, idle, and all of them run
            // after AppContainer.init, so the component is already installed.
            runInitTasks()
            val cost = System.currentTimeMillis() - time
            val tag = StringGuard.decode(byteArrayOf(), 204)
            val builder = StringBuilder()
            builder.append('[')
            builder.append(name)
            TimingAppender.appendElapsed(byteArrayOf(), 158, builder, cost)
            AppLog.logPair(tag, builder.append(StringDecoder.decode(byteArrayOf(), 32)).toString())
        }
        run {
            val name = StringDecoder.decode(byteArrayOf(), 228)
            val time = System.currentTimeMillis()
            runLateTasks()
            val cost = System.currentTimeMillis() - time
            val tag = StringDecoder.decode(byteArrayOf(), 96)
            val builder = StringBuilder()
            builder.append('[')
            builder.append(name)
            TimingAppender.appendCost(byteArrayOf(), 184, builder, cost)
            AppLog.logPair(tag, builder.append(StringGuard.decode(byteArrayOf(), 243)).toString())
        }
        run {
            val name = StringDecoder.decode(byteArrayOf(), 32)
            val time = System.currentTimeMillis()
            runIdleTasks()
            val cost = System.currentTimeMillis() - time
            val tag = StringGuard.decode(byteArrayOf(), 250)
            val builder = StringBuilder()
            builder.append('[')
            builder.append(name)
            TimingAppender.appendElapsed(byteArrayOf(), 56, builder, cost)
            AppLog.logPair(tag, builder.append(StringGuard.decode(byteArrayOf(), 3)).toString())
        }
        // With a null base only ModuleManager.init is skipped, while the tracker, component and
        // hooks above still run.
        if (base != null) {
            val name = StringGuard.decode(byteArrayOf(), 105)
            val time = System.currentTimeMillis()
            // channelName is abstract, so a subclass must be able to return it already at
            // attachBaseContext time.
            ModuleManager.getInstance().init(application, base, channelName)
            val cost = System.currentTimeMillis() - time
            val tag = StringGuard.decode(byteArrayOf(), 179)
            val builder = StringBuilder()
            builder.append('[')
            builder.append(name)
            TimingAppender.appendElapsed(byteArrayOf(), 230, builder, cost)
            AppLog.logPair(tag, builder.append(StringGuard.decode(byteArrayOf(), 151)).toString())
        }
    }

    /**
     * appOverride wins when set, otherwise baseApplication is used, and a NullPointerException is
     * thrown if both are null.
     */
    val application: Application
        get() = appOverride ?: baseApplication!!


    var appOverride: Application? = null

    /**
     * Reads the tracker's counters at call time. For example, two created activities with none
     * resumed give isAlive true and isForeground false.
     */
    class ForegroundChecker(val tracker: ActivityTracker) : app.ui.base.ForegroundChecker {
        override fun isForeground(): Boolean {
            return tracker.resumedCount > 0
        }

        override fun isAlive(): Boolean {
            return tracker.aliveActivities > 0
        }
    }

    open fun runInitTasks(){}

    open fun runLateTasks(){}

    /**
     * Called synchronously from attachBase right after runLateTasks.
     */
    abstract fun runIdleTasks()

    abstract val channelName:String

    /**
     * Called only from handleCreate, and only in the main process.
     */
    open fun onMainProcessInit(curProcess:String,isOtherProcess:Boolean){}

    /**
     * The counts stay right only if each create is matched by a destroy and each resume by a
     * pause.
     */
    class ActivityTracker: Application.ActivityLifecycleCallbacks {
        var aliveActivities = 0
        var resumedCount = 0
        var lastIdleTime = 0L

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            aliveActivities += 1
        }

        override fun onActivityStarted(activity: Activity) = Unit

        override fun onActivityResumed(activity: Activity) {
            resumedCount += 1
        }

        override fun onActivityPaused(activity: Activity) {
            resumedCount -= 1
        }

        override fun onActivityStopped(activity: Activity) = Unit

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) = Unit

        override fun onActivityDestroyed(activity: Activity) {
            aliveActivities -= 1
            // Records when the last live activity was destroyed, and stays 0 until that first
            // happens.
            if(aliveActivities == 0){
                lastIdleTime = System.currentTimeMillis()
            }
        }
    }
}
