package com.bytedance.sdk.openadsdk.core.settings2;

import com.bytedance.sdk.component.panglearmor.ArmorCipher;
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

    private boolean allowLoad;
    private RemoteConfig adStyleConfig;
    private int maxCacheSize = Integer.MAX_VALUE;
    private int dbFlag = 0;
    private int apCount = 0;
    private int fetchTimeout = Integer.MAX_VALUE;
    private int yLimit = Integer.MAX_VALUE;
    private int trCount = 0;
    private int auLimit = Integer.MAX_VALUE;
    private int maxRetry = Integer.MAX_VALUE;
    private Boolean debugEnabled = null;
    private volatile int knLimit = Integer.MAX_VALUE;


    public boolean isArmorAvailable() {
        int networkType = getNetworkType();
        return (networkType == 40001 || networkType == 40002 || networkType == 4) && ArmorCipher.isCipherEnabled();
    }

    public int getMaxRetry() {
        if (this.maxRetry == Integer.MAX_VALUE) {
            this.maxRetry = getSettings().getInt(com.strings.decoder.StringDecoder.decode(new byte[]{}, 128), 0);
        }
        int maxRetry = this.maxRetry;
        if (maxRetry == Integer.MAX_VALUE) {
            return 0;
        }
        return maxRetry;
    }

    public int getTimeoutSeconds() {
        if (fetchTimeout == Integer.MAX_VALUE) {
            fetchTimeout = getSettings().getInt(com.strings.decoder.StringDecoder.decode(new byte[]{}, 83), 5);
        }
        return fetchTimeout;
    }

    public int getNetworkType() {
        return AdConfig.getInstance().getServerPort();
    }

    public long getLastUpdateTime() {
        if (expireDuration == -1L) {
            expireDuration = getSettings().getLong(com.strings.decoder.StringDecoder.decode(new byte[]{}, 233), 0L);
        }
        return expireDuration;
    }

    public boolean isSplashEnabled2() {
        return allowLoad = getSettings()
                .getBoolean(app.codec.StringDecoder.decode(new byte[]{}, 18), false);
    }

    public int getAdCount() {
        return adCount = getSettings()
                .getInt(com.strings.decoder.StringDecoder.decode(new byte[]{},
                234), 0);
    }

    public int getPreloadCount2() {
        return preloadCount;
    }

    public RemoteConfig getStore() {
        return adStyleConfig;
    }

    public boolean isDebugMode3() {
        // Never enabled while the host version is below the minimum one
        if (!TextUtils.isEmpty(SdkVersion.hostVersion) && SdkVersion.hostVersion.compareTo(SdkVersion.minSupportedVersion) < 0) {
            return false;
        }
        Boolean enabled = this.debugEnabled;
        if (enabled != null) {
            return enabled;
        }
        if (debugCache == null) {
            debugCache = getSettings().getBoolean(com.strings.decoder.StringDecoder.decode(new byte[]{}, 158), false);
        }
        return this.debugEnabled = debugCache;
    }

    public boolean isCacheEnabled2() {
        if (auLimit == Integer.MAX_VALUE) {
            auLimit = getSettings().getInt(app.codec.StringDecoder.decode(new byte[]{}, 217), 0);
        }
        return auLimit == 1;
    }

    public JSONObject getConfigJson() {
        if (configJson == null) {
            String raw = getSettings().getString(app.codec.StringDecoder.decode(new byte[]{}, 167), "");
            if (!TextUtils.isEmpty(raw)) {
                try {
                    configJson = new JSONObject(raw);
                } catch (Exception e) {
                    // Ignore malformed JSON
                }
            }
        }
        return configJson;
    }

    public Set<String> getBlockedPackages() {
        if (blockedPackages.isEmpty()) {
            Set<String> set = getSettings()
                    .getStringSet(app.codec.StringDecoder.decode(new byte[]{}, 228),
                    Collections.synchronizedSet(new HashSet<>()));
            if (set != null && set.size() != 0) {
                for (String item : set) {
                    blockedPackages.add(item);
                }
            }
        }
        return blockedPackages;
    }

    public boolean isLandingPageEnabled() {
        if (apCount == dbFlag) {
            apCount = getSettings().getInt(com.strings.decoder.StringDecoder.decode(new byte[]{}, 141), dbFlag);
        }
        return apCount == 1;
    }

    public float getRatio() {
        if (density < 0.0F) {
            density = getSettings().getFloat(com.strings.decoder.StringDecoder.decode(new byte[]{},
                    18), 0.0F);
        }
        return density;
    }

    public int getSavedVersion() {
        if (trCount == 0) {
            trCount = getPrefs()
                    .getInt(app.codec.StringDecoder.decode(new byte[]{}, 29), 0);
        }
        return trCount;
    }

    public boolean isPreloadEnabled2() {
        return getPreloadCount() == 1;
    }

    public int getLogLevel() {
        if (this.yLimit == Integer.MAX_VALUE) {
            this.yLimit = getSettings()
                    .getInt(app.codec.StringDecoder.decode(new byte[]{}, 179), 3);
        }
        int yLimit = this.yLimit;
        if (yLimit < 0) {
            return 3;
        }
        return yLimit;
    }

    public int getMaxCacheSize() {
        if (maxCacheSize == Integer.MAX_VALUE) {
            maxCacheSize = getSettings()
                    .getInt(app.codec.StringDecoder.decode(new byte[]{}, 0), 0);
        }
        return maxCacheSize;
    }

    public int getRefreshInterval2() {
        if (knLimit == Integer.MAX_VALUE) {
            knLimit = getSettings().getInt(com.strings.decoder.StringDecoder.decode(new byte[]{}, 217), 1);
        }
        return knLimit;
    }

    public String getSdkKey() {
        if (TextUtils.isEmpty(configKey) && TextUtils.isEmpty(configKey = getSettings()
                .getString(com.strings.decoder.StringDecoder.decode(new byte[]{}, 52),
                com.strings.decoder.StringDecoder.decode(new byte[]{}, 21)))) {
            configKey = app.codec.StringDecoder.decode(new byte[]{}, 99);
        }
        return configKey;
    }

    private final Map<String, ConfigEntry> entryCache = new ConcurrentHashMap<>();
    private volatile int kaLimit = Integer.MAX_VALUE;

    public com.bytedance.sdk.component.config.client.ConfigClient getConfigClient() {
        if (configClient == null) {
            configClient = com.bytedance.sdk.component.config.client.ConfigClient.newRequest(getSourceTag());
        }
        if (com.bytedance.sdk.openadsdk.core.device2.NetworkClient.getDefaultType() != 1) {
            return null;
        }
        return configClient;
    }

    private static ConfigEntry parseRequestConfig(JSONObject object) {
        if (object == null) {
            return null;
        }
        String title = object.optString(app.codec.StringDecoder.decode(new byte[]{}, 23));
        boolean flagSetting = com.bytedance.sdk.openadsdk.core.device2.AdSlotConverter.getBooleanOrDefault(object,
                com.strings.decoder.StringDecoder.decode(new byte[]{}, 32), false);
        long longSetting = com.bytedance.sdk.openadsdk.core.device2.AdSlotConverter.getLongOrDefault(object,
                com.strings.decoder.StringDecoder.decode(new byte[]{}, 189), 0L);
        boolean flagOption = com.bytedance.sdk.openadsdk.core.device2.AdSlotConverter.getBooleanOrDefault(object,
                app.codec.StringDecoder.decode(new byte[]{}, 164), false);
        int intMode = com.bytedance.sdk.openadsdk.core.device2.AdSlotConverter.getIntOrDefault(object,
                app.codec.StringDecoder.decode(new byte[]{}, 199), 1);
        int intCount = com.bytedance.sdk.openadsdk.core.device2.AdSlotConverter.getIntOrDefault(object,
                app.codec.StringDecoder.decode(new byte[]{}, 10), 1);
        int intLimit = com.bytedance.sdk.openadsdk.core.device2.AdSlotConverter.getIntOrDefault(object,
                com.strings.decoder.StringDecoder.decode(new byte[]{}, 59), 0);
        int intDepth = com.bytedance.sdk.openadsdk.core.device2.AdSlotConverter.getIntOrDefault(object,
                app.codec.StringDecoder.decode(new byte[]{},
                227), 2);
        int intLevel = com.bytedance.sdk.openadsdk.core.device2.AdSlotConverter.getIntOrDefault(object, com.strings.decoder.StringDecoder.decode(new byte[]{}, 100), 1);
        int intStep = com.bytedance.sdk.openadsdk.core.device2.AdSlotConverter.getIntOrDefault(object,
                app.codec.StringDecoder.decode(new byte[]{},
                50), 0);
        int intPoints = com.bytedance.sdk.openadsdk.core.device2.AdSlotConverter.getIntOrDefault(object,
                com.strings.decoder.StringDecoder.decode(new byte[]{}, 81), 0);
        int intSize = com.bytedance.sdk.openadsdk.core.device2.AdSlotConverter.getIntOrDefault(object,
                app.codec.StringDecoder.decode(new byte[]{}, 141), 1);
        int intBase = com.bytedance.sdk.openadsdk.core.device2.AdSlotConverter.getIntOrDefault(object,
                app.codec.StringDecoder.decode(new byte[]{}, 83),
                0);
        int intScale = com.bytedance.sdk.openadsdk.core.device2.AdSlotConverter.getIntOrDefault(object,
                app.codec.StringDecoder.decode(new byte[]{},
                5), 0);
        int intGap = com.bytedance.sdk.openadsdk.core.device2.AdSlotConverter.getIntOrDefault(object,
                app.codec.StringDecoder.decode(new byte[]{},
                44), 1);
        int intWidth = com.bytedance.sdk.openadsdk.core.device2.AdSlotConverter.getIntOrDefault(object,
                app.codec.StringDecoder.decode(new byte[]{}, 124), 1500);
        boolean flagExtra = com.bytedance.sdk.openadsdk.core.device2.AdSlotConverter.getBooleanOrDefault(object,
                app.codec.StringDecoder.decode(new byte[]{}, 27), false);
        int intWindow = com.bytedance.sdk.openadsdk.core.device2.AdSlotConverter.getIntOrDefault(object,
                com.strings.decoder.StringDecoder.decode(new byte[]{}, 199), 2);
        int intMax = com.bytedance.sdk.openadsdk.core.device2.AdSlotConverter.getIntOrDefault(object,
                com.strings.decoder.StringDecoder.decode(new byte[]{}, 75), 100);
        int intTimeout = com.bytedance.sdk.openadsdk.core.device2.AdSlotConverter.getIntOrDefault(object,
                app.codec.StringDecoder.decode(new byte[]{}, 35), 2000);
        int intDelay = com.bytedance.sdk.openadsdk.core.device2.AdSlotConverter.getIntOrDefault(object,
                app.codec.StringDecoder.decode(new byte[]{}, 119), 0);
        int intOffset = com.bytedance.sdk.openadsdk.core.device2.AdSlotConverter.getIntOrDefault(object,
                app.codec.StringDecoder.decode(new byte[]{}, 162), -1);
        int intSpan = com.bytedance.sdk.openadsdk.core.device2.AdSlotConverter.getIntOrDefault(object,
                com.strings.decoder.StringDecoder.decode(new byte[]{}, 236), 0);
        // Out-of-range values fall back to their defaults
        int validCount = !isValidMode(intCount) ? 1 : intCount;
        int validLimit = isValidMode(intLimit) ? intLimit : 0;
        return ConfigEntry.create().setSlotId(title).setMode(intMode).setCount(validCount).setDepth(intDepth).setCacheLevel(intLevel).setPoints(intPoints).setSize(intSize).setBase(intBase).setLimitFlag(validLimit).setGap(intGap).setStep(intStep).setWidth(intWidth)
                .setTimeout(intTimeout).setWindow(intWindow).setMaxCount(intMax).setScale(intScale).setExtraFlag(flagExtra).setDelay(intDelay).setDelayMillis(longSetting).setFlagSetting(flagSetting).setFlagOption(flagOption).setOffset(intOffset).setSpan(intSpan);
    }

    public boolean hasCachedConfig(String name) {
        try {
            ConfigEntry config = com.bytedance.sdk.openadsdk.core.SdkContext.getSettings().getConfig(String.valueOf(name));
            if (config != null && config.payload != null) {
                return true;
            }
        } catch (Exception e) {
            // Return false on exception
        }
        return false;
    }

    public boolean isSoftDisabled(String name) {
        if (name == null) {
            return true;
        }
        return com.bytedance.sdk.openadsdk.core.SdkContext.getSettings().getConfig(name).disableFlag == 1;
    }

    public ConfigEntry getConfig(String slotId) {
        ConfigEntry entry = null;
        if (slotId == null) {
            return parseRequestConfig(new JSONObject());
        }
        entry = entryCache.get(slotId);
        if (entry == null) {
            entry = loadFromStorage(slotId);
        }
        if (entry == null) {
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.decode(new byte[]{}, 119), slotId);
            } catch (org.json.JSONException e) {
                throw new RuntimeException(e);
            }
            entry = parseRequestConfig(json);
        }
        return entry;
    }

    private ConfigEntry loadFromStorage(String slotId) {
        PreferenceStore client = getConfigClient();
        ConfigEntry entry = null;
        try {
            String json = "";
            if (client == null) {
                if (this.cachedPrefs == null) {
                    this.cachedPrefs = PluginDirs.getSharedPreferences(SdkContext.getContext(), this.getSourceTag(), android.content.Context.MODE_PRIVATE);
                }
                json = cachedPrefs.getString(appendBaseUrl(slotId), "");
            } else {
                json = client.getString(appendBaseUrl(slotId), "");
            }
            if (!TextUtils.isEmpty(json)) {
                entry = parseRequestConfig(new JSONObject(json));
                entryCache.put(slotId, entry);
            }
        } catch (Throwable t) {
            LogUtils2.log(com.alvotec.text.keyed.TextDecoder.decode(new byte[]{}, 181),
                    com.alvotec.text.keyed.TextDecoder.decode(new byte[]{}, 255) + t.getMessage());
        }
        return entry;
    }

    private ConfigEntry loadFromCache(String slotId) {
        ConfigEntry entry = null;
        try {
            initSharedPrefs();
            String json = cachePrefs.getString(appendBaseUrl(slotId), null);
            if (!TextUtils.isEmpty(json)) {
                entry = parseRequestConfig(new JSONObject(json));
                entryCache.put(slotId, entry);
            }
        } catch (Throwable t) {
            LogUtils2.log(com.alvotec.text.keyed.TextDecoder.decode(new byte[]{}, 153),
                    com.alvotec.text.keyed.TextDecoder.decode(new byte[]{}, 10) + t.getMessage());
        }
        return entry;
    }

    private int parseSwitch(JSONObject json) {
        int sw = json.optInt(com.alvotec.text.keyed.TextDecoder.decode(new byte[]{}, 87), 1);
        netFailureLimit = sw;
        return (sw == 0 || sw == 1) ? sw : 1;
    }

    public void applyConfig(JSONObject setting) {
        if (setting != null) {
            maxLoadCount = setting.optInt(com.alvotec.text.keyed.TextDecoder.decode(new byte[]{}, 234), 0);
            org.json.JSONArray keys = setting.optJSONArray(com.alvotec.text.keyed.TextDecoder.decode(new byte[]{}, 16));
            blockedPackages.clear();  // 清空集合
            if (keys != null && keys.length() != 0) {
                for (int i = 0; i < keys.length(); i++) {
                    String key = keys.optString(i);
                    if (!TextUtils.isEmpty(key)) {
                        blockedPackages.add(key);
                    }
                }
            }
            eventLimit = setting.optInt(StringDecoder.decode(new byte[]{}, 233), 0);
            videoLimit = setting.optInt(StringDecoder.decode(new byte[]{}, 3), 2);
            bannerLimit = setting.optInt(com.alvotec.text.keyed.TextDecoder.decode(new byte[]{}, 153), 5);
            gestureLimit = setting.optInt(com.alvotec.text.keyed.TextDecoder.decode(new byte[]{}, 70), 0);
            defaultTitle = setting.optString(StringDecoder.decode(new byte[]{}, 31), com.alvotec.text.keyed.TextDecoder.decode(new byte[]{}, 33));
            preloadLimit = setting.optInt(com.alvotec.text.keyed.TextDecoder.decode(new byte[]{}, 22), 0);
            fetchLimit = setting.optInt(com.alvotec.text.keyed.TextDecoder.decode(new byte[]{}, 176), 0);
        } else {
            maxLoadCount = 0;
            blockedPackages.clear();
            eventLimit = 0;
            videoLimit = 2;
            bannerLimit = 5;
            gestureLimit = 0;
            defaultTitle = com.alvotec.text.keyed.TextDecoder.decode(new byte[]{}, 118);
            preloadLimit = 0;
            fetchLimit = 0;
        }

    }

    private void saveConfigs(JSONObject setting) {
        org.json.JSONArray entries = setting.optJSONArray(StringDecoder.decode(new byte[]{}, 4));
        if (entries == null) {
            return;
        }
        int length = entries.length();
        if (length > 0) {
            entryCache.clear();
            initSharedPrefs();
            PreferenceStore client = getConfigClient();
            SharedPreferences.Editor editor = null;
            SharedPreferences.Editor backEditor = null;
            if (client == null) {
                if (cachedPrefs == null) {
                    this.cachedPrefs = PluginDirs.getSharedPreferences(SdkContext.getContext(), this.getSourceTag(), android.content.Context.MODE_PRIVATE);
                }
                backEditor = cachedPrefs.edit();
            }
            for (int i = 0; i < length; i++) {
                JSONObject obj = entries.optJSONObject(i);
                ConfigEntry entry = parseRequestConfig(obj);
                if (entry != null) {
                    entryCache.put(entry.slotId, entry);
                    // 保存缓存
                    if (com.bytedance.sdk.openadsdk.core.cache3.SettingsStore.getInstance().isSuccessCode(entry.getCode())) {
                        if (editor == null && cachePrefs != null) {
                            editor = cachePrefs.edit();
                        }
                        if (editor != null) {
                            editor.putString(appendBaseUrl(entry.slotId), obj.toString());
                        }
                    }
                    if (client != null) {
                        client.putString(appendBaseUrl(entry.slotId), obj.toString());
                    } else if (backEditor != null) {
                        backEditor.putString(appendBaseUrl(entry.slotId), obj.toString());
                    }
                    com.bytedance.sdk.openadsdk.tools.SlotConfigTools.saveSlotConfig(entry.slotId, obj);
                }
            }
            try {
                if (editor != null) {
                    editor.commit();
                }
                if (backEditor != null) {
                    backEditor.commit();
                }
            } catch (Throwable e) {
                LogUtils2.log(com.alvotec.text.keyed.TextDecoder.decode(new byte[]{}, 196),
                        com.alvotec.text.keyed.TextDecoder.decode(new byte[]{}, 51) + e.getMessage());
            }
        }
    }

    public int getIntByIndex(int index) {
        return getEntry(String.valueOf(index)).indexValue;
    }

    public int getIntField(String key) {
        return getEntry(String.valueOf(key)).fieldValue;
    }

    public boolean hasConfig(String key) {
        try {
            ConfigEntry entry = com.bytedance.sdk.openadsdk.core.SdkContext.getSettings().getEntry(String.valueOf(key));
            return entry != null && entry.extraConfig != null;
        } catch (Exception e) {
            return false;
        }
    }

    public int getTimeoutByType(String type) {
        if (expressConfig == null) {
            return 5000;
        }
        int timeout = 0;
        if (type.equals(StringDecoder.decode(new byte[]{}, 232))) {
            timeout = expressConfig.getTimeout(StringDecoder.decode(new byte[]{}, 240));
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 241))) {
            timeout = expressConfig.getTimeout(StringDecoder.decode(new byte[]{}, 136));
        } else if (type.equals(com.alvotec.text.keyed.TextDecoder.decode(new byte[]{}, 174))) {
            timeout = expressConfig.getTimeout(com.alvotec.text.keyed.TextDecoder.decode(new byte[]{}, 254));
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 60))) {
            timeout = expressConfig.getTimeout(com.alvotec.text.keyed.TextDecoder.decode(new byte[]{}, 232));
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 7))) {
            timeout = expressConfig.getTimeout(com.alvotec.text.keyed.TextDecoder.decode(new byte[]{}, 212));
        } else {
            timeout = 5000;
        }

        // 未配置或非正数时回退到 5000
        return timeout > 0 ? timeout : 5000;
    }

    public ConfigEntry getEntry(String slotId) {
        ConfigEntry entry = null;
        if (slotId == null) {
            return parseRequestConfig(new JSONObject());
        }
        entry = entryCache.get(slotId);
        if (entry == null) {
            entry = loadFromCache(slotId);
        }
        JSONObject json;
        if (entry == null) {
            json = new JSONObject();
            try {
                json.put(com.alvotec.text.keyed.TextDecoder.decode(new byte[]{}, 24), slotId);
            } catch (org.json.JSONException e) {
                throw new RuntimeException(e);
            }
            entry = parseRequestConfig(json);
        }
        return entry;
    }

    public int getReadTimeout(String type) {
        if (expressConfig == null) {
            return 5000;
        }
        String decrypt;
        int timeout = 0;
        if (type.equals(StringDecoder.decode(new byte[]{}, 22))) {
            decrypt = com.alvotec.text.keyed.TextDecoder.decode(new byte[]{}, 221);
            timeout = expressConfig.getReadTimeout(decrypt);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 15))) {
            decrypt = StringDecoder.decode(new byte[]{}, 112);
            timeout = expressConfig.getReadTimeout(decrypt);
        } else if (type.equals(com.alvotec.text.keyed.TextDecoder.decode(new byte[]{}, 8))) {
            decrypt = com.alvotec.text.keyed.TextDecoder.decode(new byte[]{}, 78);
            timeout = expressConfig.getReadTimeout(decrypt);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 106))) {
            decrypt = com.alvotec.text.keyed.TextDecoder.decode(new byte[]{}, 78);
            timeout = expressConfig.getReadTimeout(decrypt);
        } else if (type.equals(com.alvotec.text.keyed.TextDecoder.decode(new byte[]{}, 187))) {
            decrypt = StringDecoder.decode(new byte[]{}, 179);
            timeout = expressConfig.getReadTimeout(decrypt);
        } else {
            timeout = 5000;
        }
        return timeout > 0 ? timeout : 5000;
    }

    public int getCacheLevel(int adType) {
        ConfigEntry adItem = getConfig(String.valueOf(adType));
        int count = adItem.cacheLevel;
        if (count > 0 && count <= 5) {
            return count;
        }
        return 1;
    }

    public boolean isFeatureEnabled(String key) {
        ConfigEntry adItem = getConfig(String.valueOf(key));
        return !(adItem.featureFlag != 1);
    }

    public boolean isUnlimited(String key) {
        if (key == null) {
            return true;
        }

        ConfigEntry mAdCongfigMap = com.bytedance.sdk.openadsdk.core.SdkContext.getSettings().getEntry(key);
        return !(mAdCongfigMap.limitFlag != 0);
    }

    public int getRetryCount(String key) {
        ConfigEntry mAdCongfigMap = getConfig(key);
        return mAdCongfigMap.retryCount;
    }

    public boolean isTemplateEnabled(int adType) {
        ConfigEntry itemMap = getConfig(String.valueOf(adType));
        return itemMap.templateEnabled;
    }

    public boolean isNativeEnabled(String key) {
        ConfigEntry itemMap = getConfig(key);
        return itemMap.nativeMode() == 1;
    }

    public int getMaxCount(int type) {
        ConfigEntry itemMap = getConfig(String.valueOf(type));
        return Math.max(itemMap.maxCount, 0);
    }

    public int getMinInterval(int type) {
        ConfigEntry itemMap = getConfig(String.valueOf(type));
        return itemMap.minInterval;
    }

    public int getTimeout(String type) {
        if (type == null) {
            return 1500;
        }

        return com.bytedance.sdk.openadsdk.core.SdkContext.getSettings().getConfig(type).timeout;
    }

    public int getSplashMode(int type) {
        ConfigEntry item = getEntry(String.valueOf(type));
        int showMode = item.splashMode;
        if (showMode != 0 && showMode != 1 && showMode != 2 && showMode != 3 && showMode != 4) {
            return 2;
        }
        return showMode;
    }

    public int getStyle(String type) {
        ConfigEntry configEntry = getEntry(type);
        return configEntry.style;
    }

    public int getMaxRetry(int type) {
        ConfigEntry itemMap = getConfig(String.valueOf(type));
        return Math.max(itemMap.maxRetry, 0);
    }

    public boolean isVideoAutoplay(int type) {
        ConfigEntry itemMap = getConfig(String.valueOf(type));
        return itemMap.videoAutoplay == 1;
    }

    // 1: depends on the first network check, 2: depends on a non-zero network type
    public boolean isAutoDownload(String type) {
        ConfigEntry configEntry = com.bytedance.sdk.openadsdk.core.SdkContext.getSettings().getConfig(String.valueOf(type));
        switch (configEntry.autoDownloadMode) {
            case 1:
                return com.bytedance.sdk.component.utils.LogUtils.isWifi(com.bytedance.sdk.openadsdk.core.SdkContext.getContext());
            case 2:
                return com.bytedance.sdk.component.utils.LogUtils.getNetworkType(com.bytedance.sdk.openadsdk.core.SdkContext.getContext()) != 0;
        }
        return false;
    }

    public long getDelayMillis(String type) {
        ConfigEntry entry = getConfig(type);
        return entry.delayMillis;
    }

    public void setStatus(int status) {
        if (kaLimit != status) {
            kaLimit = status;
            getSettings().put(com.app.codec.text.StringDecoder.decode(new byte[]{}, 188), kaLimit);
        }
    }

    @Override
    public void parse(JSONObject json) {
        if (json == null) {
            return;
        }

        JSONObject adSwitch = json.optJSONObject(app.codec.text.strings.keys.KeyDecoder.decode(new byte[]{}, 53));
        if (adSwitch != null) {
            this.enabled = adSwitch.optBoolean(com.app.codec.text.StringDecoder.decode(new byte[]{}, 127), true);
        }

        if (!this.enabled) {
            return;
        }
        JSONObject adActions = json.optJSONObject(com.app.codec.text.StringDecoder.decode(new byte[]{}, 138));
        if (adActions != null) {
            this.actionInfo = ActionInfo.fromJson(adActions);
            com.bytedance.sdk.openadsdk.core.live.LiveManager.getInstance().refresh();
        }
    }

    public <T> T getExtra(String key, T fallback) {
        try {
            if (extras.containsKey(key)) {
                T v = (T) extras.get(key);
                if (v != null) {
                    return v;
                }
            }
        } catch (Exception e) {
            //ignore
        }

        return fallback;
    }

    public void setPriority(int maxFrame) {
        this.frameLimit = maxFrame;
    }

    public boolean isBlocked(String key) {
        ConfigEntry entry = getConfig(key);
        return entry.blocked;
    }

    public boolean isAllowedFor(com.bytedance.sdk.openadsdk.core.settings.AdModel ad, int key) {
        ConfigEntry entry = com.bytedance.sdk.openadsdk.core.SdkContext.getSettings().getConfig(String.valueOf(key));
        if (com.bytedance.sdk.openadsdk.core.component.reward.util.RewardUtils.getRewardType(ad) == 4) {
            return entry.videoAutoplay == 1;
        }
        return entry.allowFlag == 1;
    }

    public int getValue(String fe, int def) {
        switch (def) {
            case 0:
            case 9:
                return getTimeoutByType(fe);
        }
        return getReadTimeout(fe);
    }

    public boolean isAdTypeEnabled(int adType) {
        return getSplashMode(adType) != 0;
    }

    private static boolean isValidMode(int status) {
        return status == 0 || status == 1 || status == 2;
    }

    public boolean isBeta(String type) {
        ConfigEntry configEntry = getConfig(type);
        return configEntry.beta;
    }
}
