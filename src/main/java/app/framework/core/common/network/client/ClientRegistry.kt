package app.framework.core.common.network.client

import app.databinding.http.ApiClient

/** The app's HTTP clients, one a base address, made once and kept. */
object ClientRegistry {
    private val clients = HashMap<String, Client>()

    @JvmStatic
    @Synchronized
    fun obtain(baseUrl: String): Client = clients.getOrPut(baseUrl) { Client(baseUrl) }

    /** Makes the services of one base address. */
    class Client(val baseUrl: String) {
        fun <T> create(service: Class<T>): T = ApiClient.createService(service, baseUrl, false, false)
    }
}
