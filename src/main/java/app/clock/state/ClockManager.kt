/*
 * Keeps a boot record and a latest record, each cached in memory and persisted through StateCodec
 * under its own key. A record pairs wall-clock and elapsedRealtime bases with an offset holding
 * estimated network time. createRecord fills the offset from the fetcher's cached sync, leaving 0
 * when none is usable, and adjustRecords later back-fills such offsets after a sync. One shared
 * instance comes from getInstance.
 */
package app.clock.state

import android.os.SystemClock
import app.network.sync.NetworkSyncWorker
import app.codec.StringDecoder
import app.fetch.history.ConfigFetchLog
import app.fetch.history.ReportFetchLog
import com.strings.codec.core.TextDecoder

class ClockManager private  constructor() {

    /**
     * Created on first use, so no fetcher exists until a sync or time estimate needs one.
     */
    private val fetcherHolder = lazy { HttpTimeFetcher() }

    private val fetcher get() = fetcherHolder.value

    private var memoryBootRecord: TimerState? = null

    private var latestRecord: TimerState? = null

    fun getBootTime() = getBootRecord()?.wallBase ?: 0L

    fun getBootRecord(): TimerState? {
        // Reloads when nothing is cached or the cached record reports unstable; a stored stable
        // record, or null, is used as is, while an unstable one is replaced by a fresh record that
        // is saved back.
        if (memoryBootRecord == null || memoryBootRecord?.isClockStable() == false) {
            memoryBootRecord = StateCodec.parse(TextDecoder.decode(byteArrayOf(), 144)).run {
                if (this?.isClockStable() == false) {
                    createRecord().apply {
                        StateCodec.save(TextDecoder.decode(byteArrayOf(), 233), this)
                    }
                } else this
            }
        }
        return memoryBootRecord
    }

    fun getLatestRecord(): TimerState? {
        if (latestRecord == null || latestRecord?.isClockStable() == false) {
            latestRecord = StateCodec.parse(TextDecoder.decode(byteArrayOf(), 148)).run {
                if (this?.isClockStable() == false) {
                    createRecord().apply {
                        StateCodec.save(StringDecoder.decode(byteArrayOf(), 145), this)
                    }
                } else this
            }
        }
        return latestRecord
    }

    fun createRecord(): TimerState {
        return TimerState().apply {
            // Is 0 when the fetcher has no stable sync; adjustRecords corrects such offsets later.
            offset = estimateCurrentTime()
            wallBase = System.currentTimeMillis()
            elapsedBase = SystemClock.elapsedRealtime()
        }
    }

    /**
     * Creates and stores a record only when none can be loaded.
     */
    fun ensureLatestRecord() {
        val record = getLatestRecord()
        if (record == null) {
            val timeRecord = createRecord()
            saveLatestRecord(timeRecord)
        }
    }

    // Fills in records that have no offset yet once the network time is known.
    suspend fun adjustRecords(): Long {
        val startTime = fetcher.syncTime()
        if (startTime > 0L) {
            val record = getLatestRecord()
            if (record != null && record.offset <= 0L) {
                // Back-dates network time to the record's creation: startTime 1,000,000,
                // elapsedBase 5,000 and elapsedRealtime now 65,000 give offset 940,000.
                record.offset = startTime - (SystemClock.elapsedRealtime() - record.elapsedBase)
                StateCodec.save(StringDecoder.decode(byteArrayOf(), 36), record)
            }
            val bootRecord = getBootRecord()
            if (bootRecord != null && bootRecord.offset <= 0L) {
                bootRecord.offset = startTime - (SystemClock.elapsedRealtime() - bootRecord.elapsedBase)
                StateCodec.save(StringDecoder.decode(byteArrayOf(), 107), bootRecord)
            }
        }
        return startTime
    }

    fun ensureBootRecord(): Boolean {
        val record = getBootRecord()
        if (record == null) {
            val timeRecord = createRecord()
            saveBootRecord(timeRecord)
        }
        // Schedules a sync with zero delay on every call, whether or not a record was created.
        NetworkSyncWorker.enqueue(0L)
        return true
    }

    /** Time since the config bundle was last fetched (see ConfigFetchLog). */
    fun configElapsedMillis(): Long = ConfigFetchLog.elapsedMillis()

    /** Time since the report config was last fetched (see ReportFetchLog). */
    fun reportElapsedMillis(): Long = ReportFetchLog.elapsedMillis()

    fun getLatestTime() = getLatestRecord()?.wallBase ?: 0L

    /**
     * Projects the cached sync forward: offset 1,000,000, elapsedBase 65,000 and elapsedRealtime
     * 75,000 give 1,010,000.
     */
    fun estimateCurrentTime(): Long {
        val record = fetcher.cachedRecord
        return if (record == null || !record.isClockStable()) {
            0L
        } else {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            record.offset + (elapsedRealtime - record.elapsedBase)
        }
    }

    private fun saveBootRecord(record: TimerState?) {
        if (record == null) return
        // Never overwrites a record already held in memory.
        if (memoryBootRecord != null) return
        memoryBootRecord = record
        StateCodec.save(TextDecoder.decode(byteArrayOf(), 200), record)
    }

    private fun saveLatestRecord(record: TimerState?) {
        if (record == null) return
        if (latestRecord != null) return
        latestRecord = record
        StateCodec.save(TextDecoder.decode(byteArrayOf(), 175), record)
    }

    companion object {

        @JvmField
        val STORE_KEY = TextDecoder.decode(byteArrayOf(), 62)

        /**
         * Kotlin's default lazy is synchronized, so concurrent callers share one instance.
         */
        private val instanceHolder: Lazy<ClockManager> = lazy { ClockManager() }

        @JvmStatic
        fun getInstance(): ClockManager {
            return instanceHolder.value
        }
    }

}
