package app.ui.base

/** Tells whether the app shows an activity, and whether any is alive. */
interface ForegroundChecker {
    fun isForeground(): Boolean

    fun isAlive(): Boolean
}
