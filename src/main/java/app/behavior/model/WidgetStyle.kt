/*
 * Gson model for a widget style name with integer laun_max and laun_rate settings; the rate
 * defaults to 100.
 */
package app.behavior.model

import com.google.gson.annotations.SerializedName

data class WidgetStyle(
    @SerializedName("widget_style")
    var widgetStyle: String = "",

    @SerializedName("laun_max")
    var launMax: Int = 0,

    @SerializedName("laun_rate")
    var launRate: Int = 100
)
