package com.bytedance.sdk.openadsdk.core.settings2;

import android.content.SharedPreferences;
import android.text.TextUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.dislike.DislikeInfo;
import com.bytedance.sdk.openadsdk.core.logging2.StrategyConfig;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressAdInfo;
import com.bytedance.sdk.openadsdk.core.preload.screenshot.WhiteScreenDetector;
import com.bytedance.sdk.openadsdk.core.settings.ActionInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.settings.AdFrequencyConfig;
import com.bytedance.sdk.openadsdk.core.settings.ConfigCache;
import com.bytedance.sdk.openadsdk.core.settings.ExtraJson;
import com.bytedance.sdk.openadsdk.core.settings.ResourceManager;
import com.bytedance.sdk.openadsdk.core.settings.WebUrlInterceptor;
import com.text.strings.codec.StringDecoder;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;
import org.json.JSONObject;
import text.strings.codec.runtime.TextDecoder;

public class AdSettings implements AdConfigProvider {
    private ActionInfo adConfig;
    private boolean allowLoad;
    private String backupUrl;
    private String fallbackUrl;
    private boolean hasLimit;
    private long expireTime;
    private RemoteConfig adStyleConfig;
    private JSONObject configJson;
    private int adStatus;
    private String channelCode;
    private String landingPageUrl;
    private String adId;
    private JSONObject ratioConfig;
    private String cacheKey;
    private JSONObject extraJson2;
    private NativeExpressAdInfo adConfigReader;
    private boolean dirty;
    private JSONObject extraJson3;
    private String appName2;
    private WhiteScreenDetector adInfo;
    private String appId2;
    private ExtraJson adSlot;
    private int maxCacheSize = Integer.MAX_VALUE;
    private Set<String> blockedPackages = Collections.synchronizedSet(new HashSet<>());
    private int countCache = Integer.MAX_VALUE;
    private int retryCount = Integer.MAX_VALUE;
    private int bucketLimit = Integer.MAX_VALUE;
    private int frequencyCap = Integer.MAX_VALUE;
    private String groupName = null;
    private int loadTimes = Integer.MAX_VALUE;
    private int cacheTime = Integer.MAX_VALUE;
    private int deadline = Integer.MIN_VALUE;
    private int maxPriority = Integer.MIN_VALUE;
    private int cacheMaxValue = Integer.MIN_VALUE;
    private int lastIndex = -1;
    private int lastError = Integer.MIN_VALUE;
    private String defaultTitle = null;
    public int adStyle = 0;
    private int requestTimeout = Integer.MIN_VALUE;
    private int adTimeout = Integer.MAX_VALUE;
    public int maxRetryCount = 10;
    private int randomLimit = Integer.MAX_VALUE;
    private StrategyConfig actionHandler = null;
    private DislikeInfo dislikeInfo = null;
    private boolean allowDownload = false;
    private int cacheLevel = Integer.MAX_VALUE;
    private String errorMsg = "";
    private int maxNetFailures = Integer.MAX_VALUE;
    private int backupRatio = Integer.MAX_VALUE;
    private long cacheTimestamp = 0L;
    private Set<String> allowedDomains = new ConcurrentSkipListSet<>();
    private Set<String> blockedDomains = new ConcurrentSkipListSet<>();
    private Set<String> adFailSet = new ConcurrentSkipListSet<>();
    private int adSourceCount = Integer.MAX_VALUE;
    private long timeoutMillis = 2147483647L;
    private int extraConfigValue = Integer.MAX_VALUE;
    private int maxHeight = Integer.MAX_VALUE;
    private int maxInterval = Integer.MAX_VALUE;
    private int enabledFlag = Integer.MAX_VALUE;
    private int errorCount = 0;
    private long lastSyncTime = 0L;
    private int autoplayCache = Integer.MAX_VALUE;
    private JSONObject bidJson = null;
    private JSONObject extraJson = null;
    private int bannerRefresh = 3;
    private int cacheMode = defaultPollCount;
    private int fetchTimeout = Integer.MAX_VALUE;
    private int cacheInterval = Integer.MAX_VALUE;
    private String appName = null;
    private int limitA = Integer.MAX_VALUE;
    private int storageTimeout = Integer.MAX_VALUE;
    private int interstitialTimeout = Integer.MAX_VALUE;
    private int armorChecked = 0;
    private float scale = 0.0F;
    private float ratio = 0.0F;
    private boolean debugEnabled = false;
    private float cornerRadius = 8.5F;
    private float endScale = 7.3F;
    private String adType = null;
    private String adSource = null;
    private String defaultText = StringDecoder.decode(new byte[]{}, 213);
    private int adLevel = Integer.MAX_VALUE;
    private int idLimit = Integer.MAX_VALUE;
    private int bidRetry = 3;
    private int bidTimeout = 2;
    private float density = -1.0F;
    private float defaultScale = 2.1474836E09F;
    private JSONObject extraInfoJson = null;
    private int cacheSize = Integer.MAX_VALUE;
    private int preloadCount = 2;
    private JSONObject mediaJson = null;
    private JSONObject landingConfig = null;
    private boolean enableSkip = false;
    private int fetchCount = 3;
    private int cacheCount = 0;
    private int bidCount = 1;
    private int rateLimit = Integer.MAX_VALUE;
    private JSONObject extraInfo = null;
    private int loadErrorCount = 0;
    private int deeplinkCount = 0;
    private int leaveCount = 0;
    private String dislikeReason = null;
    private int bannerCount = 1;
    private boolean featureEnabled = true;
    private boolean enableVibrate = false;
    private JSONObject downloadConfig = null;
    private int layoutType = 1;
    private String adTypeTag = TextDecoder.decode(new byte[]{}, 207);
    private int trackCount = 0;
    private IconInfo iconInfo = new IconInfo();
    private int offset = 0;
    private int exposeCount = 0;
    private String reportMsg = "";
    private String appId = StringDecoder.decode(new byte[]{}, 153);
    private int bitrate = -1;
    private long expireDuration = -1L;
    private int bodyCount = 0;
    private long maxTime = 2147483647L;
    private int itemLimit = Integer.MAX_VALUE;
    private int adOpen = Integer.MAX_VALUE;
    private int crashFlag = Integer.MAX_VALUE;
    private int logLimit = Integer.MAX_VALUE;
    private int concurrency = Integer.MAX_VALUE;
    private JSONObject extraData = null;

    // Writes every setting to the preference store and to the shared preferences.
    private void saveToStorage() {
        getSettings();
        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 221), this.adId);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 123), this.userType);
        if (!StringDecoder.decode(new byte[]{}, 110).equals(this.appName2) && !TextUtils.isEmpty(this.appName2)) {
            this.adDataSource.put(StringDecoder.decode(new byte[]{}, 244), this.appName2);
        }

        SharedPreferences.Editor editor = this.getPrefs().edit();
        editor.putString(TextDecoder.decode(new byte[]{}, 255), this.adId);

        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 48), this.appName);
        editor.putString(TextDecoder.decode(new byte[]{}, 203), this.appName);

        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 128), this.cacheKey);

        if (this.configJson != null) {
            this.adDataSource.put(StringDecoder.decode(new byte[]{}, 255), this.configJson.toString());
        }
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 227), this.expireTime);
        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 94), this.cacheInterval);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 133), this.appId2);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 67), this.adSlot != null ? this.adSlot.toString() : "");
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 42), this.adInfo != null ? this.adInfo.toString() : "");

        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 238), this.maxNetFailures);
        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 96), this.adSourceCount);
        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 250), this.maxHeight);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 187), this.timeoutMillis);
        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 251), this.extraConfigValue);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 193), this.maxInterval);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 53), this.enabledFlag);
        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 152), this.lastIndex);
        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 199), this.lastError);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 175), this.lastSyncTime);

        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 38), this.errorCount);
        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 139), this.randomLimit);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 96), this.adStyle);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 29), this.requestTimeout);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 202), this.autoplayCache);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 64), this.adTimeout);
        if (this.bidJson != null) {
            this.adDataSource.put(StringDecoder.decode(new byte[]{}, 167), this.bidJson.toString());
        }

        if (this.extraJson2 != null) {
            this.adDataSource.put(TextDecoder.decode(new byte[]{}, 63), this.extraJson2.toString());
        }
        if (this.ratioConfig != null) {
            this.adDataSource.put(TextDecoder.decode(new byte[]{}, 107), this.ratioConfig.toString());
        }
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 238), this.rateLimit);
        if (this.extraInfo != null) {
            this.adDataSource.put(StringDecoder.decode(new byte[]{}, 128), this.extraInfo.toString());
        }
        if (this.extraJson3 != null) {
            this.adDataSource.put(StringDecoder.decode(new byte[]{}, 210), this.extraJson3.toString());
        }
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 54), this.extraJson != null ? this.extraJson.toString() : "");
        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 162), this.bannerRefresh);
        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 215), this.cacheMode);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 141), this.maxRetryCount);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 207), this.maxCacheSize);
        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 5), this.blockedPackages);
        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 161), this.countCache);
        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 3), this.cacheTime);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 55), this.retryCount);
        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 111), this.bucketLimit);
        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 79), this.groupName);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 169), this.loadTimes);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 115), this.frequencyCap);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 124), this.backupRatio);
        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 158), this.limitA);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 89), this.storageTimeout);
        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 70), this.interstitialTimeout);
        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 124), this.armorChecked);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 81), this.scale);
        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 190), this.ratio);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 175), this.cornerRadius);
        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 171), this.endScale);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 66), this.debugEnabled);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 168), this.hasLimit);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 62), this.debugFlag == Integer.MAX_VALUE ? 0 : this.debugFlag);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 130), this.idLimit);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 74), this.bidRetry);
        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 49), this.bidTimeout);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 172), this.allowLoad);
        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 118), this.cacheTimestamp);
        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 218), this.allowedDomains);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 52), this.blockedDomains);
        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 39), this.adFailSet);
        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 159), this.channelCode);
        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 21), this.debugCache != null && this.debugCache);
        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 6), this.defaultTitle);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 200), this.adType);
        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 236), this.adSource);
        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 60), this.defaultText);
        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 162), this.adLevel);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 129), this.errorMsg);
        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 145), this.landingConfig != null ? this.landingConfig.toString() : "");
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 148), this.legacyValue);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 148), this.overrideFlag);
        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 110), this.configHelper.toString());
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 86), this.iconInfo.toString());
        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 59), this.customEnabled);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 209), this.fetchTimeout);
        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 181), this.showed);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 51), this.loadCount);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 240), this.dirty);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 252), this.extraFlag);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 26), this.globalFlag);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 255), this.limitValue);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 236), this.negativeLimit);
        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 97), this.enabled);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 127), this.itemCount);
        if (!TextUtils.isEmpty(this.fallbackUrl)) {
            this.adDataSource.put(StringDecoder.decode(new byte[]{}, 75), this.fallbackUrl);
        }
        if (!TextUtils.isEmpty(this.landingPageUrl)) {
            this.adDataSource.put(StringDecoder.decode(new byte[]{}, 58), this.landingPageUrl);
        }

        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 113), this.adConfigReader != null ? this.adConfigReader.toString() : "");

        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 194), this.density);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 143), this.expireDuration);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 37), this.bitrate);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 70), this.defaultScale);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 67), this.cacheSize);
        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 13), this.preloadCount);
        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 135), this.enableSkip);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 206), this.fetchCount);

        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 108), this.actionHandler != null ? this.actionHandler.toString() : "");
        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 102), this.dislikeInfo != null ? this.dislikeInfo.toString() : "");
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 223), this.allowDownload);

        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 120), this.featureEnabled);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 85), this.enableVibrate);
        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 214), this.adStyleConfig != null ? this.adStyleConfig.toString() : "");
        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 68), this.downloadConfig != null ? this.downloadConfig.toString() : "");
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 2), this.extraData != null ? this.extraData.toString() : "");

        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 174), this.deeplinkCount);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 28), this.leaveCount);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 146), this.dislikeReason);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 139), this.bannerCount);
        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 8), this.layoutType);


        editor.putInt(StringDecoder.decode(new byte[]{}, 81), this.trackCount);


        editor.putInt(StringDecoder.decode(new byte[]{}, 187), this.offset);

        editor.putString(TextDecoder.decode(new byte[]{}, 74), this.appId);

        editor.putString(StringDecoder.decode(new byte[]{}, 95), this.infoKey);
        editor.apply();

        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 36), this.exposeCount);
        if (this.exposeCount == 1) {
            if (com.bytedance.sdk.openadsdk.core.cache3.ConfigManager.getInstance().isRule()) {
                getDefaultClient().put(TextDecoder.decode(new byte[]{}, 158), this.reportMsg);
            } else if (!AdSdkManager.getInstance().isLimited()) {
                getDefaultClient().put(StringDecoder.decode(new byte[]{}, 154), this.reportMsg);
            }
        }
        if (this.adConfig != null) {
            this.adDataSource.put(StringDecoder.decode(new byte[]{}, 91), this.adConfig.toString());
        }

        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 158), this.reportCount);
        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 163), this.backupUrl);
        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 158), this.cacheCount);

        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 48), this.bidCount);
        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 214), this.loadErrorCount);

        if (this.mediaJson != null) {
            this.adDataSource.put(TextDecoder.decode(new byte[]{}, 233), this.mediaJson.toString());
        }

        if (this.extraInfoJson != null) {
            this.adDataSource.put(TextDecoder.decode(new byte[]{}, 56), this.extraInfoJson.toString());
        }

        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 89), this.adTypeTag);

        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 109), this.cacheLevel);

        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 137), this.maxRetry);

        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 0), this.bodyCount);

        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 20), this.maxTime);

        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 49), this.itemLimit);

        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 173), this.adOpen);

        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 223), this.crashFlag);

        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 83), this.logLimit);

        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 227), this.concurrency);

        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 81), this.adStatus);

        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 177), this.enableSkipGesture);

        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 118), this.isReady);

        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 15), this.enableVideoAudio);

        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 113), this.interactionConfig != null ? this.interactionConfig.toString() : "");

        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 77), this.deadline);

        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 188), this.cacheMaxValue);

        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 225), this.maxPriority);

        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 234), this.loadKeyText);

        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 31), this.pluginFlag);

        this.adDataSource.put(TextDecoder.decode(new byte[]{}, 183), this.openFlag);

        this.adDataSource.put(StringDecoder.decode(new byte[]{}, 0), this.debugMode);

        WebUrlInterceptor.saveRules(this.adDataSource);

        AdConfig.saveSettings(this.adDataSource);

        AdConfigManager.writeConfig(this.adDataSource);

        ConfigCache.saveToStorage(this.adDataSource);

        ResourceManager.saveEnabledFlag(this.adDataSource);

        AdFrequencyConfig.saveToStorage(this.adDataSource);
    }
}
