package app.config4

import com.guard.strings.codec.StringDecoder
import app.text.TextDecoder
import com.google.gson.annotations.SerializedName

/**
 * 上报事件实体。
 * 字段与标注（atCtr、atTime、reportCtr、actType、sfCtr、scit）一致，使用 Gson 解析。
 */
data class ReportEvent(
    @SerializedName("atCtr") var atCounter: String? = null,
    @SerializedName("atTime") var timestamp: Long = 0,
    @SerializedName("reportCtr") var reportCounter: String? = TextDecoder.decode(byteArrayOf(), 192),
    @SerializedName("actType") var actionType: String = StringDecoder.decode(byteArrayOf(), 80),
    @SerializedName("sfCtr") var sfCounter: String? = StringDecoder.decode(byteArrayOf(), 214),
    @SerializedName("scit") var scitCode: String? = TextDecoder.decode(byteArrayOf(), 89)
) {
    /**
     * Any action type text that is blank, non-numeric or outside the Int range gives 0, so "12"
     * parses to 12 but "abc" also reads as 0, the same as a literal "0".
     */
    fun parseActionType(): Int {
        return actionType.toIntOrNull() ?: 0
    }

    override fun toString(): String {
        // Decoded label fragments alternate with the six field values in declaration order, and a
        // null field prints as "null".
        return "${TextDecoder.decode(byteArrayOf(), 2)}$atCounter${TextDecoder.decode(byteArrayOf(), 35)}$timestamp${StringDecoder.decode(byteArrayOf(), 222)}$reportCounter${TextDecoder.decode(byteArrayOf(), 241)}$actionType${TextDecoder.decode(byteArrayOf(), 43)}$sfCounter${TextDecoder.decode(byteArrayOf(), 155)}$scitCode)"
    }

    /**
     * Kotlin == compares the text by content and is null-safe, so a null counter never throws
     * here.
     */
    fun isReportCounterDefault(): Boolean = reportCounter == StringDecoder.decode(byteArrayOf(), 124)

    /**
     * Works the same way for atCounter against its own decoded constant.
     */
    fun isAtCounterDefault(): Boolean = atCounter == StringDecoder.decode(byteArrayOf(), 87)
}
