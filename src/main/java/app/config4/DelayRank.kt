/*
 * One rank-range and delay pair from config, both kept as raw strings for
 * DelayConfig.toRankDelayMap to split and parse. toString passes a builder holding rank, along
 * with delay and ')', to AppUtils.appendAndToString.
 */
package app.config4

import com.google.gson.annotations.SerializedName as ConfigKey
import app.lib.codec.strings.runtime.TextDecoder
import app.util3.AppUtils
import com.guard.strings.codec.StringDecoder

data class DelayRank(
    @field:ConfigKey("rank")
    val rank: String,
    @field:ConfigKey("delay")
    val delay: String
) {
    override fun toString(): String {
        return AppUtils.appendAndToString(
            StringBuilder().append(StringDecoder.decode(byteArrayOf(), 80)).append(rank)
                .append(TextDecoder.decode(byteArrayOf(), 52)), delay, ')'
        )
    }
}
