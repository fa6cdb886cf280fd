/*
 * Implements RpcService by combining signed network calls through ApiService with a local cache of
 * ApiResponse objects. Each network method runs on Dispatchers.IO. It builds a parameter map from
 * RequestSigner, adds any request-specific entries, signs the map, awaits the deferred call, and
 * turns any thrown exception into an ApiResponse carrying the exception text. The load/save pairs
 * read and write KeyValueStore under the keys held in the companion object. Two methods instead
 * read through CacheFetcher and parse with Gson, and loadPendingEvents builds its response in
 * memory.
 */
package app.network.remote.impl

import ad.popup.model.AnnotatedFieldNamer
import app.common.JsonUtils
import app.config4.ConfigBundle
import app.config4.DelayConfig
import app.config4.FeatureConfig
import app.config4.ReportEvent
import app.keyvalue.store.KeyValueStore
import app.network.RequestSigner
import app.reflect.type.token.ReifiedType
import app.repo.model.ApiResponse
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.lifecycle.asFlow
import app.cache.AppInitializer
import app.cache.CacheMarker
import app.cache.EventReporter
import app.network.log.AppLog
import app.config4.DelayRank
import app.config4.ErrorMapper
import app.common.AppContextHolder
import app.network.client.HttpClientProvider
import app.config.debug.DebugFlags
import app.device.info.BaseAppInfo
import app.network.ApiService
import app.repo.model.AppVersionRecord
import app.account.repository.RpcService
import app.recents.state.DataLogger
import app.session.bridge.SessionBridge
import app.util2.CacheFetcher
import app.util3.AppUtils
import app.text.codec.TextDecoder
import com.google.gson.reflect.TypeToken
import com.text.decoder.StringDecoder
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 远程仓库实现
 */
class RemoteRepositoryImpl(
    private val factory: ApiService = HttpClientProvider.create(ApiService::class.java)
) : RpcService {

    /**
     * Serializes body to JSON and adds it to the common parameters under a decoded key; an empty
     * string is sent when JsonUtils.toJson returns null. Unlike the overrides, it calls the
     * constructor-supplied factory rather than the lazily created api.
     */
    suspend fun fetchPage(body: List<Any?>): ApiResponse<Any> = withContext(Dispatchers.IO) {
        val params = RequestSigner.instance.commonParams()
        params += com.strings.codec.runtime.StringDecoder.decode(byteArrayOf(), 54) to (JsonUtils.toJson(body) ?: "")
        val signed = RequestSigner.instance.signParams(params)
        try {
            val deferred = factory.getPageAsync(signed)
            deferred.await()
        } catch (e: Exception) {
            // If the exception has no message, e.message.toString() yields the literal text
            // "null", so the response message is never a null reference.
            ApiResponse.create<Any>(message = e.message.toString())
        }
    }

    /**
     * An empty stored string returns null, so callers can tell "nothing cached" apart from a
     * parsed response. CachedPageType supplies the full generic type for deserialization.
     */
    suspend fun readCachedPage(): ApiResponse<ReportEvent>? = withContext(Dispatchers.IO) {
        val json = KeyValueStore.instance.getString(com.strings.codec.runtime.StringDecoder.decode(byteArrayOf(), 21))
        if (json.isEmpty()) return@withContext null
        JsonUtils.fromJson(json, CachedPageType().getType())
    }

    suspend fun readCachedRef(): ApiResponse<DelayConfig>? = withContext(Dispatchers.IO) {
        val json = KeyValueStore.instance.getString(com.strings.codec.runtime.StringDecoder.decode(byteArrayOf(), 159))
        if (json.isEmpty()) return@withContext null
        JsonUtils.fromJson(json, CachedRefType().getType())
    }

    /**
     * Returns false only when serialization yields null or empty text. Otherwise it writes the
     * entry and returns true, without checking the result of putEntry.
     */
    suspend fun savePage(info: ApiResponse<FeatureConfig>): Boolean = withContext(Dispatchers.IO) {
        val json = JsonUtils.toJson(info)
        if (json.isNullOrEmpty()) return@withContext false
        KeyValueStore.instance.putEntry(app.codec.StringDecoder.decode(byteArrayOf(), 92), json)
        true
    }

    suspend fun savePageRef(info: ApiResponse<ReportEvent>): Boolean = withContext(Dispatchers.IO) {
        val json = JsonUtils.toJson(info)
        if (json.isNullOrEmpty()) return@withContext false
        KeyValueStore.instance.putEntry(app.codec.StringDecoder.decode(byteArrayOf(), 172), json)
        true
    }

    /**
     * These ReifiedType subclasses fix the generic argument of ApiResponse, so getType() can
     * return a parameterized type rather than the erased ApiResponse.
     */
    class PageInfoType : ReifiedType<ApiResponse<ConfigBundle>>()
    class CachedPageType : ReifiedType<ApiResponse<ReportEvent>>()
    class CachedRefType : ReifiedType<ApiResponse<DelayConfig>>()


    companion object {
        /**
         * Read once, when the companion object is first initialized, not on each access.
         */
        val ownerTag: String = AppInitializer.instance.simState

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 226)
        private val KEY_DELAY_CONFIG: String = StringDecoder.decode(byteArrayOf(), 131)
        private val KEY_REPORT_EVENT: String = StringDecoder.decode(byteArrayOf(), 237)
        private val KEY_CONFIG_BUNDLE: String = TextDecoder.decode(byteArrayOf(), 122)
        private val KEY_FEATURE_CONFIG: String = StringDecoder.decode(byteArrayOf(), 164)
        /**
         * A Gson configured with AnnotatedFieldNamer for field naming; it is built on first use.
         */
        private val GsonFactory by lazy { Gson().newBuilder().setFieldNamingStrategy(AnnotatedFieldNamer()).create() }
    
    }

    /**
     * A plain Gson instance created on first access. loadAppConfig, loadActiveRecord and
     * uploadAppVersions use it.
     */
    private val gsonLazy: Lazy<Gson> = lazy { Gson() }

    /**
     * Every override reaches the network through this second, lazily created ApiService, separate
     * from the constructor's factory.
     */
    private val serviceLazy: Lazy<ApiService> = lazy { HttpClientProvider.create(ApiService::class.java) }

    private val api: ApiService get() = serviceLazy.value

    private val gson: Gson get() = gsonLazy.value

    /**
     * Picks which of two decoded values loadAppConfigAlt sends as its extra parameter.
     */
    private fun checkEnabled(): Boolean {
        return DebugFlags.isDebugEnabled()
    }

    /**
     * Reads the DelayConfig response stored under KEY_DELAY_CONFIG, which saveEventsAsync writes.
     */
    override suspend fun loadEvents(): ApiResponse<DelayConfig> {
        return withContext(Dispatchers.IO) {
            KeyValueStore.readResponse<DelayConfig>(KEY_DELAY_CONFIG)
        }
    }

    override suspend fun loadAppVersions(): ApiResponse<List<AppVersionRecord>> {
        return withContext(Dispatchers.IO) {
            // Sends only the signed common parameters, with no request-specific entries.
            val signed = RequestSigner.instance.signParams(RequestSigner.instance.commonParams())

            try {
                this@RemoteRepositoryImpl.api.fetchAppVersions(signed).await()
            } catch (e: Exception) {
                ApiResponse.create(message = e.message.toString())
            }
        }
    }

    override suspend fun loadActiveList(): ApiResponse<ReportEvent> {
        return withContext(Dispatchers.IO) {
            val commonParams = RequestSigner.instance.commonParams()
            // Adds the current SessionBridge id before signing, so the id is covered by the
            // signature.
            commonParams += TextDecoder.decode(byteArrayOf(), 132) to SessionBridge.getInstance().id
            val signed = RequestSigner.instance.signParams(commonParams)
            try {
                this@RemoteRepositoryImpl.api.fetchActiveStatus(signed).await()
            } catch (e: Exception) {
                ApiResponse.create(message = e.message.toString())
            }
        }
    }

    override suspend fun loadActiveInfo(): ApiResponse<ReportEvent> {
        return withContext(Dispatchers.IO) {
            KeyValueStore.readResponse<ReportEvent>(KEY_REPORT_EVENT)
        }
    }

    /**
     * Looks up a per-user cached value rather than calling the API. If getAppInfo() returns null,
     * openId is null and StringBuilder.append writes the text "null" into the key, so every such
     * caller shares one key.
     */
    override suspend fun loadAppConfig(): ApiResponse<ConfigBundle> {
        return withContext(Dispatchers.IO) {
            val openId = AppInitializer.getAppInfo()?.getUserId()

            val combinedKey = AppUtils.appendDecodedAndBuild(byteArrayOf(), 159, StringBuilder().append(openId))

            val cached = CacheFetcher.fetchCachedValue(AppContextHolder.getContext(), combinedKey, StringDecoder.decode(byteArrayOf(), 78))

            // Logs the raw fetch result before parsing, so the log shows what was cached even when
            // parsing later fails.
            DataLogger.instance.log(TextDecoder.decode(byteArrayOf(), 236), StringDecoder.decode(byteArrayOf(), 246) + cached)

            val cachedData = cached.data

            // nothing cached: report the fetcher's message
            if (cachedData.isNullOrEmpty()) {
                ApiResponse.create(message = cached.message)
            } else {
                try {
                    // unwrapJson converts the cached data into JSON text. Any exception in
                    // unwrapping or parsing is printed and replaced by an error response with a
                    // fixed message.
                    val raw = HttpClientProvider.unwrapJson(cachedData)

                    DataLogger.instance.log(StringDecoder.decode(byteArrayOf(), 211), StringDecoder.decode(byteArrayOf(), 246) + raw)

                    // The anonymous TypeToken subclass keeps ApiResponse<ConfigBundle> as a full
                    // parameterized type for Gson.
                    val type: Type = object : TypeToken<ApiResponse<ConfigBundle>>() {}.type
                    gson.fromJson<ApiResponse<ConfigBundle>>(raw, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ApiResponse.create(message = TextDecoder.decode(byteArrayOf(), 59))
                }
            }
        }
    }

    /**
     * Writes under KEY_FEATURE_CONFIG, the key that loadDsrCounter reads back.
     */
    override suspend fun saveEvents(response: ApiResponse<FeatureConfig>): Boolean {
        return withContext(Dispatchers.IO) {
            KeyValueStore.writeResponse(KEY_FEATURE_CONFIG, response)
        }
    }

    /**
     * The parameters are signed before the wait, even though the network request only happens
     * after a timeout.
     */
    override suspend fun loadDsrList(): ApiResponse<FeatureConfig> {
        return withContext(Dispatchers.IO) {
            val params = RequestSigner.instance.basicParams()
            val signed = RequestSigner.instance.signParams(params)

            try {
                val defaultConfig = FeatureConfig()

                // If getAppInfo() returns null or a type other than BaseAppInfo, the cast throws.
                // The catch below turns that into an error response.
                val liveDataHolder = AppInitializer.getAppInfo() as BaseAppInfo
                val liveData = liveDataHolder.getStatusLiveData()

                // wait up to 5 seconds for the live data to deliver a value
                val firstValue = withTimeoutOrNull(5000L) {
                    liveData.asFlow().first()
                }

                if (firstValue != null) {
                    // Re-reads the LiveData's current value instead of using firstValue. If that
                    // value is null, a success response wrapping a default FeatureConfig is
                    // returned.
                    val value = liveData.value
                    value ?: ApiResponse.ofSuccess(defaultConfig)
                } else {
                    this@RemoteRepositoryImpl.api.fetchAdvanceConfig(signed).await()
                }
            } catch (e: Exception) {
                ApiResponse.create(message = e.message.toString())
            }
        }
    }

    /**
     * Reads the ConfigBundle response that saveConfig stores under KEY_CONFIG_BUNDLE.
     */
    override suspend fun loadConfigV2(): ApiResponse<ConfigBundle> {
        return withContext(Dispatchers.IO) {
            KeyValueStore.readResponse<ConfigBundle>(KEY_CONFIG_BUNDLE)
        }
    }

    /**
     * Follows the same read-through pattern as loadAppConfig, with a different key builder and
     * lookup argument and without the logging.
     */
    override suspend fun loadActiveRecord(): ApiResponse<ReportEvent> {
        return withContext(Dispatchers.IO) {
            val openId = AppInitializer.getAppInfo()?.getUserId()

            val combinedKey = AppUtils.buildDecodedText(byteArrayOf(), 210, StringBuilder().append(openId))

            val cached = CacheFetcher.fetchCachedValue(AppContextHolder.getContext(), combinedKey, StringDecoder.decode(byteArrayOf(), 214))

            val cachedData = cached.data

            // nothing cached: report the fetcher's message
            if (cachedData.isNullOrEmpty()) {
                ApiResponse.create(message = cached.message)
            } else {
                try {
                    val raw = HttpClientProvider.unwrapJson(cachedData)

                    val type: Type = object : TypeToken<ApiResponse<ReportEvent>>() {}.type
                    gson.fromJson<ApiResponse<ReportEvent>>(raw, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ApiResponse.create(message = StringDecoder.decode(byteArrayOf(), 16))
                }
            }
        }
    }

    /**
     * Adds a parameter chosen by DebugFlags. It signs with signWithFlag using
     * CacheMarker.isCacheReady, so whether the cache is ready affects the signed request.
     */
    override suspend fun loadAppConfigAlt(): ApiResponse<ConfigBundle> {
        return withContext(Dispatchers.IO) {
            val params = RequestSigner.instance.commonParams()

            params += StringDecoder.decode(byteArrayOf(), 25) to (if (checkEnabled()) TextDecoder.decode(byteArrayOf(), 9) else TextDecoder.decode(byteArrayOf(), 34))

            val signed = RequestSigner.instance.signWithFlag(CacheMarker.isCacheReady, params)

            // Logs the parameter map after signing; signing does not replace params here.
            AppLog.printVerbose(TextDecoder.decode(byteArrayOf(), 36) + params)

            try {
                val result = this@RemoteRepositoryImpl.api.fetchAppConfig(signed).await()

                // A response that has data is reported with its params and code, then returned at
                // once. The isSuccess and status-code handling below only runs when data is null.
                if (result.data != null) {
                    val eventName = TextDecoder.decode(
                        byteArrayOf(52, 111, 102, 48, 112, 115, 71, 84, 51, 104, 90, 90, 87, 119, 47, 47, 48, 65, 61, 61, 10),
                        210
                    )
                    val config = result.data
                    // When config.params is null, a decoded fallback string is reported in its
                    // place.
                    val flags = hashMapOf(
                        TextDecoder.decode(byteArrayOf(), 211) to (config?.params ?: TextDecoder.decode(byteArrayOf(), 50)).toString(),
                        StringDecoder.decode(byteArrayOf(), 244) to result.code.toString()
                    )

                    EventReporter.sendEvent(eventName, flags)
                    return@withContext result
                }

                // A response with null data still sends one of two events, depending on whether
                // isSuccess() is true.
                if (result.isSuccess()) {
                    val payload = ErrorMapper.ofMessage(StringDecoder.decode(byteArrayOf(), 234))

                    EventReporter.sendEvent(StringDecoder.decode(byteArrayOf(), 238), payload)
                } else {
                    EventReporter.sendEvent(
                        TextDecoder.decode(
                            byteArrayOf(98, 119, 70, 118, 67, 50, 48, 50, 101, 55, 80, 56, 47, 113, 112, 97, 100, 87, 66, 110, 103, 110, 67, 72, 86, 119, 61, 61, 10),
                            224
                        ),
                        ErrorMapper.ofMessage(StringDecoder.decode(byteArrayOf(), 147))
                    )
                }

                // Only 408 and 412 trigger an extra message. Every branch returns result
                // unchanged, so callers see the server's code as is.
                when (result.code) {
                    408 -> {
                        val message = StringDecoder.decode(
                            byteArrayOf(76, 37, 84, 50, 101, 52, 74, -94, -19, -17, -69, 75, 100, 103, 117, -96, 76, -69, 122, 116),
                            223
                        )
                        EventReporter.sendMessage(message)
                        result
                    }
                    412 -> {
                        val message = StringDecoder.decode(
                            byteArrayOf(-76, -35, -84, -54, -99, -52, -78, 90, 21, 23, 67, -77, -100, -110, -107, 116, -99, 102, -95, -122, 34, 91, -54, 98),
                            27
                        )
                        EventReporter.sendMessage(message)
                        result
                    }
                    else -> {
                        result
                    }
                }
            } catch (e: Exception) {
                // Reports the exception details as an event before converting it into a response,
                // so failures are recorded even if the caller ignores the message.
                EventReporter.sendEvent(StringDecoder.decode(byteArrayOf(), 15), ErrorMapper.toErrorInfo(e))
                ApiResponse.create(message = e.message.toString())
            }
        }
    }

    /**
     * Not suspending, so it reads KeyValueStore on the calling thread. It returns the entry's
     * updatedAt time, or 0 when there is no entry.
     */
    override fun getServerTime(): Long {
        val entry = KeyValueStore.getEntry(TextDecoder.decode(byteArrayOf(), 46))

        return entry?.updatedAt ?: 0L
    }

    /**
     * Stores under KEY_DELAY_CONFIG, which loadEvents reads back.
     */
    override suspend fun saveEventsAsync(response: ApiResponse<DelayConfig>): Boolean {
        return withContext(Dispatchers.IO) {
            KeyValueStore.writeResponse(KEY_DELAY_CONFIG, response)
        }
    }

    /**
     * Builds the response entirely in memory, with no I/O and no dispatcher switch. It always
     * returns code 200 with five delay ranks.
     */
    override suspend fun loadPendingEvents(): ApiResponse<DelayConfig> {
        val config = DelayConfig()

        val ranks = ArrayList<DelayRank>()

        ranks.add(DelayRank(TextDecoder.decode(byteArrayOf(), 144), TextDecoder.decode(byteArrayOf(), 137)))

        // rank values are given in seconds
        val unit = TimeUnit.HOURS
        ranks.add(DelayRank(StringDecoder.decode(byteArrayOf(), 59), unit.toSeconds(1L).toString()))
        ranks.add(DelayRank(TextDecoder.decode(byteArrayOf(), 148), unit.toSeconds(12L).toString()))
        ranks.add(DelayRank(TextDecoder.decode(byteArrayOf(), 99), unit.toSeconds(24L).toString()))
        ranks.add(DelayRank(TextDecoder.decode(byteArrayOf(), 59), unit.toSeconds(48L).toString()))

        config.delayRank = ranks

        val response = ApiResponse<DelayConfig>()
        response.code = 200
        response.message = StringDecoder.decode(byteArrayOf(), 152)
        response.data = config

        return response
    }

    /**
     * Stores under KEY_REPORT_EVENT, which loadActiveInfo reads back.
     */
    override suspend fun saveRecord(response: ApiResponse<ReportEvent>): Boolean {
        return withContext(Dispatchers.IO) {
            KeyValueStore.writeResponse(KEY_REPORT_EVENT, response)
        }
    }

    /**
     * The whole list is serialized into one JSON string with the plain gson instance and sent as a
     * single argument.
     */
    override suspend fun uploadAppVersions(list: List<Any>): ApiResponse<Any> {
        return withContext(Dispatchers.IO) {
            try {
                this@RemoteRepositoryImpl.api.uploadAppVersions(gson.toJson(list)).await()
            } catch (e: Exception) {
                ApiResponse.create(message = e.message.toString())
            }
        }
    }

    /**
     * Reads back the FeatureConfig response saved by saveEvents.
     */
    override suspend fun loadDsrCounter(): ApiResponse<FeatureConfig> {
        return withContext(Dispatchers.IO) {
            KeyValueStore.readResponse<FeatureConfig>(KEY_FEATURE_CONFIG)
        }
    }

    override suspend fun loadActiveFlag(): ApiResponse<DelayConfig> {
        return withContext(Dispatchers.IO) {
            val params = RequestSigner.instance.commonParams()

            // Adds the value returned by AppInitializer.fetchSystemProperty() before signing, then
            // requests fetchDsrControl.
            params += StringDecoder.decode(byteArrayOf(), 238) to AppInitializer.instance.fetchSystemProperty()

            val signed = RequestSigner.instance.signParams(params)

            try {
                this@RemoteRepositoryImpl.api.fetchDsrControl(signed).await()
            } catch (e: Exception) {
                ApiResponse.create(message = e.message.toString())
            }
        }
    }

    /**
     * Writes under KEY_CONFIG_BUNDLE, the key loadConfigV2 reads.
     */
    override suspend fun saveConfig(response: ApiResponse<ConfigBundle>): Boolean {
        return withContext(Dispatchers.IO) {
            KeyValueStore.writeResponse(KEY_CONFIG_BUNDLE, response)
        }
    }
}
