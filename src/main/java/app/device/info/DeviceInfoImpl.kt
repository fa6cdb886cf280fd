/*
 * Implements the app.state.once AppInfo mostly by forwarding to AppValues fields. The version code
 * comes from PackageHelper, the device id from SystemPropertyReader, and the region from a decoded
 * string cached in an ExpiringValue.
 */
package app.device.info

import app.cache.AppValues
import app.config.debug.DebugFlags
import app.device.identity.SystemPropertyReader
import app.log.Logger2
import app.network.cache.ExpiringValue
import app.network.cache.PackageHelper
import app.state.once.AppInfo
import app.ui.base.ApplicationHolder
import com.stringcrypt.runtime.decoder.StringDecoder

/**
 * Supplies app and device values, mostly read from AppValues.
 */
class DeviceInfoImpl : AppInfo {

    /**
     * Despite its name, this cache holds the region string produced by demoId, not the oaid.
     */
    private val cachedOaid = ExpiringValue<String>(30000L)

    override fun getAppKey(): String = AppValues.sdkVersion

    override fun getAppId(): String = AppValues.appId

    override fun getChannel(): String = AppValues.channel

    override fun getOaid(): String = AppValues.oaid

    override fun getVersion(): String {
        return PackageHelper.getOwnVersionCode(ApplicationHolder.getApplication()).toString()
    }

    override fun getDeviceId(): String = SystemPropertyReader().getSystemIdentifier()

    override fun getSource(): String = AppValues.openId

    /**
     * This returns AppValues.deviceId.
     */
    override fun getSecret(): String = AppValues.deviceId

    /**
     * This returns AppValues.deviceBrand, not the application's package name.
     */
    override fun getPackageName(): String = AppValues.deviceBrand

    /**
     * Cached for 30 seconds; picks one of two decoded values depending on the debug state.
     */
    private val demoId: String
        get() {
            var value = cachedOaid.value
            // An empty value is treated like an expired one, so a decode that yields an empty
            // string is repeated on every call.
            if (value.isNullOrEmpty()) {
                // The debug state is checked only when the cache is refilled, so a change in it
                // shows in getRegion only after the cached value expires.
                value = if (Logger2.isDebugEnabled()) {
                    app.codec.StringDecoder.decode(byteArrayOf(), 192)
                } else {
                    StringDecoder.decode(byteArrayOf(), 192)
                }
                cachedOaid.value = value
            }
            return value
        }

    override fun getRegion(): String = demoId

    /**
     * This returns the gaid field of the DebugFlags singleton.
     */
    override fun getUserId(): String = DebugFlags.getInstance().gaid
}
