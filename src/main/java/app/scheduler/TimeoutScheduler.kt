package app.scheduler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Runs a callback once after a delay in [scope], unless the returned timer is cancelled first. */
class TimeoutScheduler(private val scope: CoroutineScope) {

    fun start(delayMillis: Long, onTimeout: () -> Unit): TimeoutTimer =
        TimeoutTimer(scope.launch {
            delay(delayMillis)
            onTimeout()
        })

    class TimeoutTimer(private val job: Job) {
        fun cancel() = job.cancel()
    }
}
