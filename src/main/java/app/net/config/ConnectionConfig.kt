/*
 * Bundles connection settings as one mutable value, where every string field starts empty.
 */
package app.net.config

/**
 * Because the properties are var, changing an instance changes its equals and hashCode results.
 */
data class ConnectionConfig(
    var host: String = "",
    var path: String = "",
    var query: String = "",
    var token: String = "",
    var region: String = "",
    var userAgent: String = "",
    var referer: String = "",
    var contentType: String = "",
    var accept: String = "",
    var secret: String = "",
    var retryCount: Int = 2,
    var timeoutMillis: Int = 100,
    var maxConnections: Int = 1
)
