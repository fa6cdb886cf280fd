/*
 * Builds a score label by loading a class through reflection by decoded name, constructing it with
 * a Context and calling one of its no-argument methods.
 */
package app.device.info3

import android.annotation.SuppressLint
import android.content.Context
import app.strings.builder.text.DecodedAppender
import com.strings.codec.core.StringDecoder

object  DeviceScore {


    @SuppressLint("PrivateApi")
    fun getScoreText(context: Context): String {

        var score = 0.0
        try {
            val c = Class.forName(StringDecoder.decode(byteArrayOf(), 210))


            val con = c.getConstructor(Context::class.java)
            val obj = con.newInstance(context)


            val method = c.getMethod(StringDecoder.decode(byteArrayOf(), 115))

            // This cast throws unless the method returns a Double; any exception leaves score at
            // 0.0.
            score = method.invoke(obj) as Double


        } catch (e: Exception) {
            e.printStackTrace()
        }

        // toInt truncates, so 87.9 gives 87, before decoded text is appended.
        return DecodedAppender.appendDecoded(byteArrayOf(), 227, StringBuilder().append(score.toInt()))
    }
}
