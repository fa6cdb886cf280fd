package app.network.remote.impl

import ad.popup.model.AnnotatedFieldNamer
import app.codec.StringDecoder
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

class RemoteRepositoryImpl(
    private val factory: apiOf
) {

    suspend fun fetchPage(body: List<Any?>): ApiResponse<Any> = withContext(Dispatchers.IO) {
        val params = RequestSigner.instance.commonParams()
        params += com.strings.codec.runtime.StringDecoder.decode(byteArrayOf(), 54) to (JsonUtils.instance.toJsonStrict(body) ?: "")
        val signed = RequestSigner.instance.signParams(params)
        try {
            val deferred = factory.getPageAsync(signed)
            deferred.await()
        } catch (e: Exception) {
            ApiResponse.create<Any>(message = e.message.toString())
        }
    }

    suspend fun readCachedPage(): ApiResponse<ReportEvent>? = withContext(Dispatchers.IO) {
        val json = KeyValueStore.instance.getString(com.strings.codec.runtime.StringDecoder.decode(byteArrayOf(), 21))
        if (json.isEmpty()) return@withContext null
        JsonUtils.instance.fromJsonStrict(json, CachedPageType().getType())
    }

    suspend fun readCachedRef(): ApiResponse<DelayConfig>? = withContext(Dispatchers.IO) {
        val json = KeyValueStore.instance.getString(com.strings.codec.runtime.StringDecoder.decode(byteArrayOf(), 159))
        if (json.isEmpty()) return@withContext null
        JsonUtils.instance.fromJsonStrict(json, CachedRefType().getType())
    }

    suspend fun savePage(info: ApiResponse<FeatureConfig>): Boolean = withContext(Dispatchers.IO) {
        val json = JsonUtils.instance.toJsonStrict(info)
        if (json.isNullOrEmpty()) return@withContext false
        KeyValueStore.instance.putEntry(StringDecoder.decode(byteArrayOf(), 92), json)
        true
    }

    suspend fun savePageRef(info: ApiResponse<ReportEvent>): Boolean = withContext(Dispatchers.IO) {
        val json = JsonUtils.instance.toJsonStrict(info)
        if (json.isNullOrEmpty()) return@withContext false
        KeyValueStore.instance.putEntry(StringDecoder.decode(byteArrayOf(), 172), json)
        true
    }

    class PageInfoType : ReifiedType<ApiResponse<ConfigBundle>>()
    class CachedPageType : ReifiedType<ApiResponse<ReportEvent>>()
    class CachedRefType : ReifiedType<ApiResponse<DelayConfig>>()

    companion object {
        private val GsonFactory by lazy { Gson().newBuilder().setFieldNamingStrategy(AnnotatedFieldNamer()).create() }
    }
}
