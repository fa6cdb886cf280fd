/*
 * Connects the tracker to the app's Initializer sequence. initWithContext stores the Application
 * in AppContextHolder, and initIfEnabled later reads it back to register ActivityTracker and call
 * ClockManager.ensureLatestRecord. For that reason initWithContext must run first.
 */
package app.activity.tracker

import android.app.Application
import android.content.Context
import app.clock.state.ClockManager
import app.common.AppContextHolder
import app.init.spi.AppLifecycleRegistry
import app.init.spi.Initializer

class TrackerInitializer: Initializer {
    override fun initWithContext(app: Application, context: Context, isDebug: Boolean) {
        AppContextHolder.instance.init(app)
    }

    override fun initAsync(app: Application) {
    }

    override fun initIfEnabled(app: Application, enable: Boolean) {
        // When disabled, nothing is registered, so ActivityTracker keeps reporting background and
        // no activities.
        if (!enable){
            return
        }
        val appContext = AppContextHolder.instance.getApplication()
        ActivityTracker.getInstance().register(appContext)
        ClockManager.getInstance().ensureLatestRecord()
    }

    override fun getPriority(): Int = AppLifecycleRegistry.Priority.PRIORITY_CRITICAL

    override fun initSync(app: Application) {
    }

    override fun initForLevel(app: Application, level: Int) {
    }
}
