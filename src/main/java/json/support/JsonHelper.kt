package json.support

import com.google.gson.Gson
import com.google.gson.JsonParser

/** Shared JSON parser and Gson instance; parse errors go to [errorLogger] when one is set. */
object JsonHelper {
    /** Receives the text that could not be read and the error. */
    fun interface ErrorLogger {
        fun e(message: String, e: Throwable)
    }

    @JvmField
    val parser = JsonParser()

    @JvmField
    var errorLogger: ErrorLogger? = null

    private val gson = Gson()

    @JvmStatic
    fun gson(): Gson = gson
}
