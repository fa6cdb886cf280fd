package app.config.debug

/** The app's debug switches: off unless a developer turns them on. */
object DebugFlags {
    @Volatile
    @JvmStatic
    var debugEnabled = false

    @JvmStatic
    fun isDebugEnabled(): Boolean = debugEnabled

    /** Closing activities waits a moment in debug runs. */
    @JvmStatic
    fun isFinishDelayEnabled(): Boolean = debugEnabled
}
