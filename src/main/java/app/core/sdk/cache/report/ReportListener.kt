package app.core.sdk.cache.report

import android.app.Activity

/** Told when the start-up hands the current activity on with a flag ([app.core.sdk.cache.AdReporter.dispatch]). */
interface ReportListener {
    fun onReport(activity: Activity, flag: Boolean)
}
