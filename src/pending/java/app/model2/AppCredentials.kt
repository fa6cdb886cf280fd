package app.model2

import app.annotations.ConfigKey

data class AppCredentials(
    @ConfigKey("appid") val appId: String?,
    @ConfigKey("code") val code: String
)
