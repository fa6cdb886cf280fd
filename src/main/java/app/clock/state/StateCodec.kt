/*
 * Stores a TimerState as one string preference and rebuilds it. save joins offset, wallBase and
 * elapsedBase into a single value under the given key, and parse reads that value back through
 * Prefs, splits it, converts each part to Long and fills a new TimerState. Results and failures
 * are logged through BaseLogger with CommonLog. parse only succeeds for a key holding the
 * three-field layout that save writes.
 */
package app.clock.state

import app.common.CommonLog
import app.logging.BaseLogger
import app.prefs.Prefs
import app.util3.AppUtils
import com.core.text.StringDecoder

/**
 * A Kotlin object responsible for storing and retrieving [TimerState] objects.
 */
object StateCodec {

    /* ----------------------------------------------------------------------------- */
    /*  ⌐■_■  INTERNAL CONSTANTS                                                    */
    /* ----------------------------------------------------------------------------- */
    private val PRIVATE_TEXT: String = StringDecoder.decode(byteArrayOf(), 187)
    @JvmField
    val FIRST_TEXT: String = app.codec.StringDecoder.decode(byteArrayOf(), 242)
    @JvmField
    val SECOND_TEXT: String = app.codec.StringDecoder.decode(byteArrayOf(), 47)
    @JvmField
    val THIRD_TEXT: String = app.codec.StringDecoder.decode(byteArrayOf(), 138)

    /* ----------------------------------------------------------------------------- */
    /*  ⌐■_■  PUBLIC API FUNCTIONS                                                              */
    /* ----------------------------------------------------------------------------- */
    /**
     * Saves the provided [TimerState] under [prefsKey].
     * Format used: "offset|wallBase|elapsedBase"
     */
    fun save(prefsKey: String, state: TimerState): Boolean {
        BaseLogger.log(
            CommonLog,
            app.codec.StringDecoder.decode(byteArrayOf(), 236),
            StringBuilder().apply {
                AppUtils.appendDecodedStrVoid(byteArrayOf(), 203, this, prefsKey)
                append(app.codec.StringDecoder.decode(byteArrayOf(), 235))
                append(state)
            }.toString()
        )

        // The fields are written in the order offset, wallBase, elapsedBase. parse reads positions
        // 0, 1 and 2 in that same order, so reordering them here would misread values that are
        // already stored.
        Prefs.putString(prefsKey, "${state.offset}|${state.wallBase}|${state.elapsedBase}")
        return true
    }

    /**
     * Reads the [TimerState] stored under [prefsKey].
     * Returns `null` if the stored value is missing or invalid.
     */
    fun parse(prefsKey: String): TimerState? {
        BaseLogger.log(
            CommonLog,
            app.codec.StringDecoder.decode(byteArrayOf(), 53),
            StringBuilder().run {
                AppUtils.appendDecodedStringBuild(byteArrayOf(), 80, this, prefsKey)
            }
        )
        // A missing key returns the empty default, so a missing value and an empty one both reach
        // the null return below.
        val s = Prefs
            .getString(prefsKey, "")
        BaseLogger.log(
            CommonLog,
            StringDecoder.decode(byteArrayOf(), 117),
            StringBuilder().run {
                AppUtils.appendDecodedStringBuild(byteArrayOf(), 40, this, s)
            }
        )
        // isNullOrEmpty also covers a null result from getString.
        if (s.isNullOrEmpty()) {
            BaseLogger.log(CommonLog,
                StringDecoder.decode(byteArrayOf(), 55),
                app.codec.StringDecoder.decode(byteArrayOf(), 231)
            )
            return null
        }
        val parts = s.split(StringDecoder.decode(byteArrayOf(), 108))
        // Any count other than three is rejected. For example, a value with one extra field splits
        // into four parts and returns null instead of dropping the extra part.
        if (parts.size != 3) {
            BaseLogger.log(
                CommonLog,
                app.codec.StringDecoder.decode(byteArrayOf(), 67),
                StringBuilder().run {
                    append(StringDecoder.decode(byteArrayOf(), 36))
                    append(parts.size)
                    AppUtils.buildDecodedText(byteArrayOf(), 47, this)
                }
            )
            return null
        }
        // toLongOrNull gives null for text that is not a number or is out of range, including an
        // empty segment. If any one of the three is null, the whole parse returns null and no
        // field falls back to 0.
        val offset = parts[0].toLongOrNull()
        val wallBase = parts[1].toLongOrNull()
        val elapsedBase = parts[2].toLongOrNull()
        return if (offset == null || wallBase == null || elapsedBase == null) {
            BaseLogger.log(
                CommonLog,
                app.codec.StringDecoder.decode(byteArrayOf(), 220),
                app.codec.StringDecoder.decode(byteArrayOf(), 31)
            )
            null
        } else TimerState().apply {
            this.offset = offset
            this.wallBase = wallBase
            this.elapsedBase = elapsedBase
            BaseLogger.log(
                CommonLog,
                StringDecoder.decode(byteArrayOf(), 172),
                "${app.codec.StringDecoder.decode(byteArrayOf(), 79)}$this"
            )
        }
    }
}
