package ad.constants

/** Fixed names the ad config readers share. */
object AppConstants {
    /** The remote config key holding the JSON array of enabled ad switch keys (JsonListLoader). */
    @JvmStatic
    fun enabledKeysConfigKey(): String = "enabled_keys"
}
