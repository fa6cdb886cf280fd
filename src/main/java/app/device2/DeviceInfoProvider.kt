/*
 * Builds a new map of brand, model, OS release and SDK level on each call; null build fields
 * become empty strings.
 */
package app.device2

import android.os.Build
import app.common.AppContextHolder

/** The device's base parameters that every reported event carries. */
object DeviceInfoProvider {

    @JvmStatic
    fun collectInfo(withPackage: Boolean): HashMap<String, String> {
        val info = HashMap<String, String>()
        info["brand"] = Build.BRAND ?: ""
        info["model"] = Build.MODEL ?: ""
        info["os_version"] = Build.VERSION.RELEASE ?: ""
        info["sdk_int"] = Build.VERSION.SDK_INT.toString()
        // Only with withPackage is the app context read for the package name.
        if (withPackage) {
            info["package"] = AppContextHolder.getContext().packageName
        }
        return info
    }
}
