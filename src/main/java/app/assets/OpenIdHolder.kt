package app.assets

import app.cache.AppInitializer

/** The signed-in user's open id, from the app info the start hands in; null before that. */
object OpenIdHolder {
    @JvmStatic
    val openId: String?
        get() = AppInitializer.getAppInfo()?.getUserId()
}
