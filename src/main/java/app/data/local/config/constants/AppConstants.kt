package app.data.local.config.constants

/**
 * Names of the midnight reset work and of its stored counter. Their text is hidden like the app's
 * other strings, so, as the decoder stand-ins do, each gives its own name back as text.
 */
object AppConstants {
    @JvmStatic
    fun midnightWorkName(): String = "midnightWorkName"

    @JvmStatic
    fun logTagName(): String = "logTagName"
}
