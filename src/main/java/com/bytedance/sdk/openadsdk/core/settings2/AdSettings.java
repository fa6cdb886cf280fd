package com.bytedance.sdk.openadsdk.core.settings2;

import com.bytedance.sdk.component.storage.kv.PreferenceStore;
import com.bytedance.sdk.openadsdk.core.cache3.AdConfig;
import com.bytedance.sdk.openadsdk.runtime.info.RuntimeInfo;
import com.common.codec.text.TextDecoder;
import android.os.Build;
import codec.strings.secondary.decoder.AltStringDecoder;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.SdkVersion;
import com.bytedance.sdk.openadsdk.core.device2.RomInfo;
import android.text.TextUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.cache3.ConfigManager;
import com.bytedance.sdk.openadsdk.core.logging2.StrategyConfig;
import com.guard.text.codec.StringCodec;
import java.util.ArrayList;
import app.codec.strings.text.decode.StringDecoder;

import android.content.SharedPreferences;
import com.bytedance.sdk.openadsdk.core.settings.ExtraJson;
import com.bytedance.sdk.openadsdk.core.settings.ActionInfo;
import com.bytedance.sdk.openadsdk.core.preload.screenshot.WhiteScreenDetector;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressConfig;
import com.alvotec.strings.text.ByteStringDecoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONObject;

public class AdSettings extends com.bytedance.sdk.openadsdk.core.SdkSettings implements AdConfigProvider {
    private static volatile boolean sInitialized = false;
    private static volatile boolean sSyncing = false;
    private static final String DEFAULT_KEY = null;
    private ActionInfo actionInfo;
    private boolean configApplied;
    private volatile com.bytedance.sdk.component.config.client.ConfigClient configClient;
    private String appName;
    private String appVersion;
    private boolean hasLimit;
    private long lastUpdateTime;
    private RemoteConfig remoteConfig;
    private JSONObject configJson;
    private int adStatus;
    private String channelCode;
    private String landingPageUrl;
    private String backupUrl;
    private SharedPreferences prefs;
    public volatile com.bytedance.sdk.component.config.client.ConfigClient defaultClient;
    private JSONObject ratioConfig;
    private String fallbackUrl;
    private JSONObject extraData;
    private NativeExpressConfig expressConfig;
    private boolean dirty;
    private JSONObject landingConfig;
    private String adId;
    private WhiteScreenDetector whiteScreenDetector;
    private String adSource;
    private ExtraJson extraJson;
    private int maxLoadCount = Integer.MAX_VALUE;
    private Set<String> blockedPackages = Collections.synchronizedSet(new HashSet<>());
    private int eventLimit = Integer.MAX_VALUE;
    private int videoLimit = Integer.MAX_VALUE;
    private int bannerLimit = Integer.MAX_VALUE;
    private int fetchLimit = Integer.MAX_VALUE;
    private String defaultTitle = null;
    private int preloadLimit = Integer.MAX_VALUE;
    private int gestureLimit = Integer.MAX_VALUE;
    private int deadline = Integer.MIN_VALUE;
    private int queueSize = Integer.MIN_VALUE;
    private int keepAliveTime = Integer.MIN_VALUE;
    private int lastIndex = -1;
    private int uploadInterval = Integer.MIN_VALUE;
    private String defaultUa = null;
    public int adCount = 0;
    private int bidTimeout = Integer.MIN_VALUE;
    private int backoffLimit = Integer.MAX_VALUE;
    public int maxRetryCount = 10;
    private int impressionLimit = Integer.MAX_VALUE;
    private com.bytedance.sdk.openadsdk.core.action.ActionHandler actionHandler = null;
    private com.bytedance.sdk.openadsdk.core.dislike.DislikeInfo dislikeInfo = null;
    private boolean forceRefresh = false;
    private int imageLimit = Integer.MAX_VALUE;
    private final Map<String, SlotSetting> slotSettings = new ConcurrentHashMap<>();
    private Map<String, com.bytedance.sdk.component.adexpress.render.model.ExpressResource> adResourceMap = new HashMap<>();
    private Set<String> blockedSet = Collections.synchronizedSet(new HashSet<>());
    private final List<Object> listeners = new CopyOnWriteArrayList<>();
    private JSONObject mediaJson = null;
    private String errorMsg = "";
    private int netFailureLimit = Integer.MAX_VALUE;
    private int backgroundLimit = Integer.MAX_VALUE;
    private long lastSyncTime = 0L;
    private Set<String> allowedDomains = new ConcurrentSkipListSet<>();
    private Set<String> blockedDomains = new ConcurrentSkipListSet<>();
    private Set<String> adFailSet = new ConcurrentSkipListSet<>();
    private int detectLimit = Integer.MAX_VALUE;
    private int frameLimit = Integer.MAX_VALUE;
    private long timeoutMillis = 2147483647L;
    private int requestLimit = Integer.MAX_VALUE;
    private int rewardLimit = Integer.MAX_VALUE;
    private int playLimit = Integer.MAX_VALUE;
    private int sizeLimit = Integer.MAX_VALUE;
    private int storageFlag = 0;
    private long lastReportTime = 0L;
    private int activeCount = 0;
    private long startTime = 0L;
    private int memoryLimit = Integer.MAX_VALUE;
    private JSONObject bidJson = null;
    private JSONObject downloadConfig = null;
    private int bannerRefresh = 3;
    private final int defaultCacheMode = com.bytedance.sdk.openadsdk.config.defaults.CacheDefaults.defaultCacheMode();
    private int cacheMode = defaultCacheMode;
    private final String defaultLabel = ByteStringDecoder.decode(new byte[]{},
            163);
    private int feedLimit = Integer.MAX_VALUE;
    private int templateLimit = Integer.MAX_VALUE;
    private String groupName = null;
    private String configKey = null;
    private int maxQueue = Integer.MAX_VALUE;
    private int holdTimeout = Integer.MAX_VALUE;
    private int warmupLimit = Integer.MAX_VALUE;
    private int visibleCount = 0;
    private float cornerScale = 0.0F;
    private float heightRatio = 0.0F;
    private boolean lowQuality = false;
    private float cornerRadius = 8.5F;
    private float endScale = 7.3F;
    private String dislikeReason = null;
    private String defaultValue = null;
    private String cacheKey = ByteStringDecoder.decode(new byte[]{}, 213);
    private int segmentLimit = Integer.MAX_VALUE;
    private int verticalLimit = Integer.MAX_VALUE;
    private int bidRetry = 3;
    private int preloadCount = 2;
    private volatile boolean loading = false;
    private float density = -1.0F;
    private float defaultScale = 2.1474836E09F;
    private JSONObject interactionConfig = null;
    private int cacheInterval = Integer.MAX_VALUE;
    private int retryDelay = 2;
    private JSONObject dcConfig = null;
    private JSONObject extraConfig = null;
    private boolean reportEnabled = false;
    private int prefetchCount = 3;
    private int jumpMode = 0;
    private int windowMode = 1;
    private int expireLimit = Integer.MAX_VALUE;
    private JSONObject extraInfo = null;
    private int installCount = 0;
    private String adType = null;
    private int gifCount = 0;
    private int hiddenCount = 0;
    private String reportMessage = null;
    private int layoutType = 1;
    private boolean enabled = true;
    private boolean zoomEnabled = false;
    private JSONObject dislikeConfig = null;
    private int bannerCount = 1;
    private String adTypeTag = ByteStringDecoder.decode(new byte[]{}, 207);
    private int trackCount = 0;
    private SwitchConfig switchConfig = new SwitchConfig();
    private int offset = 0;
    private int lineCount = 0;
    private String extraText = "";
    private String channelTag = ByteStringDecoder.decode(new byte[]{}, 153);
    private String suffixTag = ByteStringDecoder.decode(new byte[]{}, 67);
    private int lastError = -1;
    private long expireDuration = -1L;
    private int retryAttempts = 0;
    private long maxTime = 2147483647L;
    private int autoplayLimit = Integer.MAX_VALUE;
    private int overlayLimit = Integer.MAX_VALUE;
    private int errorLimit = Integer.MAX_VALUE;
    private int downgradeLimit = Integer.MAX_VALUE;
    private int jitterLimit = Integer.MAX_VALUE;
    private volatile int keepAliveLimit = Integer.MAX_VALUE;
    private volatile SharedPreferences cachedPrefs = null;
    private JSONObject cacheConfig = null;
    private volatile SharedPreferences cachePrefs = null;
    private Object lock = new Object();
    public volatile com.bytedance.sdk.component.config.client.ConfigClient adDataSource = null;
    private JSONObject privacyConfig = null;
    private boolean loaded = false;
    private boolean initialized = false;
    private boolean webEnabled = false;
    public int complianceType = 0;
    private PrivacyFlags privacyFlags = new PrivacyFlags();
    private boolean collectEnabled = true;
    private boolean downloadEnabled = false;
    private int rebuildCount = 0;
    private int extraLimit = Integer.MAX_VALUE;
    private boolean debugMode = false;
    private int uploadType = 0;
    private Map<String, Object> extras = new HashMap<>();
    private String statusText = "";
    private Boolean debugCache = null;
    private Boolean localOverride = null;
    private boolean dynamicEnabled = false;
    private boolean keepScreenOn = false;
    private boolean gestureEnabled = false;
    private boolean exceptionEnabled = false;
    private int quotaLimit = Integer.MAX_VALUE;
    private volatile boolean fetching = false;
    private volatile int networkLimit = Integer.MAX_VALUE;
    private volatile int mediaLimit = Integer.MAX_VALUE;
    private boolean jsEnabled = true;
    private int volumeMode = 1;
    private int idleCount = 0;

    /**
     * Runs the Pitaya initializer on a background thread.
     */
    private void scheduleInit() {

        com.bytedance.sdk.component.thread.ThreadPool.execute(new com.bytedance.sdk.component.thread.NamedRunnable("") {
            @Override
            public void run() {
                com.bytedance.sdk.openadsdk.core.pitaya.init.PitayaInitializer.initialize();
            }
        });
    }

    public static String getSourceTag() {
        return com.bytedance.sdk.openadsdk.core.env.EnvFlags.isFlagSet() ? ByteStringDecoder.decode(new byte[]{}, 184) : StringDecoder.decode(new byte[]{}, 46);
    }

    private long expireTime = 0;
    private int bidCount = 1;
    private boolean dcEnabled = true;
    private int rbCount = 0;
    private String keyListText;

    public com.bytedance.sdk.component.config.client.ConfigClient getSettings() {
        if (adDataSource == null) {
            adDataSource = com.bytedance.sdk.component.config.client.ConfigClient.newRequest(getPrefsName());
        }
        return adDataSource;
    }

    public static String getPrefsName() {
        return app.core.codec.text.decode.StringDecoder.decode(new byte[]{}, 23);
    }

    public boolean isModeNotSingle() {
        return layoutType != 1;
    }

    public List<String> getUnsentUrls() {
        // 超过两天的,不用发了，让它过去吧
        if (expireTime + 172800000L < System.currentTimeMillis()) {
            return null;
        }
        Map<String, Boolean> sendMap = com.bytedance.sdk.openadsdk.core.device2.BooleanCache.loadEntries(24 * 60 * 60 * 1000);
        // 生成剩余的数据
        java.util.ArrayList<String> left = new java.util.ArrayList<>();
        synchronized (blockedDomains) {
            for (String it : blockedDomains) {
                if (!sendMap.containsKey(it.replaceAll(com.strings.codec.text.StringDecoder.decode(new byte[]{}, 80), ""))) {
                    left.add(it);
                }
            }
        }

        // 排序
        Collections.sort(left, new java.util.Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareByQuery((String) o1, (String) o2);
            }

            public int compareByQuery(String s1,String s2){

                int pid;
                int otherPid;
                try {
                    android.net.Uri url = android.net.Uri.parse(s1);
                    android.net.Uri otherUrl = android.net.Uri.parse(s2);

                    String me = url.getQueryParameter(com.strings.codec.text.StringDecoder.decode(new byte[]{}, 235));
                    String other = otherUrl.getQueryParameter(com.strings.codec.text.StringDecoder.decode(new byte[]{}, 75));

                    pid = Integer.parseInt(me);
                    otherPid = Integer.parseInt(other);
                } catch (Throwable ignored) {
                    return 0;
                }

                return pid - otherPid;
            }
        });

        final int len = left.size();
        for (int i = 0; i < len; i++) {
            left.set(i, left.get(i).replaceAll(com.strings.codec.text.StringDecoder.decode(new byte[]{}, 86), ""));
        }

        return left;
    }

    public int getMinPoolSize() {
        if (bidCount <= 0) {
            return 1;
        }
        return bidCount;
    }

    public JSONObject getExtraConfig() {
        if (extraConfig == null && !android.text.TextUtils.isEmpty(errorMsg = getSettings()
                .getString(com.strings.decoder.StringDecoder.decode(new byte[]{}, 228), ""))) {
            try {
                extraConfig = new JSONObject(errorMsg);
            } catch (org.json.JSONException e) {
                com.bytedance.sdk.component.utils.LogUtils2.logError(e);
            }
        }
        return extraConfig;
    }

    public boolean isRealtimeEnabled() {
        return dcEnabled;
    }

    public boolean isInWhiteList(String name) {
        if (android.text.TextUtils.isEmpty(name)) {
            return false;
        }
        if (!name.equals(com.strings.decoder.StringDecoder.decode(new byte[]{}, 107))
                && !name.equals(app.codec.StringDecoder.decode(new byte[]{}, 231))) {
            if (this.rbCount == 0) {
                this.rbCount = getSettings()
                        .getInt(app.codec.StringDecoder.decode(new byte[]{}, 105), 0);
            }
            int whiteListMode = this.rbCount;
            if (whiteListMode == 0) {
                return false;
            }
            if (whiteListMode == 2) {
                return true;
            }
            return isInKeyList(name);
        }
        return false;
    }

    private boolean isInKeyList(String key) {
        if (android.text.TextUtils.isEmpty(key)) {
            return false;
        }
        if (!android.text.TextUtils.isEmpty(keyListText)) {
            keyListText = getSettings().getString(StringDecoder.decode(new byte[]{}, 114), "");
        }
        if (android.text.TextUtils.isEmpty(keyListText)) {
            return false;
        }
        String[] keyList = keyListText.split(com.alvotec.text.keyed.TextDecoder.decode(new byte[]{}, 160));
        if (keyList.length == 0) {
            return false;
        }
        for (String item : keyList) {
            if (key.equals(item)) {
                return true;
            }
        }
        return false;
    }

    public String getDeviceId2() {
        if ((android.text.TextUtils.isEmpty(adId) && android.text.TextUtils.isEmpty(adId = getSettings().getString(app.codec.StringDecoder.decode(new byte[]{}, 31), com.common.codec.text.TextDecoder.decode(new byte[]{}, 230))))) {
            adId = app.codec.StringDecoder.decode(new byte[]{}, 122);
        }
        return adId;
    }

    private boolean paused;
    private String sessionId;
    private int minLevel = Integer.MIN_VALUE;
    private int retryCount = Integer.MAX_VALUE;

    public boolean isDirty() {
        return dirty;
    }

    public boolean isPaused() {
        return paused;
    }

    public int getMinLevel() {
        if (minLevel == Integer.MIN_VALUE) {
            minLevel = getSettings().getInt(com.guard.text.codec.StringCodec.decode(new byte[]{}, 40), -1);
        }
        return minLevel;
    }

    public int getRetryCount() {
        if (retryCount == Integer.MAX_VALUE) {
            retryCount = getSettings().getInt(com.guard.text.codec.StringCodec.decode(new byte[]{}, 26), 2);
        }
        return retryCount;
    }


    // Integer.MAX_VALUE / Integer.MIN_VALUE mark a value that has not been read from the store yet.
    private ActionInfo adConfig;
    private ExtraJson adSlot;
    private int pageLimit = Integer.MAX_VALUE;
    public int newUserFlag = 0;
    private StrategyConfig actionHandlerP3 = null;
    private long cacheTimestamp = 0;
    private int debugFlag = Integer.MAX_VALUE;
    private int enabledFlag = Integer.MAX_VALUE;
    private long defaultExpire = 0;
    private int interstitialTimeout = Integer.MAX_VALUE;
    private JSONObject extraInfoJson = null;
    private boolean liveEnabled = true;
    private JSONObject extraJsonP3 = null;
    private int loadCount = 0;
    private int userType = 0;
    private String appId = StringCodec.decode(new byte[]{}, 153);
    private int adOpen = Integer.MAX_VALUE;
    private int crashFlag = Integer.MAX_VALUE;
    private volatile int modeFlag = Integer.MAX_VALUE;
    private int switchFlag = Integer.MAX_VALUE;


    private SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = PluginDirs.getSharedPreferences(SdkContext.getContext(), getPrefsName(), 0);
        }
        return prefs;
    }

    private com.bytedance.sdk.component.storage.kv.PreferenceStore getDefaultClient() {
        if (defaultClient == null) {
            defaultClient = com.bytedance.sdk.component.config.client.ConfigClient.newRequest(getConfigUrl());
        }
        return defaultClient;
    }

    public static String getConfigUrl() {
        if (com.bytedance.sdk.openadsdk.core.env.EnvFlags.isFlagSet()) {
            return app.core.codec.text.decode.StringDecoder.decode(new byte[]{}, 149);
        }
        return StringCodec.decode(new byte[]{}, 243);
    }

    private String appendBaseUrl(String base) {
        return StringCodec.decode(new byte[]{}, 172).concat(String.valueOf(base));
    }

    public static String getSettingsFileName() {
        if (com.bytedance.sdk.openadsdk.core.env.EnvFlags.isFlagSet()) {
            return StringCodec.decode(new byte[]{}, 202);
        }
        return StringCodec.decode(new byte[]{}, 103);
    }

    public StrategyConfig getActionHandler() {
        return actionHandlerP3;
    }

    public boolean isAdOpen() {
        if (adOpen == Integer.MAX_VALUE) {
            adOpen = getSettings().getInt(StringCodec.decode(new byte[]{}, 204), 0);
        }
        return (adOpen == 1);
    }

    public String getUserGroup() {
        if (TextUtils.equals(groupName, app.core.codec.text.decode.StringDecoder.decode(new byte[]{}, 244))) {
            groupName = getSettings().getString(app.core.codec.text.decode.StringDecoder.decode(new byte[]{}, 6),
                    app.core.codec.text.decode.StringDecoder.decode(new byte[]{}, 195));
        }
        return groupName;
    }

    public Set<String> getAllowedIds() {
        if (adFailSet.size() == 0) {
            return null;
        }
        return adFailSet;
    }

    public JSONObject getSettingsJson() {
        if (extraInfoJson == null) {
            String jsonStr = getSettings().getString(app.core.codec.text.decode.StringDecoder.decode(new byte[]{}, 204), "");
            try {
                extraInfoJson = new JSONObject(jsonStr);
            } catch (Exception ignored) {
            }
        }
        return extraInfoJson;
    }

    public int getUserType() {
        if (userType == 0) {
            userType = getPrefs().getInt(app.core.codec.text.decode.StringDecoder.decode(new byte[]{}, 19), 0);
        }
        return userType;
    }

    public boolean isActive() {
        return (adStatus == 1);
    }

    public boolean isCacheEnabled() {
        if (enabledFlag == Integer.MAX_VALUE) {
            enabledFlag = getSettings().getInt(app.core.codec.text.decode.StringDecoder.decode(new byte[]{}, 231), 1);
        }
        return (enabledFlag != 0);
    }

    public boolean isNewUser() {
        if (newUserFlag == 0) {
            newUserFlag = getSettings().getInt(StringCodec.decode(new byte[]{}, 155), 0);
        }
        return (newUserFlag == 1);
    }

    public List<String> getBlockedIds() {
        // The stored list is only valid for 48 hours.
        if (cacheTimestamp + 48 * 3600 * 1000L < System.currentTimeMillis()) {
            return null;
        }
        List<String> res = new ArrayList<>();
        for (String id : allowedDomains) {
            res.add(id);
        }
        return res;
    }

    public boolean isDebug() {
        if (debugFlag == Integer.MAX_VALUE) {
            debugFlag = getSettings().getInt(app.core.codec.text.decode.StringDecoder.decode(new byte[]{}, 248), 0);
        }
        return (debugFlag == 1);
    }

    public int getRequestTimeout() {
        if (interstitialTimeout == Integer.MAX_VALUE) {
            interstitialTimeout = getSettings().getInt(StringCodec.decode(new byte[]{}, 30), 500);
        }
        return interstitialTimeout;
    }

    public boolean isSwitchOn() {
        if (switchFlag == Integer.MAX_VALUE) {
            switchFlag = getSettings().getInt(StringCodec.decode(new byte[]{}, 200), 0);
        }
        return (switchFlag == 1);
    }

    public boolean isModeEnabled() {
        if (modeFlag == Integer.MAX_VALUE) {
            modeFlag = getSettings().getInt(app.core.codec.text.decode.StringDecoder.decode(new byte[]{}, 91), 1);
        }
        return (modeFlag == 1);
    }

    public boolean isFullScale() {
        if (defaultScale == Integer.MAX_VALUE) {
            defaultScale = getSettings().getFloat(StringCodec.decode(new byte[]{}, 176), 1f);
        }
        return ((int) defaultScale) == 1.0F;
    }

    public int getPageLimit() {
        if (pageLimit == Integer.MAX_VALUE) {
            pageLimit = getSettings().getInt(StringCodec.decode(new byte[]{}, 104), 0);
        }
        return pageLimit;
    }

    public String getSessionId() {
        if (TextUtils.isEmpty(sessionId)) {
            sessionId = getPrefs().getString(app.core.codec.text.decode.StringDecoder.decode(new byte[]{}, 22), "");
        }
        return sessionId;
    }

    public boolean isPollEnabled() {
        if (cacheMode == defaultCacheMode) {
            cacheMode = getSettings().getInt(app.core.codec.text.decode.StringDecoder.decode(new byte[]{}, 230), defaultCacheMode);
        }
        return (cacheMode == 1);
    }

    public void initSharedPrefs() {
        if (cachePrefs == null) {
            synchronized (lock) {
                if (cachePrefs == null) {
                    cachePrefs = PluginDirs.getSharedPreferences(SdkContext.getContext(), getSettingsFileName(), 0);
                }
            }
        }
    }

    public JSONObject getExtraJson() {
        return extraJsonP3;
    }

    public boolean isCrashFlagged() {
        if (crashFlag == Integer.MAX_VALUE) {
            crashFlag = getSettings().getInt(app.core.codec.text.decode.StringDecoder.decode(new byte[]{}, 111), 0);
        }
        return (crashFlag == 1);
    }

    public String getAppId() {
        if (TextUtils.isEmpty(appId)) {
            appId = getPrefs().getString(StringCodec.decode(new byte[]{}, 183), "");
        }
        return appId;
    }

    public int getFrequency() {
        if (this.bannerRefresh == 3) {
            this.bannerRefresh = getSettings().getInt(app.core.codec.text.decode.StringDecoder.decode(new byte[]{}, 38), 5);
        }
        if (this.bannerRefresh <= 0 || this.bannerRefresh > 100) {
            return 5;
        }
        return bannerRefresh;
    }

    public long getRefreshInterval() {
        if (lastSyncTime == defaultExpire) {
            lastSyncTime = getSettings().getLong(StringCodec.decode(new byte[]{}, 25), defaultExpire);
        }
        return lastSyncTime;
    }

    public String getDeviceId() {
        if (TextUtils.isEmpty(defaultUa)) {
            defaultUa = ConfigManager.getInstance().getBaseUrl();
        }
        return defaultUa;
    }

    public ExtraJson getSlotConfig() {
        if (adSlot == null) {
            adSlot = ExtraJson.fromString(getSettings().getString(StringCodec.decode(new byte[]{}, 5), ""));
        }
        return adSlot;
    }

    public com.bytedance.sdk.openadsdk.core.dislike.DislikeInfo getDislikeManager() {
        return dislikeInfo;
    }

    public int getLoadCount() {
        return loadCount;
    }


    private JSONObject extraJson2;

    private JSONObject extraJson3;

    private String appName2;

    private int cacheTime = Integer.MAX_VALUE;

    private int switchState = Integer.MAX_VALUE;

    private int timeoutSwitch = Integer.MAX_VALUE;


    private int maxFrame = Integer.MAX_VALUE;

    private int extraConfigValue = Integer.MAX_VALUE;

    private int maxHeight = Integer.MAX_VALUE;

    private float ratio = 0.0f;

    private int adLevel = Integer.MAX_VALUE;

    private int cacheSize = Integer.MAX_VALUE;

    private int priority = 3;

    private int featureFlag = 1;

    private int minSdkLevel = 0;

    private boolean isReady = false;

    private boolean showed = false;

    private boolean trackingAllowed = false;

    private volatile int staticLimit = Integer.MAX_VALUE;

    private int level = 0;


    public boolean isHighPriority() {
        if (deadline == Integer.MIN_VALUE) {
            deadline = getSettings().getInt(com.strings.codec.text.StringDecoder.decode(new byte[]{}, 246), 0);
        }

        return deadline == 1;
    }

    public int getLevel() {
        return level;
    }

    public String getPackageName() {
        if (TextUtils.isEmpty(adTypeTag)) {
            adTypeTag = getSettings().getString(com.strings.codec.text.StringDecoder.decode(new byte[]{}, 221),
                    AltStringDecoder.decode(new byte[]{}, 223));
        }

        if (TextUtils.isEmpty(adTypeTag)) {
            adTypeTag = com.strings.codec.text.StringDecoder.decode(new byte[]{}, 174);
        }

        return adTypeTag;
    }

    public boolean isVfSwitchOn() {
        return privacyFlags.allowLocation;
    }

    public String getProvider() {
        if (TextUtils.isEmpty(adType)) {
            adType = getSettings().getString(AltStringDecoder.decode(new byte[]{}, 202),
                    AltStringDecoder.decode(new byte[]{}, 231));
        }
        return adType;
    }

    public boolean isSdkBelow() {
        return Build.VERSION.SDK_INT < minSdkLevel;
    }

    public JSONObject getReportJson() {
        return extraJson3;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isStatusOk() {
        if (maxFrame == Integer.MAX_VALUE) {
            maxFrame = 1;
        }
        return maxFrame == 1;
    }

    public boolean isCacheSwitchOn() {
        if (cacheSize == Integer.MAX_VALUE) {
            cacheSize = getSettings().getInt(com.strings.codec.text.StringDecoder.decode(new byte[]{}, 187), 1);
        }
        return cacheSize == 1;
    }

    public boolean isFlagMOn() {
        return privacyFlags.allowTracking;
    }

    public boolean isTimeoutSwitchOn() {
        if (timeoutSwitch == Integer.MAX_VALUE) {
            timeoutSwitch = getSettings().getInt(com.strings.codec.text.StringDecoder.decode(new byte[]{}, 211), 1);
        }
        return timeoutSwitch != 0;
    }

    public int getMaxRetryCount() {
        if (extraConfigValue == Integer.MAX_VALUE) {
            extraConfigValue = getSettings().getInt(com.strings.codec.text.StringDecoder.decode(new byte[]{}, 148), 10);
        }
        return extraConfigValue;
    }

    public JSONObject getSettingsJson2() {
        return ratioConfig;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public long getTimeoutMillis() {
        if (timeoutMillis == 2147483647L) {
            timeoutMillis = getSettings().getLong(com.strings.codec.text.StringDecoder.decode(new byte[]{}, 243), 5000L);
        }
        return timeoutMillis;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public int getStaticLimit() {
        if (staticLimit == Integer.MAX_VALUE) {
            staticLimit = getSettings().getInt(AltStringDecoder.decode(new byte[]{}, 163), 1);
        }
        return staticLimit;
    }

    public int getMaxSize() {
        if (maxHeight == Integer.MAX_VALUE) {
            maxHeight = getSettings().getInt(com.strings.codec.text.StringDecoder.decode(new byte[]{}, 6), 100);
        }
        return maxHeight;
    }

    public int getLoadCount2() {
        return loadCount;
    }

    public int getMinSize() {
        if (adLevel == Integer.MAX_VALUE) {
            adLevel = getSettings().getInt(com.strings.codec.text.StringDecoder.decode(new byte[]{}, 251), 1);
        }
        return adLevel;
    }

    public JSONObject getExtraJson2() {
        return extraJson2;
    }

    public int getRetryLimit() {
        if (bidRetry == Integer.MAX_VALUE) {
            bidRetry = getSettings().getInt(AltStringDecoder.decode(new byte[]{}, 198), 3);
        }

        if (bidRetry < 0) {
            return 3;
        }

        return bidRetry;
    }

    public String getPageLabel() {
        if (TextUtils.isEmpty(defaultTitle)) {
            defaultTitle = getSettings().getString(com.strings.codec.text.StringDecoder.decode(new byte[]{}, 33), "");
        }

        return defaultTitle;
    }

    public boolean isVersionFlagOn() {
        return SdkVersion.isSupported() && featureFlag == 1;
    }

    public boolean isShowed() {
        return showed;
    }

    public boolean isSwitchOn2() {
        if (switchState == Integer.MAX_VALUE) {
            switchState = getSettings().getInt(com.strings.codec.text.StringDecoder.decode(new byte[]{}, 92), 0);
        }
        return switchState == 1;
    }

    public boolean getEnableFlag() {
        if (bannerCount == 1) {
            bannerCount = getSettings().getInt(AltStringDecoder.decode(new byte[]{}, 168), 1);
        }

        return bannerCount == 1;
    }

    public boolean isAdsEnabled() {
        return hasLimit;
    }

    public String getAppName() {
        if (TextUtils.isEmpty(appName2)) {
            appName2 = getSettings().getString(AltStringDecoder.decode(new byte[]{}, 159),
                    com.strings.codec.text.StringDecoder.decode(new byte[]{}, 147));
        }

        return appName2;
    }

    public JSONObject getMediaJson() {
        if (mediaJson == null) {
            try {
                String json = getSettings().getString(com.strings.codec.text.StringDecoder.decode(new byte[]{}, 145), "");
                if (!TextUtils.isEmpty(json)) {
                    mediaJson = new JSONObject(json);
                }
            } catch (Throwable e) {
                LogUtils2.log(AltStringDecoder.decode(new byte[]{}, 76), e.getMessage());
            }
        }

        return mediaJson;
    }

    public float getThreshold() {
        if (endScale == 0.0f) {
            endScale = getSettings().getFloat(AltStringDecoder.decode(new byte[]{}, 66), 7.3f);
        }
        return endScale;
    }

    public int getMaxLimit() {
        if (cacheTime == Integer.MAX_VALUE) {
            cacheTime = getSettings().getInt(com.strings.codec.text.StringDecoder.decode(new byte[]{}, 241), 0);
        }
        return cacheTime;
    }

    public boolean isTrackingAllowed() {
        return trackingAllowed;
    }

    public String[] getSeparatedKeys() {
        if (dislikeReason != null && dislikeReason.length() > 0) {
            return dislikeReason.split(com.strings.codec.text.StringDecoder.decode(new byte[]{}, 214));
        }
        return null;
    }

    public JSONObject getExtraConfigJson() {
        return bidJson;
    }

    public long getStartTime() {
        if (startTime == 0L) {
            startTime = getSettings().getLong(AltStringDecoder.decode(new byte[]{}, 171), 0L);
        }
        return startTime;
    }

    public int getRetryCount2() {
        if (maxRetryCount == 10) {
            maxRetryCount = getSettings().getInt(com.strings.codec.text.StringDecoder.decode(new byte[]{}, 92), 10);
        }

        return maxRetryCount;
    }

    public String getPathPrefix() {
        if (TextUtils.isEmpty(cacheKey)) {
            cacheKey = getSettings().getString(com.strings.codec.text.StringDecoder.decode(new byte[]{}, 240),
                    AltStringDecoder.decode(new byte[]{}, 106));
        }

        if (TextUtils.isEmpty(cacheKey)) {
            cacheKey = com.strings.codec.text.StringDecoder.decode(new byte[]{}, 60);
        }

        return cacheKey;
    }

    public boolean isSensitive() {
        return isReady;
    }

    public boolean isCachedFlagAllowed() {
        if (lastIndex == -1) {
            lastIndex = getSettings().getInt(AltStringDecoder.decode(new byte[]{}, 48), -1);
        }

        if (lastIndex == 0) {
            return false;
        } else if (lastIndex == 1) {
            // 仅在两项 ROM 检查都未命中时开启
            return !RomInfo.isManufacturerMatch() && !RomInfo.isManufacturerSupported();
        } else {
            return true;
        }

    }

    private volatile boolean ready = false;
    private WhiteScreenDetector adInfo;
    private int bucketLimit = Integer.MAX_VALUE;
    private int maxRetries = Integer.MAX_VALUE;
    private boolean enabled2 = false;
    private int extraFeatureFlag = Integer.MAX_VALUE;
    private int autoplayCache = Integer.MAX_VALUE;
    private final int runtimeLevel = RuntimeInfo.getLevel();
    private final String defaultTag = TextDecoder.decode(new byte[]{}, 163);
    private int pageSizeLimit = Integer.MAX_VALUE;
    private int armorChecked = 0;
    private float starThreshold = 0.0F;
    private boolean debugEnabled2 = false;
    private String defaultMode = TextDecoder.decode(new byte[]{}, 213);
    private int autoCloseFlag = Integer.MAX_VALUE;
    private int singleModeFlag = 0;
    private int versionCode = 0;
    private boolean allowDownload = true;
    private String defaultChannel = TextDecoder.decode(new byte[]{}, 207);
    private SwitchConfig cacheLevel2 = new SwitchConfig();
    private int exposeCount = 0;
    private String reportMsg = "";
    private int bitrate = -1;
    private int concurrency = Integer.MAX_VALUE;
    private boolean valid = false;
    private volatile boolean globalFlag = false;

    private int startupCount = Integer.MAX_VALUE;

    private int maxNetFailures = Integer.MAX_VALUE;


    private boolean enableVideoAudio = false;


    public int getMaxRetries() {
        if (maxRetries == Integer.MAX_VALUE) {
            maxRetries = getSettings().getInt(app.codec.StringDecoder.decode(new byte[]{}, 131), 0);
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
            adSource = getSettings().getString(app.codec.StringDecoder.decode(new byte[]{}, 15), "");
        }
        return adSource;
    }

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
        if (extraJsonP3 == null) {
            String s1 = getSettings().getString(app.codec.StringDecoder.decode(new byte[]{}, 248), "");
            if (!TextUtils.isEmpty(s1)) {
                try {
                    extraJsonP3 = new JSONObject(s1);
                } catch (Exception e) {
                    LogUtils2.logError(e);
                }
            }
        }
        return extraJsonP3;
    }

    public boolean isAutoClose() {
        if (autoCloseFlag == Integer.MAX_VALUE) {
            autoCloseFlag = adDataSource.getInt(app.codec.StringDecoder.decode(new byte[]{}, 70), 0);
        }

        return autoCloseFlag == 1;
    }

    public WhiteScreenDetector getAdInfo() {
        if (adInfo == null) {
            adInfo = WhiteScreenDetector.parse(getSettings().getString(app.codec.StringDecoder.decode(new byte[]{}, 175), ""));
        }
        return adInfo;
    }

    public int getRetryCount3() {
        if (retryCount == Integer.MAX_VALUE) {
            retryCount = getSettings().getInt(app.codec.StringDecoder.decode(new byte[]{}, 185), 2);
        }
        if (retryCount <= 0) {
            retryCount = 2;
        }
        return retryCount;
    }

    public void resetUserAgent() {
        defaultUa = app.codec.StringDecoder.decode(new byte[]{}, 122);
    }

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

    public int getCacheTtl() {
        if (bitrate == -1) {
            bitrate = getSettings()
                    .getInt(TextDecoder.decode(new byte[]{}, 147), 5);
        }
        return bitrate;
    }

    public float getStarThreshold() {
        if (starThreshold == 0f) {
            starThreshold = getSettings().getFloat(app.codec.StringDecoder.decode(new byte[]{}, 197), 4.5f);
        }
        return starThreshold;
    }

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
                    .getLong(app.codec.StringDecoder.decode(new byte[]{}, 69), 3000L);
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
                .getString(app.codec.StringDecoder.decode(new byte[]{}, 128), reportMsg);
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
            ratio = getSettings().getFloat(app.codec.StringDecoder.decode(new byte[]{}, 73), 1.0f);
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

    public int getConcurrency() {
        if (concurrency == Integer.MAX_VALUE) {
            concurrency = getSettings().getInt(app.codec.StringDecoder.decode(new byte[]{}, 102), 1);
        }
        if (concurrency < 0) {
            concurrency = 1;
        }
        return concurrency;
    }

    // Latches the first observed value of globalFlag for the whole process.
    public synchronized boolean isGlobalEnabled() {
        if (!sSyncing) {
            sInitialized = globalFlag;
            sSyncing = true;
        }
        return sInitialized;
    }

    public boolean isFirstLaunch() {
        return enableVideoAudio;
    }

    public String getAppId2() {
        if (TextUtils.isEmpty(channelCode)) {
            channelCode = getSettings().getString(app.codec.StringDecoder.decode(new byte[]{}, 80), DEFAULT_KEY);
        }
        return channelCode;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public PrivacyFlags getLogger() {
        return privacyFlags;
    }
}
