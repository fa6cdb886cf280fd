package app.json

import com.google.gson.Gson

/** The shared Gson that the app container publishes. */
object GsonHolder {
    @JvmStatic
    var gsonCache: Gson? = null
}
