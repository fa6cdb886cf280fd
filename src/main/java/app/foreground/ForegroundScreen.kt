package app.foreground

/** A screen that keeps a foreground state; the link router clears it once an opened page confirms. */
interface ForegroundScreen {
    fun setForeground(foreground: Boolean)
}
