/*
 * Keeps a per-day count for each event in Prefs, capped at LIMIT (10). putCount stores the count
 * together with today's date, and getCount returns it only while that date is still today, so
 * every event starts from zero on a new day. isUnderLimit reads the current count and checks it
 * against the cap.
 */
package app.analytics.events

import app.codec.StringDecoder
import app.prefs.Prefs
import app.util3.AppUtils
import com.secure.strings.codec.StringCodec
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DailyEventCounter {

    @JvmField
    val STORE_NAME = StringDecoder.decode(byteArrayOf(), 250)
    const val LIMIT = 10

    private fun hashKey(event: String): String {
        val sb = StringBuilder()
        return AppUtils.appendDecodedStrBuild(byteArrayOf(), 255, sb, event)
    }

    private fun today(): String {
        val df = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 148), Locale.getDefault())
        return df.format(Date())
    }

    // The count is stored together with the day it was recorded; a count from another day reads as zero.
    fun getCount(event: String): Int {
        // A missing key reads as an empty string, and so as a count of zero.
        val value = Prefs.getString(hashKey(event), "") ?: ""
        if (value.isEmpty()) return 0

        val parts = value.split(StringCodec.decode(byteArrayOf(), 57))
        if (parts.size != 2) return 0

        val date   = parts[0]
        // A count part that isn't a number reads as zero.
        val number = parts[1].toIntOrNull() ?: 0

        return if (today() == date) number else 0
    }

    fun putCount(event: String, count: Int): Boolean {
        Prefs.putString(hashKey(event), today() + "_" + count)
        return true
    }

    /**
     * For example, a count of 9 stored today gives true, and 10 gives false.
     */
    fun isUnderLimit(event: String): Boolean {
        return isBelowLimit(getCount(event))
    }

    fun isBelowLimit(count: Int): Boolean {
        return count < LIMIT
    }
}
