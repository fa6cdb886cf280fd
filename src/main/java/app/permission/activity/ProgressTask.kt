package app.permission.activity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStarted
import kotlinx.coroutines.CoroutineScope

/**
 * One step that the start waits on before it goes on: [isSatisfied] answers once the step is
 * done; [intervalMillis] is the pause before it and [timeoutMillis] the longest wait (0: none).
 */
abstract class ProgressTask {
    abstract val tag: String

    open val intervalMillis: Long
        get() = 0L

    open val timeoutMillis: Long
        get() = 0L

    abstract suspend fun isSatisfied(): Result<Boolean>

    /** Runs [block] once [owner] is at least started. */
    suspend fun <R> runWithLifecycle(owner: LifecycleOwner, block: suspend CoroutineScope.() -> R): R =
        owner.lifecycle.whenStarted(block)
}
