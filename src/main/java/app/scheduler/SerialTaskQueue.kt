package app.scheduler

import app.network.log.AppLog
import com.app.text.codec.StringDecoder
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A lightweight serial task executor. Tasks are drained through a single
 * continuation, so execution is strictly sequential even if [drain] is
 * called concurrently — a caller that loses the CAS simply returns.
 */
class SerialTaskQueue private constructor() {

    private val tasks = LinkedList<Task>()
    private val running = AtomicBoolean(false)

    var startCallback: Runnable? = null
    var completionCallback: Runnable? = null

    abstract class Task {
        abstract suspend fun runTask(): Boolean
    }

    private class SuspendTask(private val function: (Continuation<Boolean>) -> Unit) : Task() {
        override suspend fun runTask(): Boolean = suspendCoroutine { cont ->
            // Guard against a buggy callback double-resuming the task.
            function(OnceContinuation(cont))
        }
    }

    private class SyncTask(private val function: () -> Boolean) : Task() {
        override suspend fun runTask(): Boolean = function()
    }

    /** Forwards at most one resume to the wrapped continuation. */
    class OnceContinuation(
        private val delegate: Continuation<Boolean>
    ) : Continuation<Boolean> {

        private val resumed = AtomicBoolean()

        override val context: CoroutineContext
            get() = delegate.context

        override fun resumeWith(result: Result<Boolean>) {
            if (resumed.compareAndSet(false, true)) {
                delegate.resumeWith(result)
            } else {
                AppLog.printDebug(StringDecoder.decode(byteArrayOf(), 211))
            }
        }
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(): SerialTaskQueue = SerialTaskQueue()

        inline fun launchScoped(
            scope: CoroutineScope,
            shouldLaunch: Boolean = true,
            function: (SerialTaskQueue) -> Unit
        ): SerialTaskQueue {
            return newInstance().also { queue ->
                function(queue)
                if (shouldLaunch) {
                    scope.launch { queue.drain() }
                }
            }
        }
    }

    fun enqueue(task: Task) {
        tasks.offer(task)
    }

    fun createTask(queue: SerialTaskQueue, function: (Continuation<Boolean>) -> Unit): Task {
        return SuspendTask(function).also { queue.enqueue(it) }
    }

    fun createBooleanTask(queue: SerialTaskQueue, function: () -> Boolean): Task {
        return SyncTask(function).also { queue.enqueue(it) }
    }

    /**
     * Runs queued tasks in order while each one returns true. If the queue
     * runs empty, [startCallback] is invoked; if a task returns false,
     * [completionCallback] is invoked. Only the first call runs the queue;
     * the [running] flag is never cleared, so later calls return at once.
     */
    suspend fun drain() {
        if (!running.compareAndSet(false, true)) return

        var hasNext = false
        while (true) {
            val task = try {
                tasks.pop()
            } catch (e: Exception) {
                // The queue ran empty after every task asked to continue.
                hasNext = true
                break
            }
            if (task?.runTask() != true) break
        }

        if (hasNext) {
            startCallback?.run()
        } else {
            completionCallback?.run()
        }
    }
}
