/*
 * Pairs a type label with a value string and gives a custom textual form of the pair.
 */
package app.hooks.model

import app.codec.StringDecoder
import app.util3.AppUtils

data class TypedValue2(
    val type: String,
    val value: String
) {
    override fun toString(): String {
        // The type sits between two decoded fragments; value and a closing ')' are then passed
        // with that builder to AppUtils.appendStrCharBuild.
        return AppUtils.appendStrCharBuild(
            StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 71))
                .append(type)
                .append(StringDecoder.decode(byteArrayOf(), 140)),
            value, ')'
        )
    }
}
