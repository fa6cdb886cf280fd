/*
 * Forwards each Application lifecycle callback, after the superclass call, to a delegate that
 * subclasses supply through createDelegate.
 */
package app.ui.base

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex

abstract class BaseApplication :Application() {
    /**
     * Created on first access, which is attachBaseContext, since Android calls it before onCreate.
     */
    private val delegateLazy by lazy { createDelegate() }

    val delegate: BaseAppDelegate
        get() = delegateLazy

    override fun onCreate() {
        super.onCreate()
        delegate.handleCreate()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        delegate.handleLowMemory()
    }

    override fun onTerminate() {
        super.onTerminate()
        delegate.handleTerminate()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        delegate.handleTrimMemory(level)
    }

    public override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Installed before the delegate is first touched, so classes in secondary dex files can
        // load.
        MultiDex.install(this)
        delegate.attachBase(base)
    }

    abstract fun createDelegate():BaseAppDelegate
}
