/*
 * Base for SuspendTask implementations that fixes readiness to true, priority to 1 and enabling to
 * a no-op, while subclasses must supply the suspend readiness check, the tag and the per-attempt
 * retry delay.
 */
package app.init.task

import com.common.strings.codec.TextDecoder

abstract class BaseTask :
    SuspendTask {

    companion object {
        @JvmField
        val defaultTag: String = TextDecoder.decode(byteArrayOf(), 10)
    }

    override fun isReady(): Boolean = true

    abstract override suspend fun checkReadySuspend(): Boolean

    override fun getPriorityFor(featureEnabled: Boolean) = 1

    override fun setEnabled(enabled: Boolean) {
        // no-op by default
    }

    abstract override fun getTag(): String

    abstract override fun getDelayMillis(attempt: Int): Long

    // Returns the element at index, clamped to the list's bounds.
    fun <T> List<T>.getClamped(index: Int): T {
        val last = size
        // Out-of-range indexes snap to the nearest end: with size 3, index 5 gives 2 and index -1
        // gives 0, so the list must be non-empty.
        val safeIndex = when {
            index < 0 -> 0
            index >= last -> last - 1
            else -> index
        }
        return this.get(safeIndex)
    }

}
