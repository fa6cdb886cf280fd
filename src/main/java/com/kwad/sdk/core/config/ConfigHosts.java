/*
 * Gives the rest of the SDK static read access to remote configuration values and to one cached
 * SdkConfigData object. Most getters read a field of ConfigItemRegistry directly. They either
 * return the value or turn it into a boolean by comparing it with 1, with 0, or with a small set
 * of modes. initialize registers the items, runs each ad format's config init, loads all stored
 * values and builds SdkConfigData, and only then sets the initialized flag. The generic
 * getXxxValue helpers go through resolveItem, which, until that flag is set, loads just the
 * requested item on the calling thread and queues a full initialize on TaskExecutor.
 */
package com.kwad.sdk.core.config;

import guard.runtime.strings.codec.text.StringDecoder;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.guard.strings.codec.TextDecoder;
import com.ksad.annotation.invoker.ForInvoker;
import com.kwad.components.ad.common.CommonAdConfig;
import com.kwad.components.ad.feed.config.FeedConfig;
import com.kwad.components.ad.fullscreen.config.FullScreenConfig;
import com.kwad.components.ad.interstitial.config.InterstitialConfig;
import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.components.ad.splashscreen.config.SplashConfig;
import com.kwad.sdk.components.ComponentCenter;
import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.ConfigItem;
import com.kwad.sdk.core.config.item.DoubleConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.core.config.item.JsonConfigItem;
import com.kwad.sdk.core.config.item.LongConfigItem;
import com.kwad.sdk.core.config.item.StringConfigItem;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.idc.model.IdcConfig;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.switches.SwitchManager;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.PreferenceUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class ConfigHosts {
    /**
     * Cached parsed config; null until getSdkConfigData loads it or setSdkConfigData replaces it.
     * It is volatile so that the unsynchronized null checks in getSdkConfigData and
     * getGoodIdcThresholdMs see an assignment made on another thread.
     */
    private static volatile SdkConfigData sdkConfigData;
    /**
     * Set to true only at the end of initialize, after every load step has returned. isLoaded
     * reports it, and resolveItem uses it to decide whether to load the item on demand and
     * schedule initialization.
     */
    private static final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Monitor taken by the worker-thread branch of getSdkConfigData and by setSdkConfigData, so a
     * replacement and a background load run one after the other.
     */
    private static final Object mLock = new Object();

    /**
     * Like the other isIntItemNNOn getters, this is true only when the stored int is exactly 1; 0,
     * 2 or a negative value all read as off.
     */
    public static boolean isIntItem55On() {
        return ConfigItemRegistry.intItem55.getInt().intValue() == 1;
    }

    public static boolean isIntItem56On() {
        return ConfigItemRegistry.intItem56.getInt().intValue() == 1;
    }

    public static boolean isIntItem57On() {
        return ConfigItemRegistry.intItem57.getInt().intValue() == 1;
    }

    public static String getImei() {
        return ConfigItemRegistry.deviceIdItem.getImei();
    }

    public static String getOaid() {
        return ConfigItemRegistry.deviceIdItem.getOaid();
    }

    public static List<String> getListItem37() {
        return ConfigItemRegistry.listItem37.getStringList();
    }

    public static boolean isIntItem81On() {
        return ConfigItemRegistry.intItem81.getInt().intValue() == 1;
    }

    public static boolean isBoolItem82() {
        return ConfigItemRegistry.boolItem82.getBoolean();
    }

    public static boolean isIntItem84On() {
        return ConfigItemRegistry.intItem84.getInt().intValue() == 1;
    }

    public static boolean isBoolItem107() {
        return ConfigItemRegistry.boolItem107.getBoolean();
    }

    public static boolean isBoolItem108() {
        return ConfigItemRegistry.boolItem108.getBoolean();
    }

    /**
     * Falls back to 200 while no SdkConfigData has been loaded or set. It reads the field directly
     * instead of calling getSdkConfigData, so it never triggers a load.
     */
    public static int getGoodIdcThresholdMs() {
        if (sdkConfigData != null) {
            return sdkConfigData.goodIdcThresholdMs;
        }
        return 200;
    }

    public static int getIntItem110() {
        return ConfigItemRegistry.intItem110.getInt();
    }

    public static double getFloatItem92() {
        return ConfigItemRegistry.floatItem92.getFloat();
    }

    public static boolean isBoolItem130() {
        return ConfigItemRegistry.boolItem130.getBoolean();
    }

    public static int getIntItem3() {
        return ConfigItemRegistry.intItem3.getInt();
    }

    public static boolean isIntItem8On() {
        ComponentCenter.get(DevelopMangerComponents.class);
        return ConfigItemRegistry.intItem8.getInt().intValue() == 1;
    }

    public static boolean isBoolItem145() {
        return ConfigItemRegistry.boolItem145.getBoolean();
    }

    @Deprecated
    public static int getIntItem26() {
        return ConfigItemRegistry.intItem26.getInt();
    }

    public static boolean isIntItem149Enabled() {
        return ConfigItemRegistry.intItem149.isEnabled();
    }

    public static boolean isBoolItem168() {
        return ConfigItemRegistry.boolItem168.getBoolean();
    }

    public static int getIntItem169() {
        return ConfigItemRegistry.intItem169.getInt();
    }

    /**
     * With a stored 3, both this and isIntItem170Mode1Or3 return true; 2 satisfies only this one,
     * 1 only the other, and 0 neither.
     */
    public static boolean isIntItem170Mode2Or3() {
        final int intValue = ConfigItemRegistry.intItem170.getInt();
        return intValue == 2 || intValue == 3;
    }

    public static boolean isIntItem160Enabled() {
        return ConfigItemRegistry.intItem160.isEnabled();
    }

    public static boolean isIntItem13On() {
        return ConfigItemRegistry.intItem13.getInt().intValue() == 1;
    }

    public static int getIntItem14() {
        return ConfigItemRegistry.intItem14.getInt();
    }

    public static int getIntItem15() {
        return ConfigItemRegistry.intItem15.getInt();
    }

    /**
     * Any positive value counts here, unlike the On getters: a stored 5 returns true, while an
     * isIntItemNNOn check would need exactly 1.
     */
    public static boolean isIntItem17Positive() {
        return ConfigItemRegistry.intItem17.getInt() > 0;
    }

    /**
     * Reads the same item that getIntItem15 returns and tests it for the single value 2.
     */
    public static boolean isIntItem15Is2() {
        return ConfigItemRegistry.intItem15.getInt() == 2;
    }

    public static int getIntItem16() {
        return ConfigItemRegistry.intItem16.getInt();
    }

    public static boolean isIntItem77On() {
        return ConfigItemRegistry.intItem77.getInt().intValue() == 1;
    }

    public static int getIntItem78() {
        return ConfigItemRegistry.intItem78.getInt();
    }

    @NonNull
    public static SdkConfigData getSdkConfigData() {
        if (sdkConfigData != null) {
            return sdkConfigData;
        }
        // Comparing the main looper with myLooper tells whether the caller is the UI thread; on a
        // worker thread with no looper, myLooper returns null and the else branch is taken.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            // Loaded without locking when called on the main thread
            Logger2.d(StringDecoder.decode(new byte[]{}, 245),
                    StringDecoder.decode(new byte[]{}, 202));
            sdkConfigData = loadSdkConfigData();
        } else {
            synchronized (mLock) {
                if (sdkConfigData == null) {
                    // loadSdkConfigData assigns the field itself, so returning its result here
                    // gives the same object a later read of the field would.
                    return loadSdkConfigData();
                }
            }
        }
        return sdkConfigData;
    }

    /**
     * Assigns a fresh default SdkConfigData before parsing. As a result, callers get defaults when
     * no JSON is stored, and when parsing throws they get whatever parseJson had set before the
     * exception. For example, malformed JSON makes the JSONObject constructor throw, the stack
     * trace is logged, and the default object is still returned.
     */
    private static SdkConfigData loadSdkConfigData() {
        sdkConfigData = new SdkConfigData();
        final String json = PreferenceUtils.getSdkConfigJson(ServiceProvider.getContext());
        if (!TextUtils.isEmpty(json)) {
            try {
                sdkConfigData.parseJson(new JSONObject(json));
            } catch (Exception e) {
                Logger2.printStackTrace(e);
            }
        } else {
            Logger2.d(TextDecoder.decode(new byte[]{}, 192),
                    StringDecoder.decode(new byte[]{}, 18));
        }
        return sdkConfigData;
    }

    public static boolean isIntItem23On() {
        return ConfigItemRegistry.intItem23.getInt().intValue() == 1;
    }

    public static boolean isIntItem24On() {
        return ConfigItemRegistry.intItem24.getInt().intValue() == 1;
    }

    public static boolean isBoolItem27() {
        return ConfigItemRegistry.boolItem27.getBoolean();
    }

    public static boolean isIntItem106On() {
        return ConfigItemRegistry.intItem106.getInt().intValue() == 1;
    }

    public static int getIntItem25() {
        return ConfigItemRegistry.intItem25.getInt();
    }

    public static int getIntItem86() {
        return ConfigItemRegistry.intItem86.getInt();
    }

    public static int getIntItem85() {
        return ConfigItemRegistry.intItem85.getInt();
    }

    public static boolean isIntItem87On() {
        return ConfigItemRegistry.intItem87.getInt().intValue() == 1;
    }

    public static boolean isBoolItem88() {
        return ConfigItemRegistry.boolItem88.getBoolean();
    }

    /**
     * Clamps to the range (0, 1]. For example, 0.5 passes through, while 0, a negative value or
     * 1.5 each yield 0.3.
     */
    public static float getValidFloatItem89() {
        final float floatValue = ConfigItemRegistry.floatItem89.getFloat();
        return (floatValue > 0.0f && floatValue <= 1.0f) ? floatValue : 0.3f;
    }

    public static float getFloatItem91() {
        return ConfigItemRegistry.floatItem91.getFloat();
    }

    public static float getFloatItem90() {
        return ConfigItemRegistry.floatItem90.getFloat();
    }

    public static boolean isBoolItem93() {
        return ConfigItemRegistry.boolItem93.getBoolean();
    }

    public static boolean isBoolItem97() {
        return ConfigItemRegistry.boolItem97.getBoolean();
    }

    public static boolean isIntItem98Positive() {
        return ConfigItemRegistry.intItem98.getInt() > 0;
    }

    public static boolean isIntItem105On() {
        return ConfigItemRegistry.intItem105.getInt().intValue() == 1;
    }

    public static long getLongItem103() {
        return ConfigItemRegistry.longItem103.getLong();
    }

    public static boolean isIntItem109Enabled() {
        return ConfigItemRegistry.intItem109.isEnabled();
    }

    public static IdcConfig getIItem111() {
        return ConfigItemRegistry.idcItem111.getValue();
    }

    public static int getIntItem112() {
        return ConfigItemRegistry.intItem112.getInt();
    }

    public static long getLongItem113() {
        return ConfigItemRegistry.longItem113.getLong();
    }

    public static int getIntItem114() {
        return ConfigItemRegistry.intItem114.getInt();
    }

    public static boolean isIntItem21Positive() {
        return ConfigItemRegistry.intItem21.getInt() > 0;
    }

    public static boolean isIntItem22On() {
        return ConfigItemRegistry.intItem22.getInt().intValue() == 1;
    }

    public static int getIntItem21() {
        return ConfigItemRegistry.intItem21.getInt();
    }

    // Body is generated through the ForInvoker annotation
    @ForInvoker(methodId = "initConfigList")
    private static void initConfigList() {
        // Each ad format's config class sets up its own items here; initialize calls this between
        // ConfigItemRegistry.init and ConfigRegistry.loadAll.
        CommonAdConfig.init();
        FeedConfig.init();
        FullScreenConfig.init();
        InterstitialConfig.init();
        RewardConfig.init();
        SplashConfig.init();
    }

    public static List<String> getListItem39() {
        return ConfigItemRegistry.listItem39.getStringList();
    }

    @NonNull
    public static List<String> getListItem38() {
        return ConfigItemRegistry.listItem38.getStringList();
    }

    public static int getIntItem117() {
        return ConfigItemRegistry.intItem117.getInt();
    }

    public static int getIntItem118() {
        return ConfigItemRegistry.intItem118.getInt();
    }

    public static String getStringItem33() {
        return ConfigItemRegistry.stringItem33.getValue();
    }

    public static String getStringItem34() {
        return ConfigItemRegistry.stringItem34.getValue();
    }

    public static boolean isIntItem9On() {
        return ConfigItemRegistry.intItem9.getInt().intValue() == 1;
    }

    public static int getIntItem10() {
        return ConfigItemRegistry.intItem10.getInt();
    }

    public static boolean isIntItem11On() {
        return ConfigItemRegistry.intItem11.getInt().intValue() == 1;
    }

    public static int getIntItem12() {
        return ConfigItemRegistry.intItem12.getInt();
    }

    public static int getIntItem47() {
        return ConfigItemRegistry.intItem47.getInt();
    }

    public static int getIntItem48() {
        return ConfigItemRegistry.intItem48.getInt();
    }

    public static int getIntItem49() {
        return ConfigItemRegistry.intItem49.getInt();
    }

    /**
     * Converts minutes to milliseconds. The long literal makes the product a long, so 60 gives
     * 3,600,000 and large minute counts don't overflow int arithmetic.
     */
    public static long getIntItem50InMillis() {
        return ConfigItemRegistry.intItem50.getInt().intValue() * 60000L;
    }

    public static boolean isIntItem59On() {
        return ConfigItemRegistry.intItem59.getInt().intValue() == 1;
    }

    public static boolean isIntItem60On() {
        return ConfigItemRegistry.intItem60.getInt().intValue() == 1;
    }

    public static int getIntItem67() {
        return ConfigItemRegistry.intItem67.getInt();
    }

    public static boolean isBoolItem68() {
        return ConfigItemRegistry.boolItem68.getBoolean();
    }

    public static boolean isSwitchAllowed() {
        return SwitchManager.isAllowed();
    }

    /**
     * Unlike the direct getBoolean readers, this goes through getBooleanValue and resolveItem.
     * Before initialization it therefore loads this item on demand and schedules a full
     * initialize.
     */
    public static boolean isBoolItem74On() {
        return getBooleanValue(ConfigItemRegistry.boolItem74);
    }

    /**
     * Negated: returns true when the stored boolean is false.
     */
    public static boolean isBoolItem75Off() {
        return !ConfigItemRegistry.boolItem75.getBoolean();
    }

    public static boolean isBoolItem73On() {
        return getBooleanValue(ConfigItemRegistry.boolItem73);
    }

    /**
     * Uses exact float equality, so only a stored 1.0 counts; 0.99 does not.
     */
    public static boolean isFloatItem115One() {
        return ConfigItemRegistry.floatItem115.getFloat() == 1.0f;
    }

    public static boolean isIntItem116Enabled() {
        return ConfigItemRegistry.intItem116.isEnabled();
    }

    public static boolean isIntItem119Enabled() {
        return ConfigItemRegistry.intItem119.isEnabled();
    }

    public static String getStringItem120() {
        return ConfigItemRegistry.stringItem120.getValue();
    }

    public static String getStringItem121() {
        return ConfigItemRegistry.stringItem121.getValue();
    }

    public static String getStringItem122() {
        return ConfigItemRegistry.stringItem122.getValue();
    }

    public static boolean isBoolItem124() {
        return ConfigItemRegistry.boolItem124.getBoolean();
    }

    public static int getIntItem125() {
        return ConfigItemRegistry.intItem125.getInt();
    }

    public static int getIntItem127() {
        return ConfigItemRegistry.intItem127.getInt();
    }

    public static boolean isBoolItem132() {
        return ConfigItemRegistry.boolItem132.getBoolean();
    }

    public static int getIntItem133() {
        return ConfigItemRegistry.intItem133.getInt();
    }

    public static boolean isIntItem157Enabled() {
        return ConfigItemRegistry.intItem157.isEnabled();
    }

    public static boolean isIntItem159Enabled() {
        return ConfigItemRegistry.intItem159.isEnabled();
    }

    public static boolean isBoolItem164() {
        return ConfigItemRegistry.boolItem164.getBoolean();
    }

    public static int getIntItem166() {
        return ConfigItemRegistry.intItem166.getInt();
    }

    public static int getIntItem165() {
        return ConfigItemRegistry.intItem165.getInt();
    }

    public static long getLongItem19() {
        return ConfigItemRegistry.longItem19.getLong().longValue();
    }

    public static long getLongItem20() {
        return ConfigItemRegistry.longItem20.getLong().longValue();
    }

    public static boolean isBoolItem1() {
        return ConfigItemRegistry.boolItem1.getBoolean();
    }

    public static Long getLongItem2() {
        return ConfigItemRegistry.longItem2.getLong();
    }

    public static boolean isIntItem170Mode1Or3() {
        final int intValue = ConfigItemRegistry.intItem170.getInt();
        return intValue == 1 || intValue == 3;
    }

    public static long getLongItem171() {
        return ConfigItemRegistry.longItem171.getLong().longValue();
    }

    public static String getObjectItem174() {
        return ConfigItemRegistry.objectItem174.getValue();
    }

    /**
     * resolveItem already falls back to the item's default when the value is null; the default is
     * read again here when that also yields null.
     */
    public static JSONObject getJsonValue(final JsonConfigItem jsonConfigItem) {
        final JSONObject resolveItem = resolveItem(jsonConfigItem);
        return resolveItem != null ? resolveItem : jsonConfigItem.getDefaultValue();
    }

    @WorkerThread
    public static synchronized void initialize(Context context) {
        if (ConfigHosts.initialized.get()) {
            return;
        }
        Logger2.d(StringDecoder.decode(new byte[]{}, 149),
                TextDecoder.decode(new byte[]{}, 23));
        ConfigItemRegistry.init();
        initConfigList();
        ConfigRegistry.loadAll(context);
        getSdkConfigData();
        ConfigHosts.initialized.set(true);
    }

    /**
     * Bitwise test against the mask stored in longItem28. With a mask of 0b0101, hasFlag(4) is
     * true and hasFlag(2) is false; an argument of 0 always gives false.
     */
    public static boolean hasFlag(long n) {
        return (n & ConfigItemRegistry.longItem28.getLong()) != 0L;
    }

    /**
     * Until initialize has finished, each call loads just this item from storage on the calling
     * thread and submits a new background task that runs initialize. Several calls before then
     * queue several tasks; because initialize is synchronized and checks the flag, the ones that
     * run after it completes return immediately. The method then returns the item's value, or the
     * item's default when the value is null.
     */
    public static <T> T resolveItem(@NonNull final ConfigItem<T> configItem) {
        if (!isLoaded()) {
            // Load this item right away and the full config in the background
            final Context context = ServiceProvider.getContext();
            // The single-item load lets the value read below come from storage instead of an
            // unloaded item, without waiting for the full load.
            ConfigRegistry.loadItem(context, configItem);
            TaskExecutor.execute(new Task() {
                @Override
                public final void doTask() {
                    initialize(context);
                }
            });
        }
        final T value = configItem.getValue();
        if (value != null) {
            return value;
        }
        return configItem.getDefaultValue();
    }

    public static int getNItem163Index(final String s) {
        return ConfigItemRegistry.indexItem163.indexOf(s);
    }

    /**
     * Absent keys map to 0, so callers can't tell a missing entry from one stored as 0.
     */
    public static int getGenericItem44Value(final String s) {
        final Integer value = ConfigItemRegistry.genericItem44.getValue(s);
        if (value != null) {
            return value;
        }
        return 0;
    }

    /**
     * Takes mLock so the swap can't interleave with the locked load in getSdkConfigData; later
     * readers, including getGoodIdcThresholdMs, then see the new object.
     */
    public static void setSdkConfigData(@NonNull final SdkConfigData sdkConfigData2) {
        synchronized (ConfigHosts.mLock) {
            sdkConfigData = sdkConfigData2;
        }
    }

    public static boolean isBoolItem96() {
        return ConfigItemRegistry.boolItem96.getBoolean();
    }

    public static String getLogObiwanData() {
        return ConfigItemRegistry.logObiwanDataItem.getValue();
    }

    public static int getTKErrorDetailCount() {
        return ConfigItemRegistry.tkErrorDetailCountItem.getInt();
    }

    @NonNull
    public static List<String> getTKPreloadMemCacheTemplates() {
        return ConfigItemRegistry.tkPreloadMemCacheTemplatesItem.getStringList();
    }

    public static String getUserAgent() {
        return ConfigItemRegistry.userAgentItem.getValue();
    }

    /**
     * Becomes true only once initialize has completed every step; it is still false while
     * initialize is running.
     */
    public static boolean isLoaded() {
        return ConfigHosts.initialized.get();
    }

    /**
     * Returns false regardless of any config value.
     */
    public static boolean isAlwaysFalse() {
        return false;
    }

    public static boolean isBoolItem123() {
        return ConfigItemRegistry.boolItem123.getBoolean();
    }

    /**
     * Goes through getBooleanValue, so before initialization it loads this switch on demand rather
     * than reading an unloaded item.
     */
    public static boolean isH5PreloadEnabled() {
        return getBooleanValue(ConfigItemRegistry.h5PreloadSwitch);
    }

    /**
     * Resolved through getStringValue, which falls back to the item's default when no value is
     * stored.
     */
    public static String getTkSoArm64Url() {
        return getStringValue(ConfigItemRegistry.tkSoArm64Url);
    }

    public static String getTkSoDefaultUrl() {
        return getStringValue(ConfigItemRegistry.tkSoDefaultUrl);
    }

    /**
     * When resolveItem yields null, the int default is returned rather than unboxing null.
     * getLongValue, getDoubleValue and getBooleanValue follow the same pattern for their types.
     */
    public static int getIntValue(IntConfigItem intConfigItem) {
        final Integer resolveItem = resolveItem(intConfigItem);
        if (resolveItem == null) {
            return intConfigItem.getDefaultValue();
        }
        return resolveItem;
    }

    public static long getLongValue(LongConfigItem longConfigItem) {
        final Long resolveItem = resolveItem(longConfigItem);
        if (resolveItem == null) {
            return longConfigItem.getDefaultValue();
        }
        return resolveItem;
    }

    /**
     * For example, a stored 3 gives true, while 0 or -1 gives false. When no value resolves, the
     * item's default is tested with the same > 0 rule.
     */
    public static boolean isPositive(IntConfigItem intConfigItem) {
        final Integer resolveItem = resolveItem(intConfigItem);
        if (resolveItem != null) {
            return resolveItem > 0;
        }
        return intConfigItem.getDefaultValue() > 0;
    }

    public static double getDoubleValue(DoubleConfigItem doubleConfigItem) {
        final Double resolveItem = resolveItem(doubleConfigItem);
        if (resolveItem == null) {
            return doubleConfigItem.getDefaultValue();
        }
        return resolveItem;
    }

    public static boolean getBooleanValue(BooleanConfigItem booleanConfigItem) {
        final Boolean resolveItem = resolveItem(booleanConfigItem);
        if (resolveItem == null) {
            return booleanConfigItem.getDefaultValue();
        }
        return resolveItem;
    }

    /**
     * Same fallback as the numeric helpers, but no unboxing is involved, so the null check and
     * default are written inline.
     */
    public static String getStringValue(StringConfigItem stringConfigItem) {
        final String resolveItem = resolveItem(stringConfigItem);
        return (resolveItem != null) ? resolveItem : stringConfigItem.getDefaultValue();
    }

    // Hosts that HostFilter checks URLs against.
    public static List<String> getHosts() {
        return ConfigItemRegistry.hostsItem.getStringList();
    }

    // The spacing and daily cap of the shows that FrequencyStore counts.
    public static int getShowIntervalHours() {
        return ConfigItemRegistry.showIntervalHoursItem.getInt();
    }

    public static int getMaxShowCount() {
        return ConfigItemRegistry.maxShowCountItem.getInt();
    }

    // Seconds of the open-ns reward task (RewardTaskGroup).
    public static int getOpenNsDuration() {
        return ConfigItemRegistry.openNsDurationItem.getInt();
    }

    // Whether TemplateCache keeps ad templates for installs (0 = off).
    public static int getInstallCacheConfig() {
        return ConfigItemRegistry.installCacheItem.getInt();
    }

    // Seconds the reward landing page must stay open (RewardOpenTipPresenter).
    public static int getRewardLandPageOpenSeconds() {
        return ConfigItemRegistry.rewardLandPageOpenSecondsItem.getInt();
    }

    // Whether the device id is always the dfp, even while an egid is valid (DfpEgidComponent).
    public static boolean forceDfp() {
        return ConfigItemRegistry.forceDfpItem.getBoolean();
    }

    // Whether cached ads still held in memory are left out of a cache load (CacheLoadStrategy).
    public static boolean isCacheFilterEnabled() {
        return ConfigItemRegistry.cacheFilterItem.getBoolean();
    }

    // Bytes (in KB) of an ad video that are fetched ahead; below 0 the whole file (MaterialPreloader).
    public static int getPreloadSize() {
        return ConfigItemRegistry.preloadSizeItem.getInt();
    }

    // Which video cache MaterialPreloader fills (1, 2, else the default).
    public static int getVideoCacheType() {
        return ConfigItemRegistry.videoCacheTypeItem.getInt();
    }

    // Whether interstitial ads whose video failed to preload are kept (InterstitialAdLoader).
    public static boolean isInterstitialFilterEnabled() {
        return ConfigItemRegistry.interstitialFilterItem.getBoolean();
    }

    // How many banner ads one load asks for (BannerAdLoader).
    public static int getBannerAdNum() {
        return ConfigItemRegistry.bannerAdNumItem.getInt();
    }

    // KB of a banner ad's video fetched before the ad is handed on (BannerAdLoader).
    public static int getVideoPreCacheSetting() {
        return ConfigItemRegistry.videoPreCacheSizeItem.getInt();
    }

    /**
     * Read directly from the item rather than through getBooleanValue, so this call doesn't
     * trigger the on-demand load that resolveItem performs.
     */
    public static boolean isBannerPreCacheEnabled() {
        return ConfigItemRegistry.bannerPreCacheItem.getBoolean();
    }

    // Share of a native ad view that must be on screen for it to count as visible (NativeAdVisibilityManager).
    public static float getVisibleRatio() {
        return ConfigItemRegistry.visibleRatioItem.getFloat();
    }

    // Whether the reward page's web card may delay an action for the page (ActionJsHandler).
    public static boolean isDelayedActionEnabled() {
        return ConfigItemRegistry.delayedActionItem.getBoolean();
    }

    // Seconds the app-info card's button counts down (ApkInfoCard).
    public static int getCountdownSeconds() {
        return ConfigItemRegistry.countdownSecondsItem.getInt();
    }
}
