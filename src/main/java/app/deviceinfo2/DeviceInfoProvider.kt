/*
 * Implements BaseAppInfo by routing its identity and account-style getters to device identifier
 * lookups, an ad manager and an analytics agent. init must run first: it sets the initialized flag
 * once, starts the bootstrapper and registers two observers. Until then, the guarded getters log a
 * warning and return a fixed decoded fallback. The ad-result callback refreshes primaryId and
 * secondaryId, which getUserToken and getSdkName later return, and both observers feed
 * flagLiveData. getStatusLiveData starts a remote config fetch on every call and reports the
 * filled FeatureConfig through resultLiveData.
 */
package app.deviceinfo2

import analytics.EventAgent
import ads.sdk.bridge.AdManager
import app.binding.RouteTable
import app.binding.entry.CacheEntryType
import app.bootstrap.AppBootstrap
import app.cache.AppInitializer
import app.cache.EventReporter
import app.codec.StringDecoder
import app.config3.NoticeDialog
import app.config4.FeatureConfig
import app.device.info.BaseAppInfo
import app.network.log.AppLog
import app.remoteconfig.RemoteConfig
import app.repo.model.ApiResponse
import app.text.TextCodec
import app.user.session.UserSessionManager
import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean

class DeviceInfoProvider : BaseAppInfo() {

    private var appContext: Context? = null
    /**
     * Guards init so its body runs once; compareAndSet makes a second or concurrent call return
     * early. Several getters check it before querying the device identifier source.
     */
    private val initialized = AtomicBoolean(false)

    /**
     * Both start empty and are only overwritten inside the ad-result callback, so getUserToken and
     * getSdkName return empty text until that callback has fired.
     */
    private var primaryId: String = ""
    private var secondaryId: String = ""

    /**
     * Shared by both observers and exposed through getUserState. Once its value is true, neither
     * observer posts again, so a later false never clears it.
     */
    private val flagLiveData = MutableLiveData<Boolean>()
    /**
     * Receives one success or failure response per getStatusLiveData call.
     */
    private val resultLiveData = MutableLiveData<ApiResponse<FeatureConfig>>()

    companion object {
        @JvmField
        val encodedConstantA: String = StringDecoder.decodeStringId(byteArrayOf(), 198)
        @JvmField
        val encodedConstantB: String = StringDecoder.decodeStringId(byteArrayOf(), 29)
    }

    private fun registerObservers() {
        // Runs on every ad result. The callback's two arguments are ignored, and both IDs are
        // re-read from the device info source each time, with null mapped to empty text.
        AdManager.getInstance().addResultCallback { _, _ ->
            primaryId = com.cytezo.DeviceInfo.getPrimaryId() ?: ""
            secondaryId = com.cytezo.DeviceInfo.getSecondaryId() ?: ""

            // The ID counts as valid only if it is non-empty and differs from two decoded sentinel
            // strings.
            val isValid = primaryId.isNotEmpty()
                    && primaryId != StringDecoder.decodeStringId(byteArrayOf(), 97)
                    && primaryId != TextCodec.decode(byteArrayOf(), 113)

            AppLog.printVerbose(StringDecoder.decodeStringId(byteArrayOf(), 59) + primaryId + TextCodec.decode(byteArrayOf(), 249) + secondaryId + TextCodec.decode(byteArrayOf(), 93) + isValid)
            // Posts only while the flag is unset or false, so the first true from either observer
            // stays; postValue allows this to run off the main thread.
            if (flagLiveData.value == null || flagLiveData.value == false) {
                flagLiveData.postValue(isValid)
            }
            (RouteTable.navigate<Any?>(TextCodec.decode(byteArrayOf(), 124)) as CacheEntryType?)?.updateId(primaryId)
            // The same primaryId and validity that drove the flag are also reported as an event.
            val params = hashMapOf(
                TextCodec.decode(byteArrayOf(), 47) to primaryId,
                StringDecoder.decodeStringId(byteArrayOf(), 118) to isValid.toString(),
            )
            EventReporter.sendEvent(TextCodec.decode(byteArrayOf(), 171), params)
        }

        // observeForever has no lifecycle owner, so this observer stays registered for the life of
        // the object; it is added only once because init guards the call.
        UserSessionManager.userData.observeForever { userInfo ->
            val isAnonymous = UserSessionManager.isAnonymous(userInfo)
            AppLog.printVerbose(TextCodec.decode(byteArrayOf(), 232) + isAnonymous)
            if (flagLiveData.value == null || flagLiveData.value == false) {
                flagLiveData.postValue(isAnonymous)
            }
        }
    }

    /**
     * Builds a fresh FeatureConfig per call and fills it inside the fetch callback, so fields are
     * set only after the fetch completes. Apart from privacy, each field is set only when its
     * remote value is non-empty, so the defaults remain otherwise.
     */
    private fun requestDeviceInfo() {
        try {
            val config = FeatureConfig()
            RemoteConfig.getConfig().fetchConfig { _ ->
                val slotAValue = RemoteConfig.getConfig().getString(TextCodec.decode(byteArrayOf(), 58))
                // An empty value leaves config.slotA untouched. A value equal to a decoded marker
                // also sends a report carrying the app name, which is null when AppInitializer has
                // no app info.
                if (slotAValue.isNotEmpty()) {
                    if (slotAValue == StringDecoder.decodeStringId(byteArrayOf(), 150)) {
                        val reportAttrs = mapOf(
                            TextCodec.decode(byteArrayOf(), 122) to AppInitializer.getAppInfo()?.appName,
                            TextCodec.decode(byteArrayOf(), 14) to TextCodec.decode(byteArrayOf(), 38)
                        )
                        EventReporter.sendEvent(
                            StringDecoder.decodeStringId(byteArrayOf(), 221),
                            reportAttrs
                        )
                    }
                    config.slotA = slotAValue
                }

                // A missing or unparsable value counts as enabled
                val switchStr = RemoteConfig.getConfig().getString(StringDecoder.decodeStringId(byteArrayOf(), 120))
                // For example, "0" or "-3" selects the second privacy value, while "2", "" or
                // "abc" selects the first.
                val switchVal = switchStr.toIntOrNull() ?: 1
                if (switchVal > 0) {
                    config.privacy = TextCodec.decode(byteArrayOf(), 25)
                } else {
                    config.privacy = TextCodec.decode(byteArrayOf(), 68)
                }

                // Unlike slotA, these fields are read with getNestedValue, but the same empty
                // check keeps the config default.
                val wallpaper = RemoteConfig.getConfig().getNestedValue(TextCodec.decode(byteArrayOf(), 117))
                if (wallpaper.isNotEmpty()) {
                    config.wallpaper = wallpaper
                }

                val permVal = RemoteConfig.getConfig().getNestedValue(
                    TextCodec.decode(byteArrayOf(), 211),
                )
                if (permVal.isNotEmpty()) {
                    config.permission = permVal
                }

                val widgetVal = RemoteConfig.getConfig().getNestedValue(
                    StringDecoder.decodeStringId(byteArrayOf(), 237),
                )
                if (widgetVal.isNotEmpty()) {
                    config.widget = widgetVal
                }

                val nqdtVal = RemoteConfig.getConfig().getNestedValue(
                    StringDecoder.decodeStringId(byteArrayOf(), 251),
                )
                if (nqdtVal.isNotEmpty()) {
                    config.nqdt = nqdtVal
                }

                // nqdtVal is reported even when it is empty, whereas config.nqdt is then left
                // unchanged.
                val reportAttrs = mapOf(
                    StringDecoder.decodeStringId(byteArrayOf(), 18) to nqdtVal,
                )
                EventReporter.sendEvent(
                    TextCodec.decode(byteArrayOf(), 113),
                    reportAttrs
                )
                // Posting the config is the last step, so observers see every field already set.
                resultLiveData.postValue(ApiResponse.ofSuccess(config))
            }
        } catch (e: Exception) {
            // Only exceptions thrown while starting the fetch land here; toString turns a null
            // message into the text "null".
            resultLiveData.postValue(ApiResponse.create(message = e.message.toString()))
        }
    }

    override fun getSdkName(): String = secondaryId
    override fun getChannel(): String = com.cytezo.DeviceInfo.getDeviceId()
    /**
     * Before init, returns a decoded fallback instead of querying; afterwards, a null identifier
     * becomes empty text.
     */
    override fun getDeviceId(): String {
        if (!initialized.get()) {
            AppLog.warnPair(StringDecoder.decodeStringId(byteArrayOf(), 239), TextCodec.decode(byteArrayOf(), 50))
            return StringDecoder.decodeStringId(byteArrayOf(), 131)
        }
        val result = com.cytezo.DeviceInfo.getDeviceIdentifier()
        return result ?: ""
    }

    /**
     * Uses the same init guard as getDeviceId, with its own fallback string.
     */
    override fun getOaid(): String {
        if (!initialized.get()) {
            AppLog.warnPair(TextCodec.decode(byteArrayOf(), 212), TextCodec.decode(byteArrayOf(), 251))
            return StringDecoder.decodeStringId(byteArrayOf(), 13)
        }
        return com.cytezo.DeviceInfo.fetchStoredValue()
    }

    /**
     * Stores the context and starts the bootstrapper before registering observers; a repeated call
     * returns at once, so observers are never registered twice.
     */
    override fun init(ctx: Context) {
        if (!initialized.compareAndSet(false, true)) return
        appContext = ctx
        EventReporter.sendMessage(TextCodec.decode(byteArrayOf(), 134))
        AppBootstrap.getInstanceLazy().startIfAllowed(ctx)
        registerObservers()
    }

    /**
     * Returns the primaryId cached by the ad-result callback, not the token passed to
     * setUserToken, which is only forwarded to AdManager.
     */
    override fun getUserToken(): String = primaryId
    override fun setUserToken(token: String) {
        AdManager.getInstance().onSettingChanged(token)
    }
    override fun getLoginType(): Int = NoticeDialog.getInstance().getLevel()

    /**
     * Each call starts a new remote config fetch but returns the same LiveData, so observers may
     * receive one response per call.
     */
    override fun getStatusLiveData(): LiveData<ApiResponse<FeatureConfig>> {
        requestDeviceInfo()
        return resultLiveData
    }

    override fun login() {
        EventAgent.getInstance().init()
    }

    override fun logout() {
    }

    override fun getLoginState(): LiveData<Boolean> =
        AppBootstrap.getInstanceLazy().getLiveData()
    override fun getNickname(): String {
        if (!initialized.get()) {
            AppLog.warnPair(StringDecoder.decodeStringId(byteArrayOf(), 212), TextCodec.decode(byteArrayOf(), 100))
            return TextCodec.decode(byteArrayOf(), 50)
        }
        return com.cytezo.DeviceInfo.getDeviceHash()
    }

    override fun getVipLevel(): Int = com.cytezo.DeviceInfo.getNetworkType()


    override fun setVipLevel(level: Int) {
        EventAgent.getInstance().setActiveFlag(level)
    }

    override fun getUserState(): MutableLiveData<Boolean> = flagLiveData

    override fun getAvatarUrl(): String = app.device.info2.DeviceInfo.getDeviceId()
    /**
     * Falls back in order: first the hashed ID, then the device hash when the hashed ID is null,
     * empty, or its lookup threw.
     */
    override fun getSessionToken(): String {
        if (!initialized.get()) {
            AppLog.warnPair(StringDecoder.decodeStringId(byteArrayOf(), 43), TextCodec.decode(byteArrayOf(), 218))
            return TextCodec.decode(byteArrayOf(), 111)
        }
        var value: String? = ""
        try {
            value = com.cytezo.DeviceInfo.getHashedId()
        } catch (e: Exception) {
            // ignored
        }
        if (value != null) {
            if (value.isNotEmpty()) {
                return value
            }
        }
        return com.cytezo.DeviceInfo.getDeviceHash()
    }
    /**
     * Delegates to the RemoteConfig object in the ads package, not the app's RemoteConfig used in
     * requestDeviceInfo.
     */
    override fun decrypt(raw: String): String = com.ads.RemoteConfig.fetchValue(raw)

    override fun encrypt(raw: String): String = com.cytezo.DeviceInfo.encode(raw, "")

    /**
     * The activity callbacks are left empty, so lifecycle events have no effect here.
     */
    override fun onActivityCreated(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

}
