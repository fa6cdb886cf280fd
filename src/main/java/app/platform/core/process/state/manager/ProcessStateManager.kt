/*
 * Answers the current process's foreground or background state from ActivityTracker, and its pid
 * and name, through one lazily created shared instance.
 */
package app.platform.core.process.state.manager

import android.os.Process
import app.activity.tracker.ActivityTracker
import app.activity.tracker.ProcessState
import app.network.cache.ProcessNameUtils
import app.platform.core.process.state.model.ProcessInfo

/** The current process's state (from the app's activity tracker) and its id and name. */
class ProcessStateManager private constructor() {

    /**
     * Each call reads the tracker afresh; nothing is cached here.
     */
    fun processState(): ProcessState =
        if (ActivityTracker.getInstance().isInForeground()) ProcessState.FOREGROUND else ProcessState.BACKGROUND

    fun processInfo(): ProcessInfo = ProcessInfo(Process.myPid(), ProcessNameUtils.getCurrentProcessName())

    companion object {
        // Kotlin's lazy is synchronized by default, so concurrent first calls still share one
        // instance.
        private val manager by lazy { ProcessStateManager() }

        @JvmStatic
        fun getInstance(): ProcessStateManager = manager
    }
}
