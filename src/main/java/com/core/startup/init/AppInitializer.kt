/*
 * Runs one-time app setup as an Initializer at priority 1, all inside initIfEnabled; the other
 * hooks do nothing. The steps run in a fixed order: the app holder and logging, then the
 * registered initializer providers, then the globals, then the attachers, then store and MMKV
 * preparation, and finally an activity tracker hooked into both lifecycles.
 */
package com.core.startup.init

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import app.init.spi.Initializer
import app.codec.StringDecoder
import app.core.log.LogConfig
import app.core.service.ServiceRegistry
import app.core.util.AppHolder
import app.init2.AppAttacher
import app.base.AppGlobals
import app.storage.DelegatingStore
import app.binding.list.ActivityTracker
import com.tencent.mmkv.MMKV

class AppInitializer : Initializer {

    override fun getPriority(): Int = 1

    override fun initIfEnabled(application: Application, isDebug: Boolean) {
        // Returns early unless isDebug is true, so none of the setup below runs otherwise.
        if (!isDebug) return
        AppHolder.init(application)
        LogConfig.init(StringDecoder.decode(byteArrayOf(), 40), true)
        ServiceRegistry.providersOf(app.databinding2.AppInitializer::class.java)
            .all.forEach { it.init(application) }
        // The globals are set only after every provider initializer has run and before any
        // attacher runs.
        AppGlobals.initialized = true
        AppGlobals.application = application
        ServiceRegistry.providersOf(AppAttacher::class.java)
            .all.forEach { it.attach(application) }
        // Touches the store's companion so the store class is initialised
        DelegatingStore.Companion
        // MMKV is initialized only when no root directory has been set yet.
        if (MMKV.getRootDir().isNullOrEmpty()) {
            MMKV.initialize(application)
        }
        val tracker = ActivityTracker
        application.registerActivityLifecycleCallbacks(tracker)
        // The same tracker object receives both per-activity callbacks and process-wide lifecycle
        // events.
        ProcessLifecycleOwner.get().lifecycle.addObserver(tracker)
    }

    override fun initAsync(application: Application) {
        // no-op
    }

    override fun initSync(application: Application) {
        // no-op
    }

    override fun initWithContext(
        application: Application,
        context: Context,
        isDebug: Boolean
    ) {
        // no-op
    }

    override fun initForLevel(application: Application, level: Int) {
        // no-op
    }
}
