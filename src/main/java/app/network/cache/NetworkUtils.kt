/*
 * Answers connectivity questions by querying the system connectivity, telephony and Wi-Fi
 * services, and formats a packed IPv4 integer as dotted text. getNetworkGeneration chains the
 * checks: availability first, then Wi-Fi, and only then the telephony radio type, which it maps
 * onto the NETWORK_ codes. The transport checks use the capabilities API on Android Q and later,
 * and the older active-network-info API below Q. Several lookups catch exceptions and report false
 * or an empty string instead of throwing.
 */
package app.network.cache

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import app.text.codec.ConstantCodec
import com.text.decode.core.StringDecoder
import java.util.Locale

object NetworkUtils {

    /**
     * Result codes of getNetworkGeneration; no connection is 1, not 0.
     */
    const val NETWORK_NONE = 1
    const val NETWORK_2G = 2
    const val NETWORK_3G = 3
    const val NETWORK_4G = 4
    const val NETWORK_5G = 5
    const val NETWORK_WIFI = 6
    const val NETWORK_OTHER = 7

    @JvmStatic
    fun isConnected(context: Context): Boolean {
        // ContextCompat returns null for a missing service, so this check gives false instead of
        // throwing; it reads the older NetworkInfo flag on every Android version.
        val cm = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
        val netInfo = cm?.activeNetworkInfo
        return netInfo?.isConnected ?: false
    }

    fun getNetworkGeneration(context: Context): Int {
        // Wi-Fi is checked before the radio type, so a device with both Wi-Fi and cellular active
        // reports NETWORK_WIFI.
        if (!isNetworkAvailable(context)) return NETWORK_NONE
        if (isWifiConnected(context)) return NETWORK_WIFI

        val telManager =
            context.getSystemService(StringDecoder.decode(byteArrayOf(), 27)) as TelephonyManager
        // For example, NETWORK_TYPE_HSPAP maps to NETWORK_3G and NETWORK_TYPE_LTE to NETWORK_4G;
        // any unlisted value, including an unknown type, falls to NETWORK_OTHER.
        return when (telManager.networkType) {
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_IDEN -> NETWORK_2G

            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_UMTS -> NETWORK_3G

            TelephonyManager.NETWORK_TYPE_LTE -> NETWORK_4G
            TelephonyManager.NETWORK_TYPE_NR   -> NETWORK_5G
            else -> NETWORK_OTHER
        }
    }

    fun isWifiConnected(context: Context): Boolean {
        try {
            val cm = getConnectivityManager(context)

            // Use the appropriate method based on the Android version.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val networkCapabilities = cm.getNetworkCapabilities(cm.activeNetwork)
                networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
            } else {
                val activeNetwork = cm.activeNetworkInfo
                // Comparing with true covers a null network info, and the type test then narrows
                // the answer to Wi-Fi.
                activeNetwork?.isConnected == true && activeNetwork.type == ConnectivityManager.TYPE_WIFI
            }

        } catch (ex: Exception) {
            // Any exception, such as one from the cast in getConnectivityManager, is printed, and
            // the method falls through to false.
            ex.printStackTrace()
        }

        return false
    }

    fun isNetworkAvailable(context: Context): Boolean {
        try {
            val cm = getConnectivityManager(context)

            // Use the appropriate method based on the Android version.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val networkCapabilities = cm.getNetworkCapabilities(cm.activeNetwork)
                // On Q and later only cellular, Wi-Fi or Ethernet transports count, so an active
                // network with none of these reports unavailable; below Q, any connected network
                // info counts.
                networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                        networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                        networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
            } else {
                val activeNetwork = cm.activeNetworkInfo
                activeNetwork?.isConnected ?: false
            }

        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }

        return false
    }

    fun isMobileConnected(context: Context): Boolean {
        try {
            val cm = getConnectivityManager(context)

            // Use the appropriate method based on the Android version.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val networkCapabilities = cm.getNetworkCapabilities(cm.activeNetwork)
                networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false
            } else {
                val activeNetwork = cm.activeNetworkInfo
                activeNetwork?.isConnected == true && activeNetwork.type == ConnectivityManager.TYPE_MOBILE
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return false
    }

    fun getActiveNetworkInfo(context: Context): NetworkInfo? {
        // No exception is caught here, and the result is null when there is no active network.
        val cm = getConnectivityManager(context)
        return cm.activeNetworkInfo
    }

    fun getConnectivityManager(context: Context): ConnectivityManager {
        // The unchecked cast throws if the lookup returns null or another type; callers that catch
        // exceptions turn that into false.
        return context.getSystemService(StringDecoder.decode(byteArrayOf(), 175)) as ConnectivityManager
    }


    // Looks up the SSID of the connected Wi-Fi network among the configured networks.
    fun getWifiSsid(context: Context): String {
        // Returns an empty string at once unless Wi-Fi is the active transport.
        if (!isWifiConnected(context)) return ""

        val wifiManager =
            context.applicationContext.getSystemService(StringDecoder.decode(byteArrayOf(), 27)) as WifiManager?
        return wifiManager?.let { manager ->
            try {
                // Matches configured networks to the current connection by networkId. The return
                // inside these inline lambdas exits getWifiSsid with the first matching non-null
                // SSID, after removing every occurrence of the decoded text. A match with a null
                // SSID lets the loop continue.
                manager.connectionInfo?.let { connectionInfo ->
                    manager.configuredNetworks?.forEach { config ->
                        if (config?.networkId == connectionInfo.networkId) {
                            config.SSID?.let { ssid ->
                                return ssid.replace(ConstantCodec.decode(byteArrayOf(), 155), "")
                            }
                        }
                    }
                }
            } catch (ignore: Throwable) {
            }
            ""
        } ?: ""
    }

    fun intToIp(paramInt: Int): String {
        // The lowest byte becomes the first octet: 0x0100A8C0 gives 192, 168, 0 and 1, producing
        // 192.168.0.1. Masking each shifted value with 0xFF keeps every octet in 0 to 255, even
        // for negative input.
        return (paramInt and 0xFF).toString() +
                '.' +
                ((paramInt shr 8) and 0xFF) +
                '.' +
                ((paramInt shr 0x10) and 0xFF) +
                '.' +
                ((paramInt shr 0x18) and 0xFF)
    }

    // Checks the first token of the active network's capabilities text.
    fun activeNetworkCapabilitiesMatch(context: Context): Boolean {
        try {
            val connectivityManager =
                context.getSystemService(StringDecoder.decode(byteArrayOf(), 95)) as ConnectivityManager
            connectivityManager.let { cm ->
                cm.activeNetwork?.let { activeNetwork ->
                    val capabilities =
                        cm.getNetworkCapabilities(activeNetwork).toString().split(*arrayOf<String>())
                    // Requires more than one token, and the first token, lowercased with
                    // Locale.ROOT so the device locale does not matter, must contain the decoded
                    // text; a null active network returns false.
                    return (capabilities.size > 1 &&
                            capabilities[0].lowercase(Locale.ROOT)
                                .contains(ConstantCodec.decode(byteArrayOf(), 156)))
                } ?: return false
            }
        } catch (ignore: Exception) {
            ignore.printStackTrace()
            return false
        }
    }
}
