package app.ads.provider.network.checker

import app.util.base64.device.BrandDeviceInfo
import app.util.base64.device.DeviceInfo
import app.util.base64.device.ExtraDeviceInfo
import app.util.base64.device.PrimaryDeviceInfo
import app.util.base64.device.SecondaryDeviceInfo
import app.util.base64.device.VersionDeviceInfo

/**
 * The push manager's five maker checks. The app tells the device's maker group from its brand in
 * [DeviceInfo.forDevice] (five groups of hidden brand names, then every other device); the checks
 * are those five groups in the order that it tests them.
 */
object AdNetworkChecker {
    @JvmStatic
    fun isInstanceNetwork(): Boolean = DeviceInfo.forDevice() is VersionDeviceInfo

    @JvmStatic
    fun isNetworkB(): Boolean = DeviceInfo.forDevice() is SecondaryDeviceInfo

    @JvmStatic
    fun isNetworkC(): Boolean = DeviceInfo.forDevice() is PrimaryDeviceInfo

    @JvmStatic
    fun isNetworkD(): Boolean = DeviceInfo.forDevice() is BrandDeviceInfo

    @JvmStatic
    fun isNetworkE(): Boolean = DeviceInfo.forDevice() is ExtraDeviceInfo
}
