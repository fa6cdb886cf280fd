/*
 * Holds feature switches mapped from JSON by the keys named in ConfigKey; all are strings except
 * Int maxPerSdk. Four of the strings become booleans through is...Enabled checks that test
 * equality against a decoded constant.
 */
package app.config4

import app.codec.StringDecoder
import app.util3.AppUtils
import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor, and keys
 * missing from the JSON keep these defaults when Gson builds the object.
 */
data class FeatureConfig(
    @ConfigKey("showPrivacy") var privacy: String? = StringDecoder.decode(byteArrayOf(), 98),
    @ConfigKey("showWallpaper") var wallpaper: String? = StringDecoder.decode(byteArrayOf(), 186),
    @ConfigKey("showPermission") var permission: String? = com.common.text.StringDecoder.decode(byteArrayOf(), 142),
    @ConfigKey("a") var slotA: String? = StringDecoder.decode(byteArrayOf(), 181),
    @ConfigKey("b") var slotB: String? = StringDecoder.decode(byteArrayOf(), 131),
    @ConfigKey("permissionCtr") var permissionCtr: String = StringDecoder.decode(byteArrayOf(), 4),
    @ConfigKey("permissionTimeoutInit") var permissionTimeoutInit: String? = null,
    @ConfigKey("maxPerSdk") var maxPerSdk: Int = 28,
    @ConfigKey("showWidget") var widget: String? = StringDecoder.decode(byteArrayOf(), 161),
    @ConfigKey("nqdt") var nqdt: String? = StringDecoder.decode(byteArrayOf(), 240)
) {
    /**
     * Kotlin == on a nullable String does not throw, so a null slotA is simply compared.
     */
    fun isSlotAEnabled() = slotA == StringDecoder.decode(byteArrayOf(), 176)
    fun isPrivacyEnabled() = privacy == com.common.text.StringDecoder.decode(byteArrayOf(), 201)
    fun isPermissionEnabled() = permission == com.common.text.StringDecoder.decode(byteArrayOf(), 20)
    fun isWallpaperEnabled() = wallpaper == StringDecoder.decode(byteArrayOf(), 186)

    // Only a subset of the properties is included in the text form.
    override fun toString(): String {
        // The builder holding the first four values goes to AppUtils along with nqdt and a closing
        // ')'.
        return AppUtils.appendStrCharBuild(StringBuilder().append(StringDecoder.decode(byteArrayOf(), 124))
            .append(privacy)
            .append(com.common.text.StringDecoder.decode(byteArrayOf(), 97))
            .append(wallpaper).append(com.common.text.StringDecoder.decode(byteArrayOf(), 8))
            .append(permission).append(StringDecoder.decode(byteArrayOf(), 95))
            .append(slotA).append(StringDecoder.decode(byteArrayOf(), 136))
            ,
            nqdt,
            ')'
        )
    }
}
