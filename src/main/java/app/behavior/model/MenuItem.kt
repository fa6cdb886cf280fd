/*
 * Holds one menu entry as mutable properties with defaults, bound through Gson's SerializedName
 * annotation (imported as ConfigKey) to same-named keys. Equality, hash and text form all cover
 * the same five properties, so entries that compare equal also hash alike.
 */
package app.behavior.model

import app.codec.StringDecoder
import com.google.gson.annotations.SerializedName as ConfigKey
import com.strings.codec.core.StringDecryptor

/**
 * MenuItem类，用于表示菜单项的数据结构
 */
data class MenuItem(
    @ConfigKey("id")
    var id: String = "",

    @ConfigKey("url")
    var url: String = "",

    @ConfigKey("desc")
    var desc: String = "",

    @ConfigKey("label")
    var label: String = "",

    @ConfigKey("action")
    var action: WallpaperItem? = null
) {
    override fun toString(): String {
        // Joins each property after a decoded prefix and closes with a parenthesis; a null action
        // is printed as the text null.
        return StringDecryptor.decode(byteArrayOf(), 141) + id +
            StringDecoder.decode(byteArrayOf(), 202) + url +
            StringDecryptor.decode(byteArrayOf(), 28) + desc +
            StringDecryptor.decode(byteArrayOf(), 8) + label +
            StringDecryptor.decode(byteArrayOf(), 217) + action + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MenuItem) return false

        if (id != other.id) return false
        if (url != other.url) return false
        if (desc != other.desc) return false
        if (label != other.label) return false
        if (action != other.action) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + desc.hashCode()
        result = 31 * result + label.hashCode()
        // A null action adds 0, which matches equals treating two null actions as equal.
        result = 31 * result + (action?.hashCode() ?: 0)
        return result
    }
}
