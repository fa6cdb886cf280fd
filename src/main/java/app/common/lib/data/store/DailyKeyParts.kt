package app.common.lib.data.store

/** The fixed parts around the day's date in a daily key (DailyKeyVerifier): prefix + date + suffix. */
object DailyKeyParts {
    @JvmStatic
    var prefix: String = ""

    @JvmStatic
    var suffix: String = ""

    @JvmStatic
    fun keyPrefix(): String = prefix

    @JvmStatic
    fun keySuffix(): String = suffix
}
