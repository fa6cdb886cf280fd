/*
 * Reports an event, then suspends until a one-shot callback registered through TaskFacade for the
 * activity target answers. onStart resumes with true and onClear with false. Three plain
 * EventDispatcher registrations follow on the same target before the answer is wrapped in a
 * successful Result. showRationale selects the decoded keys used for the event and the first two
 * registrations.
 */
package app.permission.activity

import androidx.fragment.app.FragmentActivity
import app.bootstrap.AppBootstrap
import app.cache.EventReporter
import app.events2.EventDispatcher
import app.filter.entry.RequestConfig
import app.tasks.log.TaskFacade
import app.text.codec.TextDecoder
import com.stringcodec.core.decode.StringDecoder
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class ActivityPermissionRequest(
    private val showRationale: Boolean,
    activity: FragmentActivity,
) : ActivityPermissionBase<FragmentActivity>(activity) {
    /**
     * The decoded setting is parsed as a whole number of seconds and multiplied by 1000. A value
     * that does not parse falls back to 15, giving 15000.
     */
    override val timeoutMillis: Long
        get() =
            (
                AppBootstrap.getInstanceLazy().encryptString(
                    TextDecoder.decode(byteArrayOf(), 255),
                ).toLongOrNull() ?: 15L
            ) * 1000L

    override suspend fun isSatisfied(): Result<Boolean> {
        val type = if (showRationale) StringDecoder.decode(byteArrayOf(), 175) else TextDecoder.decode(byteArrayOf(), 170)
        // The event is sent before any registration, and its map key ends with the label chosen
        // above, so each showRationale value gives a different key.
        EventReporter.sendEvent(
            TextDecoder.decode(byteArrayOf(), 243),
            mapOf(
                TextDecoder.decode(byteArrayOf(), 242) + type to StringDecoder.decode(
                    byteArrayOf(),
                    168,
                ),
            ),
        )

        val request = target
        // Cleared by the callback once it has answered.
        val onceCallback = Ref.ObjectRef<EventDispatcher?>()
        // The callback is stored before registering so that it can clear its own reference after
        // answering. It is set just above, so the !! below sees a non-null value.
        val granted: Boolean = suspendCancellableCoroutine { continuation ->
            onceCallback.element = ActivityPermissionCallback(continuation, onceCallback)
            TaskFacade.getInstance().register(
                request,
                if (showRationale) {
                    StringDecoder.decode(
                        byteArrayOf(),
                        238,
                    )
                } else {
                    StringDecoder.decode(byteArrayOf(), 94)
                },
                onceCallback.element!!,
            )
        }
        // These three registrations run only after the suspension resumes, and they run whichever
        // answer was given.
        TaskFacade.getInstance().register(
            request,
            if (showRationale) StringDecoder.decode(byteArrayOf(), 234) else TextDecoder.decode(byteArrayOf(), 3),
            EventDispatcher(),
        )
        TaskFacade.getInstance().register(
            request,
            StringDecoder.decode(byteArrayOf(), 39),
            EventDispatcher(),
        )
        TaskFacade.getInstance().register(
            request,
            TextDecoder.decode(byteArrayOf(), 172),
            EventDispatcher(),
        )
        // This is always a success; a denial comes back as success(false), not as a failure.
        return Result.success(granted)
    }

    override val tag: String
        get() = StringDecoder.decode(byteArrayOf(), 215)

    /**
     * Answers the suspended request exactly once, with true from onStart or false from onClear,
     * and then clears the shared reference.
     */
    private class ActivityPermissionCallback(
        private val continuation: CancellableContinuation<Boolean>,
        private val onceCallback: Ref.ObjectRef<EventDispatcher?>,
    ) : EventDispatcher() {
        override fun onStart(request: RequestConfig) {
            super.onStart(request)
            // The isActive check skips a second resume, which would throw, if both onStart and
            // onClear fire.
            if (continuation.isActive) {
                continuation.resume(true)
            }
            onceCallback.element = null
        }

        override fun onClear(request: RequestConfig) {
            super.onClear(request)
            if (continuation.isActive) {
                continuation.resume(false)
            }
            onceCallback.element = null
        }
    }
}
