/*
 * Fetches the time from a randomly chosen HTTP server and keeps it as a TimerState whose offset is
 * the server time, cached in memory and persisted through StateCodec. When memory is empty,
 * cachedRecord loads the stored record.
 */
package app.clock.state

import android.os.SystemClock
import app.codec.StringAppender
import app.codec.StringDecoder
import app.common.CommonLog
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection

class HttpTimeFetcher {

    private val serverUrls = arrayListOf<String>()

    var cachedRecord: TimerState? = null
        get() {
            if (field == null) {
                field = StateCodec.parse(StringDecoder.decode(byteArrayOf(), 253))
            }
            return field
        }
        private set

    // Takes the server time from the Date header of the response.
    private fun fetchNetworkTime(): Long {
        val serverUrl = pickServerUrl()
        CommonLog.warn(StringDecoder.decode(byteArrayOf(), 130), StringAppender.appendDecoded(byteArrayOf(), 175, StringBuilder(), serverUrl))
        val connection: URLConnection = URL(serverUrl).openConnection()
        if (connection is HttpURLConnection) {
            connection.requestMethod = StringDecoder.decode(byteArrayOf(), 153)
        }
        // Connect and read each wait at most 3000 ms; a timeout throws, so syncTime returns 0.
        connection.readTimeout = 3000
        connection.connectTimeout = 3000
        connection.connect()
        // URLConnection.getDate yields 0 when the response has no Date header.
        return connection.date
    }

    /**
     * Returns null on an empty list, so the URL constructor throws and syncTime catches it.
     */
    private fun pickServerUrl() = serverUrls.randomOrNull()

    private fun saveRecord(record: TimerState?) {
        if (record == null) return
        cachedRecord = record
        StateCodec.save(StringDecoder.decode(byteArrayOf(), 147), record)
    }

    suspend fun syncTime(): Long {
        return try {
            val startTime = fetchNetworkTime()
            val record = TimerState().apply {
                offset = startTime
                wallBase = System.currentTimeMillis()
                elapsedBase = SystemClock.elapsedRealtime()
            }
            saveRecord(record)
            startTime
        } catch (e: Exception) {
            // Any failure yields 0, which adjustRecords treats as no sync.
            e.printStackTrace()
            0L
        }
    }

    companion object {
        @JvmField
        val LOG_TAG = StringDecoder.decode(byteArrayOf(), 252)
    }

}
