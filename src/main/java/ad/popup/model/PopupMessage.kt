/*
 * Serializable model whose fields carry OO0O_2 keys. Most text fields are private and nullable,
 * each paired with a raw property that passes values through unchanged, null included, and a get
 * function that returns a non-null fallback. finishMsg and loadingMsg fall back to decoded
 * defaults; the icon, text and button fields fall back to "".
 */
package ad.popup.model

import ad.popup.model.ActionTarget as OO0O_2
import app.codec.StringDecoder
import app.config.AppConstants
import app.text.TextDecoder
import java.io.Serializable

class PopupMessage : Serializable {

    @OO0O_2("finshMsg")
    private var finishMsg: String? = null
    var rawFinishMsg: String?
        get() = finishMsg
        set(value) {
            finishMsg = value
        }

    /**
     * A null finishMsg, for example after rawFinishMsg = null, returns the decoded default
     * instead.
     */
    fun getFinishMsg(): String = finishMsg ?: TextDecoder.decode(byteArrayOf(), 201)

    @OO0O_2("loadingMsg")
    private var loadingMsg: String? = null
    var rawLoadingMsg: String?
        get() = loadingMsg
        set(value) {
            loadingMsg = value
        }

    fun getLoadingMsg(): String = loadingMsg ?: StringDecoder.decode(byteArrayOf(), 191)

    @OO0O_2("msgId")
    var msgId: String = ""

    @OO0O_2("msgType")
    var msgType: String = ""

    /**
     * Starts as "" rather than null, so rawIcon1 and getIcon1 agree until null is assigned.
     */
    @OO0O_2("icon1")
    private var icon1: String? = ""
    var rawIcon1: String?
        get() = icon1
        set(value) {
            icon1 = value
        }

    fun getIcon1(): String = icon1 ?: ""

    @OO0O_2("text1")
    private var text1: String? = ""
    var rawText1: String?
        get() = text1
        set(value) {
            text1 = value
        }

    fun getText1(): String = text1 ?: ""

    @OO0O_2("icon2")
    private var icon2: String? = ""
    var rawIcon2: String?
        get() = icon2
        set(value) {
            icon2 = value
        }

    fun getIcon2(): String = icon2 ?: ""

    @OO0O_2("text2")
    private var text2: String? = ""
    var rawText2: String?
        get() = text2
        set(value) {
            text2 = value
        }

    fun getText2(): String = text2 ?: ""

    @OO0O_2("btnText")
    private var btnText: String? = ""
    var rawBtnText: String?
        get() = btnText
        set(value) {
            btnText = value
        }

    fun getBtnText(): String = btnText ?: ""

    /**
     * Non-null, with a decoded default and no raw or fallback pair.
     */
    @OO0O_2("per")
    var per: String = TextDecoder.decode(byteArrayOf(), 193)

    /**
     * Both values are computed once, when the companion initialises. JvmStatic exposes prefKey to
     * Java through a static getter, and JvmField exposes decodedLabel as a static field.
     */
    companion object {
        @JvmStatic
        val prefKey: String = AppConstants.Placeholder.value()

        @JvmField
        val decodedLabel: String =
            StringDecoder.decode(byteArrayOf(), 73)
    }
}
