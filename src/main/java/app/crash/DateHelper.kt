package app.crash

import app.codec.StringDecoder
import com.strings.codec.core.AltStringDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

/**
 * Date formatting and arithmetic helpers.
 */
object DateHelper {

    val datePatternTag: String = AltStringDecoder.decode(byteArrayOf(), 244)

    // The constants come from two different string decoders.
    val dateFormatTag: String = StringDecoder.decode(byteArrayOf(), 147)
    val timeFormatTag: String = StringDecoder.decode(byteArrayOf(), 210)
    val dayTag: String = AltStringDecoder.decode(byteArrayOf(), 150)
    val monthTag: String = StringDecoder.decode(byteArrayOf(), 122)
    val yearTag: String = AltStringDecoder.decode(byteArrayOf(), 206)

    /**
     * Returns true if [timestampMillis] falls on today.
     */
    fun isToday(timestampMillis: Long): Boolean {
        return daysSince(timestampMillis) == 0
    }

    /**
     * Formats [date] with [pattern] in the default locale.
     */
    fun formatDate(date: Date, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    /**
     * Formats [timestampMillis] with [pattern] in the default locale.
     */
    fun formatTimestamp(timestampMillis: Long, pattern: String): String =
        formatDate(Date(timestampMillis), pattern)

    /**
     * Parses [text] using [pattern]. Returns null on parse failure.
     */
    fun parseDate(text: String, pattern: String): Date? {
        val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        return try {
            dateFormat.parse(text)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Returns the number of calendar days between [timestampMillis] and now.
     */
    fun daysSince(timestampMillis: Long): Int =
        daysBetween(timestampMillis, Date().time)

    /**
     * Returns the number of calendar days between [fromMillis] and [toMillis].
     */
    private fun daysBetween(fromMillis: Long, toMillis: Long): Int {
        val earlier: Long
        val later: Long
        if (fromMillis < toMillis) {
            earlier = fromMillis
            later = toMillis
        } else {
            earlier = toMillis
            later = fromMillis
        }

        var totalDays = 0
        val earlierCal = Calendar.getInstance()
        val laterCal = Calendar.getInstance()
        earlierCal.timeInMillis = earlier
        laterCal.timeInMillis = later

        val startYear = earlierCal.get(Calendar.YEAR)
        val endYear = laterCal.get(Calendar.YEAR)

        when {
            endYear > startYear -> {
                val startDay = earlierCal.get(Calendar.DAY_OF_YEAR)
                val endDay = laterCal.get(Calendar.DAY_OF_YEAR)
                for (year in startYear..endYear) {
                    val isLeap = GregorianCalendar().isLeapYear(year)
                    val daysInYear = if (isLeap) 366 else 365
                    totalDays += when (year) {
                        startYear -> daysInYear - startDay
                        endYear -> endDay
                        else -> daysInYear
                    }
                }
            }
            endYear == startYear -> {
                totalDays = laterCal.get(Calendar.DAY_OF_YEAR) -
                        earlierCal.get(Calendar.DAY_OF_YEAR)
            }
        }
        return totalDays
    }
}
