package app.refresh.schedule

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.cache.EventReporter
import app.network.log.AppLog
import app.network.log.AppLog.TaggedLogger
import app.keyvalue.store.KeyValueStore
import app.data.local.config.constants.AppConstants
import app.util.text.codec.strings.StringCipher
import com.google.common.util.concurrent.ListenableFuture
import com.stringguard.core.decode.StringDecoder
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Worker that, on an IO coroutine, moves a stored day counter forward at most once per reset
 * window, logs each step and then schedules its own next run through RefreshScheduler.
 */
class MidnightResetWorker(appContext: Context, params: WorkerParameters) : ListenableWorker(appContext, params) {

    override fun startWork(): ListenableFuture<Result> {
        // The future finishes only when completer.set runs inside the coroutine, so the worker
        // stays active until the counter step is done. The value returned from this lambda only
        // labels the future for debugging.
        return CallbackToFutureAdapter.getFuture { completer ->

            GlobalScope.launch(Dispatchers.IO) {
                val store = KeyValueStore
                MidnightResetWorker.store.infoLine(StringDecoder.decode(byteArrayOf(), 240))
                // The entry under LOG_TAG carries the counter value and the time it was last
                // written (updatedAt).
                val counter = store.getEntry(LOG_TAG)
                val nowDate = Calendar.getInstance()

                // A missing or zero counter is treated as not started and restarts at 1 below.
                // Otherwise it moves on only after its reset time.
                if (counter != null && counter.intValue != 0) {
                    val updatedDate = Calendar.getInstance()
                    updatedDate.timeInMillis = counter.updatedAt
                    // The day after the last update, at 01:00:01
                    val resetDate = Calendar.getInstance()
                    resetDate.timeInMillis = counter.updatedAt
                    // Adding the day before setting the clock fields lets month and year ends roll
                    // over. Example: an update on day D at 22:40 gives a reset time of day D+1 at
                    // 01:00:01.
                    resetDate.add(Calendar.DATE, 1)
                    resetDate.set(Calendar.HOUR_OF_DAY, 1)
                    resetDate.set(Calendar.MINUTE, 0)
                    resetDate.set(Calendar.SECOND, 1)
                    resetDate.set(Calendar.MILLISECOND, 0)

                    val logger = MidnightResetWorker.store
                    val updatedStr = RefreshScheduler.formatDateTime(updatedDate)
                    val resetStr = RefreshScheduler.formatDateTime(resetDate)
                    val nowStr = RefreshScheduler.formatDateTime(nowDate)
                    logger.debugLine(updatedStr + StringCipher.decode(byteArrayOf(), 175) + resetStr + StringDecoder.decode(byteArrayOf(), 165) + nowStr)

                    // The check is strictly after, so a run at exactly the reset instant leaves
                    // the counter unchanged.
                    if (nowDate.after(resetDate)) {
                        MidnightResetWorker.store.infoLine(StringCipher.decode(byteArrayOf(), 179) + counter.intValue + StringDecoder.decode(byteArrayOf(), 170) + (counter.intValue + 1) + ")")
                        EventReporter.sendMessage(StringCipher.decode(byteArrayOf(), 197))
                        store.putInt(LOG_TAG, counter.intValue + 1)
                    } else {
                        MidnightResetWorker.store.wtfLine(StringDecoder.decode(byteArrayOf(), 41) + counter.intValue + ")")
                    }
                } else {
                    val countDisplay = counter?.intValue
                    MidnightResetWorker.store.infoLine(StringCipher.decode(byteArrayOf(), 96) + countDisplay + ")")
                    EventReporter.sendMessage(StringCipher.decode(byteArrayOf(), 164))
                    // Both null and zero restart the count at 1.
                    store.putInt(LOG_TAG, 1)
                }

                // Success is reported before the next run is worked out and scheduled.
                completer.set(Result.success())

                // Next run: tomorrow at 01:00:01
                val nextResetTarget = Calendar.getInstance()
                // Built from today's date, not the current time. Example: now is day D at 14:00,
                // so the target is D+1 at 01:00:01, about 11 hours away.
                nextResetTarget.set(nowDate.get(Calendar.YEAR), nowDate.get(Calendar.MONTH), nowDate.get(Calendar.DATE), 1, 0, 1)
                nextResetTarget.add(Calendar.DATE, 1)
                val msRemaining = nextResetTarget.timeInMillis - System.currentTimeMillis()

                MidnightResetWorker.store.infoLine(StringDecoder.decode(byteArrayOf(), 131) + RefreshScheduler.formatDateTime(nextResetTarget) + StringDecoder.decode(byteArrayOf(), 195) + RefreshScheduler.formatDuration(msRemaining) + ")")
                // The delay is passed in whole seconds, and integer division drops the leftover
                // milliseconds.
                RefreshScheduler.scheduleReset(msRemaining / 1000)
            }

            return@getFuture WORK_NAME
        }
    }

    companion object {
        val WORK_NAME: String = AppConstants.midnightWorkName()
        val LOG_TAG: String = AppConstants.logTagName()

        /**
         * Fetched again on each access rather than cached, with WORK_NAME as its tag.
         */
        private val store: TaggedLogger
            get() = AppLog.getLogger(WORK_NAME)
    }

}
