/*
 * Provides one shared repository that reads data through a lazily created RemoteRepositoryImpl and
 * exposes the results as LiveData streams. syncUser, refreshSession and refreshAll share one
 * pattern: unless forced, read the stored copy first, consult a second source when that copy is
 * missing or an error, save a successful result, then post the chosen response. refreshSession and
 * refreshAll also record every second-source attempt in a fetch log, and can load a further
 * fallback once a 30-minute elapsed time has passed. A post replaces a published value only when
 * none exists yet or the new response is not an error, so observers keep the last good value.
 */
package app.account.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.events.EventReporter
import app.clock.state.ClockManager
import app.codec.StringDecoder
import app.codec.concat.StringConcat
import app.config4.ConfigBundle
import app.config4.DelayConfig
import app.config4.FeatureConfig
import app.config4.ReportEvent
import app.fetch.history.ConfigFetchLog
import app.fetch.history.FetchRecord
import app.fetch.history.ReportFetchLog
import app.network.remote.impl.RemoteRepositoryImpl
import app.recents.state.DataLogger
import app.repo.model.ApiResponse
import app.sync.worker.SyncPolicy
import com.text.codec.core.TextDecoder
import java.util.concurrent.TimeUnit

/**
 * The constructor is private, so callers reach the single object through instance.
 */
class AccountRepository private constructor() {

    /**
     * Lazy, so the underlying repository is built on first use of dao, not when this object is
     * created.
     */
    private val daoLazy = lazy { RemoteRepositoryImpl() }
    private val dao get() = daoLazy.value

    private val userLiveData = MutableLiveData<ApiResponse<ConfigBundle>>()
    val userData: LiveData<ApiResponse<ConfigBundle>> get() = userLiveData

    private val sessionLiveData = MutableLiveData<ApiResponse<ReportEvent>>()
    val sessionData: LiveData<ApiResponse<ReportEvent>> get() = sessionLiveData

    private val statusLiveData = MutableLiveData<ApiResponse<DelayConfig>>()
    val statusData: LiveData<ApiResponse<DelayConfig>> get() = statusLiveData

    private val profileLiveData = MutableLiveData<ApiResponse<FeatureConfig>>()
    val profileData: LiveData<ApiResponse<FeatureConfig>> get() = profileLiveData

    /**
     * These unwrap data, giving null both when nothing has been posted and when the posted
     * response carries no data.
     */
    val user: ConfigBundle? get() = userValue?.data
    val session: ReportEvent? get() = sessionValue?.data
    val status: DelayConfig? get() = statusValue?.data
    val profile: FeatureConfig? get() = profileValue?.data

    /**
     * LiveData.value is updated on the main thread after postValue, so right after a post these
     * can still return the previous response.
     */
    val userValue: ApiResponse<ConfigBundle>? get() = userLiveData.value
    val sessionValue: ApiResponse<ReportEvent>? get() = sessionLiveData.value
    val statusValue: ApiResponse<DelayConfig>? get() = statusLiveData.value
    val profileValue: ApiResponse<FeatureConfig>? get() = profileLiveData.value

    val cacheAge: Long get() = dao.getServerTime()

    companion object {
        // 30 minutes is 1,800,000 ms, compared against the elapsed-time values from ClockManager.
        private val cacheTtlMillis = TimeUnit.MINUTES.toMillis(30)

        // Kotlin's default lazy is synchronized, so concurrent first calls to instance share one
        // object.
        private val instanceLazy = lazy { AccountRepository() }

        @JvmStatic
        val instance: AccountRepository get() = instanceLazy.value

        private val encodedTag = StringDecoder.decode(byteArrayOf(), 174)
    }

    /**
     * Returns true whenever some response, error or not, ends up in response; force skips the
     * stored read.
     */
    suspend fun syncUser(force: Boolean = false): Boolean {
        DataLogger.log(
            TextDecoder.decode(byteArrayOf(), 142),
            TextDecoder.decode(byteArrayOf(), 2) + force
        )

        var response: ApiResponse<DelayConfig>? = null
        if (!force) {
            // Stored copy; a null or error result here sends control to the second source below.
            response = dao.loadEvents()

            DataLogger.log(
                StringDecoder.decode(byteArrayOf(), 230),
                TextDecoder.decode(byteArrayOf(), 138) + response?.code
            )
        }

        // Fetch from the remote source when there is no usable cached value.
        if (response == null || response.isError) {
            val fetched = dao.loadActiveFlag()
            response = fetched
            if (!fetched.isError) {
                // The sync time is stamped only for a non-error fetch, before that result is
                // saved.
                SyncPolicy.updateLastSyncTime(
                    TextDecoder.decode(byteArrayOf(), 72),
                    System.currentTimeMillis()
                )
                val saved = dao.saveEventsAsync(fetched)

                DataLogger.log(
                    StringDecoder.decode(byteArrayOf(), 154),
                    TextDecoder.decode(byteArrayOf(), 89) + saved
                )
            }
        }

        // Example: with a good status already published, a failed fetch is not posted; with
        // nothing published yet, even an error is posted so observers receive a state.
        if (statusValue == null || (response != null && !response.isError)) {
            statusLiveData.postValue(response)
        }

        DataLogger.log(
            TextDecoder.decode(byteArrayOf(), 18),
            TextDecoder.decode(byteArrayOf(), 149) + response
        )
        return response != null
    }

    /**
     * Follows the same cached, then second-source flow as syncUser for ConfigBundle, with an extra
     * fallback path; returns whether any response was chosen.
     */
    suspend fun refreshSession(force: Boolean = false): Boolean {
        DataLogger.log(
            TextDecoder.decode(byteArrayOf(), 52),
            StringConcat.plusBoolean(byteArrayOf(), 51, StringBuilder(), force)
        )

        var cached: ApiResponse<ConfigBundle>? = null
        if (!force) {
            cached = dao.loadConfigV2()

            DataLogger.log(
                StringDecoder.decode(byteArrayOf(), 162),
                TextDecoder.decode(byteArrayOf(), 233) + cached
            )
        }

        // remote and fallback are kept apart so the selection below can rank them and report which
        // one was used.
        var remote: ApiResponse<ConfigBundle>? = null
        var fallback: ApiResponse<ConfigBundle>? = null
        if (cached == null || cached.isError) {
            val fetched = dao.loadAppConfigAlt()
            remote = fetched
            val success = !fetched.isError
            // Each attempt is logged with its time and success flag, whether or not the result is
            // later used.
            ConfigFetchLog.add(FetchRecord(System.currentTimeMillis(), success))
            if (success) {
                val saved = dao.saveConfig(fetched)

                DataLogger.log(
                    StringDecoder.decode(byteArrayOf(), 193),
                    StringConcat.plusBoolean(byteArrayOf(), 91, StringBuilder(), saved)
                )
            } else {
                // If a non-error value is already published, the fallback is not loaded and that
                // value stays in place.
                val current = userValue
                if (current != null && !current.isError) {
                    // A usable value is already published; keep it.
                    DataLogger.log(
                        TextDecoder.decode(byteArrayOf(), 178),
                        TextDecoder.decode(byteArrayOf(), 11)
                    )
                } else {
                    // Example: elapsed 2,700,000 ms is at least ttl 1,800,000, so loadAppConfig
                    // runs; at 600,000 ms a response holding only a message is created instead.
                    val elapsed = ClockManager.getInstance().configElapsedMillis()
                    val ttl = cacheTtlMillis
                    val builder = StringBuilder()
                    StringConcat.appendLong(byteArrayOf(), 119, builder, elapsed)

                    DataLogger.log(
                        TextDecoder.decode(byteArrayOf(), 9),
                        StringConcat.plusLong(byteArrayOf(), 240, builder, ttl)
                    )

                    // Only load the fallback once the cache lifetime has passed.
                    fallback = if (elapsed >= ttl) {
                        dao.loadAppConfig()
                    } else {
                        ApiResponse.create(message = StringDecoder.decode(byteArrayOf(), 129))
                    }
                }
            }
        }

        // Order: successful remote, then non-error cached, then non-error fallback. The else
        // branch is reached only after a failed remote fetch, so that error response is returned.
        val result = when {
            remote != null && !remote.isError -> remote
            cached != null && !cached.isError -> cached
            fallback != null && !fallback.isError -> {
                EventReporter.onConfigFallbackUsed()
                fallback
            }
            else -> remote
        }

        DataLogger.log(
            StringDecoder.decode(byteArrayOf(), 15),
            TextDecoder.decode(byteArrayOf(), 217) + result
        )

        // Same publish rule as in syncUser: an error never overwrites a value that has already
        // been published.
        if (userValue == null || (result != null && !result.isError)) {
            userLiveData.postValue(result)
        }

        // Tests isSuccess rather than isError; when remote or fallback is absent, a default
        // message is reported in its place.
        if (result?.isSuccess != true) {
            EventReporter.onConfigFetchFailed(
                remote?.message ?: StringDecoder.decode(byteArrayOf(), 88),
                fallback?.message ?: TextDecoder.decode(byteArrayOf(), 207)
            )
        }

        DataLogger.logObject(TextDecoder.decode(byteArrayOf(), 98), result)
        return result != null
    }

    /**
     * Loads app versions and calls ensureLatestRecord on each item before reporting isSuccess;
     * nothing is posted to LiveData.
     */
    suspend fun checkSession(): Boolean {
        DataLogger.log(
            StringDecoder.decode(byteArrayOf(), 164),
            StringDecoder.decode(byteArrayOf(), 198)
        )

        val response = dao.loadAppVersions()
        response.data?.forEach {
            it.ensureLatestRecord()
        }

        DataLogger.log(
            StringDecoder.decode(byteArrayOf(), 67),
            TextDecoder.decode(byteArrayOf(), 71) + response
        )

        return response.isSuccess
    }

    /**
     * The !! throws NullPointerException when the response has no data.
     */
    suspend fun requireStatus(): FeatureConfig {
        val response = dao.loadDsrList()
        return response.data!!
    }

    /**
     * Unlike requireStatus, a missing data value is returned as null.
     */
    suspend fun loadStatus(): FeatureConfig? {
        val response = dao.loadDsrCounter()
        return response.data
    }

    /**
     * Returns true once uploadAppVersions returns without throwing; its outcome is not examined.
     */
    suspend fun saveUsers(users: List<Any>): Boolean {
        DataLogger.log(
            StringDecoder.decode(byteArrayOf(), 11),
            StringDecoder.decode(byteArrayOf(), 252)
        )
        dao.uploadAppVersions(users)
        return true
    }

    /**
     * Mirrors refreshSession for ReportEvent, using ReportFetchLog, the report elapsed clock and
     * sessionLiveData in place of their config counterparts.
     */
    suspend fun refreshAll(force: Boolean = false): Boolean {
        DataLogger.log(
            StringDecoder.decode(byteArrayOf(), 125),
            StringConcat.withBoolean(byteArrayOf(), 176, StringBuilder(), force)
        )

        var cached: ApiResponse<ReportEvent>? = null
        if (!force) {
            cached = dao.loadActiveInfo()

            DataLogger.log(
                TextDecoder.decode(byteArrayOf(), 167),
                StringDecoder.decode(byteArrayOf(), 105) + cached?.code
            )
        }

        var remote: ApiResponse<ReportEvent>? = null
        var fallback: ApiResponse<ReportEvent>? = null
        if (cached == null || cached.isError) {
            val fetched = dao.loadActiveList()
            remote = fetched
            val success = !fetched.isError
            ReportFetchLog.add(FetchRecord(System.currentTimeMillis(), success))
            if (success) {
                val saved = dao.saveRecord(fetched)

                DataLogger.log(
                    TextDecoder.decode(byteArrayOf(), 85),
                    StringConcat.plusBoolean(byteArrayOf(), 217, StringBuilder(), saved)
                )
            } else {
                val current = sessionValue
                // sessionValue reflects only posts already applied on the main thread, so a value
                // posted moments earlier may not be seen here yet.
                if (current != null && !current.isError) {
                    // A usable value is already published; keep it.
                    DataLogger.log(
                        TextDecoder.decode(byteArrayOf(), 255),
                        TextDecoder.decode(byteArrayOf(), 3)
                    )
                } else {
                    // Uses the report clock, so the 30-minute gate here is independent of the
                    // config gate in refreshSession.
                    val elapsed = ClockManager.getInstance().reportElapsedMillis()
                    val ttl = cacheTtlMillis
                    val builder = StringBuilder()
                    StringConcat.appendLong(byteArrayOf(), 43, builder, elapsed)

                    DataLogger.log(
                        TextDecoder.decode(byteArrayOf(), 105),
                        StringConcat.plusLong(byteArrayOf(), 169, builder, ttl)
                    )

                    // Only load the fallback once the cache lifetime has passed.
                    fallback = if (elapsed >= ttl) {
                        dao.loadActiveRecord()
                    } else {
                        ApiResponse.create(message = TextDecoder.decode(byteArrayOf(), 98))
                    }
                }
            }
        }

        // Same ranking as in refreshSession; onEventFallbackUsed fires only when the fallback is
        // actually chosen.
        val result = when {
            remote != null && !remote.isError -> remote
            cached != null && !cached.isError -> cached
            fallback != null && !fallback.isError -> {
                EventReporter.onEventFallbackUsed()
                fallback
            }
            else -> remote
        }

        // An error result is posted only if no session value exists yet.
        if (sessionValue == null || (result != null && !result.isError)) {
            sessionLiveData.postValue(result)
        }

        if (result?.isSuccess != true) {
            EventReporter.onEventFetchFailed(
                remote?.message ?: TextDecoder.decode(byteArrayOf(), 142),
                fallback?.message ?: TextDecoder.decode(byteArrayOf(), 238)
            )
        }

        // Logs only whether a result was chosen; the full object is logged separately on the next
        // line.
        DataLogger.log(
            StringDecoder.decode(byteArrayOf(), 201),
            StringDecoder.decode(byteArrayOf(), 43) + (result != null)
        )
        DataLogger.logObject(StringDecoder.decode(byteArrayOf(), 75), result)
        return result != null
    }
}
