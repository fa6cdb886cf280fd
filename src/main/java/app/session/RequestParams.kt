/*
 * Holds a name, value and label triple plus a mutable tag; equality and hashing read only the
 * three strings.
 */
package app.session

import app.util3.AppUtils
import com.text.strings.codec.StringDecoder

data class RequestParams(var name : String = "", var value : String = "", var label : String = "") {
    /**
     * Declared in the body, so copy() gives the copy a null tag, and equals and hashCode ignore
     * it.
     */
    var tag: Any? = null

    override fun equals(o: Any?) : Boolean {
        if (this === o) return true
        if (o !is RequestParams) return false

        if (name != o.name) return false
        if (value != o.value) return false
        if (label != o.label) return false
        return true
    }

    /**
     * Must read the same fields equals compares, so two equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode() * 31
        result = AppUtils.hashTimes(value, result, 31)
        return label.hashCode() + result
    }

    override fun toString() : String {
        return AppUtils.appendStrCharBuild(StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 83)).append(name)
            .append(app.codec.StringDecoder.decode(byteArrayOf(), 9)).append(value)
            .append(StringDecoder.decode(byteArrayOf(), 217)), label, ')')
    }
}
