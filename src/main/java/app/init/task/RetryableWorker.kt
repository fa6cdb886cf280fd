package app.init.task

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.logging.LoggerHolder
import app.strings.codec.core.impl.Helper
import com.google.common.util.concurrent.ListenableFuture
import com.strings.codec.runtime.StringDecoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 执行 doWork，成功时计数；shouldRetry() 为真时按 computeRetryDelay 的结果重新排队.
 */
abstract class RetryableWorker(context: Context, parameters: WorkerParameters) :
    ListenableWorker(context, parameters) {

    /**
     * Looks up the process-wide attemptCounts map under one string from input data; a missing key
     * or a missing entry yields 0.
     */
    open val attemptCount: Int
        /**
         * countRetry(true) 后次数 +1
         * 最初返回 0
         *
         * @return Int
         */
        get() = attemptCounts[inputData.getString(StringDecoder.decode(byteArrayOf(), 36))] ?: 0

    open val backoffInfo: TimeResult?
        get() {
            val timeResult: TimeResult?
            val uuid = inputData.getString(
                StringDecoder.decode(byteArrayOf(),51)
            )
            // With no id in input data there is no saved state, and null makes computeRetryDelay
            // fall back to minDelay.
            timeResult = if (uuid != null) WorkScheduler.loadState(uuid) else null
            return timeResult
        }

    open val minDelay: Long
        get() = minBackoffMillis

    open val maxDelay: Long
        get() = maxBackoffMillis

    /**
     * Runs doWork in a coroutine on MainScope, then completes the returned future with success or
     * failure according to its Boolean result, or with the thrown exception.
     */
    override fun startWork(): ListenableFuture<Result> {
        val future =
            CallbackToFutureAdapter.getFuture<Result> { completer: CallbackToFutureAdapter.Completer<Result?> ->
                MainScope().launch {
                    try {
                        val dr = doWork()
                        countRetry(dr)
                        completer.set(if (dr) Result.success() else Result.failure())
                    } catch (exp: Exception) {
                        exp.printStackTrace()
                        LoggerHolder.holder.logger(Helper.decode(byteArrayOf(), 127)).error(
                            StringDecoder.decode(byteArrayOf(),104),
                            Helper.decode(byteArrayOf(), 190) + exp.message
                        )
                        completer.setException(exp)
                    }
                finally {
                        // Being in finally, this runs after success, failure and exception alike,
                        // so rescheduling does not depend on how doWork ended.
                        if (shouldRetry()) {
                            val nextDelay = computeRetryDelay(
                                attemptCount, backoffInfo
                            )
                            // A zero delay occurs only when elapsedMillis equals maxDelay exactly
                            // and then nothing is queued; otherwise 100 ms is added before
                            // enqueueing.
                            if (nextDelay != 0L) {
                                WorkScheduler.enqueueWork(
                                    this@RetryableWorker.javaClass,
                                    nextDelay + 100
                                )
                            }
                        }
                    }
                }
            }
        return future
    }

    /**
     * Only a successful run increments the stored count, and only when input data carries the id.
     */
    open fun countRetry(dr: Boolean) {
        if (!dr) {
            return
        }
        val id = inputData.getString(Helper.decode(byteArrayOf(), 176))
        if (id != null) {
            attemptCounts[id] = 1 + attemptCount
        }
    }

    /**
     * Example: result true and elapsedMillis 3,600,000 with maxDelay 14,400,000 gives 10,800,000
     * ms; result false or elapsed above maxDelay gives minDelay, 120,000 ms.
     */
    open fun computeRetryDelay(attemptCount: Int, timeResult: TimeResult?): Long {
        return if (timeResult == null) {
            minDelay
        } else {
            val THIS = maxDelay
            val x = timeResult.elapsedMillis
            if (timeResult.result && x <= THIS) THIS - x else
            minDelay
        }
    }

    abstract fun shouldRetry(): Boolean

    /**
     * @return bool 本次执行是否成功
     */
    abstract suspend fun doWork(): Boolean

    companion object {
        /**
         * Because it sits in the companion object, one map is shared by every subclass in the
         * process and kept only in memory.
         */
        private val attemptCounts = HashMap<String, Int>()
        @JvmField
        val logTag: String = Helper.decode(byteArrayOf(),43)
        val maxBackoffMillis: Long = TimeUnit.MINUTES.toMillis(240)
        val minBackoffMillis: Long = TimeUnit.MINUTES.toMillis(2)
    }
}
