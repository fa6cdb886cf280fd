/*
 * Waits until a configured interval has passed since startTime, then shows two prompts one after
 * another and reports success. isSatisfied reads the interval, reports the timing, and may delay
 * before it suspends. The first prompt's PromptCallback feeds ResumeConsumer, which dispatches a
 * second prompt. That prompt's ResumeCallback resumes the suspended coroutine, so the result is
 * success(true) once both prompts have finished.
 */
package app.permission.activity

import androidx.core.util.Consumer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import app.cache.AppInitializer
import app.cache.EventReporter
import app.ads.controller.AdController
import app.filter.entry.RequestConfig
import app.bootstrap.AppBootstrap
import app.events2.EventDispatcher
import app.tasks.log.TaskFacade
import app.network.log.AppLog
import app.text.decode.impl.cipher.TextDecoder
import app.text.helper.outline.TextHelpers

import com.protect.strings.runtime.StringDecoder

import kotlin.Result

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal class TimedPromptTask(private val skipWait: Boolean, var startTime: Long, activity: FragmentActivity
) : ActivityPermissionBase<FragmentActivity>(activity) {
    override val tag: String
        get() = TextDecoder.decode(byteArrayOf(), 89)

    private val logger: AppLog.TaggedLogger
        get() = AppLog.getLogger(TextDecoder.decode(byteArrayOf(), 97))

    override suspend fun isSatisfied(): Result<Boolean> {
        val host = target
        // The interval is in seconds and falls back to 10 if the string is not numeric; for
        // example, 10 gives waitMs 10000, and a startTime 3000 ms ago leaves remaining 7000.
        val interval = AppBootstrap.getInstanceLazy()
            .encryptString(StringDecoder.decode(byteArrayOf(), 185))
            .toIntOrNull() ?: 10
        val waitMs = interval * 1000L
        logger.infoLine(StringDecoder.decode(byteArrayOf(), 41) + startTime + "]")
        val elapsed = System.currentTimeMillis() - startTime
        // If more than the interval has already elapsed, remaining is zero or negative and no
        // delay happens.
        val remaining = waitMs - elapsed
        // A missing extra is replaced so the event map never holds null.
        val template = host.intent.getStringExtra(TextDecoder.decode(byteArrayOf(), 85)) ?: ""
        EventReporter.sendEvent(
            StringDecoder.decode(byteArrayOf(), 38),
            mapOf(
                TextDecoder.decode(byteArrayOf(), 18) to StringDecoder.decode(byteArrayOf(), 139),
                StringDecoder.decode(byteArrayOf(), 127) to template,
                StringDecoder.decode(byteArrayOf(), 87) to elapsed.toString(),
                StringDecoder.decode(byteArrayOf(), 175) to remaining.toString()
            )
        )
        // Wait out the rest of the configured interval unless told to skip it
        if (!skipWait && remaining > 0) {
            delay(remaining)
        }
        coroutineScope {
            // The coroutine resumes only when ResumeCallback runs; if neither prompt's callback
            // fires, isSatisfied stays suspended until the scope is cancelled.
            suspendCancellableCoroutine<Unit> { cont ->
                val isDebug = AppInitializer.checkDebugFlag()
                // The debug flag picks the key, but when skipWait is set a separate key overrides
                // both choices.
                val promptKey = if (isDebug) StringDecoder.decode(byteArrayOf(), 84) else StringDecoder.decode(byteArrayOf(), 169)
                dispatchPrompt(
                    if (skipWait) StringDecoder.decode(byteArrayOf(), 97) else promptKey,
                    host,
                    ResumeConsumer(host, cont, skipWait)
                )
            }
        }
        // This is reached only after the second prompt's callback has resumed the continuation.
        return Result.success(true)
    }

    private fun dispatchPrompt(key: String, owner: LifecycleOwner, callback: Consumer<Boolean?>) {
        // A missing ad for the key is only logged and reported; the dispatch below still happens.
        if (!AdController.getInstance().hasAd(key)) {
            val log = logger
            val builder = StringBuilder()
            TextHelpers.appendDecoded(byteArrayOf(), 130, builder, key)
            log.infoLine(builder.append(StringDecoder.decode(byteArrayOf(), 240)).toString())
            val tag = TextDecoder.decode(byteArrayOf(), 123)
            val message = TextHelpers.buildDecoded(byteArrayOf(), 147, StringBuilder(), key)
            TextHelpers.reportAppEvent(byteArrayOf(), 128, message, tag)
        }
        // The dispatch runs in the owner's lifecycleScope, wrapped by runWithLifecycle.
        owner.lifecycleScope.launch {
            runWithLifecycle(owner) {
                TaskFacade.getInstance()
                    .dispatch(owner, key, PromptCallback(key, callback))
            }
        }
    }

    /**
     * Adapts dispatcher events to the Consumer. onAttach only reports, while onClear and onDestroy
     * both pass true, so the callback can run twice if both fire.
     */
    private class PromptCallback(private val key: String, private val callback: Consumer<Boolean?>
    ) : EventDispatcher() {
        override fun onAttach(config: RequestConfig) {
            val tag = StringDecoder.decode(byteArrayOf(), 11)
            val message = TextDecoder.decode(byteArrayOf(), 215) + key
            TextHelpers.reportDecodedEvent(byteArrayOf(), 173, message, tag)
        }

        override fun onClear(config: RequestConfig) {
            callback.accept(true)
        }

        override fun onDestroy(config: RequestConfig) {
            callback.accept(true)
        }
    }

    /**
     * Second stage of the chain: promptUntilSkip, which carries skipWait, picks the second
     * prompt's key.
     */
    private inner class ResumeConsumer(private val activity: FragmentActivity, private val cont: CancellableContinuation<Unit>, private val promptUntilSkip: Boolean
    ) : Consumer<Boolean?> {
        override fun accept(value: Boolean?) {
            dispatchPrompt(
                if (promptUntilSkip) StringDecoder.decode(byteArrayOf(), 170) else TextDecoder.decode(byteArrayOf(), 67),
                activity,
                ResumeCallback(cont)
            )
        }

        private inner class ResumeCallback(private val cont: CancellableContinuation<Unit>
        ) : Consumer<Boolean?> {
            override fun accept(value: Boolean?) {
                // The isActive check means a repeated callback, for example from both onClear and
                // onDestroy, does not resume a continuation that has already been resumed or
                // cancelled.
                if (cont.isActive) {
                    cont.resumeWith(Result.success(Unit))
                }
            }
        }
    }
}
