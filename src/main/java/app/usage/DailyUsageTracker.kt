package app.usage

import android.content.Context
import app.activity.AppManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Counts the days on which the app was used: [recordUsage] counts today once. */
object DailyUsageTracker {
    private const val PREFS = "daily_usage"
    private const val KEY_LAST_DAY = "last_day"
    private const val KEY_DAYS = "days"

    /** The tracker itself, as callers that take it for a singleton name it. */
    val instance: DailyUsageTracker get() = this

    fun recordUsage() {
        val prefs = AppManager.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val today = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        if (prefs.getString(KEY_LAST_DAY, null) == today) return
        prefs.edit().putString(KEY_LAST_DAY, today).putInt(KEY_DAYS, prefs.getInt(KEY_DAYS, 0) + 1).apply()
    }
}
