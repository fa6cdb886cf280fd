/*
 * Holds delay settings that Gson fills through SerializedName, keeping numeric values as strings.
 * queryInvTimeOrDefault and toRankDelayMap convert them to longs on demand and substitute defaults
 * for missing or unparsable text.
 */
package app.config4

import com.google.gson.annotations.SerializedName as ConfigKey
import com.guard.strings.codec.StringDecoder

class DelayConfig {
    @ConfigKey("delayRank")
    var delayRank: List<DelayRank>? = null

    @ConfigKey("queryInvTime")
    var queryInvTime: String? = null

    @ConfigKey("enable")
    var enable: String? = null

    @ConfigKey("ruleOutList")
    var ruleOutList: MutableList<String?>? = null

    /**
     * A null or non-numeric queryInvTime gives 30.
     */
    fun queryInvTimeOrDefault(): Long {
        return queryInvTime?.toLongOrNull() ?: 30L
    }

    // Maps each (from, to) rank range to its delay; entries whose rank is not a two-part range are skipped.
    fun toRankDelayMap(): HashMap<Pair<Long, Long>, Long> {
        val ret = HashMap<Pair<Long, Long>, Long>()
        delayRank?.forEach {
            val parts = it.rank.split(StringDecoder.decode(byteArrayOf(-84), 228))
            if (parts.isEmpty() || parts.size != 2) return@forEach
            // Unparsable bounds or delays become 0, and a later entry with the same pair replaces
            // an earlier one.
            ret[Pair(parts[0].toLongOrNull() ?: 0L, parts[1].toLongOrNull() ?: 0L)] =
                it.delay.toLongOrNull() ?: 0L
        }
        return ret
    }
}
