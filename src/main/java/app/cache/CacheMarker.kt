package app.cache

import android.content.Context

/** Whether the app's cache counts as ready: the start forces it when its request options are enabled. */
object CacheMarker {
    @JvmStatic
    var contextProvider: (() -> Context)? = null

    @JvmStatic
    var isForced = false

    @JvmStatic
    val isCacheReady: Boolean
        get() = isForced && contextProvider != null
}
