/*
 * A StringLoader with a fixed decoded meta-data key and the caller's default.
 */
package app.request.options

import android.content.Context
import app.codec.StringDecoder

class DefaultStringLoader(context: Context, defaultValue: String = "") :
    StringLoader(context, StringDecoder.decode(byteArrayOf(), 148), defaultValue)
