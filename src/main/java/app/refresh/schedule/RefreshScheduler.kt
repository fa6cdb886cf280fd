/*
 * Schedules one-time WorkManager jobs for a reset worker and a sync worker, each enqueued as
 * unique work that replaces an earlier request under the same name. Both share the criteria from
 * configure, and both are skipped while otherProcess is true. checkProcess sets that flag, and
 * until it runs the flag stays false, so scheduling goes ahead. For sync, a lookup of the existing
 * unique work finishes first, then RefreshCheckTask runs on an io-backed executor and decides
 * whether to enqueue.
 */
package app.refresh.schedule

import android.content.Context
import androidx.annotation.IntRange
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.codec.StringDecoder
import app.exec.SchedulerExecutor
import app.future.ResultFuture
import app.network.cache.ProcessNameUtils
import app.network.sync.NetworkSyncWorker as SyncWorker
import app.cache.AppInitializer
import app.ui.base.ApplicationHolder
import app.util3.AppUtils
import com.alvotec.text.alt.AltStringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

object RefreshScheduler {
    const val PERIOD_SECONDS = 3600L
    const val BACKOFF_SECONDS = 15L

    // Set by checkProcess(); while true, nothing gets scheduled.
    private var otherProcess = false

    /**
     * Looked up again on every access, so no Context is cached here.
     */
    private val context: Context
        get() = ApplicationHolder.getApplication()

    /**
     * Requires a connected network and a linear backoff of BACKOFF_SECONDS, and adds an initial
     * delay in seconds only when delay is positive; zero or a negative value runs as soon as
     * constraints allow.
     */
    private fun configure(builder: OneTimeWorkRequest.Builder, delay: Long): OneTimeWorkRequest.Builder {
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val builder1: OneTimeWorkRequest.Builder = builder.setConstraints(constraints)
        val policy = BackoffPolicy.LINEAR
        val unit = TimeUnit.SECONDS
        var builder2: OneTimeWorkRequest.Builder = builder1.setBackoffCriteria(policy, BACKOFF_SECONDS, unit)
        if (delay > 0) {
            builder2 = builder2.setInitialDelay(delay, unit)
        }
        return builder2
    }

    @JvmStatic
    fun formatDuration(millis: Long): String {
        // Integer division truncates, so 3,725,000 ms gives 3725 s, 62 min and 1 h, formatted as
        // "1:2:5" with no zero padding.
        val seconds = millis / 1000
        val minutes = seconds / 60
        val hours = minutes / 60
        return "$hours:${minutes - hours * 60}:${seconds - minutes * 60}"
    }

    @JvmStatic
    fun secondsDelta(@IntRange(from = 0, to = 60) targetSecond: Int): Int {
        // Distance between the target and the current second of the minute, ignoring direction: a
        // target of 10 at second 45 gives 35. When they match, targetSecond itself is returned
        // instead of 0.
        val diff = Math.abs(targetSecond - Calendar.getInstance().get(Calendar.SECOND))
        return if (diff > 0) diff else targetSecond
    }

    /**
     * Calendar.MONTH is zero based, hence the +1; no field is zero padded.
     */
    @JvmStatic
    fun formatDateTime(calendar: Calendar): String = "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH) + 1}-${calendar.get(Calendar.DAY_OF_MONTH)} ${calendar.get(Calendar.HOUR_OF_DAY)}:${calendar.get(Calendar.MINUTE)}:${calendar.get(Calendar.SECOND)}"

    fun scheduleReset(delay: Long) {
        if (otherProcess) return
        val manager = WorkManager.getInstance(context)
        val request = configure(OneTimeWorkRequest.Builder(MidnightResetWorker::class.java), delay).build()
        // REPLACE drops any pending reset request, so only the latest delay stands.
        manager.enqueueUniqueWork(MidnightResetWorker.WORK_NAME, ExistingWorkPolicy.REPLACE, request)
        val taggedLogger = AppInitializer.instance.logger
        val builder = StringBuilder()
        AppUtils.appendDecodedLong(byteArrayOf(), 92, builder, delay)
        taggedLogger.debugLine(builder.append(StringDecoder.decode(byteArrayOf(), 199)).toString())
    }

    fun scheduleSync(delay: Long) {
        if (otherProcess) return
        val manager = WorkManager.getInstance(context)
        // The lookup is asynchronous; the decision to enqueue is made in RefreshCheckTask once the
        // future completes.
        val future = manager.getWorkInfosForUniqueWork(SyncWorker.urls())
        future.addListener(RefreshCheckTask(future, delay, manager), SchedulerExecutor(Schedulers.io()))
    }

    fun checkProcess() {
        val currentName = ProcessNameUtils.getCurrentProcessName()
        otherProcess = ProcessNameUtils.isOtherProcess(context, currentName)
    }

    class RefreshCheckTask(
        val future: ResultFuture<List<WorkInfo>>,
        val delay: Long,
        val manager: WorkManager
    ) : Runnable {
        override fun run() {
            var info: WorkInfo? = null
            try {
                // Any failure while reading the future is swallowed and treated like no existing
                // work, so a new sync gets enqueued.
                val list = future.get()
                if (list != null) {
                    info = list.firstOrNull()
                }
            } catch (_: Throwable) {
            }
            // An unfinished sync is still pending or running; leave it in place.
            if (info != null && !info.state.isFinished) {
                AppInitializer.instance.logger.infoLine(SyncWorker.urls() + StringDecoder.decode(byteArrayOf(), 196))
                return
            }
            // Constraints.NONE overrides the network constraint set by configure, while the
            // backoff and delay stay in place.
            val request = configure(OneTimeWorkRequest.Builder(SyncWorker::class.java), delay)
                .setConstraints(Constraints.NONE)
                .build()
            manager.enqueueUniqueWork(SyncWorker.urls(), ExistingWorkPolicy.REPLACE, request)
            AppInitializer.instance.logger.debugLine(AltStringDecoder.decode(byteArrayOf(), 147) + delay + StringDecoder.decode(byteArrayOf(), 70))
        }
    }
}
