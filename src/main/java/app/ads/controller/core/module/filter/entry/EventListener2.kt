package app.ads.controller.core.module.filter.entry

import app.util.codec.text.internal.TextDecoder
import app.util.strings.builder.BuilderUtils
import com.guard.strings.codec.StringDecoder

/**
 * Equality, hashCode and copy use all three values; the fields are private, so these getters are
 * the outside read access.
 */
data class EventListener2(
    private val name: String, // 名称
    private val type: String, // 类型
    private val value: String
) {
    fun getType(): String {
        return type
    }

    fun getName(): String {
        return name
    }

    fun getValue(): String {
        return value
    }

    override fun toString(): String {
        // Replaces the generated toString: each field follows a label decoded from bytes with its
        // own key.
        val builder = StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 170)).append(name)
            .append(TextDecoder.decode(byteArrayOf(), 127)).append(type)
            .append(StringDecoder.decode(byteArrayOf(), 81)).append(value)
        // BuilderUtils appends one last decoded piece and returns the finished text.
        return BuilderUtils.appendDecodedAndBuild(byteArrayOf(), 138, builder)
    }
}
