/*
 * Runs the app-open consent and permission sequence: a login-dependent agreement dialog, a
 * follow-up dialog when the first is not accepted, an external consent page, and a runtime
 * permission request, each answering through a ValueConsumer<Boolean>. Dialog results arrive as Rx
 * streams of Int? handled on the main thread, where -1 counts as accepted and any other value
 * moves on to the next dialog or declines. The delayed variants use coroutines, in either a
 * caller-supplied scope or the activity's lifecycleScope, and one variant waits for the first
 * remote config update. The object is a singleton, so attemptCount is shared by every caller, and
 * requestPermission resets it at the start of each call. Most steps report an event or log line
 * before answering.
 */
package app.appopen

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.account.repository.AccountRepository
import app.ads.controller.ConfigManager
import app.cache.EventReporter
import app.codec.StringDecoder as CodecStringDecoder
import app.databinding.extensions.observeUntil
import app.dialog.prompt.LinkRouter
import app.network.log.AppLog
import app.permissions.PermissionRequester
import app.prefs.PrefsStore
import app.prefs2.SettingsStore
import app.request.options.BridgeDelegate
import app.security.devicecheck.DeviceIntegrityChecker
import app.sync.worker.SyncWorker
import app.ui.agreement.AgreementDialog
import app.ui.agreement.FollowUpAgreementDialog
import app.ui.agreement.AnimatedDialogFragment
import app.ui.agreement.SplashDialogFragment
import com.guard.text.StringDecoder as GuardStringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.state.once.ValueConsumer
import app.core.common.settings.remote.SettingsRepository
import app.filter.entry.ConsentResult
import app.keyvalue.store.KvStore
import app.util3.AppUtils
import app.util.text.codec.strings.StringDecoder
import com.textguard.runtime.core.StringCipher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Permission gate: shows the agreement/consent dialogs and requests runtime permissions,
 * reporting each step and answering through the supplied callbacks.
 */
object PermissionGate {


    /**
     * Upper bound read by requestWithAttemptLimit: with attemptCount at 0 or 1 the dialog flow
     * runs, and at 2 or more the callback gets false at once.
     */
    private const val MAX_ATTEMPTS = 2
    /**
     * Process-wide because it lives on the object, so concurrent flows share one count;
     * requestPermission sets it back to 0 on every call.
     */
    private var attemptCount = 0
    /**
     * Decoded once, when the object is first initialized, and kept for the life of the process.
     */
    private val primaryLabel = GuardStringDecoder.decode(byteArrayOf(), 164)
    private val secondaryLabel = GuardStringDecoder.decode(byteArrayOf(), 244)

    /**
     * Reports a positive result before passing it on to the callback.
     */
    private fun notifyResult(callback: ValueConsumer<Boolean>, result: Boolean) {
        // Only a true result is reported; a false result goes straight to the callback with no
        // report.
        if (result) {
            AppUtils.reportDecodedMapAlt(byteArrayOf(), 127, CodecStringDecoder.decode(byteArrayOf(), 22),
                GuardStringDecoder.decode(byteArrayOf(0x4f, 0x3b, 0x0f, 0x02, 0x54, 0x0e, 0x0d, 0x1a, 0x1c, 0x56, 0x3a, 0x06, 0x52, 0x3a, 0x19, 0x29, 0x14), 29))
        }
        // Runs in both cases, after any report, so the caller always receives the original result.
        callback.accept(result)
    }

    /**
     * Shows the first agreement dialog, chosen by login state, and reports the event.
     */
    private fun requestPermissionFlow(activity: FragmentActivity, callback: ValueConsumer<Boolean>) {
        // Login state picks the first dialog: logged-out users get the splash dialog, everyone
        // else the agreement dialog, and each branch sends its own event before showing it.
        if (DeviceIntegrityChecker.isNotLoggedIn()) {
            EventReporter.sendEvent(GuardStringDecoder.decode(byteArrayOf(0x11, 0x0c, 0x1f, 0x2d, 0x14, 0x76, 0x07, 0x5a, 0x0e), 173),
                HashMap(mapOf(GuardStringDecoder.decode(byteArrayOf(0x45, 0x25, 0x30, 0x1d), 21) to CodecStringDecoder.decode(byteArrayOf(0x3b, 0x72, 0x75, 0x4f), 224))))
            val splashDialogFragment = SplashDialogFragment.newInstance()
            // showDialog returns a stream of Int? results, and observeOn moves their handling to
            // the main thread because the handler may show the follow-up dialog through the
            // fragment manager.
            val dialogResults = splashDialogFragment.showDialog(activity.supportFragmentManager, GuardStringDecoder.decode(byteArrayOf(), 152))
                .observeOn(AndroidSchedulers.mainThread())
            // A result of -1 answers the callback with true; any other value, null included, leads
            // to runRequest and the follow-up dialog with the same callback.
            dialogResults.subscribeBy(onNext = activityResultHandler(callback, activity))
        } else {
            EventReporter.sendEvent(GuardStringDecoder.decode(byteArrayOf(0x1a, 0x1e, 0x00, 0x35, 0x04, 0x2a, 0x04, 0x0a, 0x1f), 155),
                HashMap(mapOf(GuardStringDecoder.decode(byteArrayOf(0x66, 0x71, 0x64, 0x7f), 119) to GuardStringDecoder.decode(byteArrayOf(0x19, 0x7a, 0x70, 0x7e), 110))))
            val agreementDialog = AgreementDialog.newInstance()
            val dialogResults = agreementDialog.showDialog(activity.supportFragmentManager, GuardStringDecoder.decode(byteArrayOf(), 242))
                .observeOn(AndroidSchedulers.mainThread())
            // Uses the same handler class as the logged-out branch, so both first dialogs fall
            // through to identical follow-up logic.
            dialogResults.subscribeBy(onNext = activityResultCallback2(callback, activity))
        }
    }

    /**
     * Passes an accepted first dialog on; otherwise shows the follow-up dialog.
     */
    private fun activityResultHandler(callback: ValueConsumer<Boolean>, activity: FragmentActivity): (Int?) -> Unit = ActivityResultCallback2(callback, activity)

    /**
     * Passes an accepted first dialog on; otherwise shows the follow-up dialog.
     */
    private fun activityResultCallback2(callback: ValueConsumer<Boolean>, activity: FragmentActivity): (Int?) -> Unit = ActivityResultCallback2(callback, activity)

    /**
     * Logs the consent result and answers the callback that belongs to it.
     */
    private fun dispatchPermissionResult(
        onGranted: ValueConsumer<Boolean>,
        onDeferred: ValueConsumer<Boolean>,
        consentResult: ConsentResult?
    ) {
        // Logged before branching, so null and unmatched results are still recorded.
        getLogger().infoLine(GuardStringDecoder.decode(byteArrayOf(0x77, 0x31, 0x03, 0x03, 0x28, 0x4d, 0x71, 0x07, 0x56, 0x17, 0x0e, 0x14), 112) + consentResult)
        // The result is nullable: null and any ConsentResult other than the three listed reach the
        // empty else branch, and neither callback is answered.
        when (consentResult) {
            // Granted and deferred each answer only their own consumer, always with true; the
            // other consumer is not called.
            ConsentResult.RESULT_GRANTED -> onGranted.accept(true)
            ConsentResult.RESULT_DEFERRED -> onDeferred.accept(true)
            // An invalid result is only reported; no callback is called for it, so the caller
            // hears nothing back for this outcome.
            ConsentResult.RESULT_INVALID -> AppUtils.reportDecodedMapAlt(byteArrayOf(0x75, 0x0c, 0x17, 0x7c, 0x16, 0x76, 0x18, 0x78, 0x0d, 0x1a, 0x51, 0x3a, 0x00, 0x3b, 0x17, 0x48, 0x1a, 0x0c, 0x36, 0x78, 0x1b, 0x1f, 0x0b, 0x1e, 0x3c, 0x74, 0x5d, 0x44, 0x61, 0x04, 0x7d, 0x32, 0x31, 0x77, 0x7b, 0x4d, 0x18, 0x32, 0x0b, 0x0d, 0x7a, 0x7f, 0x40, 0x1c, 0x1a, 0x28, 0x04, 0x21, 0x06, 0x00, 0x1d, 0x29), 152, CodecStringDecoder.decode(byteArrayOf(0x67, 0x73, 0x33, 0x6e, 0x0e, 0x5f, 0x25, 0x0c, 0x0c, 0x1f, 0x2d, 0x14), 107),
                CodecStringDecoder.decode(byteArrayOf(), 13))
            else -> {}
        }
    }

    /**
     * Manages permission request with attempt limit.
     */
    private fun requestWithAttemptLimit(activity: FragmentActivity, callback: ValueConsumer<Boolean>) {
        // Example: attemptCount 1 is below 2, so the first dialog is shown; attemptCount 2 skips
        // the dialogs and answers false.
        if (attemptCount < MAX_ATTEMPTS) {
            requestPermissionFlow(activity, callback)
        } else {
            callback.accept(false)
        }
    }

    /**
     * Shows the follow-up agreement dialog, chosen by login state.
     */
    private fun runRequest(
        activity: FragmentActivity,
        callback: ValueConsumer<Boolean>
    ) {
        // Mirrors the split in requestPermissionFlow: logged-out users get the animated dialog,
        // others the follow-up agreement dialog.
        if (DeviceIntegrityChecker.isNotLoggedIn()) {
            val dialogResults = AnimatedDialogFragment.newInstance().showDialog(activity.supportFragmentManager, CodecStringDecoder.decode(byteArrayOf(0x33, 0x7a, 0x65, 0x60, 0x2c, 0x30, 0x3f, 0x7f, 0x19, 0x1c, 0x5d, 0x62, 0x36, 0x5f, 0x79, 0x36, 0x77), 223))
                .observeOn(AndroidSchedulers.mainThread())
            // IntResultCallback and IntResultAcceptor map -1 to true and every other value to
            // false, so no third dialog follows this one.
            dialogResults.subscribeBy(onNext = intResultCallback(callback))
        } else {
            val followUpDialog = FollowUpAgreementDialog.newInstance()
            val followUpResults = followUpDialog.showDialog(activity.supportFragmentManager, GuardStringDecoder.decode(byteArrayOf(0x48, 0x79, 0x6b, 0x65, 0x23, 0x06, 0x3b, 0x0a, 0x05, 0x17, 0x50, 0x3f, 0x02, 0x2c, 0x1c, 0x0f, 0x29, 0x08, 0x36, 0x0a, 0x16, 0x4d, 0x28, 0x1c, 0x0d), 169))
                .observeOn(AndroidSchedulers.mainThread())
            followUpResults.subscribeBy(onNext = intResultAcceptor(callback))
        }
    }

    /**
     * Hands the follow-up dialog result to the callback.
     */
    private fun intResultCallback(callback: ValueConsumer<Boolean>): (Int?) -> Unit = IntResultCallback(callback)

    /**
     * Hands the follow-up dialog result to the callback.
     */
    private fun intResultAcceptor(callback: ValueConsumer<Boolean>): (Int?) -> Unit = IntResultAcceptor(callback)

    /**
     * requestPermission shows dialogs only when this session check returns true.
     */
    private fun isPermissionGranted(): Boolean {
        return DeviceIntegrityChecker.isSessionValid()
    }

    /**
     * A tagged logger is fetched on each call rather than cached, and every log line in this
     * object goes through it.
     */
    fun getLogger(): AppLog.TaggedLogger {
        return AppLog.getLogger(GuardStringDecoder.decode(byteArrayOf(0x75, 0x6e, 0x56, 0x65, 0x25, 0x70, 0x71, 0x72, 0x74), 217))
    }

    /**
     * Sets the sync refresh interval from the profile's timeout in seconds (120 by default).
     */
    fun validateActivity() {
        val config = AccountRepository.instance.profile
        // The profile timeout is in seconds: "45" gives 45000 ms, while a null profile, a null
        // field or non-numeric text falls back to 120 and gives 120000 ms. Multiplying by 1000L
        // makes the product a Long.
        SyncWorker.setRefreshInterval((config?.permissionTimeoutInit?.toIntOrNull() ?: 120) * 1000L)
    }

    /**
     * Runs the integrity check when a delegate is set but not ready, then accepts.
     */
    fun ensureSessionActive(activity: FragmentActivity, callback: ValueConsumer<Boolean>) {
        val bridgeDelegate: BridgeDelegate = BridgeDelegate
        // The integrity check runs only when a delegate is set and not yet ready; its return value
        // is discarded.
        if (bridgeDelegate.getDelegate() != null && !bridgeDelegate.isReady()) {
            DeviceIntegrityChecker.isNotHooked()
        }
        // Answers true in every case, whether or not the check ran.
        callback.accept(true)
    }

    /**
     * Logs the delay and launches the delayed callback in the given scope.
     */
    fun scheduleDelayed(coroutineScope: CoroutineScope, delayMillis: Long, callback: ValueConsumer<Boolean>) {
        getLogger().infoLine(CodecStringDecoder.decode(byteArrayOf(0x16, 0x28, 0x04, 0x0b, 0x18, 0x77, 0x0b, 0x07, 0x4e, 0x2c, 0x54, 0x0c, 0x60), 135) + delayMillis)
        // The callback is bound to the caller's scope: if that scope is cancelled before the delay
        // ends, delay throws and the callback never runs.
        coroutineScope.launch { timeoutCheckRunner(callback, delayMillis) }
    }

    /**
     * Waits for the delay, then accepts.
     */
    private suspend fun timeoutCheckRunner(callback: ValueConsumer<Boolean>, delayMillis: Long) {
        // A delay of zero or less returns at once, so the callback runs on the next dispatch.
        delay(delayMillis)
        callback.accept(true)
    }

    /**
     * Resets the attempt count and shows the agreement dialog unless the stored value
     * is above 1000 or the session check fails; in those cases accepts at once.
     */
    fun requestPermission(activity: FragmentActivity, callback: ValueConsumer<Boolean>) {
        // Reset before any check, so each call starts with a fresh count even when it returns
        // early.
        attemptCount = 0
        // A stored value above 1000 skips every dialog; the caller gets true and no attempt is
        // made.
        if (SettingsStore.getInstance().getAgreementAcceptedTime() > 1000L) {
            getLogger().infoLine(GuardStringDecoder.decode(byteArrayOf(0x66, 0x46, 0x66, 0x59, 0x64, 0x4f, 0x47, 0x07, 0x0a, 0x19), 39))
            callback.accept(true)
            return
        }
        if (isPermissionGranted()) {
            // The lambda wraps the caller's callback, so a positive result is reported by
            // notifyResult before it reaches the caller.
            requestPermissionFlow(activity) { result -> notifyResult(callback, result) }
        } else {
            // Without a valid session no dialog is shown: an event is reported and the caller
            // still receives true.
            EventReporter.sendEvent(CodecStringDecoder.decode(byteArrayOf(0x48, 0x04, 0x1e, 0x4c, 0x5a, 0x20), 36),
                HashMap(mapOf(GuardStringDecoder.decode(byteArrayOf(0x6e, 0x59, 0x70, 0x4d, 0x1f, 0x20, 0x0c), 194) to GuardStringDecoder.decode(byteArrayOf(0x6c, 0x43, 0x14, 0x6b), 198))))
            callback.accept(true)
        }
    }

    /**
     * Opens the consent flow and dispatches its result to the matching callback.
     */
    fun requestPermissionOnce(
        activity: FragmentActivity, longValue: Long, onDeferred: ValueConsumer<Boolean>,
        onGranted: ValueConsumer<Boolean>
    ) {
        // A failed URL check is only logged and reported; it does not stop the openUrl call below.
        if (!LinkRouter.isUrlAllowed(GuardStringDecoder.decode(byteArrayOf(0x0a, 0x18, 0x20, 0x35, 0x50, 0x6c, 0x6a, 0x41, 0x2d, 0x01, 0x4e), 112))) {
            getLogger().infoLine(GuardStringDecoder.decode(byteArrayOf(0x4d, 0x1c, 0x0c, 0x7a, 0x34, 0x33, 0x05, 0x69, 0x12, 0x0d, 0x20, 0x58, 0x74, 0x4d, 0x5d, 0x18, 0x32), 237))
            AppUtils.reportDecodedMapAlt(byteArrayOf(0x0a, 0x56, 0x74, 0x76, 0x00, 0x5d, 0x26, 0x28, 0x18, 0x3a, 0x1c, 0x39, 0x0a, 0x27, 0x3e, 0x1b, 0x1c, 0x34, 0x1a, 0x24, 0x34, 0x2c, 0x3a, 0x46), 34, CodecStringDecoder.decode(byteArrayOf(0x75, 0x0c, 0x54, 0x18, 0x30, 0x5e, 0x36, 0x0a, 0x6c, 0x13, 0x3d, 0x2c, 0x44, 0x5d, 0x15, 0x7a, 0x6e, 0x27), 101),
                GuardStringDecoder.decode(byteArrayOf(0x65, 0x3a, 0x00, 0x0b, 0x55, 0x12, 0x12), 104))
        }
        // The consent result arrives later through the lambda and is routed by
        // dispatchPermissionResult to onGranted or onDeferred.
        LinkRouter.openUrl(activity, GuardStringDecoder.decode(byteArrayOf(0x5f, 0x53, 0x1f, 0x1d, 0x16, 0x2c, 0x4c, 0x14, 0x5d, 0x48, 0x33, 0x30, 0x35), 208)) { consentResult -> dispatchPermissionResult(onGranted, onDeferred, consentResult) }
    }

    /**
     * Records the current time as the first launch timestamp when none is stored.
     */
    fun recordFirstLaunch() {
        // Writes only when the stored value is 0 or less, with a missing key read as 0, so an
        // existing positive timestamp is kept.
        if (PrefsStore.getInstance().getLong(CodecStringDecoder.decode(byteArrayOf(0x1c, 0x1f, 0x1e, 0x58, 0x0f, 0x0e, 0x54, 0x64, 0x38, 0x57), 143), 0L) <= 0) {
            PrefsStore.getInstance().putLong(CodecStringDecoder.decode(byteArrayOf(0x33, 0x2a, 0x05), 45), System.currentTimeMillis())
        }
    }

    /**
     * Cancels the scheduled sync.
     */
    fun clearPermissionCache() {
        // Stops the sync whose interval validateActivity sets.
        SyncWorker.cancelSync()
    }

    /**
     * Logs the delay and starts the delayed consent flow on the activity's lifecycle scope.
     */
    fun launchDelayedRequest(
        activity: FragmentActivity, longValue: Long, onDeferred: ValueConsumer<Boolean>,
        onGranted: ValueConsumer<Boolean>
    ) {
        // The same check-then-continue pattern as requestPermissionOnce: a failed check is logged
        // and reported, but the delayed flow still starts.
        if (!LinkRouter.isUrlAllowed(CodecStringDecoder.decode(byteArrayOf(0x23, 0x65, 0x11, 0x30, 0x58, 0x6a, 0x0e, 0x5a, 0x42), 172))) {
            getLogger().infoLine(CodecStringDecoder.decode(byteArrayOf(0x5e, 0x79, 0x02, 0x7a, 0x42, 0x3b, 0x07, 0x67, 0x5d, 0x4f, 0x54, 0x63, 0x6a, 0x64, 0x46, 0x74, 0x71), 248))
            AppUtils.reportDecodedMap(byteArrayOf(0x33, 0x07, 0x79, 0x03, 0x04, 0x6d, 0x06, 0x08, 0x3e, 0x03, 0x3e, 0x0b, 0x64, 0x0e, 0x07, 0x75, 0x7f, 0x1c, 0x0e, 0x2c, 0x0b), 88, CodecStringDecoder.decode(byteArrayOf(0x77, 0x01, 0x50, 0x3e, 0x06, 0x08, 0x3f, 0x0c, 0x29, 0x03, 0x20, 0x3e, 0x3f), 100),
                CodecStringDecoder.decode(byteArrayOf(0x1e, 0x76, 0x64, 0x37, 0x6a, 0x2e, 0x1e), 103))
        }
        getLogger().infoLine(GuardStringDecoder.decode(byteArrayOf(0x79, 0x45, 0x62, 0x4a, 0x0f, 0x51, 0x06, 0x0e, 0x4b, 0x56, 0x30, 0x49, 0x35), 10) + longValue)
        // Dispatchers.Default keeps the wait off the main thread, and lifecycleScope cancels it
        // when the activity is destroyed, so the consent page is not opened for a destroyed
        // activity.
        activity.lifecycleScope.launch(Dispatchers.Default) { delayedLauncher(longValue, activity, onDeferred, onGranted) }
    }

    /**
     * Waits for the delay, then runs the consent flow on the main thread.
     */
    private suspend fun delayedLauncher(
        longValue: Long, activity: FragmentActivity, onDeferred: ValueConsumer<Boolean>,
        onGranted: ValueConsumer<Boolean>
    ) {
        // Example: with longValue 3000 the consent flow opens about three seconds after
        // launchDelayedRequest is called.
        delay(longValue)
        // Switches back to the main thread before openUrl is handed the activity, since the delay
        // ran on Default.
        withContext(Dispatchers.Main) {
            // requestPermissionOnce repeats the URL check, so on this path a failing check is
            // logged and reported a second time after the delay.
            requestPermissionOnce(activity, longValue, onDeferred, onGranted)
        }
    }

    /**
     * Logs the delay and observes the remote config for the activity's lifetime.
     */
    fun requestWithDelay(activity: FragmentActivity, longValue: Long, callback: ValueConsumer<Boolean>) {
        getLogger().infoLine(CodecStringDecoder.decode(byteArrayOf(0x76, 0x71, 0x51, 0x4d, 0x22, 0x50, 0x70, 0x20, 0x5d, 0x1c, 0x37, 0x4c, 0x3d), 26) + longValue)
        // Shared by every observer invocation, so repeated config emissions cannot answer the
        // callback more than once.
        val atomicBoolean = AtomicBoolean(false)
        val stateCheck = stateCheckLambda(longValue, callback, atomicBoolean)
        // The observer is tied to the activity's lifecycle; the flag inside stateCheck lets only
        // the first delivered value through.
        ConfigManager.getInstance().configLiveData.observeUntil(activity) { stateCheck(it); true }
    }

    /**
     * Accepts once, on the first config update.
     */
    private fun stateCheckLambda(longValue: Long, callback: ValueConsumer<Boolean>, handled: AtomicBoolean): (Any?) -> Unit = {
        if (handled.compareAndSet(false, true)) {
            // compareAndSet moves the flag from false to true exactly once; every later emission
            // finds it true and does nothing.
            callback.accept(true)
        }
    }

    /**
     * Requests the runtime permissions from the fragment, unless the environment check fails
     * or the profile's permission setting skips it; in those cases [onFinished] accepts at once.
     */
    fun requestPermissions(
        fragment: Fragment, onRequested: ValueConsumer<Boolean>,
        onFinished: ValueConsumer<Boolean>
    ) {
        getLogger().infoLine(CodecStringDecoder.decode(byteArrayOf(0x50, 0x34, 0x07, 0x5c, 0x17, 0x5d, 0x01, 0x51, 0x49, 0x61, 0x52, 0x5e, 0x5d, 0x4b, 0x2e, 0x7d, 0x1a), 195))
        // A failed environment check and a matching profile permission value both end the flow
        // early: each is reported, onFinished gets true, and onRequested is never called.
        if (!DeviceIntegrityChecker.isEnvironmentSafe()) {
            AppUtils.reportDecodedMap(byteArrayOf(0x4b, 0x54, 0x75, 0x4b, 0x1a, 0x4c, 0x21, 0x0d, 0x15, 0x4b, 0x0f, 0x37, 0x0e, 0x4b, 0x11, 0x59, 0x69, 0x18, 0x03, 0x3a, 0x1e, 0x0b), 141, GuardStringDecoder.decode(byteArrayOf(0x28, 0x26, 0x55, 0x12, 0x2b, 0x0b, 0x6d, 0x01, 0x24, 0x32, 0x15, 0x06), 44),
                GuardStringDecoder.decode(byteArrayOf(), 88))
            onFinished.accept(true)
            return
        }
        if (AccountRepository.instance.profile?.permission == GuardStringDecoder.decode(byteArrayOf(0x29, 0x3f, 0x59, 0x5f, 0x6b), 47)) {
            AppUtils.reportDecodedMap(byteArrayOf(0x02, 0x00, 0x28, 0x2d, 0x10, 0x47, 0x2a, 0x65, 0x15, 0x5c, 0x71, 0x40, 0x19, 0x39, 0x19, 0x14, 0x72, 0x3c, 0x2b, 0x1d, 0x2a, 0x10, 0x22, 0x18, 0x2a), 43, CodecStringDecoder.decode(byteArrayOf(0x74, 0x37, 0x21, 0x0d, 0x66, 0x5d, 0x1c, 0x27), 128),
                CodecStringDecoder.decode(byteArrayOf(0x5a, 0x5a, 0x36, 0x64, 0x06, 0x48, 0x6d, 0x1d, 0x34, 0x0e, 0x03, 0x3d), 21))
            onFinished.accept(true)
            return
        }
        AccountRepository.instance.profile?.maxPerSdk
        val list = ArrayList<String?>()
        if (!list.isEmpty()) {
            AppUtils.reportDecodedMap(byteArrayOf(0x66, 0x5f, 0x4b, 0x46, 0x4a, 0x00, 0x4d, 0x54, 0x2b, 0x07, 0x14, 0x4b, 0x3e, 0x5b, 0x39, 0x64, 0x0e, 0x29, 0x15, 0x5a, 0x0f, 0x42, 0x00, 0x40, 0x4a, 0x39, 0x01, 0x57, 0x5f, 0x5b), 139, CodecStringDecoder.decode(byteArrayOf(0x6f, 0x6d, 0x6a, 0x55, 0x4b, 0x10, 0x7f, 0x33, 0x21, 0x50, 0x5f, 0x72), 178),
                GuardStringDecoder.decode(byteArrayOf(0x33, 0x28, 0x71, 0x59, 0x31, 0x2a, 0x79, 0x1a, 0x18, 0x52, 0x4f, 0x18), 82))
        }
        // The logged list is the one filtered below.
        getLogger().infoLine(GuardStringDecoder.decode(byteArrayOf(0x62, 0x3b, 0x22, 0x5b, 0x2c, 0x62, 0x2f, 0x7a, 0x5f, 0x43, 0x1a, 0x6d, 0x17), 24) + list)
        // A single requester instance serves both the single-permission check and the batch
        // request.
        val permissionRequester = PermissionRequester(fragment)
        val arrayList = ArrayList<String?>()
        // One permission is checked on its own; all others are requested together.
        var containsExcluded = false
        // Splits the list: entries equal to the excluded value set containsExcluded and are left
        // out, all others are kept in order. Example: [A, X, B] with X excluded gives [A, B] and
        // containsExcluded true; duplicates of X are all dropped.
        for (permission in list) {
            val keep = permission != CodecStringDecoder.decode(byteArrayOf(0x4c, 0x1c, 0x46, 0x19, 0x7f, 0x07, 0x3f, 0x6d, 0x62, 0x1d, 0x0c, 0x72, 0x5b, 0x6f, 0x60, 0x1f, 0x63, 0x33, 0x4f, 0x6b, 0x22, 0x60, 0x69, 0x5b, 0x07, 0x56, 0x3d, 0x64, 0x7b, 0x4a, 0x41, 0x2d, 0x69, 0x79), 39)
            if (!keep) {
                containsExcluded = true
            }
            if (keep) {
                arrayList.add(permission)
            }
        }
        // Passed as varargs to the batch request; an empty array means nothing is requested.
        val array: Array<String?> = arrayList.toTypedArray()
        AppUtils.reportDecodedMap(byteArrayOf(0x5b, 0x35, 0x17, 0x6c, 0x65, 0x4c, 0x45, 0x19, 0x35, 0x00, 0x79, 0x20, 0x1f, 0x46, 0x70, 0x13, 0x06, 0x25, 0x60, 0x03, 0x06, 0x65, 0x78, 0x7b), 15, GuardStringDecoder.decode(byteArrayOf(0x07, 0x73, 0x08, 0x4b, 0x15, 0x71, 0x4d, 0x1a, 0x73, 0x6f, 0x43, 0x5b, 0x75, 0x4e), 213),
            CodecStringDecoder.decode(byteArrayOf(0x29, 0x22, 0x2f, 0x26, 0x46, 0x07), 78))
        // With the excluded permission present it is checked first, and onRequested gets true
        // whether the check completes or errors, before the batch request runs. Without it
        // onRequested gets false and the batch starts at once.
        if (containsExcluded) {
            // doOnComplete and doOnError lead into the same continuation; subscribe() with no
            // arguments is what starts the check.
            permissionRequester.check(GuardStringDecoder.decode(byteArrayOf(0x73, 0x1d, 0x37, 0x0c, 0x41, 0x40, 0x37, 0x6c, 0x0f, 0x2f, 0x1b, 0x6e, 0x1d), 163))
                .doOnComplete {
                    onRequested.accept(true)
                    requestPermissions(permissionRequester, array, onFinished)
                }
                .doOnError {
                    onRequested.accept(true)
                    requestPermissions(permissionRequester, array, onFinished)
                }
                .subscribe()
        } else {
            onRequested.accept(false)
            requestPermissions(permissionRequester, array, onFinished)
        }
    }

    /**
     * Requests the given permissions; with none to request, stores the flag and accepts at once.
     */
    private fun requestPermissions(
        permissionRequester: PermissionRequester,
        array: Array<String?>,
        callback: ValueConsumer<Boolean>
    ) {
        // Nothing to request: the flag is stored as true and the callback accepts without touching
        // the requester.
        if (array.size == 0) {
            AppUtils.reportDecodedMapAlt(byteArrayOf(0x1d, 0x1d, 0x1e, 0x08, 0x67, 0x26, 0x0d, 0x51, 0x3c, 0x1a, 0x5d, 0x77, 0x0e, 0x36, 0x7c, 0x50, 0x6c, 0x6d, 0x39, 0x3e, 0x56, 0x47, 0x24, 0x54, 0x55, 0x1d, 0x38, 0x18, 0x63, 0x14, 0x0a, 0x0a, 0x76, 0x75, 0x2c, 0x00, 0x22, 0x55, 0x69, 0x41, 0x19, 0x76), 232, GuardStringDecoder.decode(byteArrayOf(0x28, 0x26, 0x55, 0x12, 0x2b, 0x0b, 0x6d, 0x01, 0x24, 0x32, 0x15, 0x06), 44),
                CodecStringDecoder.decode(byteArrayOf(0x26, 0x54, 0x70, 0x03, 0x53, 0x78, 0x1c, 0x0f, 0x0a, 0x40, 0x31, 0x63), 38))
            KvStore.putBoolean(GuardStringDecoder.decode(byteArrayOf(0x2d, 0x53, 0x0a, 0x00, 0x78, 0x70, 0x2c, 0x22, 0x08, 0x7f, 0x18, 0x43), 109), true)
            callback.accept(true)
            return
        }
        val permissionResults: Observable<Boolean> = permissionRequester.request(*array)
        // onNext answers true for every emitted value whatever it holds, so a stream that emits
        // more than once answers the callback more than once; an error goes to
        // ErrorFallbackCallback instead.
        permissionResults.subscribeBy(
            onError = errorFallbackCallback(callback),
            onNext = permissionGrantHandler(callback)
        )
    }

    /**
     * Accepts even when the permission request fails.
     */
    private fun errorFallbackCallback(callback: ValueConsumer<Boolean>): (Throwable) -> Unit = ErrorFallbackCallback(callback)

    /**
     * Accepts once the permission request answers.
     */
    private fun permissionGrantHandler(callback: ValueConsumer<Boolean>): (Boolean) -> Unit = {
        callback.accept(true)
    }

    /**
     * Currently does nothing with the activity.
     */
    fun attach(activity: FragmentActivity) {
    }

    // Waits for the given delay, then shows the consent prompt on the main scope.
    private suspend fun launchDelayed(
        delayMs: Long,
        activity: FragmentActivity,
        callback: ValueConsumer<Boolean>,
        fallback: ValueConsumer<Boolean>
    ) {
        // The delay suspends the caller's coroutine; the consent page is then opened from a new
        // MainScope on the main thread.
        delay(delayMs)
        MainScope().launch {
            // The result is handled by onConsentResult with the same delay and callbacks.
            LinkRouter.openUrl(activity, StringCipher.decode(byteArrayOf(), 120)) { result ->
                onConsentResult(activity, delayMs, callback, fallback, result)
            }
        }
    }

    /**
     * Routes the consent outcome: FAILED is only reported, COMPLETED and SKIPPED continue, and
     * null or any other value does nothing, so neither callback is answered for those.
     */
    private fun onConsentResult(
        activity: FragmentActivity,
        delayMs: Long,
        callback: ValueConsumer<Boolean>,
        fallback: ValueConsumer<Boolean>,
        result: ConsentResult?
    ) {
        // Logged before branching, so every outcome, null included, is recorded.
        getLogger().debugLine(StringCipher.decode(byteArrayOf(), 75) + result)
        when (result) {
            ConsentResult.FAILED -> {
                val extra = StringDecoder.decode(byteArrayOf(), 44)
                val message = StringDecoder.decode(byteArrayOf(), 38)
                AppUtils.reportDecodedMapAlt(byteArrayOf(), 165, message, extra)
            }
            // Skipped consent continues exactly like completed consent, into the readiness poll.
            ConsentResult.COMPLETED, ConsentResult.SKIPPED -> proceedAfterConsent(activity, delayMs, callback, fallback)
            else -> Unit
        }
    }

    // After consent, waits until the remote setting is ready, then goes on.
    private fun proceedAfterConsent(
        activity: FragmentActivity,
        delayMs: Long,
        callback: ValueConsumer<Boolean>,
        fallback: ValueConsumer<Boolean>
    ) {
        // lifecycleScope ends the poll when the activity is destroyed; in that case the callback
        // is never answered.
        activity.lifecycleScope.launch {
            // Its return value is ignored; only the wait for a positive setting matters before the
            // callback gets true.
            pollUntilReady()
            callback.accept(true)
        }
    }

    // Reads the setting until it is positive, retrying every 800 ms while the scope is active.
    private suspend fun CoroutineScope.pollUntilReady(): Int {
        // Starts at 0 so the loop reads the setting at least once while the scope is active.
        var value = 0
        // isActive ends the loop on cancellation; delay would also throw CancellationException if
        // the scope is cancelled while waiting.
        while (value <= 0 && isActive) {
            // runCatching turns any failure to read the setting into 0, so errors are retried like
            // a not-yet-ready value.
            value = runCatching {
                SettingsRepository.instance.current().getInt(StringDecoder.decode(byteArrayOf(), 167))
            }.getOrDefault(0)
            if (value <= 0) {
                // Example: reads of 0, 0 and 5 give two waits, about 1.6 s in total, and the
                // function returns 5.
                delay(800L)
            }
        }
        // If the loop ends through cancellation, the last read, 0 or less, is returned.
        return value
    }

    /**
     * Error path of the batch permission request: reports the failure, stores the flag as false
     * and answers false, the opposite of the empty-array path, which stores true.
     */
    private class ErrorFallbackCallback internal constructor(private val callback: ValueConsumer<Boolean>) : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            val extra = StringDecoder.decode(byteArrayOf(), 219)
            val message = StringDecoder.decode(byteArrayOf(), 96)
            AppUtils.reportDecodedMapAlt(byteArrayOf(), 19, message, extra)
            KvStore.putBoolean(StringDecoder.decode(byteArrayOf(), 1), false)
            callback.accept(false)
        }
    }

    /**
     * Result handler for the logged-out follow-up dialog: -1 means accepted, and null or any other
     * value declines.
     */
    private class IntResultCallback internal constructor(private val callback: ValueConsumer<Boolean>) : (Int?) -> Unit {
        override fun invoke(intValue: Int?) {
            if (intValue != -1) {
                callback.accept(false)
            } else {
                callback.accept(true)
            }
        }
    }

    /**
     * Same mapping as IntResultCallback, used for the logged-in follow-up dialog: -1 gives true,
     * everything else false.
     */
    private class IntResultAcceptor internal constructor(private val callback: ValueConsumer<Boolean>) : (Int?) -> Unit {
        override fun invoke(intValue: Int?) {
            if (intValue != -1) {
                callback.accept(false)
            } else {
                callback.accept(true)
            }
        }
    }

    /**
     * Result handler for the first dialog: -1 accepts, and any other value hands the same callback
     * to runRequest, so the caller gets one answer from whichever dialog settles.
     */
    private class ActivityResultCallback2 internal constructor(
        private val callback: ValueConsumer<Boolean>,
        private val activity: FragmentActivity
    ) :
        (Int?) -> Unit {
        override fun invoke(intValue: Int?) {
            // null != -1 is true in Kotlin, so a null result also leads to the follow-up dialog.
            if (intValue != -1) {
                runRequest(activity, callback)
            } else {
                callback.accept(true)
            }
        }
    }
}
