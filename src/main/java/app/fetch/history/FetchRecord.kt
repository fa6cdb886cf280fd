package app.fetch.history

/** One fetch of a remote config: when it ran and whether it succeeded. */
data class FetchRecord(val time: Long, val success: Boolean)

/** The recent fetches of one config, newest last (at most [MAX_RECORDS]). */
open class FetchLog {
    private val records = ArrayList<FetchRecord>()

    @Synchronized
    fun add(record: FetchRecord) {
        records.add(record)
        if (records.size > MAX_RECORDS) records.removeAt(0)
    }

    @Synchronized
    fun records(): List<FetchRecord> = ArrayList(records)

    /** Time since the last successful fetch, or since the first recorded one when none succeeded; 0 with none. */
    @Synchronized
    fun elapsedMillis(now: Long = System.currentTimeMillis()): Long {
        val since = records.lastOrNull { it.success }?.time ?: records.firstOrNull()?.time ?: return 0L
        return now - since
    }

    companion object {
        const val MAX_RECORDS = 20
    }
}

/** Fetches of the config bundle (AccountRepository.refreshSession). */
object ConfigFetchLog : FetchLog()

/** Fetches of the report config (AccountRepository.refreshAll). */
object ReportFetchLog : FetchLog()
