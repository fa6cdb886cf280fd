package app.config

/** Fixed names the app's data classes share. */
object AppConstants {
    /** The preference key of the popup messages (PopupMessage.prefKey). */
    object Placeholder {
        @JvmStatic
        fun value(): String = "popup_message"
    }
}
