/*
 * Reports readiness through a Boolean callback once user data is present or a network-dependent
 * delay runs out, whichever comes first. loadAndShow stores the callback, observes the account's
 * user data and starts a delay coroutine. Both paths end in showAdInternal, which records a
 * timestamp, calls back, then clears the callback and cancels the coroutine, so the callback fires
 * at most once per loadAndShow. One instance, created lazily, is shared through the companion.
 */
package app.appopen

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.account.repository.AccountRepository
import app.cache.AppInitializer
import app.codec.StringDecoder
import app.codec.builder.DecodedAppender
import app.crash.AppLogger
import app.network.cache.NetworkUtils
import app.network.log.AppLog
import app.prefs2.SettingsStore
import app.session.bridge.SessionBridge
import app.state.once.ValueConsumer
import app.ui.base.ApplicationHolder
import com.strings.codec.core.TextDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Waits until user data arrives or a delay runs out,
 * then reports through the callback.
 */
class AppOpenManager private constructor() {

    /**
     * Set by loadAndShow and cleared after the first successful show, so a later showAdInternal
     * call finds it null and does not call back.
     */
    private var callback: ValueConsumer<Boolean>? = null
    /**
     * Held so that a show triggered by user data can cancel the pending forced show.
     */
    private var job: Job? = null

    /**
     * Starts waiting for user data or the delay.
     * Calls the callback when done.
     */
    fun loadAndShow(
        activity: FragmentActivity,
        callback: ValueConsumer<Boolean>
    ) {
        this.callback = callback // Save
        // Notify session
        SessionBridge.notifyResumed()
        // Observe user data
        AccountRepository.instance
            .userData
            .observe(activity) { user ->
                if (user != null) {
                    // Not forced, so it still passes through isAdAvailable, which reads the
                    // repository's current user value.
                    showAdInternal(
                        state = TextDecoder.decode(byteArrayOf(), 155)
                    )
                }
            }
        // Start delay coroutine
        job = activity.lifecycleScope.launch {
            // With network this is 3000, so the forced show comes about three seconds later;
            // offline it is 0 and the show runs as soon as the coroutine resumes. Because
            // lifecycleScope is cancelled with the activity, no forced show follows once the
            // activity is destroyed.
            val delay = getDelayMillis()
            val tag = TextDecoder.decode(byteArrayOf(), 251)
            val msg = StringDecoder.decode(byteArrayOf(), 184) + delay
            AppLogger.warn(
                tag, msg
            )
            // Delay
            delay(delay)
            // Reached only if a show from the user-data path has not already cancelled this
            // coroutine.
            showAdInternal(
                state = TextDecoder.decode(byteArrayOf(), 21),
                forceShow = true
            )
        }
        val id = TextDecoder.decode(byteArrayOf(), 168)
        val startTime = System.currentTimeMillis()
        // Runs synchronously on the caller's thread after both waits are set up; the two clock
        // reads give its cost in ms, for example 1000 and 1040 give 40.
        AppInitializer.runPendingTask()
        val duration = System.currentTimeMillis() - startTime
        val tag = TextDecoder.decode(byteArrayOf(), 103)
        val builder = StringBuilder()
        builder.append('[')
        builder.append(id)
        DecodedAppender.appendLong(byteArrayOf(), 21, builder, duration)
        AppLog.logPair(
            tag,
            builder.append(TextDecoder.decode(byteArrayOf(), 196)).toString()
        )
    }

    private fun showAdInternal(
        state: String,
        forceShow: Boolean = false
    ): Boolean {
        val tag = TextDecoder.decode(byteArrayOf(), 131)
        val builder = StringBuilder()
        DecodedAppender.appendString(byteArrayOf(), 56, builder, state)
        AppLogger.warn(
            tag, builder.append(StringDecoder.decode(byteArrayOf(), 5)).append(forceShow).toString()
        )
        // Without forcing, user data must be present
        if (forceShow.not() && !isAdAvailable()) {
            return false
        }
        AppLogger.warn(
            StringDecoder.decode(byteArrayOf(), 82), StringDecoder.decode(byteArrayOf(), 152)
        )
        // The timestamp is written before the callback runs, so code reacting to the callback
        // already sees it.
        SettingsStore.getInstance()
            .putTimestamp(System.currentTimeMillis())
        callback?.accept(true)
        // Cleanup unneeded vars
        callback = null
        job?.cancel()
        job = null
        return true
    }

    /**
     * Reads the current value instead of waiting, so it returns false when user data has not
     * loaded yet.
     */
    private fun isAdAvailable(): Boolean {
        val loaded = AccountRepository.instance
            .userValue != null
        if (loaded) return true
        AppLogger.warn(
            StringDecoder.decode(byteArrayOf(), 201), TextDecoder.decode(byteArrayOf(), 95)
        )
        return false
    }

    /**
     * Gets the delay in ms before the forced show;
     * zero when no network is available.
     */
    fun getDelayMillis(): Long {
        if (NetworkUtils.isNetworkAvailable(ApplicationHolder.getApplication())) {
            val lastTs = SettingsStore.getInstance().getTimestamp()
            lastTs.compareTo(1000L)
            return 3000L
        }
        return 0L // No network
    }

    companion object {

        private val logTag = StringDecoder.decode(byteArrayOf(), 168)

        /**
         * Default lazy is synchronized, so concurrent first reads of instance share one object.
         */
        private val instanceLazy: Lazy<AppOpenManager> = lazy {
            AppOpenManager()
        }

        val instance: AppOpenManager
            get() = instanceLazy.value
    }
}
