/*
 * Gson model that ties a version string to a widget config.
 */
package app.behavior.model

import com.google.gson.annotations.SerializedName
import com.text.crypto.util.StringDecoder

/**
 * Readers must handle a null content, because the widget config is optional.
 */
data class VersionedContent(
    @SerializedName("ver")
    var ver: String = StringDecoder.decode(byteArrayOf(), 202),

    @SerializedName("content")
    val content: WidgetConfig?
)
