/*
 * Holds four overlay text labels, each empty by default, and formats them together into one
 * string.
 */
package app.overlay

import app.strings.StringConcat
import com.text.codec.core.StringDecoder

class OverlayLabels {

    var title: String = ""
    var message: String = ""
    var action: String = ""
    var footer: String = ""

    /**
     * Interleaves decoded separator strings with the labels in fixed order title, message, action,
     * footer, then hands the builder to StringConcat.build for the result.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(app.codec.StringDecoder.decode(byteArrayOf(), 21)).append(title)
            .append(StringDecoder.decode(byteArrayOf(), 223)).append(message)
            .append(StringDecoder.decode(byteArrayOf(), 59)).append(action)
            .append(app.codec.StringDecoder.decode(byteArrayOf(), 168)).append(footer)
        return StringConcat.build(byteArrayOf(), 212, builder)
    }
}
