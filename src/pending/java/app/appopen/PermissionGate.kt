package app.appopen

import androidx.fragment.app.FragmentActivity
import app.state.once.ValueCallback2
import app.core.common.settings.remote.SettingsRepository
import app.filter.entry.ConsentResult
import app.core.feature.consent.prompt.ConsentPrompt
import app.keyvalue.store.KvStore
import app.util3.AppUtils
import app.util.text.codec.strings.StringDecoder
import com.textguard.runtime.core.StringCipher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object PermissionGate {

    // Waits for the given delay, then shows the consent prompt on the main scope.
    private suspend fun launchDelayed(
        delayMs: Long,
        activity: FragmentActivity,
        callback: ValueCallback2<Boolean>,
        fallback: ValueCallback2<Boolean>
    ) {
        delay(delayMs)
        MainScope().launch {
            ConsentPrompt.show(activity, StringCipher.decode(byteArrayOf(), 120)) { result ->
                onConsentResult(activity, delayMs, callback, fallback, result)
            }
        }
    }

    private fun onConsentResult(
        activity: FragmentActivity,
        delayMs: Long,
        callback: ValueCallback2<Boolean>,
        fallback: ValueCallback2<Boolean>,
        result: ConsentResult?
    ) {
        logger().debug(StringCipher.decode(byteArrayOf(), 75) + result)
        when (result) {
            ConsentResult.FAILED -> {
                val extra = StringDecoder.decode(byteArrayOf(), 44)
                val message = StringDecoder.decode(byteArrayOf(), 38)
                AppUtils.reportDecodedMapAlt(byteArrayOf(), 165, message, extra)
            }
            ConsentResult.COMPLETED, ConsentResult.SKIPPED -> proceedAfterConsent(activity, delayMs, callback, fallback)
            else -> Unit
        }
    }

    // Reads the setting until it is positive, retrying every 800 ms while the scope is active.
    private suspend fun CoroutineScope.pollUntilReady(): Int {
        var value = 0
        while (value <= 0 && isActive) {
            value = runCatching {
                SettingsRepository.instance.current().getInt(StringDecoder.decode(byteArrayOf(), 167))
            }.getOrDefault(0)
            if (value <= 0) {
                delay(800L)
            }
        }
        return value
    }

    private class ErrorFallbackCallback internal constructor(private val callback: ValueCallback2<Boolean>) : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            val extra = StringDecoder.decode(byteArrayOf(), 219)
            val message = StringDecoder.decode(byteArrayOf(), 96)
            AppUtils.reportDecodedMapAlt(byteArrayOf(), 19, message, extra)
            KvStore.putBoolean(StringDecoder.decode(byteArrayOf(), 1), false)
            callback.accept(false)
        }
    }

    private class IntResultCallback internal constructor(private val callback: ValueCallback2<Boolean>) : (Int?) -> Unit {
        override fun invoke(intValue: Int?) {
            if (intValue != -1) {
                callback.accept(false)
            } else {
                callback.accept(true)
            }
        }
    }

    private class IntResultAcceptor internal constructor(private val callback: ValueCallback2<Boolean>) : (Int?) -> Unit {
        override fun invoke(intValue: Int?) {
            if (intValue != -1) {
                callback.accept(false)
            } else {
                callback.accept(true)
            }
        }
    }

    private class ActivityResultCallback2 internal constructor(
        private val callback: ValueCallback2<Boolean>,
        private val activity: FragmentActivity
    ) :
        (Int?) -> Unit {
        override fun invoke(intValue: Int?) {
            if (intValue != -1) {
                runRequest(activity, callback)
            } else {
                callback.accept(true)
            }
        }
    }
}
