package app.network.sync

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.clock.state.ClockManager
import app.common.AppContextHolder
import com.ooo.ooOo.O.StringDecoder
import java.util.concurrent.TimeUnit

// 네트워크 연결 시 실행되는 Worker
class NetworkSyncWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        val recoveredCount = ClockManager.getInstance().adjustRecords()
        return if (recoveredCount > 0) {
            Result.success()
        } else {
            enqueue(300000) // 5분 후 재시도
            Result.success()
        }
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 137)

        /** The name of the sync's unique work. */
        @JvmStatic
        fun urls(): String = StringDecoder.decode(byteArrayOf(), 23)

        fun enqueue(after: Long = 0) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED) // 네트워크 연결 시에만
                .build()

            val workRequest = OneTimeWorkRequest.Builder(NetworkSyncWorker::class.java)
                .setConstraints(constraints)
                .setInitialDelay(after, TimeUnit.MILLISECONDS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000, TimeUnit.SECONDS)
                .build()

            val workManager = WorkManager.getInstance(AppContextHolder.getContext())
            workManager.enqueueUniqueWork(
                urls(),
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
        }
    }
}
