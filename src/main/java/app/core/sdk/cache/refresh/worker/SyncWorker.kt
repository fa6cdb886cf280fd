package app.core.sdk.cache.refresh.worker

import android.content.Context
import androidx.work.WorkerParameters
import app.account.repository.AccountRepository
import app.core.sdk.cache.SyncPolicy
import app.init.task.RetryableWorker

/** Syncs the user's account (scheduled on a connected network), again while the sync policy is in force. */
class SyncWorker(context: Context, parameters: WorkerParameters) : RetryableWorker(context, parameters) {
    override fun shouldRetry(): Boolean = SyncPolicy.config().isEnabled()

    override suspend fun doWork(): Boolean = AccountRepository.instance.syncUser()
}
