/*
 * Describes up to four tabs read from config keys "tab1" to "tab4" through the ConfigKey
 * annotation, each a TabInfo holding a type, SDK identifiers and a promote id. The companion
 * decodes a set of message texts once, when the class loads, and exposes them as static fields.
 * TabInfo gives tabs value equality over their SDK fields and a readable text form.
 */
package ad.popup.model

import ad.popup.model.ActionTarget as ConfigKey
import app.util3.AppUtils
import com.shared.text.codec.StringDecoder

class TabConfig {
    companion object {
        /**
         * JvmField exposes each text as a plain static field to Java callers, without a getter.
         */
        @JvmField
        val emptyMessage: String = StringDecoder.decode(byteArrayOf(), 124)

        @JvmField
        val typeMessage: String = ad.codec.StringDecoder.decode(byteArrayOf(), 118)

        @JvmField
        val sdkTypeMessage: String = ad.codec.StringDecoder.decode(byteArrayOf(), 203)

        @JvmField
        val promoteIdMessage: String = ad.codec.StringDecoder.decode(byteArrayOf(), 189)

        @JvmField
        val tabMessage: String = com.shared.text.codec.StringDecoder.decode(byteArrayOf(), 226)

        @JvmField
        val nullMessage: String = StringDecoder.decode(byteArrayOf(), 244)
    }

    /**
     * Each tab stays null when its key is absent from the config.
     */
    @ConfigKey("tab3")
    var thirdTab: TabInfo? = null

    @ConfigKey("tab2")
    var secondTab: TabInfo? = null

    @ConfigKey("tab1")
    var firstTab: TabInfo? = null

    @ConfigKey("tab4")
    var fourthTab: TabInfo? = null

    class TabInfo {
        @ConfigKey("type")
        var type: String = ""

        @ConfigKey("sdkType")
        var sdkType: String = ""

        @ConfigKey("sdkAppid")
        var sdkAppid: String = ""

        @ConfigKey("sdkCode")
        var sdkCode: String = ""

        @ConfigKey("promoteld")
        var promoteId: String = ""

        /**
         * promoteId is ignored, so two tabs that differ only in promoteId are equal; any object
         * that is not a TabInfo falls back to Any's identity check and is never equal.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is TabInfo) {
                type == other.type && sdkType == other.sdkType && sdkAppid == other.sdkAppid && sdkCode == other.sdkCode
            } else super.equals(other)
        }

        /**
         * The same four fields as equals are hashed, so equal tabs always get equal hash codes.
         */
        override fun hashCode(): Int {
            var result = type.hashCode() * 31
            result = AppUtils.hashTimes(sdkType, result, 31)
            result = AppUtils.hashTimes(sdkAppid, result, 31)
            // The last field is added without a further multiply by 31.
            result = result + sdkCode.hashCode()
            return result
        }

        /**
         * All five fields are listed, including promoteId, which equals and hashCode leave out.
         */
        override fun toString(): String {
            val builder = StringBuilder()
                .append(ad.codec.StringDecoder.decode(byteArrayOf(), 93)).append(type)
                .append(com.shared.text.codec.StringDecoder.decode(byteArrayOf(), 228))
                .append(sdkType)
                .append(ad.codec.StringDecoder.decode(byteArrayOf(), 105)).append(sdkAppid)
                .append(com.shared.text.codec.StringDecoder.decode(byteArrayOf(), 2)).append(sdkCode)
                .append(ad.codec.StringDecoder.decode(byteArrayOf(), 152)).append(promoteId)
            return AppUtils.buildDecodedText(byteArrayOf(), 13, builder)
        }
    }
}
