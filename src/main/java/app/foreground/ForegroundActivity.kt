package app.foreground

/** An activity that [ForegroundMonitor] watches: it tells whether it is really in front. */
interface ForegroundActivity {
    fun isInForeground(): Boolean
}
