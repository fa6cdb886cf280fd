package app.sync.worker

import androidx.work.WorkManager
import app.network.sync.NetworkSyncWorker
import app.refresh.schedule.RefreshScheduler
import app.ui.base.ApplicationHolder

/** The app's background sync as the start's permission gate sets it: its interval, and its cancelling. */
object SyncWorker {

    /** Schedules the next sync after the given interval in milliseconds. */
    fun setRefreshInterval(intervalMillis: Long) {
        RefreshScheduler.scheduleSync(intervalMillis / 1000)
    }

    /** Cancels the scheduled sync. */
    fun cancelSync() {
        WorkManager.getInstance(ApplicationHolder.getApplication()).cancelUniqueWork(NetworkSyncWorker.urls())
    }
}
