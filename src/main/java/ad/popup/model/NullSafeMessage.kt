/*
 * Wraps an AdSettings and exposes nine of its nullable fields as non-null strings, turning null
 * into "". The exposed names differ from the fields read: msgType returns appKey, icon1 returns
 * appId, per returns relatedMsg. toString joins decoded strings with these null-safe values.
 */
package ad.popup.model

import app.codec.StringDecoder
import app.text.TextDecoder

class NullSafeMessage(val message: AdSettings) {

    val finishMsg: String
        get() = message.t1 ?: ""

    val msgType: String
        get() = message.appKey ?: ""

    val text1: String
        get() = message.videoBase ?: ""

    val icon1: String
        get() = message.appId ?: ""

    val icon2: String
        get() = message.code ?: ""

    /** The loading message, or "" if null */
    val loadingMsg: String
        get() = message.listMsg ?: ""

    /** The button text, or "" if null */
    val btnText: String
        get() = message.s1 ?: ""

    /** The "per" value, or "" if null */
    val per: String
        get() = message.relatedMsg ?: ""

    /** The text2, or "" if null */
    val text2: String
        get() = message.videoBack ?: ""

    /**
     * Alternates a decoded string with each value in the order icon1, icon2, msgType, loadingMsg,
     * btnText, finishMsg, text2, text1, per, then appends ")". Null fields print as nothing.
     */
    override fun toString(): String {
        return StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 12)).append(icon1)
            .append(StringDecoder.decode(byteArrayOf(), 154)).append(icon2)
            .append(TextDecoder.decode(byteArrayOf(), 76)).append(msgType)
            .append(StringDecoder.decode(byteArrayOf(), 23)).append(loadingMsg)
            .append(StringDecoder.decode(byteArrayOf(), 210)).append(btnText)
            .append(StringDecoder.decode(byteArrayOf(), 95)).append(finishMsg)
            .append(StringDecoder.decode(byteArrayOf(), 85)).append(text2)
            .append(StringDecoder.decode(byteArrayOf(), 89)).append(text1)
            .append(StringDecoder.decode(byteArrayOf(), 32)).append(per).append(")").toString()
    }
}
