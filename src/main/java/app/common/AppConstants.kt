package app.common

/** Fixed names the prompt dialog's log lines share. */
object AppConstants {
    /** The prefix of the prompt dialog's state log line. */
    @JvmStatic
    fun logPrefix(): String = "prompt:"
}
