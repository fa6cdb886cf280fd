/*
 * Gson-mapped root that pairs versioned widget configs with named lists of menu items; both fields
 * may be null.
 */
package app.behavior.model

import com.google.gson.annotations.SerializedName

data class ThemeConfig(
    @SerializedName("tiwai_config")
    var tiwaiConfig: List<VersionedContent>?,

    @SerializedName("materials")
    var materials: HashMap<String, List<MenuItem>>? = null
)
