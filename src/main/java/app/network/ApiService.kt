/*
 * Declares the app server's endpoints as Retrofit form posts. Each method sends exactly one form
 * field named data and answers a Deferred of an ApiResponse around its typed payload. Retrofit can
 * only build such a method when a call adapter for Deferred, such as DeferredCallAdapterFactory,
 * is registered on the instance that creates this interface.
 */
package app.network

import app.config4.ConfigBundle
import app.config4.DelayConfig
import app.config4.FeatureConfig
import app.config4.ReportEvent
import app.repo.model.ApiResponse
import app.repo.model.AppVersionRecord
import kotlinx.coroutines.Deferred
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The app server's API: each call posts the signed parameters and answers one ApiResponse. */
interface ApiService {
    @FormUrlEncoded
    @POST("app/config")
    fun fetchAppConfig(@Field("data") signed: String): Deferred<ApiResponse<ConfigBundle>>

    @FormUrlEncoded
    @POST("app/versions")
    fun fetchAppVersions(@Field("data") signed: String): Deferred<ApiResponse<List<AppVersionRecord>>>

    /**
     * Being form-encoded, the string is URL-encoded into the data field of the body, so callers
     * pass raw text, not pre-escaped text.
     */
    @FormUrlEncoded
    @POST("app/versions/upload")
    fun uploadAppVersions(@Field("data") json: String): Deferred<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("app/active")
    fun fetchActiveStatus(@Field("data") signed: String): Deferred<ApiResponse<ReportEvent>>

    @FormUrlEncoded
    @POST("app/advance")
    fun fetchAdvanceConfig(@Field("data") signed: String): Deferred<ApiResponse<FeatureConfig>>

    @FormUrlEncoded
    @POST("app/dsr")
    fun fetchDsrControl(@Field("data") signed: String): Deferred<ApiResponse<DelayConfig>>

    /**
     * Any as the payload type leaves the parsed shape to the converter, so callers must inspect
     * the result themselves.
     */
    @FormUrlEncoded
    @POST("app/page")
    fun getPageAsync(@Field("data") signed: String): Deferred<ApiResponse<Any>>
}
