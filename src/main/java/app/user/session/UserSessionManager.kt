/*
 * Keeps the current user's attribution record and publishes it through LiveData. loadUser tries
 * the MMKV cache first. If that yields nothing, it queries the attribution API on a background
 * dispatcher and then sets the LiveData on the main thread. For two account types, the fetch also
 * reports an event and stores the result as JSON. refreshUser republishes only what the cache
 * holds and never goes to the network.
 */
package app.user.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import retrofit2.HttpException as ApiException
import app.network.cache.MetaDataUtils
import app.framework.core.common.network.client.ClientRegistry
import app.ui.base.ApplicationHolder
import app.cache.AppInitializer
import app.cache.EventReporter
import app.security.text.codec.impl.TextDecoder
import app.user.session.attribution.AttributionProvider
import app.attribution.FlagStore
import app.user.session.attribution.model.UserInfo
import app.device3.DeviceIdentifier
import com.tencent.mmkv.MMKV
import com.textcodec.runtime.core.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object UserSessionManager {
    /**
     * Lets Java callers reach the object as a static field that points to this same singleton.
     */
    @JvmField
    val instance = this

    /**
     * Opens the store on first access, so MMKV must already be initialized by then.
     */
    val mmkv by lazy { MMKV.mmkvWithID(TextDecoder.decode(byteArrayOf(64, 50, 33, 55, -8, 21, -127, -38, -80, 100, -74, 65, 19, -76, 119, 106), 69)) }

    private val gson by lazy { ApplicationHolder.getAppHolder().createGson() }

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, and Main keeps LiveData
     * writes on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val userLiveData = MutableLiveData<UserInfo?>()
    val userData: LiveData<UserInfo?> get() = userLiveData
    private val sessionKey = TextDecoder.decode(byteArrayOf(21, -128, 99, 96, 86, 115, -15, -91, 18, 6, 48, 89, -49, 37, -53, 77, -26, -7, -100, 93, 54, -7, -21, -27), 219)

    private fun readCachedUser(): UserInfo? {
        val cacheKey = StringDecoder.decode(byteArrayOf(33, -88, -123, 53, 83, 21, -121, 98, 109, 47, 44, -6, 34, 45, -39, -19, -10, 58, 68, -120, -95, -94, -71, 28, 89, -127, 25, 48), 80)
        val cached = mmkv.getString(cacheKey, "")
        // A missing, empty or unparsable entry gives null, which makes loadUser fall back to the
        // network.
        return if (cached.isNullOrEmpty()) {
            null
        } else try {
            gson.fromJson(cached, UserInfo::class.java)
        } catch (e: Exception) {
            null
        }
    }

    private suspend fun fetchUserInBackground(): UserInfo? {
        return withContext(Dispatchers.Default) {
            try {
                val metaKey = MetaDataUtils.getMetaData(ApplicationHolder.app, StringDecoder.decode(byteArrayOf(-21, 17, -17, -102, -74, -69, -76, 88, -99, 60, 15, -112, -2, 70, -77, 125), 173), "")
                val deviceIdRaw = DeviceIdentifier.instance.deviceId
                val brandRaw = AppInitializer.getBrand()
                val oaidRaw = AppInitializer.getOaid()
                // The brand decides the source. With brand "B" and an empty device id the result
                // is "B", and with an empty brand the OAID is used even when a device id exists.
                val deviceId = if (brandRaw.isNotEmpty()) deviceIdRaw.ifEmpty { brandRaw } else oaidRaw
                val uuid = deviceIdRaw.ifEmpty { oaidRaw }
                // Every identifier is uppercased, and an empty brand is sent as null rather than
                // as an empty value.
                val userInfo = AttributionProvider.api.queryAttribution(metaKey, StringDecoder.decode(byteArrayOf(-123, -82, -116, 7), 218), deviceId.uppercase(), uuid.uppercase(), brandRaw.takeIf { it.isNotEmpty() }?.uppercase())
                // Only these two account types are reported and cached
                if (userInfo.accountOf?.accountType == StringDecoder.decode(byteArrayOf(-64, -96, -38, -125, -24, 125, 82, -16, -100, 64, 7, 72), 27) || userInfo.accountOf?.accountType == TextDecoder.decode(byteArrayOf(-47, 78, -76, 76, -83, -11, 105, -85), 67)) {
                    val createAccoAct = if (userInfo.accountOf?.accountType == TextDecoder.decode(byteArrayOf(53, 116, 117, 125, -108, -128, 58, -127, -16, 8, 115, -54), 112)) StringDecoder.decode(byteArrayOf(), 64) else TextDecoder.decode(byteArrayOf(), 217)
                    EventReporter.sendEvent(TextDecoder.decode(byteArrayOf(47, -67, 54, -91, 50, -8, -25, -40, -68, 12, -89, -55, -73, 22, 89, 65), 177), mapOf(TextDecoder.decode(byteArrayOf(100, -5, -29, 47, -54, -12, 117, 43, 111, 68, -81, -110, 29, -115), 158) to createAccoAct))

                    mmkv.putString(StringDecoder.decode(byteArrayOf(7, 41, 62, -2, 67, -124, -75, -50, -34, -120, -35, -9, 2, -35, 63, -18), 89), gson.toJson(userInfo))
                }
                userInfo
            } catch (e: Exception) {
                // Any failure returns null, but only HTTP errors hand their status code to
                // FlagStore.
                if (e is ApiException) {
                    FlagStore.instance.markDone(e.code())
                }
                null
            }
        }
    }

    suspend fun loadUser(): UserInfo? {
        // The network is queried only when the cache gives null, and a null result is still
        // published.
        val user = readCachedUser() ?: fetchUserInBackground()
        // The fetch returns on Default, so the write is switched back to Main because
        // LiveData.value must be set there.
        withContext(Dispatchers.Main) {
            userLiveData.value = user
        }
        return user
    }

    fun isAnonymous(user: UserInfo?): Boolean {
        // A null user or a missing account compares as false.
        return user?.accountOf?.accountType == TextDecoder.decode(byteArrayOf(119, 92, 17, 41, 12, -89, 110, 12), 95)
    }

    fun getClient(): ClientRegistry.Client {
        return ClientRegistry.obtain(StringDecoder.decode(byteArrayOf(), 105))
    }

    /**
     * Returns true only when the cache holds a user. The LiveData update runs later on Main, so it
     * may not be visible yet when this returns, and an empty cache leaves the LiveData unchanged.
     */
    fun refreshUser(): Boolean {
        val c = readCachedUser()
        return c?.also {
            scope.launch { userLiveData.value = c }
        } != null

    }
}
