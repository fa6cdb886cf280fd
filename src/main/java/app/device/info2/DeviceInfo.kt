/*
 * Gathers device and app facts as strings or numbers: supported ABIs as JSON, a formatted date
 * built from system properties, SIM state, a stored or freshly read secure-settings ID, the app's
 * first install time, whether a global setting equals 1, and an SDK level parsed from properties.
 * Most values come straight from Android APIs, but getInstallDate and getSdkVersion go through
 * getSystemProperty, which calls a static two-string method by reflection. In extended mode, as
 * reported by DeviceModeChecks, both of those take the larger of two property values, and each
 * keeps its result in a field of this object.
 */
package app.device.info2

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import app.binding.util.DeviceModeChecks
import app.codec.TextDecoder
import app.common.JsonUtils
import app.prefs.PrefsStore
import app.ui.base.ApplicationHolder
import com.alvotec.strings.core.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.max

object DeviceInfo {

    fun getAbi(): String {
        // Falls back to a decoded default when JsonUtils returns null for the ABI array.
        return JsonUtils.toJson(Build.SUPPORTED_ABIS)?: StringDecoder.decode(byteArrayOf(), 26)
    }
    private var cachedInstallDate = StringDecoder.decode(byteArrayOf(), 136);
    fun getInstallDate(): String {
        // The date is rebuilt only while the cached field equals this decoded comparison value;
        // once a formatted date is stored, later calls return it directly.
        if (cachedInstallDate == StringDecoder.decode(byteArrayOf(), 144)) {
            val formatter = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 103), Locale.getDefault())
            // A missing or non-numeric property becomes 0, which formats as the epoch start.
            var timeMs = getSystemProperty(TextDecoder.decode(byteArrayOf(), 79), null)?.toLongOrNull()
                ?: 0L
            if (DeviceModeChecks.isExtendedMode()) {
                val timeMs2 = getSystemProperty(StringDecoder.decode(byteArrayOf(), 23), null)?.toLongOrNull()
                    ?: 0L
                // The later of the two timestamps wins, e.g. 1600000000 over 1500000000.
                if (timeMs2 > timeMs)
                    timeMs = timeMs2
            }
            // the stored values are in seconds
            cachedInstallDate = formatter.format(Date(timeMs * 1000))
        }
        return cachedInstallDate
    }

    fun getSimState(context: Context): String {
        // A null service lookup throws NullPointerException; otherwise the result is cast to
        // TelephonyManager and its integer SIM state is returned as text.
        return ((context.getSystemService(TextDecoder.decode(byteArrayOf(), 134))
                ?: throw NullPointerException(TextDecoder.decode(byteArrayOf(), 231))) as TelephonyManager).simState.toString()
    }

    // Invokes a static (String, String) method by reflection; falls back to defaultValue.
    fun getSystemProperty(
        name: String?,
        defaultValue: String?,
    ): String? {
        try {
            val clazz = Class.forName(StringDecoder.decode(byteArrayOf(), 182))
            // getDeclaredMethod throws instead of returning null when no such method exists, so
            // that case ends in the catch below.
            val getString = clazz.getDeclaredMethod(
                TextDecoder.decode(byteArrayOf(), 45),
                String::class.java, String::class.java
            )
            if (getString != null) {
                getString.isAccessible = true
                val result = getString.invoke(null, name, defaultValue)
                if (result != null) {
                    return result as String
                }
            }
        } catch (e: Throwable) {
            // Any failure, including reflection errors, falls through to defaultValue, as does a
            // null result from invoke.
            e.printStackTrace()
        }
        return defaultValue
    }

    fun getDeviceId(): String {
        // A null stored value is treated as empty.
        val value = PrefsStore.getInstance().getString(StringDecoder.decode(byteArrayOf(), 25), "").orEmpty()
        // On first use the ID is read from Settings.Secure, written to PrefsStore and returned as
        // read.
        if (value.isEmpty()) {
            val value2 = Settings.Secure.getString(ApplicationHolder.getApplication().contentResolver, TextDecoder.decode(byteArrayOf(), 219))
            PrefsStore.getInstance().putString(TextDecoder.decode(byteArrayOf(), 215), value2)
            return value2
        }
        return value
    }

    fun getInstallTime(context: Context): Long {
        var installTime = 0L
        try {
            val packInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // Milliseconds since the epoch; the value stays 0 if the lookup throws.
            installTime = packInfo.firstInstallTime
        } catch (e: Exception) {
            // keep 0 when the package info can't be read
        }
        return installTime

    }

    fun isAdbEnabled(context: Context): Boolean {
        try {
            // Only a stored value of exactly 1 counts as enabled; a missing setting yields false.
            return Settings.Global.getInt(
                context.contentResolver,
                TextDecoder.decode(byteArrayOf(), 75)
            ) == 1
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
            return false
        }

    }

    private var cachedSdkVersion = -1

    fun getSdkVersion(): Int {
        if (cachedSdkVersion != -1)
            return cachedSdkVersion
        try {
            // A decoded substring is removed before parsing, and an absent or unparsable value
            // becomes -1.
            val ro = getSystemProperty(StringDecoder.decode(byteArrayOf(), 150), null)
                ?.replace(TextDecoder.decode(byteArrayOf(), 245), "")
                ?.toIntOrNull() ?: -1

            var rom = -1
            if (DeviceModeChecks.isExtendedMode()) {
                rom = getSystemProperty(StringDecoder.decode(byteArrayOf(), 57), null)
                    ?.replace(TextDecoder.decode(byteArrayOf(), 96), "")
                    ?.toIntOrNull() ?: -1
            }
            // The larger value wins, e.g. ro 30 and rom 33 gives 33; outside extended mode rom
            // stays -1, so ro is used.
            return max(ro, rom).run {
                cachedSdkVersion = this
                this
            }
        } catch (e: java.lang.Exception) {
            return -1
        }
    }
}
