/*
 * Gson model for one wallpaper entry: an image URL, a caption, a type and value pair, and a
 * category.
 */
package app.behavior.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is a mutable String that defaults to empty when the object is built in Kotlin code.
 */
data class WallpaperItem(
    @SerializedName("wallpaperUrl")
    var wallpaperUrl: String = "",

    @SerializedName("wallpaperText")
    var wallpaperText: String = "",

    @SerializedName("type")
    var type: String = "",

    @SerializedName("value")
    var value: String = "",

    @SerializedName("category")
    var category: String = ""
)
