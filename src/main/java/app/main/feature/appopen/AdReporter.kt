/*
 * Keeps one shared reporter that waits for either a profile update or a timeout and then signals
 * its caller. start stores the callback, observes profile data for the activity's lifecycle, and
 * launches a timer in the activity's lifecycle scope. Whichever fires first runs complete.
 * complete records the time, passes true to the callback, clears the callback and cancels the
 * timer.
 */
package app.main.feature.appopen

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ui.base.ApplicationHolder
import app.network.cache.NetworkUtils
import app.repo.model.ApiResponse
import app.account.repository.AccountRepository
import app.crash.AppLogger
import app.prefs2.SettingsStore
import app.state.once.ValueConsumer
import app.text.builder.core.DecodedAppender
import app.text.decode.core.impl.TextDecoder
import com.guard.strings.runtime.StringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdReporter private constructor() {

    private var job: Job? = null

    private var callback: ValueConsumer<Boolean>? = null

    companion object {
        private val lazyInstance = lazy { AdReporter() }
        private val TAG: String = TextDecoder.decode(byteArrayOf(), 87)
        val instance: AdReporter get() = lazyInstance.value
    }

    /**
     * Returns 0 when no network is available, so the timer finishes at once. Otherwise it returns
     * 5000 ms.
     */
    val delay: Long
        get() {
            val networkAvailable = NetworkUtils.isNetworkAvailable(ApplicationHolder.instance.application)
            return if (!networkAvailable) {
                0L
            } else {
                5000L
            }
        }

    fun start(activity: FragmentActivity, callback: ValueConsumer<Boolean>) {
        this.callback = callback
        AccountRepository.instance.profileData.observe(activity) { profileResponse: ApiResponse<*> ->
            AppLogger.warn(
                StringDecoder.decode(byteArrayOf(), 220),
                StringDecoder.decode(byteArrayOf(), 90) + profileResponse.data
            )
            this@AdReporter.complete(TextDecoder.decode(byteArrayOf(), 42))
        }
        job = activity.lifecycleScope.launch {
            // This reads the delay property once. The call below, which takes an argument, is the
            // coroutine delay function and suspends instead of blocking.
            val delayTime = delay
            AppLogger.warn(TextDecoder.decode(byteArrayOf(), 15), StringDecoder.decode(byteArrayOf(), 157) + delayTime)
            delay(delayTime)
            // The timer passes true as detail while the observer leaves it false, so the log shows
            // which path finished.
            complete(StringDecoder.decode(byteArrayOf(), 197), true)
        }
    }

    /**
     * This can run more than once, since the observer stays registered. Later calls still log and
     * update lastAppOpenTime, but the callback has been cleared, so it receives a value only once
     * per start.
     */
    private fun complete(reason: String, detail: Boolean = false): Boolean {
        val tag = TextDecoder.decode(byteArrayOf(), 133)
        val message = StringBuilder()
        DecodedAppender.appendDecoded(byteArrayOf(), 17, message, reason)
        AppLogger.warn(
            tag,
            message.append(TextDecoder.decode(byteArrayOf(), 36)).append(detail).toString()
        )
        SettingsStore.getInstance().lastAppOpenTime = System.currentTimeMillis()
        callback?.accept(true)
        callback = null
        // When called from the timer, this cancels the coroutine that is already ending. When
        // called from the observer, it stops the pending timer.
        job?.cancel()
        job = null
        return true
    }

}
