package app.util2

import android.util.Log

/** Debug log of the cache readers in this package. */
object CacheLog {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
