/*
 * An abstract AppInfo base that fills in the app-level values itself and leaves the user, session,
 * device and lifecycle members to subclasses. Most values come from manifest meta-data through
 * MetaDataUtils.readMetaData, using a decoded key and second argument, with a decoded fallback
 * when the read returns null. The app label and version name come from PackageHelper. Every read
 * goes through ApplicationHolder.getApplication(), so the application must be set before any
 * getter runs.
 */
package app.device.info

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.config.strings.StringConstants
import app.config4.FeatureConfig
import app.info.AppInfo
import app.network.cache.MetaDataUtils
import app.network.cache.PackageHelper
import app.repo.model.ApiResponse
import app.ui.base.ApplicationHolder
import app.util3.AppUtils
import com.stringcrypt.runtime.decoder.StringDecoder

abstract class BaseAppInfo : AppInfo {

    /**
     * Reads a value from the app's meta-data, with a fallback when it is missing.
     */
    override fun getSdkName(): String {
        // The variable is named versionCode but holds whatever this meta-data entry stores. The
        // fallback applies only when readMetaData returns null, so an empty entry comes back as an
        // empty string.
        val versionCode = MetaDataUtils.readMetaData(
            ApplicationHolder.getApplication(),
            app.codec.StringDecoder.decode(byteArrayOf(), 74),
            StringDecoder.decode(byteArrayOf(), 37)
        )
        return versionCode ?: StringDecoder.decode(byteArrayOf(), 207)
    }

    /** The device's SDK level, as the device-info reader finds it in the build properties. */
    override fun getSdkVersion(): String = app.device.info2.DeviceInfo.getSdkVersion().toString()

    /**
     * This uses the same meta-data lookup as getSdkName with its own decoded key, argument and
     * fallback, so a missing entry still yields a non-null String.
     */
    override fun getAppId(): String {
        val appId = MetaDataUtils.readMetaData(
            ApplicationHolder.getApplication(),
            StringDecoder.decode(byteArrayOf(), 249),
            app.codec.StringDecoder.decode(byteArrayOf(), 206)
        )
        return appId ?: StringDecoder.decode(byteArrayOf(), 105)
    }

    override fun getAppName(): String {
        // toString() converts the label returned by PackageHelper into a String, whatever its
        // original type.
        return PackageHelper.getOwnAppLabel(ApplicationHolder.getApplication()).toString()
    }

    override fun getAppVersion(): String {
        return PackageHelper.getCurrentVersionName(ApplicationHolder.getApplication())
    }

    /**
     * The channel is read from meta-data in the same way, and the decoded fallback is used only on
     * a null result.
     */
    override fun getChannel(): String {
        val channel = MetaDataUtils.readMetaData(
            ApplicationHolder.getApplication(),
            app.codec.StringDecoder.decode(byteArrayOf(), 150),
            StringDecoder.decode(byteArrayOf(), 244)
        )
        return channel ?: app.codec.StringDecoder.decode(byteArrayOf(), 72)
    }

    abstract override fun getOaid(): String

    abstract override fun getDeviceId(): String

    abstract override fun init(context: Context)

    abstract override fun getLoginState(): LiveData<Boolean>

    // Parsed from a string constant; 0 when it is not a number.
    override fun getLoginType(): Int {
        return StringConstants.QuaternaryStrings.text001.toIntOrNull() ?: 0
    }

    abstract override fun getUserToken(): String

    abstract override fun setUserToken(value: String)

    abstract override fun getVipLevel(): Int

    abstract override fun setVipLevel(value: Int)

    abstract override fun getUserState(): MutableLiveData<Boolean>

    /**
     * This is not an AppInfo override, so callers see the FeatureConfig response stream only when
     * they hold a BaseAppInfo reference.
     */
    abstract fun getStatusLiveData(): LiveData<ApiResponse<FeatureConfig>>

    abstract override fun logout()

    abstract override fun login()

    override fun getPackageName(): String = ApplicationHolder.getApplication().packageName

    /**
     * The lookup is written inline, but as in the other meta-data getters the elvis fallback
     * covers null and not empty values.
     */
    override fun getUserId(): String {
        return MetaDataUtils.readMetaData(
            ApplicationHolder.getApplication(),
            app.codec.StringDecoder.decode(byteArrayOf(), 106),
            StringDecoder.decode(byteArrayOf(), 105)
        ) ?: StringDecoder.decode(byteArrayOf(), 61)
    }

    abstract override fun getAvatarUrl(): String

    abstract override fun getSessionToken(): String

    abstract override fun getNickname(): String

    override fun encrypt(data: String): String {
        val appInfoVal = StringConstants.QuaternaryStrings.text005
        // When text005 is null or empty, the result is built by AppUtils from data and a shared
        // StringBuilder. appendDecoded must fill the builder before buildDecoded returns from it.
        return if (appInfoVal.isNullOrEmpty()) {
            val builder = StringBuilder()
            AppUtils.appendDecoded(byteArrayOf(), 24, builder, data)
            AppUtils.buildDecoded(byteArrayOf(), 106, builder)
        } else {
            // Otherwise the parts are joined directly: with data "abc" and text005 "k", the result
            // is the decoded prefix followed by "abc.k".
            StringDecoder.decode(byteArrayOf(), 198) + data + "." + appInfoVal
        }
    }

    abstract override fun decrypt(data: String): String

    abstract override fun onActivityCreated(activity: Activity)

    abstract override fun onActivityResumed(activity: Activity)

    abstract override fun onActivityDestroyed(activity: Activity)
}
