package app.config.debug

/** The app's debug switches: off unless a developer turns them on. */
object DebugFlags {
    @Volatile
    @JvmStatic
    var debugEnabled = false

    @JvmStatic
    fun isDebugEnabled(): Boolean = debugEnabled

    /** An advertising id that a developer sets for debug runs; none unless set. */
    @Volatile
    @JvmStatic
    var gaid = ""

    @JvmStatic
    fun getInstance(): DebugFlags = this

    /** Closing activities waits a moment in debug runs. */
    @JvmStatic
    fun isFinishDelayEnabled(): Boolean = debugEnabled

    /** Which build variant this run is (1 to 4); none unless a developer sets one. */
    @Volatile
    @JvmStatic
    var buildVariant = 0

    @JvmStatic
    fun isPrimaryBuild(): Boolean = buildVariant == 1

    @JvmStatic
    fun isSecondaryBuild(): Boolean = buildVariant == 2

    @JvmStatic
    fun isTertiaryBuild(): Boolean = buildVariant == 3

    @JvmStatic
    fun isQuaternaryBuild(): Boolean = buildVariant == 4
}
