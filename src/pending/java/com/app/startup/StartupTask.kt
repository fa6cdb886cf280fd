/*
 * Sets up a startup task that, when enabled, records a first-use time, registers activity
 * lifecycle callbacks and observes the session status. A false session status makes checkResult
 * register a listener with the ad manager, and each reported status goes to handleUpdate.
 * handleUpdate may build and start a SyncRequest, but only when no usable remote config value
 * exists and the status is 1, -1 or 5. Its tag comes from a fetched value, and its class comes
 * from the base application's handler when one is available.
 */
package com.app.startup

import app.lifecycle.observe.observeForeverUntil
import app.databinding.impl.state.PreferenceAccessor
import app.databinding6.SyncRequest
import app.databinding6.SyncManager
import app.allowlist.Marker
import app.init.spi.Initializer
import app.ui.base.ApplicationHolder
import app.ui.base.BaseAppDelegate
import app.receiver.HandlerProvider
import app.session.state.SessionStateHolder
import app.tracking.EventListener2
import app.usage.DailyUsageTracker
import app.network.log.AppLog
import app.text.cipher.TextCipher
import ads.sdk.bridge.AdManager
import com.ads.RemoteConfig
import com.shared.text.codec.StringDecoder

import android.app.Application
import android.content.Context
import android.text.TextUtils

class StartupTask : Initializer, Marker {

    /**
     * Log tag used for every log line in handleUpdate.
     */
    private val tag = StringDecoder.decode(byteArrayOf(), 119)

    companion object {
        // Starts a sync request for the configured value when the reported status calls for it.
        @JvmStatic
        private fun handleUpdate(task: StartupTask, application: Application, status: Int) {
            AppLog.warnLine(task.tag, StringDecoder.decode(byteArrayOf(), 64) + status + "]")
            // Status 0 ends handling before any config is read.
            if (status == 0) {
                return
            }
            val syncManager = SyncManager.Companion
            // An already running sync stops a second request from being built.
            if (syncManager.getInstance().isInProgress()) {
                return
            }
            var configValue = RemoteConfig.getConfig(TextCipher.decode(byteArrayOf(), 15))
            AppLog.warnLine(task.tag, StringDecoder.decode(byteArrayOf(), 109) + configValue + "]")
            // A value counts as configured only when it is non-empty and differs from the decoded
            // comparison string; a configured value ends handling.
            val hasConfig = (!TextUtils.isEmpty(configValue) && configValue != StringDecoder.decode(byteArrayOf(), 0))
            if (hasConfig) {
                return
            }
            // Of the remaining statuses, only 1, -1 and 5 lead to a sync.
            if (!(status == 1 || status == -1 || status == 5)) {
                return
            }
            configValue = RemoteConfig.fetchValue(TextCipher.decode(byteArrayOf(), 237))
            AppLog.warnLine(task.tag, TextCipher.decode(byteArrayOf(), 69) + configValue + "]")

            var preferenceClass: Class<*>? = null
            val baseApp: BaseAppDelegate? = ApplicationHolder.instance.getAppHolder().getBaseApplication()
            val provider = baseApp as? HandlerProvider
            if (provider != null) {
                preferenceClass = provider.getHandler()?.getActivityClass()
            }
            val builder = SyncRequest.Builder()
            // The builder gets its tag only through this callback, which is paired with
            // NonEmptyCheck.
            PreferenceAccessor.bindPreference(configValue, NonEmptyCheck) {
                builder.setTag(it)
            }

            if (preferenceClass != null) {
                builder.setClazz(preferenceClass)
            }

            val request = builder.build()
            // With status 5, a running sync that already carries this tag is left alone. Otherwise
            // the running request is retagged and relaunched, and execution still falls through to
            // start.
            if (syncManager.getInstance().isInProgress() && status == 5) {
                if (syncManager.getInstance().getRequest()?.getTag() == configValue) {
                    return
                }
                syncManager.getInstance().getRequest()?.setTag(configValue)
                syncManager.getInstance().launchSync()
            }
            syncManager.getInstance().start(application, request)
        }
    }

    override fun getPriority(): Int {
        // Fixed priority value reported to the initializer framework.
        return 1
    }

    override fun initWithContext(application: Application, context: Context, enabled: Boolean) {
    }

    override fun initIfEnabled(application: Application, enabled: Boolean) {
        if (enabled) {
            val tracker = DailyUsageTracker.instance
            val loadedTime = tracker.load(
                StringDecoder.decode(byteArrayOf(), 150),
                -1
            )
            // -1 is the default passed to load, so a -1 result stores the current time in
            // milliseconds.
            if (loadedTime == -1) {
                tracker.store(
                    TextCipher.decode(byteArrayOf(), 27),
                    System.currentTimeMillis()
                )
            }
            application.registerActivityLifecycleCallbacks(EventListener2.tag.createCallbacks())
            observeForeverUntil(
                SessionStateHolder.instance.getStatus(),
                { checkResult(it, application) }
            )
        }
    }

    override fun initSync(application: Application) {
    }

    override fun initAsync(application: Application) {
    }

    override fun initForLevel(application: Application, level: Int) {
    }

    /**
     * Returns true only for a false result, after registering the status listener; a true result
     * registers nothing and returns false.
     */
    private fun checkResult(result: Boolean, application: Application): Boolean {
        if (!result) {
            val manager = AdManager.getInstance()
            manager.registerStatusListener({ handleUpdate(this, application, it) })
            return true
        }
        return false
    }

    /**
     * Predicate that accepts any non-empty string, for example "a" but not "".
     */
    object NonEmptyCheck : (String) -> Boolean {
        override fun invoke(p1: String): Boolean {
            return p1.isNotEmpty()
        }
    }
}
