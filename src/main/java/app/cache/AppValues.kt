package app.cache

import app.ui.base.ApplicationHolder

/** The app's own name, as the agreement text shows it. */
object AppValues {
    val appNameValue: CharSequence
        get() = ApplicationHolder.getApplication().let { it.applicationInfo.loadLabel(it.packageManager) }

    // The app and device values that the start handed to AppInitializer; "" before it did.
    val sdkVersion: String get() = AppInitializer.getAppInfo()?.sdkVersion ?: ""
    val appId: String get() = AppInitializer.getAppInfo()?.appId ?: ""
    val channel: String get() = AppInitializer.getChannel()
    val oaid: String get() = AppInitializer.getOaid()
    val openId: String get() = AppInitializer.getAppInfo()?.userId ?: ""
    val deviceId: String get() = AppInitializer.getAppInfo()?.deviceId ?: ""
    val deviceBrand: String get() = AppInitializer.getBrand()
}
