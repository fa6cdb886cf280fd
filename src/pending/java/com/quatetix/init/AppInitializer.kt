/*
 * Wires startup hooks for ads and sync. When enabled, initIfEnabled registers SplashManager with
 * the activity tracker and then installs the ad callbacks. initWithContext registers a
 * SessionManager with AdController. PageStateListener turns ad config changes for PAGESTATE and
 * PAYCOIN into SyncManager refreshes carrying a success flag. The sync, async and level hooks do
 * nothing.
 */
package com.quatetix.init

import app.ads.config.AdManager2
import ads.sdk.bridge.AdEvent
import ads.sdk.bridge.AdManager
import ads.sdk.bridge.AdSource
import core.platform.app.ActivityTracker
import app.ads.controller.AdController
import app.settings2.ValueStore
import core.platform.app.common.log.debug
import app.init.spi.AppLifecycleRegistry
import app.init.spi.Initializer
import app.allowlist.Marker
import app.account.session.SessionManager
import core.platform.business.main.SplashManager
import app.trace.report.NetworkTraceReporter
import app.sync.tasks.SyncManager
import core.text.crypt.base.impl.StringDecoder
import android.app.Application
import android.content.Context
import com.text.codec.util.TextDecoder

/**
 * App 初始化入口。
 */
class AppInitializer : Initializer, Marker {

    companion object {
        @JvmField
        val LOG_TAG: String = TextDecoder.decode(byteArrayOf(), 185)
    }

    override fun initIfEnabled(app: Application, isEnabled: Boolean) {
        // A false flag skips the splash registration and every SDK callback below.
        if (!isEnabled) return
        val activityTracker = ActivityTracker.getInstanceLazy()
        activityTracker.callbacks.add(SplashManager.getInstance())

        initSdks(app)
    }

    private fun initSdks(app: Application) {
        ValueStore.debug(StringDecoder.decode(byteArrayOf(), 190), TextDecoder.decode(byteArrayOf(), 101))
        AdManager2.getInstance().setADParamCallback(NetworkTraceReporter())
        // Inner class, so each listener keeps a reference to this initializer while registered.
        AdManager.getInstance().addConfigListener(PageStateListener())
    }

    override fun initWithContext(app: Application, context: Context, isEnabled: Boolean) {
        if (!isEnabled) return
        AdController.getInstance().register(SessionManager())
    }

    /**
     * Takes the registry's default ordering instead of a fixed value.
     */
    override fun getPriority(): Int {
        return AppLifecycleRegistry.defaultPriority()
    }

    override fun initSync(app: Application) {}

    override fun initAsync(app: Application) {}

    override fun initForLevel(application: Application, level: Int) {}

    inner class PageStateListener : AdManager.ConfigChangeListener {
        override fun onConfigChanged(source: AdSource?, event: AdEvent?) {
            ValueStore.debug(
                TextDecoder.decode(byteArrayOf(), 54),
                TextDecoder.decode(byteArrayOf(), 111) + source + TextDecoder.decode(byteArrayOf(), 9) + event
            )
            // The flag is true only for AdEvent.SUCCESS; a null or any other event passes false.
            // Any other source, including null, is ignored.
            when (source) {
                AdSource.PAGESTATE -> SyncManager.refreshState(event == AdEvent.SUCCESS)
                AdSource.PAYCOIN -> SyncManager.refreshConfig(event == AdEvent.SUCCESS)
                else -> {}
            }
        }
    }
}
