package com.bytedance.sdk.openadsdk.core.settings2;

import app.codec.StringDecoder;

import android.content.SharedPreferences;
import android.text.TextUtils;
import com.bytedance.sdk.component.storage.kv.PreferenceStore;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.cache3.AdConfig;
import com.bytedance.sdk.openadsdk.core.device2.CacheStore;
import com.bytedance.sdk.openadsdk.core.preload.screenshot.WhiteScreenDetector;
import com.bytedance.sdk.openadsdk.core.settings.ActionInfo;
import com.bytedance.sdk.openadsdk.runtime.info.RuntimeInfo;
import com.common.codec.text.TextDecoder;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;
import org.json.JSONObject;

public class AdSettings implements RippleParams {

    private static volatile boolean sSyncing;
    private final Map<String, ConfigEntry> entryCache = new ConcurrentHashMap<>();
    private volatile boolean ready = false;
    public volatile PreferenceStore adDataSource = null;
    private Object lock = new Object();
    private static final String DEFAULT_KEY = null;
    private ActionInfo adConfig;
    private SharedPreferences sharedPreferences;
    private JSONObject settingsJson;
    private WhiteScreenDetector adInfo;
    private int bucketLimit = Integer.MAX_VALUE;
    private int maxRetries = Integer.MAX_VALUE;
    private int maxPending = Integer.MAX_VALUE;
    private int minLevel = Integer.MIN_VALUE;
    private int lastError = Integer.MIN_VALUE;
    private boolean enabled2 = false;
    private int extraFeatureFlag = Integer.MAX_VALUE;
    private long lastSyncTime = 0L;
    private Set<String> blockedKeys = new ConcurrentSkipListSet<>();
    private long syncInterval = 2147483647L;
    private int maxCacheSize = Integer.MAX_VALUE;
    private int maxPlayCount = Integer.MAX_VALUE;
    private long lastRequestTime = 0L;
    private int autoplayCache = Integer.MAX_VALUE;
    private JSONObject configJson = null;
    private final int runtimeLevel = RuntimeInfo.getLevel();
    private final String defaultTag = TextDecoder.decode(new byte[]{}, 163);
    private int batchSize = Integer.MAX_VALUE;
    private String defaultUa = null;
    private int pageSizeLimit = Integer.MAX_VALUE;
    private int armorChecked = 0;
    private float starThreshold = 0.0F;
    private float ratio = 0.0F;
    private boolean debugEnabled2 = false;
    private float ratioLimit = 8.5F;
    private String adSource = null;
    private String defaultMode = TextDecoder.decode(new byte[]{}, 213);
    private int maxStage = Integer.MAX_VALUE;
    private float floatLimit = 2.1474836E09F;
    private JSONObject templateJson = null;
    private JSONObject extraInfo = null;
    private int autoCloseFlag = Integer.MAX_VALUE;
    private JSONObject landingConfig = null;
    private int singleModeFlag = 0;
    private int versionCode = 0;
    private boolean allowDownload = true;
    private int intervalCount = 1;
    private String defaultChannel = TextDecoder.decode(new byte[]{}, 207);
    private int trackMode = 0;
    private SwitchConfig cacheLevel2 = new SwitchConfig();
    private int loadTimes = 0;
    private int exposeCount = 0;
    private String reportMsg = "";
    private int bitrate = -1;
    private long maxTime = 2147483647L;
    private int maxOpenCount = Integer.MAX_VALUE;
    private int retryCount = Integer.MAX_VALUE;
    private int concurrency = Integer.MAX_VALUE;
    private JSONObject trackJson = null;
    private JSONObject optionsJson = null;
    private boolean valid = false;
    private volatile boolean globalFlag = false;
    private int userType = 1;

    public int getMaxRetries() {
        if (maxRetries == Integer.MAX_VALUE) {
            maxRetries = getSettings().getInt(StringDecoder.decode(new byte[]{}, 131), 0);
        }
        return maxRetries;
    }

    public boolean isSingleMode() {
        return singleModeFlag == 1;
    }

    public boolean isConfigEnabled() {
        return AdConfig.getInstance().isEnabled();
    }

    public boolean isDebugMode2() {
        if (!debugEnabled2) {
            debugEnabled2 = getSettings()
                    .getBoolean(TextDecoder.decode(new byte[]{}, 200), false);
        }
        return debugEnabled2;
    }

    public String getRegion() {
        if (TextUtils.isEmpty(adSource)) {
            adSource = getSettings().getString(StringDecoder.decode(new byte[]{}, 15), "");
        }
        return adSource;
    }

    private int startupCount = Integer.MAX_VALUE;

    public int getStartupCount() {
        if (startupCount == Integer.MAX_VALUE) {
            startupCount = getSettings()
                    .getInt(TextDecoder.decode(new byte[]{}, 20), 0);
        }
        return startupCount;
    }

    public int getPageSizeLimit() {
        if (pageSizeLimit == Integer.MAX_VALUE) {
            pageSizeLimit = getSettings()
                    .getInt(TextDecoder.decode(new byte[]{}, 26), 100);
        }
        return pageSizeLimit;
    }

    public JSONObject getExtraJson3() {
        if (extraJson == null) {
            String s1 = getSettings().getString(StringDecoder.decode(new byte[]{}, 248), "");
            if (!TextUtils.isEmpty(s1)) {
                try {
                    extraJson = new JSONObject(s1);
                } catch (Exception e) {
                    LogUtils2.logError(e);
                }
            }
        }
        return extraJson;
    }

    public boolean isAutoClose() {
        if (autoCloseFlag == Integer.MAX_VALUE) {
            autoCloseFlag = adDataSource.getInt(StringDecoder.decode(new byte[]{}, 70), 0);
        }

        return autoCloseFlag == 1;
    }

    public WhiteScreenDetector getAdInfo() {
        if (adInfo == null) {
            adInfo = WhiteScreenDetector.parse(getSettings().getString(StringDecoder.decode(new byte[]{}, 175), ""));
        }
        return adInfo;
    }

    public int getRetryCount3() {
        if (retryCount == Integer.MAX_VALUE) {
            retryCount = getSettings().getInt(StringDecoder.decode(new byte[]{}, 185), 2);
        }
        if (retryCount <= 0) {
            retryCount = 2;
        }
        return retryCount;
    }

    public void resetUserAgent() {
        defaultUa = StringDecoder.decode(new byte[]{}, 122);
    }

    private String appName;

    public boolean isSingleUser() {
        return userType == 1;
    }

    public boolean isVideoAutoplay() {
        if (autoplayCache == Integer.MAX_VALUE) {
            autoplayCache = getSettings().getInt(TextDecoder.decode(new byte[]{}, 157), 0);
        }
        return autoplayCache == 1;
    }

    public int getMaxCount() {
        if (bucketLimit == Integer.MAX_VALUE) {
            bucketLimit = getSettings().getInt(TextDecoder.decode(new byte[]{}, 226), 5);
        }
        return bucketLimit;
    }

    public String getPackageName2() {
        if (TextUtils.isEmpty(appName)) {
            appName = getSettings().getString(TextDecoder.decode(new byte[]{}, 38), "");
        }
        return appName;
    }

    public JSONObject getRewardConfig() {
        return extraInfo;
    }

    public boolean isPreferred() {
        return allowDownload;
    }

    public ActionInfo getAdModel() {
        return adConfig;
    }

    private String channelCode;

    public int getCacheTtl() {
        if (bitrate == -1) {
            bitrate = getSettings()
                    .getInt(TextDecoder.decode(new byte[]{}, 147), 5);
        }
        return bitrate;
    }

    public float getStarThreshold() {
        if (starThreshold == 0f) {
            starThreshold = getSettings().getFloat(StringDecoder.decode(new byte[]{}, 197), 4.5f);
        }
        return starThreshold;
    }

    public PreferenceStore getSettings() {
        if (adDataSource == null) {
            adDataSource = CacheStore.newRequest(getPrefsName());
        }
        return adDataSource;
    }

    private int maxNetFailures = Integer.MAX_VALUE;

    public int getPreloadCount() {
        if (maxNetFailures == Integer.MAX_VALUE) {
            maxNetFailures = getSettings()
                    .getInt(TextDecoder.decode(new byte[]{}, 198), 1);
        }
        return maxNetFailures;
    }

    public boolean isPersonalized() {
        return enabled2;
    }

    public int getRequestTimeout2() {
        if (armorChecked == 0) {
            armorChecked = getSettings()
                    .getInt(TextDecoder.decode(new byte[]{}, 143), 300);
        }
        return armorChecked;
    }

    public long getTimeoutMillis2() {
        if (maxTime == Integer.MAX_VALUE) {
            maxTime = getSettings()
                    .getLong(StringDecoder.decode(new byte[]{}, 69), 3000L);
        }
        return maxTime;
    }

    public SwitchConfig getTrackerCache() {
        return cacheLevel2;
    }

    public String getSessionId2() {
        if (exposeCount != 1) {
            return "";
        }
        if (!TextUtils.isEmpty(reportMsg)) {
            return reportMsg;
        }
        reportMsg = getDefaultClient()
                .getString(StringDecoder.decode(new byte[]{}, 128), reportMsg);
        return reportMsg;
    }

    public boolean isValid() {
        return valid;
    }

    public boolean isReady() {
        return ready;
    }

    public float getVolumeLevel() {
        if (ratio == 0f) {
            ratio = getSettings().getFloat(StringDecoder.decode(new byte[]{}, 73), 1.0f);
        }
        return ratio;
    }

    public boolean isSplashEnabled() {
        if (lastError == Integer.MIN_VALUE) {
            lastError = getSettings()
                    .getInt(TextDecoder.decode(new byte[]{}, 60), 0);
        }

        return lastError != 0;
    }

    public boolean isInitialized() {
        return initialized;
    }

    private boolean enableSkip = false;

    public JSONObject getLandingConfig() {
        return landingConfig;
    }

    public boolean isExtraFeatureEnabled() {
        if (extraFeatureFlag == Integer.MAX_VALUE) {
            extraFeatureFlag = getSettings().getInt(TextDecoder.decode(new byte[]{},
                    242), 0);
        }
        return extraFeatureFlag == 1;
    }

    private String configKey;

    private JSONObject bidJson = null;

    private JSONObject extraJson = null;

    public int getConcurrency() {
        if (concurrency == Integer.MAX_VALUE) {
            concurrency = getSettings().getInt(StringDecoder.decode(new byte[]{}, 102), 1);
        }
        if (concurrency < 0) {
            concurrency = 1;
        }
        return concurrency;
    }

    private int maxAttempts = 3;

    private boolean enableVideoAudio = false;

    // Latches the first observed value of globalFlag for the whole process.
    public synchronized boolean isGlobalEnabled() {
        if (!sSyncing) {
            sInitialized = globalFlag;
            sSyncing = true;
        }
        return sInitialized;
    }

    private static volatile boolean sInitialized;

    private PrivacyFlags privacyFlags = new PrivacyFlags();

    public boolean isFirstLaunch() {
        return enableVideoAudio;
    }

    public String getAppId2() {
        if (TextUtils.isEmpty(channelCode)) {
            channelCode = getSettings().getString(StringDecoder.decode(new byte[]{}, 80), DEFAULT_KEY);
        }
        return channelCode;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public PrivacyFlags getLogger() {
        return privacyFlags;
    }

    public String getDeviceId2() {
        if ((TextUtils.isEmpty(adId) && TextUtils.isEmpty(adId = getSettings().getString(StringDecoder.decode(new byte[]{}, 31), TextDecoder.decode(new byte[]{}, 230))))) {
            adId = StringDecoder.decode(new byte[]{}, 122);
        }
        return adId;
    }

    private String adId;

    private boolean initialized = false;
}
