package app.core.sdk.cache

import android.app.Activity
import androidx.lifecycle.LiveData

/** What the start-up's activity tracker tells of the app's activities. */
interface ActivityStateTracker {
    fun isForeground(): Boolean

    fun getResumedCount(): Int

    /** Live activities that are the app's own base activities. */
    fun getTrackedActivityCount(): Int

    fun getCurrentActivity(): Activity?

    fun getActivityCount(): Int

    fun getResumedCountLiveData(): LiveData<Int?>

    fun getLastPauseTime(): Long
}
