/*
 * attach takes attachBaseContext's arguments and create takes the Application for its creation
 * step; create also registers this object for activity lifecycle events, which it then forwards.
 * Every entry point loops over the same lazily built module list through each, and each branch
 * matches a module by interface, so a module implementing none of ActivityModuleE,
 * AnalyticsTracker or ActivityResultModule receives nothing.
 */
package app.init.spi

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.quararo.attribution.RouterRegistryB
import com.quararo.lifecycle.RouterRegistryA
import pay.order.LifecycleDelegate
import sdk.analytics.tracker.ActivityModuleE
import sdk.analytics.tracker.ActivityResultModule
import sdk.analytics.tracker.AnalyticsTracker

/**
 * Reads the modules' service registries and hands each module listed there, and the pay module's
 * [LifecycleDelegate], the application's and its activities' lifecycle calls that its interface has.
 * A module that throws (one that needs the app component, when the start runs without it) stops there; the start goes on.
 */
object ServiceModules : Application.ActivityLifecycleCallbacks {
    /**
     * Built on first access from the five registries' map values, each read by index through
     * size() and valueAt(), with one new LifecycleDelegate appended last; the access sits outside
     * each's try, so a failure while reading a registry reaches the caller.
     */
    private val modules: List<Any> by lazy {
        listOf(
            com.soltator.registry.ServiceRegistry().map, com.client.registry.ServiceRegistry().map,
            com.base.ui.ServiceRegistry().map, RouterRegistryA().map, RouterRegistryB().map
        ).flatMap { it.values }.flatMap { list -> List(list.size()) { list.valueAt(it) } } + LifecycleDelegate()
    }

    /**
     * Only Exception is caught, one module at a time: if a module's onApplicationCreate throws in
     * create, its init is skipped, but the next module still runs.
     */
    private fun each(call: (Any) -> Unit) = modules.forEach {
        try { call(it) } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * when takes the first matching branch, so a module implementing two of these interfaces gets
     * only the ActivityModuleE call, or else the AnalyticsTracker one.
     */
    fun attach(app: Application, base: Context) = each {
        when (it) {
            is ActivityModuleE -> it.attachBaseContext(app, base)
            is AnalyticsTracker -> it.attach(app, base)
            is ActivityResultModule -> it.onApplicationAttachBaseContext(app, base)
        }
    }

    fun create(app: Application) {
        each {
            when (it) {
                is ActivityModuleE -> { it.onApplicationCreate(app); it.init(app) }
                is AnalyticsTracker -> { it.setup(app); it.init(app) }
                is ActivityResultModule -> { it.onApplicationCreate(app); it.init(app) }
            }
        }
        // Registration follows the module loop; calling create twice would register again and
        // deliver every activity event twice.
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, state: Bundle?) = each {
        when (it) {
            is ActivityModuleE -> it.onActivityCreate(activity)
            is ActivityResultModule -> it.onActivityCreate(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) = each { (it as? AnalyticsTracker)?.onStart(activity) }

    override fun onActivityResumed(activity: Activity) = each {
        when (it) {
            is ActivityModuleE -> it.onActivityResume(activity)
            is AnalyticsTracker -> it.onResume(activity)
            is ActivityResultModule -> it.onActivityResume(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) = each {
        when (it) {
            is ActivityModuleE -> it.onActivityPause(activity)
            is AnalyticsTracker -> it.onPause(activity)
            is ActivityResultModule -> it.onActivityPause(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) = each { (it as? AnalyticsTracker)?.onStop(activity) }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = each {
        when (it) {
            is ActivityModuleE -> it.onActivityDestroy(activity)
            is ActivityResultModule -> it.onActivityDestroy(activity)
        }
    }
}
