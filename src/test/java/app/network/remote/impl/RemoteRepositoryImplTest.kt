package app.network.remote.impl

import android.provider.Settings
import android.util.Base64
import app.common.AppContextHolder
import app.network.client.HttpClientProvider
import app.session.bridge.SessionBridge
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RemoteRepositoryImplTest {
    private val sent = CopyOnWriteArrayList<String>()
    private lateinit var server: HttpServer

    // A server on this machine notes the signed "data" field of each request, decoded back to its query text.
    @Before
    fun startServer() {
        AppContextHolder.instance.init(RuntimeEnvironment.getApplication())
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            val form = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val data = URLDecoder.decode(form.substringAfter("data="), "UTF-8")
            sent.add(String(Base64.decode(data, Base64.URL_SAFE), Charsets.UTF_8))
            val out = "{}".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, out.size.toLong())
            exchange.responseBody.use { it.write(out) }
        }
        server.start()
        HttpClientProvider.baseUrl = "http://localhost:" + server.address.port + "/"
    }

    @After
    fun stopServer() {
        server.stop(0)
        System.clearProperty("http.agent")
    }

    // Each fetch adds its own entry to the common parameters before signing (its keys are hidden strings):
    // the active list the run's session id under "132", the config the debug flag ("34" when off) under "25",
    // the DSR control the system's http agent under "238".
    @Test
    fun fetchesSignTheirOwnEntry() = runBlocking {
        System.setProperty("http.agent", "agent-1")
        // the common parameters read a device setting (its name is a hidden string: "219") that a test device lacks
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, "219", "device-1")
        val repo = RemoteRepositoryImpl()
        repo.loadActiveList()
        repo.loadAppConfigAlt()
        repo.loadActiveFlag()
        assertTrue(sent[0], sent[0].contains("132=" + SessionBridge.getInstance().id))
        assertTrue(sent[1], sent[1].contains("25=34"))
        assertTrue(sent[2], sent[2].contains("238=agent-1"))
    }
}
