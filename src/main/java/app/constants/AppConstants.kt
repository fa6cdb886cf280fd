package app.constants

/** Fixed names the app's config readers share. */
object AppConstants {
    /** The remote config key of the app's main on/off switch (ConfigValues.getBooleanEnabledFlag). */
    @JvmStatic
    fun getSwitchKey(): String = "switch"

    /** The assets folder that the asset browser lists (the assets root). */
    @JvmStatic
    fun rootAssetDir(): String = ""
}
