package app.device.impl

import app.codec.text.bytes.decode.StringDecoder
import app.ads.controller.ConfigManager
import app.activity.tracker.ShellController
import app.config4.FeatureConfig
import app.client.base.core.device.DefaultDeviceInfo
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
class DeviceIdProvider : DeviceInfoImpl() {

    // ========== Session & Token ==========

    override fun getSessionToken() = StringDecoder.decode(byteArrayOf(), 201)

    override fun getUserToken(): String = ""

    override fun setUserToken(userToken: String) {}

    override fun getVipLevel(): Int = -1

    override fun setVipLevel(userLevel: Int) {}

    // ========== Decrypt ==========

    override fun decrypt(userTokenKey: String): String {
        return ""
    }

    // ========== User State ==========

    private val loginFlag = MutableLiveData<Boolean>()
    override val userState: MutableLiveData<Boolean>
        get() = loginFlag
    override val loginState: LiveData<Boolean>
        get() = MutableLiveData(true)

    // ========== User Info ==========

    override val avatarUrl: String
        get() = StringDecoder.decode(byteArrayOf(), 89)
    override val deviceId: String
        get() = StringDecoder.decode(byteArrayOf(), 55)
    override val oaid: String
        get() = StringDecoder.decode(byteArrayOf(), 93)

    override fun getSdkName() = ""

    // ========== Lifecycle Callbacks (Overrides) ==========

    override fun onActivityCreated(activity: Activity?) {}

    override fun onActivityResumed(activity: Activity?) {}

    override fun onActivityDestroyed(activity: Activity?) {}

    // ========== LiveData ==========

    override fun getStatusLiveData(): LiveData<ApiResponse<FeatureConfig>> {
        val liveData = MutableLiveData<ApiResponse<FeatureConfig>>()
        val config = FeatureConfig()
        liveData.value = ApiResponse.success(config)
        return liveData
    }

    // ========== Actions ==========

    override fun init(context: Context) {
        ConfigManager.getInstance().currentLiveData.setValue(
            Snapshot.create(message = StringDecoder.decode(byteArrayOf(), 202))
        )
        ShellController.instance.setDeviceInfo(DefaultDeviceInfo())
    }

    override fun login() {}

    override fun logout() {}
}
