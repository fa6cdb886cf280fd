package app.core.sdk.cache.refresh.worker

import android.content.Context
import androidx.work.WorkerParameters
import app.core.sdk.cache.AdLoader
import app.core.sdk.cache.SyncPolicy
import app.init.task.RetryableWorker

/** The start-up's background refresh ([AdLoader.refreshInBackground]), run again while the sync policy is in force. */
class RefreshWorker(context: Context, parameters: WorkerParameters) : RetryableWorker(context, parameters) {
    override fun shouldRetry(): Boolean = SyncPolicy.config().isEnabled()

    override suspend fun doWork(): Boolean {
        AdLoader.refreshInBackground()
        return true
    }
}
