package app.util2

import android.content.Context

/** The app's cached texts (encrypted), kept in one preferences file under their cache keys. */
object CachedValuePrefs {
    const val PREFS_NAME = "cached_values"

    @JvmStatic
    fun read(context: Context, key: String): String? =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, null)
}
