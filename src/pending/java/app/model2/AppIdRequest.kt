package app.model2

import app.annotations.ConfigKey

data class AppIdRequest(
    @ConfigKey("appid") val appId: String?
)
