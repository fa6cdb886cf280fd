/*
 * Builds and shares the OkHttp clients and Retrofit services for the app, and unwraps encrypted
 * JSON payloads. Every client comes from createClient, which sets one shared dispatcher, a disk
 * cache, a header interceptor, timeouts and body logging, then lets an optional callback change
 * the builder. getClient keeps one client per redirect and cache-control option pair, and
 * createService and create put a new Retrofit instance on top of that cached client.
 * createConfiguredService skips the cache and builds a fresh client every time. unwrapJson stands
 * apart: it decrypts one response field and writes the parsed result back into the JSON.
 */
package app.network.client

import android.os.Build
import androidx.collection.ArrayMap
import app.activity.tracker.ShellController
import app.common.AesCipher
import app.common.AppContextHolder
import app.common.NetworkUtils
import app.common.CommonLog
import app.network.client.converter.ConverterHolder
import app.state.once.ValueConsumer
import app.text.TextDecoder
import app.util3.AppUtils
import com.protect.strings.StringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONArray
import org.json.JSONObject

object HttpClientProvider {

    // Built clients, keyed by their option pair.
    private val clientCache = ArrayMap<String, OkHttpClient>()

    /**
     * The dispatcher is made on first use and then reused by every client built here, so all
     * clients share one set of request queues and limits.
     */
    private val dispatcherHolder = lazy { Dispatcher() }

    /**
     * Decoded once, when the object is first loaded, and read only by unwrapJson.
     */
    private val cipherKey = StringDecoder.decode(byteArrayOf(), 174)

    fun createClient(configure: ValueConsumer<OkHttpClient.Builder>? = null): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.dispatcher(dispatcher())
        val proxyConfig = ShellController.instance.proxyConfig()
        // If the shell's proxy config is not direct, this selector replaces the default one, so
        // connections go out with no proxy.
        if (!proxyConfig.isDirect) {
            builder.proxySelector(DirectProxySelector())
        }
        val cacheDir = File(AppContextHolder.instance.getContext().cacheDir, StringDecoder.decode(byteArrayOf(), 110))
        // The cache limit is 10 * 1024 * 1024 = 10,485,760 bytes, in a subfolder of the app cache
        // directory.
        builder.cache(Cache(cacheDir, 10L * 1024 * 1024))
        val userAgent = AppUtils.intCharBuild(StringBuilder().append(StringDecoder.decode(byteArrayOf(), 220)), Build.VERSION.SDK_INT, ';')
        builder.addInterceptor(HeaderInterceptor(userAgent))
        // Connecting has 10 seconds, while reads and writes get 300 seconds each.
        builder.connectTimeout(10, TimeUnit.SECONDS)
        builder.writeTimeout(300, TimeUnit.SECONDS)
        builder.readTimeout(300, TimeUnit.SECONDS)
        builder.retryOnConnectionFailure(true)
        val logging = HttpLoggingInterceptor(LogListener())
        // BODY level logs headers and full bodies for every request and response, passing each
        // line to LogListener.
        logging.level = HttpLoggingInterceptor.Level.BODY
        builder.addInterceptor(logging)
        // The callback runs last, so it can override any setting above, and any interceptors it
        // adds run after the header and logging ones.
        if (configure != null) {
            configure.accept(builder)
        }
        return builder.build()
    }

    /**
     * Synchronized because ArrayMap is not thread-safe, and so that two threads asking for the
     * same pair share one client.
     */
    @Synchronized
    fun getClient(followRedirects: Boolean = false, cacheControl: Boolean = false): OkHttpClient {
        // For example, followRedirects=false and cacheControl=true gives the key "false:true", so
        // there are at most four cached clients.
        val key = cacheKey(followRedirects, cacheControl)
        val existing = clientCache[key]
        if (existing != null) {
            return existing
        }
        val client = createClient(object : ValueConsumer<OkHttpClient.Builder> {
            override fun accept(builder: OkHttpClient.Builder) {
				if (!followRedirects) {
					builder.followRedirects(false)
					builder.followSslRedirects(false)
				}
				if (cacheControl) {
					builder.addInterceptor(CacheControlInterceptor())
				}
            }
        })
        clientCache.put(key, client)
        return client
    }

    fun buildRetrofit(baseUrl: String, client: OkHttpClient): Retrofit {
        val builder = Retrofit.Builder()
        builder.client(client)
        builder.baseUrl(baseUrl)
        // Rx calls are subscribed on the io scheduler, and Retrofit uses the first adapter factory
        // that accepts the return type.
        builder.callAdapterFactories().add(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
        builder.callAdapterFactories().add(DeferredCallAdapterFactory())
        // Retrofit asks converter factories in the order they were added, so Gson's factory is
        // asked before ConverterHolder's.
        builder.converterFactories().add(GsonConverterFactory.create())
        builder.addConverterFactory(ConverterHolder.converterFactory())
        return builder.build()
    }

    fun <T> createService(baseUrl: String, serviceClass: Class<T>, followRedirects: Boolean = false, cacheControl: Boolean = false): T {
        val client = getClient(followRedirects, cacheControl)
        return buildRetrofit(baseUrl, client).create(serviceClass)
    }

    /** Base address of the app's own API, which create() binds its services to. */
    var baseUrl: String = "http://localhost/"

    /**
     * Reads baseUrl at call time, so changing it affects only services created later.
     */
    fun <T> create(serviceClass: Class<T>): T = createService(baseUrl, serviceClass)

    /**
     * The client is not cached, but it still shares the common dispatcher.
     */
    fun <T> createConfiguredService(baseUrl: String, serviceClass: Class<T>, configure: ValueConsumer<OkHttpClient.Builder>? = null): T {
        return buildRetrofit(baseUrl, createClient(configure)).create(serviceClass)
    }

    // Decrypts the encrypted payload field and stores it back into the object as JSON.
    fun unwrapJson(json: String): String {
        // Empty input, a missing field or an empty field value all return the input unchanged.
        // Malformed JSON or a failed decryption throws to the caller.
        if (json.length == 0) {
            return json
        }
        val root = JSONObject(json)
        if (!root.has(StringDecoder.decode(byteArrayOf(), 183))) {
            return json
        }
        val encrypted = root.getString(StringDecoder.decode(byteArrayOf(), 219))
        if (encrypted.length == 0) {
            return json
        }
        val decrypted = AesCipher.decryptFromBase64(encrypted, cipherKey, cipherKey)
        // Text that starts with the decoded prefix is parsed as a JSON array, and anything else as
        // an object. Either one replaces whatever was already under its key.
        if (decrypted.startsWith(StringDecoder.decode(byteArrayOf(), 121))) {
            root.put(StringDecoder.decode(byteArrayOf(), 121), JSONArray(decrypted))
        } else {
            root.put(StringDecoder.decode(byteArrayOf(), 174), JSONObject(decrypted))
        }
        return root.toString()
    }

    private fun cacheKey(followRedirects: Boolean, cacheControl: Boolean): String {
        return "$followRedirects:$cacheControl"
    }

    private fun dispatcher(): Dispatcher {
        return dispatcherHolder.value
    }

    /**
     * With an empty value the request passes through unchanged. Otherwise header() replaces any
     * existing header of that name and keeps the method and body.
     */
    class HeaderInterceptor(
        val headerValue: String
    ) : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()
            if (headerValue.length > 0) {
                val request = original.newBuilder().header(StringDecoder.decode(byteArrayOf(), 84), headerValue).method(original.method, original.body).build()
                return chain.proceed(request)
            }
            return chain.proceed(original)
        }
    }

    /**
     * Changes the response only when NetworkUtils reports no network: it removes one header and
     * sets another to a decoded prefix plus 28 days in seconds, which is 2,419,200.
     */
    class CacheControlInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val response = chain.proceed(chain.request())
            if (!NetworkUtils.isNetworkAvailable()) {
                val maxAge = TimeUnit.DAYS.toSeconds(28)
                return response.newBuilder().removeHeader(TextDecoder.decode(byteArrayOf(), 72)).header(TextDecoder.decode(byteArrayOf(), 41), TextDecoder.decode(byteArrayOf(), 178) + maxAge).build()
            }
            return response
        }
    }

    /**
     * Returns a single NO_PROXY entry for every URI and ignores connection failures.
     */
    class DirectProxySelector : ProxySelector() {
        override fun select(uri: URI?): MutableList<Proxy> {
            val result = ArrayList<Proxy>()
            result.add(Proxy.NO_PROXY)
            return result
        }

        override fun connectFailed(uri: URI?, address: SocketAddress?, e: IOException?) {
        }
    }

    /**
     * Sends each log line to CommonLog under one fixed decoded tag.
     */
    class LogListener : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            CommonLog.log(TextDecoder.decode(byteArrayOf(), 153), message)
        }
    }
}
