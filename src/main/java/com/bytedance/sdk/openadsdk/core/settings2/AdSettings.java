package com.bytedance.sdk.openadsdk.core.settings2;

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
}
