/*
 * Runs the subclass's onReconnect once, after a delay, on a coroutine. At most one pending job is
 * kept: scheduling again cancels the previous job, and cancelReconnect drops it.
 */
package app.lifecycle.mainthread

import app.concurrent.CoroutineRunner
import app.logging.log
import app.logging.target.LogTarget
import com.strings.codec.runtime.StringDecoder
import core.text.codec.TextDecoder
import core.text.concat.StringConcat
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

abstract class ReconnectingSession {

    /**
     * Set by scheduleReconnect and cleared only by cancelReconnect, so it can still hold a
     * finished job.
     */
    private var reconnectJob: Job? = null

    abstract fun onReconnect()

    fun cancelReconnect() {
        // Returns early so nothing is logged when no job is held.
        reconnectJob ?: return
        LogTarget.MAIN.log(StringDecoder.decode(byteArrayOf(), 54), TextDecoder.decode(byteArrayOf(), 68))
        reconnectJob?.cancel()
        reconnectJob = null
    }

    fun scheduleReconnect(delayMs: Long) {
        LogTarget.MAIN.log(StringDecoder.decode(byteArrayOf(), 212), StringConcat.appendDecodedAndLong(byteArrayOf(), 205, StringBuilder(), delayMs))
        reconnectJob?.cancel()
        // The cancel above runs first, so a delay of zero or less clears any pending run without
        // scheduling a new one.
        if (delayMs <= 0) return
        reconnectJob = CoroutineRunner.launch {
            // The wait is cancellable, so cancelling the job during it stops onReconnect from
            // being called.
            delay(delayMs)
            LogTarget.MAIN.log(StringDecoder.decode(byteArrayOf(), 136), StringDecoder.decode(byteArrayOf(), 228))
            onReconnect()
        }
    }

    companion object {
        @JvmField
        val TAG = TextDecoder.decode(byteArrayOf(), 245)
    }
}
