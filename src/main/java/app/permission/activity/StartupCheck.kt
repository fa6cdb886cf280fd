/*
 * Waits until startup reports an activity state, then succeeds; the interval between checks is
 * read from LifecycleTimer.
 */
package app.permission.activity

import app.cache.AppInitializer
import app.appopen.LifecycleTimer
import androidx.lifecycle.asFlow
import com.shared.strings.codec.ByteStrings
import kotlinx.coroutines.flow.first

/**
 * 启动检查器
 */
class StartupCheck : ProgressTask() {
    override suspend fun isSatisfied(): Result<Boolean> {
        val liveActivityState = AppInitializer.liveActivityState
        // Suspends until the LiveData holds a value; first() then stops collecting.
        liveActivityState.asFlow().first()
        return Result.success(true)
    }

    override val tag: String
        get() = ByteStrings.decode(byteArrayOf(-111, -13), 158)

    /**
     * 检查间隔时间
     */
    override val intervalMillis: Long
        get() = LifecycleTimer.getInstance().delay
}
