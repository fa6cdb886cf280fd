package app.config4

// Error carrying a numeric code and a detail text.
class ApiException(message: String?, val errorCode: Int, val detail: String) :
    IllegalStateException(message)
