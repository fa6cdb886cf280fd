/*
 * Supplies fixed device and user values to the BaseAppInfo contract. Tokens and IDs come from
 * StringDecoder, other fields are empty or -1, and setters, login actions and activity callbacks
 * do nothing. init pushes a Snapshot message into ConfigManager's current LiveData and registers a
 * DeviceInfoImpl with ShellController. getStatusLiveData returns a new success response on each
 * call.
 */
package app.device.impl

import app.codec.text.bytes.decode.StringDecoder
import app.ads.controller.ConfigManager
import app.activity.tracker.ShellController
import app.config4.FeatureConfig
import app.device.info.BaseAppInfo
import app.device.info.DeviceInfoImpl
import app.repo.model.ApiResponse
import app.state.once.Snapshot

import android.app.Activity
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * 设备信息实现
 */
class DeviceIdProvider : BaseAppInfo() {

    // ========== Session & Token ==========

    override fun getSessionToken() = StringDecoder.decode(byteArrayOf(), 201)

    /**
     * Always empty, because setUserToken discards its argument.
     */
    override fun getUserToken(): String = ""

    override fun setUserToken(userToken: String) {}

    /**
     * Stays -1 whatever setVipLevel is given.
     */
    override fun getVipLevel(): Int = -1

    override fun setVipLevel(userLevel: Int) {}

    // ========== Decrypt ==========

    override fun decrypt(userTokenKey: String): String {
        return ""
    }

    // ========== User State ==========

    private val loginFlag = MutableLiveData<Boolean>()
    /**
     * Nothing in this class assigns loginFlag, so observers get no value from here.
     */
    override fun getUserState(): MutableLiveData<Boolean> = loginFlag
    /**
     * Creates a new LiveData already holding true on each call, so every caller gets an
     * independent instance.
     */
    override fun getLoginState(): LiveData<Boolean> = MutableLiveData(true)

    // ========== User Info ==========

    override fun getAvatarUrl(): String = StringDecoder.decode(byteArrayOf(), 89)
    override fun getDeviceId(): String = StringDecoder.decode(byteArrayOf(), 55)
    override fun getOaid(): String = StringDecoder.decode(byteArrayOf(), 93)
    override fun getNickname(): String = ""

    override fun getSdkName() = ""

    // ========== Lifecycle Callbacks (Overrides) ==========

    override fun onActivityCreated(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {}

    // ========== LiveData ==========

    override fun getStatusLiveData(): LiveData<ApiResponse<FeatureConfig>> {
        // Built fresh on each call with a default FeatureConfig already set, so observers receive
        // a success as soon as they attach.
        val liveData = MutableLiveData<ApiResponse<FeatureConfig>>()
        val config = FeatureConfig()
        liveData.value = ApiResponse.ofSuccess(config)
        return liveData
    }

    // ========== Actions ==========

    override fun init(context: Context) {
        // Publishes the decoded message before the device info is registered.
        ConfigManager.getInstance().currentLiveData.setValue(
            Snapshot.create(message = StringDecoder.decode(byteArrayOf(), 202))
        )
        ShellController.instance.setDeviceInfo(DeviceInfoImpl())
    }

    override fun login() {}

    override fun logout() {}
}
