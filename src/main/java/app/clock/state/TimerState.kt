package app.clock.state

import android.os.SystemClock
import app.common.CommonLog
import app.logging.BaseLogger
import app.util3.AppUtils
import com.core.text.StringDecoder
import kotlin.math.abs

class TimerState {

    /**
     * Returns the time elapsed since [offset] on the clock provided by [ClockManager].
     *
     * If that clock has not passed [offset] yet, returns the wall-clock time elapsed
     * since [wallBase] when the clock is stable, and 0 otherwise.
     *
     * @return The elapsed time in milliseconds.
     */
    fun currentTime(): Long {
        val estimatedTime = ClockManager.getInstance().also { it.ensureBootRecord() }.estimateCurrentTime()

        return if (estimatedTime > offset) {
            estimatedTime - offset
        } else if (isClockStable()) {
            System.currentTimeMillis() - wallBase
        } else {
            0L
        }

    }

    /**
     * Checks if the system clock is stable compared to the wall clock.
     *
     * Always stable once [offset] is set; otherwise compares the wall time passed since
     * [wallBase] with the elapsed realtime passed since [elapsedBase],
     * with a tolerance of 1000ms.
     *
     * @return `true` if the clock is stable, `false` otherwise.
     */
    fun isClockStable(): Boolean {
        if (this.offset > 0) return true

        val wall = System.currentTimeMillis() - this.wallBase
        val sys = SystemClock.elapsedRealtime() - this.elapsedBase
        BaseLogger.log(
            CommonLog,
            StringDecoder.decode(byteArrayOf(), 56),
            StringBuilder().run {
                AppUtils.appendDecodedLong(byteArrayOf(), 131, this, wall)
                AppUtils.appendDecodedLongBuild(byteArrayOf(), 248, this, sys)
            }
        )
        return abs(wall - sys) < 1000
    }

    var wallBase: Long = 0L

    var elapsedBase: Long = 0L

    var offset: Long = 0L

    override fun toString(): String =
        AppUtils.appendLongCharBuild(
            StringBuilder().apply {
                append(app.codec.StringDecoder.decode(byteArrayOf(), 231))
                append(offset)
                append(app.codec.StringDecoder.decode(byteArrayOf(), 111))
                append(wallBase)
                append(app.codec.StringDecoder.decode(byteArrayOf(), 130))
            },
            elapsedBase,
            ')'
        )

    companion object {
        @JvmField
        val DECODED_TEXT: String = StringDecoder.decode(byteArrayOf(), 4)
    }
}
