/*
 * Stores typed values in a Room table through KvDao, keyed by string. Blocking getters and setters
 * do the work, and the Rx and coroutine wrappers run those same calls on IO threads. The database,
 * the DAO and both wrappers are created lazily on first use and shared process-wide. Each write
 * builds a fresh KvEntry and upserts it. Reads fall back to an empty string or a caller default
 * when no row exists. Objects and ApiResponse values are stored as JSON in the entry's text field.
 */
package app.keyvalue.store

import android.content.Context
import androidx.room.Room
import app.strings.codec.core.decode.TextDecoder
import app.ui.base.ApplicationHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.repo.model.ApiResponse
import com.obranex.worklog.AppDatabase
import com.text.codec.util.StringDecoder
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.toByteString

object KeyValueStore {
    /** The store itself, as callers that take it for a singleton name it. */
    val instance: KeyValueStore get() = this

    /**
     * Built on first access, from the application context. Multi-instance invalidation is enabled
     * so that other instances of this database in other processes see this one's writes.
     * Migration1To2 is registered to carry data across that schema step.
     */
    private val databaseLazy = lazy {
        Room.databaseBuilder(
            getContext(),
            AppDatabase::class.java,
            TextDecoder.decode(byteArrayOf(), 172)
        )
            .enableMultiInstanceInvalidation()
            .addMigrations(Migration1To2())
            .build()
    }
    /**
     * Asking for the DAO forces the database to be built first, so the first call to any getter or
     * setter pays for opening the database.
     */
    private val daoLazy = lazy { getDatabase().kvDao() }
    private val rxLazy = lazy { RxKeyValueStore() }
    private val coroutineLazy = lazy { CoroutineKeyValueStore() }

    fun getEntry(key: String): KvEntry? = getKvDao().findByKey(key)

    /**
     * Gives an empty string both when the key has no row and when the row's text is null, so
     * callers can't tell these apart from a stored empty string.
     */
    fun getString(key: String): String {
        return getKvDao().findByKey(key)?.text.orEmpty()
    }

    /**
     * The default is used when no row exists for the key, or when the row's flag is null. The same
     * holds for getInt and getLong.
     */
    fun getBoolean(key: String, default: Boolean = false): Boolean {
        return getKvDao().findByKey(key)?.flag ?: default
    }

    fun getInt(key: String, default: Int = 0): Int {
        return getKvDao().findByKey(key)?.intValue ?: default
    }

    fun getLong(key: String, default: Long = 0L): Long {
        return getKvDao().findByKey(key)?.longValue ?: default
    }

    /**
     * The entry holds only the key, the text and two timestamps set to the same instant. createdAt
     * is therefore reset to now on every write, and the other value fields keep KvEntry's
     * defaults.
     */
    fun putEntry(key: String, text: String): KvEntry {
        val now = System.currentTimeMillis()
        return KvEntry(key = key).apply {
            this.text = text
            createdAt = now
            updatedAt = now
        }.also {
            getKvDao().upsert(it)
        }
    }

    fun putBoolean(key: String, value: Boolean): KvEntry {
        val now = System.currentTimeMillis()
        return KvEntry(key = key).apply {
            flag = value
            createdAt = now
            updatedAt = now
        }.also {
            getKvDao().upsert(it)
        }
    }

    fun putInt(key: String, value: Int): KvEntry {
        val now = System.currentTimeMillis()
        return KvEntry(key = key).apply {
            intValue = value
            createdAt = now
            updatedAt = now
        }.also {
            getKvDao().upsert(it)
        }
    }

    fun putLong(key: String, value: Long): KvEntry {
        val now = System.currentTimeMillis()
        return KvEntry(key = key).apply {
            longValue = value
            createdAt = now
            updatedAt = now
        }.also {
            getKvDao().upsert(it)
        }
    }

    /**
     * Character sequences are stored as plain text, and everything else goes through the
     * application's Gson. For example, putValue("k", 5) stores 5, while putValue("k", "abc")
     * stores abc without JSON quotes.
     */
    fun putValue(key: String, value: Any): KvEntry {
        val serialized = when (value) {
            is CharSequence -> value.toString()
            else -> getGson().toJson(value)
        }
        return putEntry(key, serialized)
    }

    /** The ApiResponse saved as JSON under key; an error response when none is saved or it can't be read. */
    inline fun <reified T> readResponse(key: String): ApiResponse<T> {
        val json = getString(key)
        if (json.isEmpty()) return ApiResponse.create()
        return try {
            // The anonymous TypeToken keeps the full generic type ApiResponse<T>, which works only
            // because T is reified here. If Gson returns null, for example for the JSON text null,
            // the result falls back to an error response.
            Gson().fromJson<ApiResponse<T>>(json, object : TypeToken<ApiResponse<T>>() {}.type) ?: ApiResponse.create()
        } catch (e: Exception) {
            ApiResponse.create(message = e.message)
        }
    }

    /** Saves the response as JSON under key; false when it can't be written. */
    fun writeResponse(key: String, response: ApiResponse<*>): Boolean {
        val json = Gson().toJson(response)
        if (json.isNullOrEmpty()) return false
        putEntry(key, json)
        return true
    }

    /**
     * Builds an entry that carries only the key for the DAO delete. Gives true only when the DAO
     * reports more than zero rows removed.
     */
    fun delete(key: String): Boolean {
        return getKvDao().delete(KvEntry(key = key)) > 0
    }

    fun getRxStore(): RxKeyValueStore {
        return rxLazy.value
    }

    fun getCoroutineStore(): CoroutineKeyValueStore {
        return coroutineLazy.value
    }

    /**
     * Gives the same shared RxKeyValueStore as getRxStore.
     */
    fun getRxApi(): RxKeyValueStore {
        return getRxStore()
    }

    /**
     * A null or empty suffix is left out. For example, buildKey("user", "token") gives user:token,
     * and buildKey("user", "token", "2") gives user:token:2.
     */
    @JvmStatic
    fun buildKey(namespace: String, name: String, suffix: String? = null): String {
        return if (suffix.isNullOrEmpty()) {
            "$namespace:$name"
        } else {
            "$namespace:$name:$suffix"
        }
    }

    /**
     * Splits the 32-bit String.hashCode into four big-endian bytes and hex-encodes them, so the
     * result is always 8 lowercase hex characters. For example, "a" hashes to 97, which gives the
     * bytes 00 00 00 61 and the string 00000061. Different strings can share a value.
     */
    @JvmStatic
    fun digestHex(value: String): String {
        val hash = value.hashCode()
        val bytes = byteArrayOf((hash ushr 24).toByte(), (hash ushr 16).toByte(), (hash ushr 8).toByte(), hash.toByte())
        return bytes.toByteString().hex()
    }

    fun getKvDao(): KvDao = daoLazy.value

    private fun getDatabase(): AppDatabase = databaseLazy.value

    private fun getContext(): Context = ApplicationHolder.instance.app

    private fun getGson(): Gson = ApplicationHolder.getAppHolder().createGson()

    @JvmField
    val emptyText: String = StringDecoder.decode(byteArrayOf(), 247)

    class RxKeyValueStore {

        // Completes empty instead of failing when the key has no row. The lookup runs only when
        // subscribed, on the IO scheduler. Nothing is emitted if the subscriber has already
        // disposed.
        fun getEntryAsync(key: String): Maybe<KvEntry> {
            return Maybe.create<KvEntry> { emitter ->
                val entry = getEntry(key)
                if (!emitter.isDisposed) {
                    if (entry != null) {
                        emitter.onSuccess(entry)
                    } else {
                        emitter.onComplete()
                    }
                }
            }.subscribeOn(ioScheduler())
        }

        // Single.fromCallable defers the blocking read until subscription, and any exception from
        // the DAO is delivered as onError. The other async methods here work the same way.
        fun getStringAsync(key: String): Single<String> {
            return Single.fromCallable { getString(key) }.subscribeOn(ioScheduler())
        }

        fun getBooleanAsync(key: String, default: Boolean = false): Single<Boolean> {
            return Single.fromCallable { getBoolean(key, default) }.subscribeOn(ioScheduler())
        }

        fun getIntAsync(key: String, default: Int = 0): Single<Int> {
            return Single.fromCallable { getInt(key, default) }.subscribeOn(ioScheduler())
        }

        fun getLongAsync(key: String, default: Long = 0L): Single<Long> {
            return Single.fromCallable { getLong(key, default) }.subscribeOn(ioScheduler())
        }

        fun putEntryAsync(key: String, text: String): Single<KvEntry> {
            return Single.fromCallable { putEntry(key, text) }.subscribeOn(ioScheduler())
        }

        fun putBooleanAsync(key: String, value: Boolean): Single<KvEntry> {
            return Single.fromCallable { putBoolean(key, value) }.subscribeOn(ioScheduler())
        }

        fun putIntAsync(key: String, value: Int): Single<KvEntry> {
            return Single.fromCallable { putInt(key, value) }.subscribeOn(ioScheduler())
        }

        fun putLongAsync(key: String, value: Long): Single<KvEntry> {
            return Single.fromCallable { putLong(key, value) }.subscribeOn(ioScheduler())
        }

        fun putValueAsync(key: String, value: Any): Single<KvEntry> {
            return Single.fromCallable { putValue(key, value) }.subscribeOn(ioScheduler())
        }

        fun delete(key: String): Single<Boolean> {
            return Single.fromCallable { KeyValueStore.delete(key) }.subscribeOn(ioScheduler())
        }

        private fun ioScheduler(): Scheduler = Schedulers.io()
    }

    class CoroutineKeyValueStore {

        val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
        private val job: CompletableJob = Job()
        /**
         * This shared context carries its own Job. Each withContext call below therefore runs as a
         * child of that Job, not of the caller's coroutine.
         */
        private val ioContext: CoroutineContext = ioDispatcher + job
        private val scope = CoroutineScope(ioContext)

        /**
         * Switches to ioContext so the blocking DAO call does not run on the caller's thread. It
         * suspends until the lookup finishes and gives null when no row exists.
         */
        suspend fun getEntrySuspend(key: String): KvEntry? {
            return withContext(ioContext) { getEntry(key) }
        }

        suspend fun getStringSuspend(key: String): String {
            return withContext(ioContext) { getString(key) }
        }

        suspend fun getBooleanSuspend(key: String, default: Boolean = false): Boolean {
            return withContext(ioContext) { getBoolean(key, default) }
        }

        suspend fun getIntSuspend(key: String, default: Int = 0): Int {
            return withContext(ioContext) { getInt(key, default) }
        }

        suspend fun getLongSuspend(key: String, default: Long = 0L): Long {
            return withContext(ioContext) { getLong(key, default) }
        }

        suspend fun putEntrySuspend(key: String, text: String): KvEntry {
            return withContext(ioContext) { putEntry(key, text) }
        }

        suspend fun putBooleanSuspend(key: String, value: Boolean): KvEntry {
            return withContext(ioContext) { putBoolean(key, value) }
        }

        suspend fun putIntSuspend(key: String, value: Int): KvEntry {
            return withContext(ioContext) { putInt(key, value) }
        }

        suspend fun putLongSuspend(key: String, value: Long): KvEntry {
            return withContext(ioContext) { putLong(key, value) }
        }

        suspend fun putValueSuspend(key: String, value: Any): KvEntry {
            return withContext(ioContext) { putValue(key, value) }
        }

        suspend fun delete(key: String): Boolean {
            return withContext(ioContext) { KeyValueStore.delete(key) }
        }
    }
}
