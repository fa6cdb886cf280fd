/*
 * Holds the AppInfo that callers should use. An instance set through setInstance takes precedence,
 * a DeviceIdProvider built on first need is the fallback, and one shared holder is reached through
 * the companion object.
 */
package app.device.info

import app.device.impl.DeviceIdProvider
import app.info.AppInfo
import com.stringcrypt.runtime.decoder.StringDecoder

class ConfigHolder {

    /**
     * This default is created only if getInstance runs while no instance has been set.
     */
    private val lazyInstance: AppInfo by lazy { DeviceIdProvider() }
    private var instance: AppInfo? = null

    fun getInstance(): AppInfo = instance ?: lazyInstance

    /**
     * Later getInstance calls return this value and no longer use the lazy default.
     */
    fun setInstance(value: AppInfo) {
        instance = value
    }

    companion object {
        @JvmField
        val decodedKey: String = StringDecoder.decode(byteArrayOf(), 70)

        private val sharedHolder: ConfigHolder by lazy { ConfigHolder() }

        @JvmStatic
        fun getSharedInstance(): ConfigHolder = sharedHolder
    }
}
