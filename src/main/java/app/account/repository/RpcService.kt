/*
 * Declares the account data calls: suspend loads that wrap each config type in an ApiResponse,
 * saves that take such a response and report success as a Boolean, one upload, and a plain
 * server-time read.
 */
package app.account.repository

import app.config4.ConfigBundle
import app.config4.DelayConfig
import app.config4.FeatureConfig
import app.config4.ReportEvent
import app.repo.model.ApiResponse
import app.repo.model.AppVersionRecord

/** The account data source: each config read from the server or the local cache, and saved back. */
interface RpcService {
    suspend fun loadEvents(): ApiResponse<DelayConfig>
    suspend fun loadAppVersions(): ApiResponse<List<AppVersionRecord>>
    suspend fun loadActiveList(): ApiResponse<ReportEvent>
    suspend fun loadActiveInfo(): ApiResponse<ReportEvent>
    suspend fun loadAppConfig(): ApiResponse<ConfigBundle>
    /**
     * Saves take the same wrapped type that a load returns, here FeatureConfig as from
     * loadDsrList, so a loaded response can be passed back unchanged.
     */
    suspend fun saveEvents(response: ApiResponse<FeatureConfig>): Boolean
    suspend fun loadDsrList(): ApiResponse<FeatureConfig>
    suspend fun loadConfigV2(): ApiResponse<ConfigBundle>
    suspend fun loadActiveRecord(): ApiResponse<ReportEvent>
    suspend fun loadAppConfigAlt(): ApiResponse<ConfigBundle>
    /**
     * This is the only call that is not a suspend function, so it can be read from ordinary code
     * outside a coroutine.
     */
    fun getServerTime(): Long
    suspend fun saveEventsAsync(response: ApiResponse<DelayConfig>): Boolean
    suspend fun loadPendingEvents(): ApiResponse<DelayConfig>
    suspend fun saveRecord(response: ApiResponse<ReportEvent>): Boolean
    /**
     * Takes an untyped list and answers with an untyped response, unlike the typed loads.
     */
    suspend fun uploadAppVersions(list: List<Any>): ApiResponse<Any>
    suspend fun loadDsrCounter(): ApiResponse<FeatureConfig>
    suspend fun loadActiveFlag(): ApiResponse<DelayConfig>
    suspend fun saveConfig(response: ApiResponse<ConfigBundle>): Boolean
}
