package app.foreground

/** A screen that keeps a foreground state; the link router clears it once an opened page confirms. */
interface Placeholder {
    fun setForeground(foreground: Boolean)
}
