/*
 * Converts failures into single-entry string maps whose keys and values come from decoded string
 * constants. toErrorInfo chooses the entry from the exception's type. ofMessage and ofCode instead
 * wrap a message or numeric code they are given.
 */
package app.config4

import android.net.ParseException
import app.lib.codec.strings.runtime.TextDecoder
import com.google.gson.JsonParseException
import com.guard.strings.codec.StringDecoder
import java.net.ConnectException
import java.net.UnknownHostException
import network.ServerException
import org.json.JSONException

object ErrorMapper {
    @JvmField
    val defaultValue: String = StringDecoder.decode(byteArrayOf(), 15)
    @JvmField
    val codeKey: String = TextDecoder.decode(byteArrayOf(), 183)

    @JvmField
    val messageKey: String = TextDecoder.decode(byteArrayOf(), 66)
    @JvmField
    val typeKey: String = TextDecoder.decode(byteArrayOf(), 241)

    private val valueKey = TextDecoder.decode(byteArrayOf(), 62)
    private val statusKey = StringDecoder.decode(byteArrayOf(), 99)
    private val nameKey = TextDecoder.decode(byteArrayOf(), 139)

    @JvmStatic
    fun toErrorInfo(e: Throwable): kotlin.collections.Map<String, String> {
        // Branches are tested in order and the first type match wins, while any other throwable
        // gets the else entry. ServerException contributes its code as a decimal string.
        // ApiException uses statusKey with a decoded prefix followed by errorCode, so errorCode
        // 404 gives that prefix plus "404".
        return when (e) {
            is ServerException -> mapOf(StringDecoder.decode(byteArrayOf(), 139) to e.code.toString())
            is JsonParseException -> mapOf(StringDecoder.decode(byteArrayOf(), 186) to StringDecoder.decode(byteArrayOf(), 223) )
            is JSONException -> mapOf(TextDecoder.decode(byteArrayOf(), 33) to TextDecoder.decode(byteArrayOf(), 254))
            is ParseException -> mapOf(TextDecoder.decode(byteArrayOf(), 113) to StringDecoder.decode(byteArrayOf(), 90))
            is ConnectException -> mapOf(TextDecoder.decode(byteArrayOf(), 67) to StringDecoder.decode(byteArrayOf(), 201))
            is UnknownHostException -> mapOf(TextDecoder.decode(byteArrayOf(), 80) to StringDecoder.decode(byteArrayOf(), 188))
            is ApiException -> mapOf(statusKey to (TextDecoder.decode(byteArrayOf(), 115) + e.errorCode))
            else -> mapOf(
                TextDecoder.decode(
                    byteArrayOf(), 10
                ) to TextDecoder.decode(byteArrayOf(), 112))
        }
    }

    /**
     * The message is stored unchanged as the only value.
     */
    @JvmStatic
    fun ofMessage(message: String): kotlin.collections.Map<String, String> =
        mapOf(TextDecoder.decode(byteArrayOf(), 16) to message)

    /**
     * The code is rendered in decimal, so 500 becomes "500".
     */
    @JvmStatic
    fun ofCode(code: Int): kotlin.collections.Map<String, String> =
        mapOf(StringDecoder.decode(byteArrayOf(), 108) to code.toString())
}
