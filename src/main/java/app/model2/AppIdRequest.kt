/*
 * Wraps a nullable app id under the JSON key appid.
 */
package app.model2

import com.google.gson.annotations.SerializedName as ConfigKey

data class AppIdRequest(
    @ConfigKey("appid") val appId: String?
)
