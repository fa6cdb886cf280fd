package app.core.sdk.cache.refresh.worker

import app.keyvalue.store.KvStore

/** How many background refreshes have run, kept across starts. */
object RunCounter {
    private const val KEY_RUNS = "refresh_runs"

    fun getRuns(): Int = KvStore.getInt(KEY_RUNS)

    fun setRuns(runs: Int) {
        KvStore.putInt(KEY_RUNS, runs)
    }
}
