/*
 * Turns battery broadcast intents into ConnectionConfig objects and hands each one to the callback
 * given at construction. As a lifecycle observer, it registers its receiver in onCreate and
 * unregisters it in onDestroy, so updates arrive only between those two events. Each broadcast
 * builds a fresh ConnectionConfig from intent extras, resource strings, the BatteryManager
 * average-current property and DeviceScore text, then calls the callback once. No state is kept
 * between broadcasts beyond the context and callback.
 */
package app.battery.monitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.base.AppGlobals
import app.base.DebugLog
import app.codec.StringDecoder
import app.device.info3.DeviceScore
import app.net.config.ConnectionConfig
import app.util3.AppUtils
import com.mykj.mjqlzs.R
import com.strings.codec.core.TextDecoder
import java.math.RoundingMode
import kotlin.math.roundToInt

class BatteryMonitor(
    @JvmField val context: Context,
    @JvmField val callback: (ConnectionConfig) -> Unit
) : DefaultLifecycleObserver {

    @JvmField
    val batteryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            DebugLog.logInfo(StringDecoder.decode(byteArrayOf(), 151))
            intent?.let {
                val level = it.getIntExtra(StringDecoder.decode(byteArrayOf(), 65), -1)
                val scale = it.getIntExtra(StringDecoder.decode(byteArrayOf(), 47), -1)
                val progress = if (level != -1 && scale != -1) {
                    // The ratio is rounded to two decimals with HALF_UP. For example, level 57 and
                    // scale 100 give 0.57, and level 2 of scale 3 gives 0.67. If either extra is
                    // absent, its -1 default makes progress -1.0.
                    level.toDouble().toBigDecimal().divide(scale.toDouble().toBigDecimal(), 2, RoundingMode.HALF_UP).toDouble()
                } else {
                    -1.0
                }

                val status = it.getIntExtra(TextDecoder.decode(byteArrayOf(), 172), -1)
                val plugged = it.getIntExtra(StringDecoder.decode(byteArrayOf(), 41), -1)
                val health = it.getIntExtra(StringDecoder.decode(byteArrayOf(), 157), -1)
                val isCharging = it.getBooleanExtra(TextDecoder.decode(byteArrayOf(), 65), false)
                val cachePath = it.getStringExtra(TextDecoder.decode(byteArrayOf(), 214))
                val temperature = it.getIntExtra(StringDecoder.decode(byteArrayOf(), 255), -1)
                val voltage = it.getIntExtra(StringDecoder.decode(byteArrayOf(), 226), -1)

                val config = ConnectionConfig()
                // Converts the ratio to percentage text: 0.57 × 100 rounds to 57, giving "57%". A
                // missing-data progress of -1.0 gives "-100%".
                config.host = progress.toBigDecimal().multiply(100.0.toBigDecimal()).toDouble().roundToInt().toString() + "%"

                // Health codes 1 to 7 each map to a resource string fetched through AppUtils. Any
                // other code, including the -1 default, falls to the decoded fallback text. Code 1
                // shares its resource with status code 1 and with the accept fallback.
                val healthText = when (health) {
                    1 -> AppUtils.getDecodedString(byteArrayOf(), 119, AppGlobals.application.resources, R.string.dft)
                    2 -> AppUtils.getDecodedString(byteArrayOf(), 119, AppGlobals.application.resources, R.string.nkb)
                    3 -> AppUtils.getDecodedString(byteArrayOf(), 119, AppGlobals.application.resources, R.string.dvo)
                    4 -> AppUtils.getDecodedString(byteArrayOf(), 119, AppGlobals.application.resources, R.string.coa)
                    5 -> AppUtils.getDecodedString(byteArrayOf(), 119, AppGlobals.application.resources, R.string.by7)
                    6 -> AppUtils.getDecodedString(byteArrayOf(), 119, AppGlobals.application.resources, R.string.dbh)
                    7 -> AppUtils.getDecodedString(byteArrayOf(), 119, AppGlobals.application.resources, R.string.nzr)
                    else -> StringDecoder.decode(byteArrayOf(), 43)
                }
                config.path = healthText

                val statusText = when (status) {
                    1 -> AppUtils.getDecodedString(byteArrayOf(), 119, AppGlobals.application.resources, R.string.dft)
                    2 -> AppUtils.getDecodedString(byteArrayOf(), 119, AppGlobals.application.resources, R.string.qkr)
                    3 -> AppUtils.getDecodedString(byteArrayOf(), 119, AppGlobals.application.resources, R.string.y10)
                    4 -> AppUtils.getDecodedString(byteArrayOf(), 119, AppGlobals.application.resources, R.string.jmp)
                    5 -> AppUtils.getDecodedString(byteArrayOf(), 119, AppGlobals.application.resources, R.string.k7e)
                    else -> TextDecoder.decode(byteArrayOf(), 9)
                }
                config.query = statusText

                // The raw integer codes are stored alongside their text, so consumers can branch
                // on numbers rather than on display strings.
                config.maxConnections = status
                config.retryCount = health
                config.timeoutMillis = level

                // Only plug codes 1, 2 and 4 have labels; unknown codes and the -1 default use the
                // fallback text. These labels use context.getString directly instead of AppUtils.
                val pluggedText = when (plugged) {
                    1 -> this@BatteryMonitor.context.getString(R.string.xxm)
                    2 -> this@BatteryMonitor.context.getString(R.string.gxw)
                    4 -> this@BatteryMonitor.context.getString(R.string.jbx)
                    else -> TextDecoder.decode(byteArrayOf(), 185)
                }
                config.token = pluggedText

                // A missing string extra becomes an empty region rather than null.
                config.region = cachePath ?: ""

                config.userAgent = isCharging.toString()
                // Integer division truncates, so 365 becomes "36" and the -1 default becomes "0".
                config.referer = (temperature/10).toString()
                // Readings above 1000 are divided by 1000 as a float, so 4200 becomes "4.2V".
                // Smaller readings stay integers, so 900 gives "900V" and -1 gives "-1V".
                config.contentType = (if (voltage > 1000) voltage / 1000f else voltage).toString() + "V"

                // Average battery current; 0 when the property is unavailable
                val averageCurrent = try {
                    val batteryManager = this@BatteryMonitor.context.getSystemService(
                        TextDecoder.decode(byteArrayOf(52, 85, 35, 90, 55, 123, 16, -42, -105, -107, -58, 56, 21, 45), 51)
                    ) as BatteryManager
                    val value = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE)
                    // Both extreme int values count as no reading.
                    if (value == Integer.MIN_VALUE || value == Integer.MAX_VALUE) 0 else value
                } catch (e: Exception) {
                    e.printStackTrace()
                    0
                }
                // A zero current, whether real or from the fallback, shows the same resource text
                // as health code 1 instead of "0".
                config.accept = if (averageCurrent == 0) this@BatteryMonitor.context.getString(R.string.dft) else averageCurrent.toString()

                val compatScore = DeviceScore.getScoreText(this@BatteryMonitor.context)
                config.secret = compatScore

                // The callback is invoked once per broadcast with a new config object, and nothing
                // is cached between calls.
                callback(config)
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        DebugLog.logInfo(TextDecoder.decode(byteArrayOf(), 196))
        // Registration must happen before onDestroy runs, since unregisterReceiver throws
        // IllegalArgumentException for a receiver that was never registered.
        context.registerReceiver(batteryReceiver, IntentFilter(StringDecoder.decode(byteArrayOf(), 161)))
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        DebugLog.logInfo(StringDecoder.decode(byteArrayOf(), 174))
        // Unregistering here ties the receiver's lifetime to the owner, so the context stops
        // delivering broadcasts after destruction.
        context.unregisterReceiver(batteryReceiver)
    }
}
