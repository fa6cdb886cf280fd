/*
 * Pairs a nullable app id with a code under the JSON keys appid and code.
 */
package app.model2

import com.google.gson.annotations.SerializedName as ConfigKey

data class AppCredentials(
    @ConfigKey("appid") val appId: String?,
    @ConfigKey("code") val code: String
)
