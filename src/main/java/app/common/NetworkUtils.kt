/*
 * Reads connection state from Android system services to tell whether the device is online, over
 * which transport, and which mobile generation it uses. getNetworkType chains isNetworkAvailable,
 * then isWifiConnected, then the TelephonyManager network type. Each connectivity check goes
 * through getConnectivityManager, which resolves the service from AppContextHolder's application.
 * On Android Q and later the checks read NetworkCapabilities of the active network, while earlier
 * versions read NetworkInfo. The boolean checks and getWifiInfo print exceptions and return false
 * or null instead of throwing.
 */
package app.common

import android.Manifest
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.annotation.RequiresPermission
import com.shared.util.text.TextDecoder
import java.net.NetworkInterface

object NetworkUtils {
    /**
     * Codes returned by getNetworkType; NETWORK_NONE is 1, not 0.
     */
    const val NETWORK_NONE = 1
    const val NETWORK_2G = 2
    const val NETWORK_3G = 3
    const val NETWORK_4G = 4
    const val NETWORK_5G = 5
    const val NETWORK_WIFI = 6
    const val NETWORK_OTHER = 7

    // Maps the current connection to one of the NETWORK_* constants.
    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    fun getNetworkType(): Int {
        // Availability is checked first so an offline device reports NETWORK_NONE. Wi-Fi is tested
        // before the telephony type, so a phone on Wi-Fi reports NETWORK_WIFI even while a
        // cellular type is set.
        return when {
            !isNetworkAvailable() -> NETWORK_NONE
            isWifiConnected() -> NETWORK_WIFI
            else -> when ((AppContextHolder.instance.getApplication()
                .getSystemService(app.util.StringDecoder.decode(
                byteArrayOf(),
                145
            )
            ) as TelephonyManager).networkType) {
                TelephonyManager.NETWORK_TYPE_NR -> NETWORK_5G

                TelephonyManager.NETWORK_TYPE_LTE -> NETWORK_4G

                // The HSPA family, UMTS, EHRPD and the EVDO revisions all map to 3G.
                TelephonyManager.NETWORK_TYPE_HSDPA,
                TelephonyManager.NETWORK_TYPE_HSUPA,
                TelephonyManager.NETWORK_TYPE_HSPA,
                TelephonyManager.NETWORK_TYPE_HSPAP,
                TelephonyManager.NETWORK_TYPE_UMTS,
                TelephonyManager.NETWORK_TYPE_EHRPD,
                TelephonyManager.NETWORK_TYPE_EVDO_0,
                TelephonyManager.NETWORK_TYPE_EVDO_A,
                TelephonyManager.NETWORK_TYPE_EVDO_B -> NETWORK_3G

                // GPRS, EDGE, CDMA, 1xRTT and IDEN map to 2G; any type not listed, including
                // unknown, falls to NETWORK_OTHER.
                TelephonyManager.NETWORK_TYPE_GPRS,
                TelephonyManager.NETWORK_TYPE_EDGE,
                TelephonyManager.NETWORK_TYPE_CDMA,
                TelephonyManager.NETWORK_TYPE_1xRTT,
                TelephonyManager.NETWORK_TYPE_IDEN -> NETWORK_2G

                else -> NETWORK_OTHER
            }
        }
    }

    /**
     * Removes one pair of surrounding double quotes, which WifiInfo puts around SSIDs that are
     * UTF-8 text: "\"home\"" becomes home, and an unquoted string is returned unchanged.
     */
    fun String.stripQuotes(): String = if (startsWith('"') && endsWith('"'))
        substring(1, length - 1)
    else
        this

    fun hasActiveInterface(): Boolean {
        return try {
            // True when some interface is up, has at least one address and matches one of two
            // decoded names; a null enumeration gives false.
            return NetworkInterface.getNetworkInterfaces()?.toList()?.any { networkInterface ->
                networkInterface.isUp
                        && networkInterface.interfaceAddresses.size != 0
                        && (app.util.StringDecoder.decode(
                    byteArrayOf(),
                    35
                ) == networkInterface.name || TextDecoder.decode(
                    byteArrayOf(),
                    171
                ) == networkInterface.name)
            } ?: false
        } catch (exception: Throwable) {
            exception.printStackTrace()
            false
        }
    }

    fun getWifiSsid(): String {
        // Yields an empty string when the Wi-Fi info or its SSID is missing.
        return getWifiInfo()?.ssid?.stripQuotes() ?: ""
    }

    // Formats an address stored with its lowest byte first.
    fun ipToString(ip: Int): String = ((ip and 0xFF).toString()) + app.util.StringDecoder.decode(
        byteArrayOf(),
        72
    ) +
            ((ip shr 8) and 0xFF) + app.util.StringDecoder.decode(byteArrayOf(), 143) +
            ((ip shr 16) and 0xFF) + TextDecoder.decode(byteArrayOf(), 148) +
            ((ip shr 24) and 0xFF)

    /**
     * On Q and later, only cellular, Wi-Fi or Ethernet transports count, so an active network with
     * none of these reports false. Before Q, any connected active NetworkInfo counts.
     */
    fun isNetworkAvailable(): Boolean {
        try {
            val connectivityManager = getConnectivityManager()
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val capabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                // Capabilities are null when there is no active network, which yields false.
                capabilities?.run {
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || hasTransport(
                        NetworkCapabilities.TRANSPORT_ETHERNET
                    )
                } ?: false
            } else {
                val network = connectivityManager.activeNetworkInfo
                network != null && network.isConnected
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    fun isWifiConnected(): Boolean {
        try {
            val connectivityManager = getConnectivityManager()
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    ?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
            } else {
                // This calls ConnectivityManager's own getActiveNetworkInfo, not this object's
                // function of the same name, because it is invoked on connectivityManager.
                val wifi = connectivityManager.getActiveNetworkInfo()
                wifi != null && wifi.isConnected && wifi.type == ConnectivityManager.TYPE_WIFI
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Mirrors isWifiConnected, using the cellular transport on Q and later and TYPE_MOBILE before
     * Q.
     */
    fun isMobileConnected(): Boolean {
        return try {
            val connectivityManager = getConnectivityManager()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    ?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false
            } else {
                connectivityManager.getActiveNetworkInfo()?.let {
                    it.isConnected && it.type == ConnectivityManager.TYPE_MOBILE
                } ?: false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Returns null when no network is active; unlike the boolean checks, failures here propagate
     * to the caller.
     */
    fun getActiveNetworkInfo(): NetworkInfo? {
        return getConnectivityManager().activeNetworkInfo
    }

    /**
     * The unchecked cast throws if getSystemService returns null or another type, so every caller
     * either catches that or passes it on.
     */
    fun getConnectivityManager(): ConnectivityManager {
        return AppContextHolder.instance.getApplication()
            .getSystemService(TextDecoder.decode(
                byteArrayOf(),
                109
            )
            ) as ConnectivityManager
    }

    /**
     * Catches failures from both getWifiManager and connectionInfo, returning null for either.
     */
    fun getWifiInfo(): WifiInfo? {
        return try {
            getWifiManager().connectionInfo
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Resolves the service through applicationContext, while getConnectivityManager calls
     * getSystemService on the application directly.
     */
    fun getWifiManager(): WifiManager {
        return AppContextHolder.instance.getApplication()
            .applicationContext.getSystemService(
                TextDecoder.decode(
                    byteArrayOf(),
                    69
                )
            ) as WifiManager
    }
}
