/*
 * Holds ad and news-feed settings as raw strings tagged with key annotations, and exposes typed
 * views of them: a flag, SDK-type tests and integers with fallbacks. The getters parse on every
 * read, so changing a raw string changes the derived value at once.
 */
package ad.popup.model

import app.common.text.codec.impl.TextDecoder
import ad.popup.model.FieldKey as ConfigKey
import app.model2.AppCredentials
import app.model2.AppIdRequest
import com.app.core.text.StringDecoder

class AdSettings {

    companion object {
        @JvmField
        val KEY_ONE: String = StringDecoder.decode(byteArrayOf(), 4)
        @JvmField
        val KEY_TWO: String = StringDecoder.decode(byteArrayOf(), 135)
        @JvmField
        val KEY_THREE: String = StringDecoder.decode(byteArrayOf(), 34)

        @Deprecated(message = "no use")
        @JvmStatic
        fun unusedOne() = Unit
        @Deprecated(message = "no use")
        @JvmStatic
        fun unusedTwo() = Unit
        @Deprecated(message = "no use")
        @JvmStatic
        fun unusedThree() = Unit
        @Deprecated(message = "no use")
        @JvmStatic
        fun unusedFour() = Unit
        @Deprecated(message = "no use")
        @JvmStatic
        fun unusedFive() = Unit
        @Deprecated(message = "no use")
        @JvmStatic
        fun unusedSix() = Unit
        @Deprecated(message = "no use")
        @JvmStatic
        fun unusedSeven() = Unit
        @Deprecated(message = "no use")
        @JvmStatic
        fun unusedEight() = Unit
        @Deprecated(message = "no use")
        @JvmStatic
        fun unusedNine() = Unit
    }

    @ConfigKey("baidu")
    var baiduConfig: AppCredentials? = null
        /**
         * Because the setter is private, outside code cannot assign these, so they stay null
         * unless set inside the class or written by field reflection.
         */
        private set

    @ConfigKey("tt")
    var ttConfig: AppIdRequest? = null
        private set

    @ConfigKey("sdkType")
    var sdkType: String = ""

    @ConfigKey("appid")
    var appId: String = ""

    @ConfigKey("code")
    var code: String = ""

    @ConfigKey("appkey")
    var appKey: String = ""

    /**
     * The field: use-site target puts ActionTarget on the backing field, where AnnotatedFieldNamer
     * finds it through Field.declaredAnnotations.
     */
    @field:ActionTarget("s1")
    var s1: String = ""

    @field:ActionTarget("t1")
    var t1: String = ""

    @ConfigKey("video_back")
    var videoBack: String = ""

    @ConfigKey("video_base")
    var videoBase: String = ""

    @ConfigKey("useNewsAd")
    var useNewsAd: String = TextDecoder.decode(byteArrayOf(), 232)

    @ConfigKey("newsFirstAd")
    var newsFirstAd: String = TextDecoder.decode(byteArrayOf(), 187)

    @ConfigKey("newsAdInterval")
    var newsAdInterval: String = TextDecoder.decode(byteArrayOf(), 67)

    @ConfigKey("newsFont")
    var newsFont: String = TextDecoder.decode(byteArrayOf(), 48)

    @ConfigKey("list_msg")
    var listMsg: String = ""

    @ConfigKey("related_msg")
    var relatedMsg: String = ""

    val isUseNewsAd: Boolean
        get() = (useNewsAd.toIntOrNull() ?: 0) == 1

    val isSdkTypeA: Boolean
        get() = sdkType == StringDecoder.decode(byteArrayOf(), 54)

    fun isSdkTypeB() = sdkType == TextDecoder.decode(byteArrayOf(), 249)

    val isSdkTypeC: Boolean
        get() = sdkType == TextDecoder.decode(byteArrayOf(), 52)

    val newsFirstAdValue: Int
        get() = newsFirstAd.toIntOrNull() ?: 1

    val newsAdIntervalValue: Int
        get() = newsAdInterval.toIntOrNull() ?: 3

    val newsFontValue: Int
        get() = newsFont.toIntOrNull() ?: 1

    override fun toString(): String {
        // Writes the raw strings rather than the parsed values, leaves out the credentials, code
        // and appKey, and closes with ']'.
        return buildString {
            append(TextDecoder.decode(byteArrayOf(), 118)).append(sdkType)
            append(TextDecoder.decode(byteArrayOf(), 195)).append(appId).append(StringDecoder.decode(byteArrayOf(), 169))
            append(useNewsAd).append(TextDecoder.decode(byteArrayOf(), 216)).append(newsFirstAd)
            append(StringDecoder.decode(byteArrayOf(), 180)).append(newsAdInterval).append(StringDecoder.decode(byteArrayOf(), 23)).append(newsFont).append(']')
        }
    }
}
