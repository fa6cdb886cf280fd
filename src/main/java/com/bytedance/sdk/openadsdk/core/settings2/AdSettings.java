/*
 * Keeps the SDK's remote settings in fields and in step with persistent stores. applyConfig2
 * copies the server's settings JSON into fields and other config components, then saveToStorage
 * writes them to the ConfigClient store from getSettings (adDataSource) and partly to getPrefs;
 * loadSettings reads them back and ends with syncSettings. Most getters read lazily, fetching from
 * the store while a field still holds a marker such as Integer.MAX_VALUE or its initial value.
 * Per-slot ConfigEntry objects are parsed by parseRequestConfig, cached in entryCache and saved by
 * saveConfigs; getConfig and getEntry fall back to two different stores.
 */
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
    /**
     * Process-wide copy of globalFlag that isGlobalEnabled latches on its first call; because the
     * field is static, every instance returns the same latched value.
     */
    private static volatile boolean sInitialized = false;
    /**
     * Becomes true on the first isGlobalEnabled call, and nothing in this class sets it back, so
     * sInitialized keeps whatever globalFlag held at that moment for the rest of the process.
     */
    private static volatile boolean sSyncing = false;
    /**
     * Fallback passed for channelCode in getAppId2, loadSettings and applyConfig2; when the key is
     * absent channelCode stays null, and getAppId2 then tries the store again on its next call
     * because TextUtils.isEmpty treats null as empty.
     */
    private static final String DEFAULT_KEY = null;
    private ActionInfo actionInfo;
    private boolean configApplied;
    /**
     * Slot-config store named by getSourceTag and created by getConfigClient; that method hands it
     * out only while the default network type is 1, and otherwise callers fall back to
     * cachedPrefs.
     */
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
    /**
     * Store named by getConfigUrl and created by getDefaultClient; it holds extraText, which is
     * read and written only while lineCount is 1.
     */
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
    /**
     * Integer.MAX_VALUE means not read yet; getMaxCacheSize then reads the store, while
     * applyConfig and loadSettings overwrite the field directly.
     */
    private int maxLoadCount = Integer.MAX_VALUE;
    /**
     * Synchronized set replaced wholesale by applyConfig and loadSettings (clear, then add) and
     * filled lazily by getBlockedPackages while empty; saveToStorage stores the whole set in one
     * put.
     */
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
    /**
     * -1 is the not-read marker for isCachedFlagAllowed, which also uses -1 as the store default,
     * so an empty store keeps it re-reading.
     */
    private int lastIndex = -1;
    private int uploadInterval = Integer.MIN_VALUE;
    private String defaultUa = null;
    public int adCount = 0;
    private int bidTimeout = Integer.MIN_VALUE;
    private int backoffLimit = Integer.MAX_VALUE;
    public int maxRetryCount = 10;
    private int impressionLimit = Integer.MAX_VALUE;
    private StrategyConfig actionHandler = null;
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
    /**
     * Sorted, thread-safe sets rebuilt by loadSettings and applyConfig2; allowedDomains is cleared
     * and refilled without a lock, so a reader between the clear and the refill sees it empty.
     */
    private Set<String> allowedDomains = new ConcurrentSkipListSet<>();
    /**
     * Cleared and refilled only inside synchronized (blockedDomains), the same monitor
     * getUnsentUrls holds while iterating, so that method sees either the old or the new contents,
     * not a half-rebuilt set.
     */
    private Set<String> blockedDomains = new ConcurrentSkipListSet<>();
    /**
     * Returned as-is by getAllowedIds when non-empty; rebuilt under its own monitor in
     * loadSettings and applyConfig2.
     */
    private Set<String> adFailSet = new ConcurrentSkipListSet<>();
    private int detectLimit = Integer.MAX_VALUE;
    private int frameLimit = Integer.MAX_VALUE;
    /**
     * 2147483647L equals Integer.MAX_VALUE widened to long and serves as the not-read marker for
     * getTimeoutMillis.
     */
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
    /**
     * Taken from CacheDefaults once per instance; cacheMode starts equal to it, and isPollEnabled
     * treats that equality as not read yet, so a stored value equal to the default is fetched on
     * every call.
     */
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
    /**
     * Set true by loadSettings at its start and by updateState inside applyConfig2; isReady
     * returns it, and nothing in this class sets it back to false.
     */
    private volatile boolean loading = false;
    private float density = -1.0F;
    /**
     * This float literal is the float nearest Integer.MAX_VALUE, the same value the int becomes
     * when converted for comparison, so isFullScale's check against Integer.MAX_VALUE matches it
     * until a real scale is stored.
     */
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
    /**
     * Volatile so a value written by loadSettings on one thread is visible to isModeEnabled on
     * another; Integer.MAX_VALUE means not read yet.
     */
    private volatile int keepAliveLimit = Integer.MAX_VALUE;
    /**
     * Fallback SharedPreferences under the getSourceTag name, opened on demand by loadFromStorage
     * and saveConfigs when getConfigClient returns null.
     */
    private volatile SharedPreferences cachedPrefs = null;
    private JSONObject cacheConfig = null;
    /**
     * SharedPreferences under getSettingsFileName, opened once by initSharedPrefs; saveConfigs
     * puts only entries whose code passes isSuccessCode here, and loadFromCache reads it for
     * getEntry.
     */
    private volatile SharedPreferences cachePrefs = null;
    /**
     * Monitor used only by initSharedPrefs so cachePrefs is opened once even when threads race.
     */
    private Object lock = new Object();
    /**
     * Main settings store, created by getSettings; saveToStorage, loadSettings and isAutoClose use
     * the field directly and rely on it already existing at that point.
     */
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
    /**
     * debugCache holds the stored flag; localOverride, once isDebugMode3 sets it, takes precedence
     * on every later call.
     */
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

        // Hands the initializer to the shared thread pool and returns at once; applyConfig2 calls
        // this as its last step, after saveToStorage has run, so the initializer starts with the
        // new settings already in the fields.
        com.bytedance.sdk.component.thread.ThreadPool.execute(new com.bytedance.sdk.component.thread.NamedRunnable("") {
            @Override
            public void run() {
                com.bytedance.sdk.openadsdk.core.pitaya.init.PitayaInitializer.initialize();
            }
        });
    }

    /**
     * Chooses between two store names by EnvFlags; configClient and cachedPrefs both use this
     * name, so each environment keeps its own slot-config store.
     */
    public static String getSourceTag() {
        return com.bytedance.sdk.openadsdk.core.env.EnvFlags.isFlagSet() ? ByteStringDecoder.decode(new byte[]{}, 184) : StringDecoder.decode(new byte[]{}, 46);
    }
    /**
     * Separator-joined list that isInKeyList splits into names; saveToStorage writes it back to
     * the store.
     */
    private String keyListText;

    /**
     * Creates the store on first use under getPrefsName; the lazy getters read through here, and
     * saveToStorage and loadSettings call it first so they can then use adDataSource directly
     * without a null check.
     */
    public com.bytedance.sdk.component.config.client.ConfigClient getSettings() {
        if (adDataSource == null) {
            adDataSource = com.bytedance.sdk.component.config.client.ConfigClient.newRequest(getPrefsName());
        }
        return adDataSource;
    }

    /**
     * The same name is used for the ConfigClient store in getSettings and for the
     * SharedPreferences in getPrefs.
     */
    public static String getPrefsName() {
        return app.core.codec.text.decode.StringDecoder.decode(new byte[]{}, 23);
    }

    /**
     * layoutType starts at 1 and is set by loadSettings and applyConfig2; any value other than 1
     * makes this true.
     */
    public boolean isModeNotSingle() {
        return layoutType != 1;
    }

    /**
     * Returns blocked-domain entries not sent recently, sorted and cleaned, or null once
     * lastUpdateTime is more than 48 hours (172,800,000 ms) old. Example: a lastUpdateTime of 0
     * lies far outside that window, so null comes back until applyConfig2 or loadSettings stores a
     * recent time.
     */
    public List<String> getUnsentUrls() {
        // 超过两天的,不用发了，让它过去吧
        if (lastUpdateTime + 172800000L < System.currentTimeMillis()) {
            return null;
        }
        // Keys recorded within the last 24 hours (86,400,000 ms); an entry whose cleaned text is
        // one of these keys counts as already sent and is left out.
        Map<String, Boolean> sendMap = com.bytedance.sdk.openadsdk.core.device2.BooleanCache.loadEntries(24 * 60 * 60 * 1000);
        // 生成剩余的数据
        java.util.ArrayList<String> left = new java.util.ArrayList<>();
        // Holds the same monitor that loadSettings and applyConfig2 take while rebuilding
        // blockedDomains, so the iteration never interleaves with a clear and refill.
        synchronized (blockedDomains) {
            for (String it : blockedDomains) {
                // replaceAll treats the pattern as a regular expression; only the cleaned copy is
                // used for the lookup, and the untouched original entry is what goes into left.
                if (!sendMap.containsKey(it.replaceAll(com.strings.codec.text.StringDecoder.decode(new byte[]{}, 80), ""))) {
                    left.add(it);
                }
            }
        }

        // 排序
        Collections.sort(left, new java.util.Comparator() {
            // Collections.sort is stable, so entries the comparator calls equal keep the order in
            // which they were collected from blockedDomains.
            @Override
            public int compare(Object o1, Object o2) {
                return compareByQuery((String) o1, (String) o2);
            }

            // Orders by a numeric query parameter read from each URL. Example: values 12 and 5
            // give 12 - 5 = 7, a positive result, so the entry with 5 sorts first.
            public int compareByQuery(String s1,String s2){

                int pid;
                int otherPid;
                // Any parse failure, such as a missing parameter making Integer.parseInt(null)
                // throw a NumberFormatException, makes the pair compare equal instead of aborting
                // the sort.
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

        // The second pattern is stripped only after sorting, so the order was decided on the
        // uncleaned URLs; each element is replaced in place in the same list that is returned.
        final int len = left.size();
        for (int i = 0; i < len; i++) {
            left.set(i, left.get(i).replaceAll(com.strings.codec.text.StringDecoder.decode(new byte[]{}, 86), ""));
        }

        return left;
    }

    /**
     * Keeps the pool size at least 1: a windowMode of 0 or -3 gives 1, while 4 gives 4.
     */
    public int getMinPoolSize() {
        if (windowMode <= 0) {
            return 1;
        }
        return windowMode;
    }

    // The play mode that the extra config names for the pitaya plug-in (0 when it names none).
    public int getPlayMode() {
        // A null extra config, for example from empty or unparseable stored text, yields 0 exactly
        // like a config without the key.
        JSONObject extra = getExtraConfig();
        return extra != null ? extra.optInt("play_mode", 0) : 0;
    }

    /**
     * Parses mediaJson lazily; the assignment inside the condition keeps the raw text in errorMsg.
     * When the text is empty or fails to parse, mediaJson stays null and the next call reads the
     * store again; applyConfig2 and loadSettings fill mediaJson directly, after which the store is
     * skipped.
     */
    public JSONObject getExtraConfig() {
        if (mediaJson == null && !android.text.TextUtils.isEmpty(errorMsg = getSettings()
                .getString(com.strings.decoder.StringDecoder.decode(new byte[]{}, 228), ""))) {
            try {
                mediaJson = new JSONObject(errorMsg);
            } catch (org.json.JSONException e) {
                com.bytedance.sdk.component.utils.LogUtils2.logError(e);
            }
        }
        return mediaJson;
    }

    public boolean isRealtimeEnabled() {
        return collectEnabled;
    }

    /**
     * Rejects empty names and two fixed names; for the rest, mode 0 rejects, mode 2 accepts
     * everything and any other mode defers to isInKeyList. Example: with a stored mode of 2, every
     * other non-empty name returns true.
     */
    public boolean isInWhiteList(String name) {
        if (android.text.TextUtils.isEmpty(name)) {
            return false;
        }
        if (!name.equals(com.strings.decoder.StringDecoder.decode(new byte[]{}, 107))
                && !name.equals(app.codec.StringDecoder.decode(new byte[]{}, 231))) {
            // 0 is also the unread marker here, so a stored 0 is fetched again on each call and
            // the method keeps returning false.
            if (this.rebuildCount == 0) {
                this.rebuildCount = getSettings()
                        .getInt(app.codec.StringDecoder.decode(new byte[]{}, 105), 0);
            }
            int whiteListMode = this.rebuildCount;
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

    /**
     * Exact, case-sensitive match of key against the entries of keyListText; an empty key or an
     * empty list gives false.
     */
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
        // split takes a regular expression and drops trailing empty strings, so text made only of
        // separators yields an empty array, which the next check turns into false.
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

    /**
     * Reads the store only while backupUrl is empty, and falls back to a fixed string if the
     * stored value is empty too; a non-empty backupUrl is returned without touching the store
     * because the first isEmpty check short-circuits.
     */
    public String getDeviceId2() {
        if ((android.text.TextUtils.isEmpty(backupUrl) && android.text.TextUtils.isEmpty(backupUrl = getSettings().getString(app.codec.StringDecoder.decode(new byte[]{}, 31), com.common.codec.text.TextDecoder.decode(new byte[]{}, 230))))) {
            backupUrl = app.codec.StringDecoder.decode(new byte[]{}, 122);
        }
        return backupUrl;
    }

    private boolean paused;
    private String sessionId;
    /**
     * Integer.MIN_VALUE marks it unread; getMinLevel replaces it with the stored value or -1.
     */
    private int minLevel = Integer.MIN_VALUE;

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
        // videoLimit is shared with getRetryCount3, which reads its own key and also replaces
        // values of 0 or less with 2; whichever of the two runs first while the field is unread
        // decides which key fills it.
        if (videoLimit == Integer.MAX_VALUE) {
            videoLimit = getSettings().getInt(com.guard.text.codec.StringCodec.decode(new byte[]{}, 26), 2);
        }
        return videoLimit;
    }


    // Integer.MAX_VALUE / Integer.MIN_VALUE mark a value that has not been read from the store yet.
    private int pageLimit = Integer.MAX_VALUE;
    /**
     * 0 doubles as not read, so isNewUser queries the store on each call while the stored value is
     * 0.
     */
    public int newUserFlag = 0;
    /**
     * Base time for the 48-hour window that getBlockedIds checks before returning anything.
     */
    private long cacheTimestamp = 0;
    private int debugFlag = Integer.MAX_VALUE;
    private int loadCount = 0;
    private int userType = 0;
    private int switchFlag = Integer.MAX_VALUE;


    /**
     * Plain SharedPreferences opened through PluginDirs with mode 0 (private); getUserType,
     * getSessionId, getAppId, getSavedVersion and parts of saveToStorage and loadSettings use it
     * instead of adDataSource.
     */
    private SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = PluginDirs.getSharedPreferences(SdkContext.getContext(), getPrefsName(), 0);
        }
        return prefs;
    }

    /**
     * Store for extraText, opened lazily; getSessionId2, saveToStorage and loadSettings reach it
     * only when lineCount is 1.
     */
    private com.bytedance.sdk.component.config.client.ConfigClient getDefaultClient() {
        if (defaultClient == null) {
            defaultClient = com.bytedance.sdk.component.config.client.ConfigClient.newRequest(getConfigUrl());
        }
        return defaultClient;
    }

    /**
     * EnvFlags picks the name here, as it does in getSourceTag and getSettingsFileName, so each
     * environment keeps separate stores.
     */
    public static String getConfigUrl() {
        if (com.bytedance.sdk.openadsdk.core.env.EnvFlags.isFlagSet()) {
            return app.core.codec.text.decode.StringDecoder.decode(new byte[]{}, 149);
        }
        return StringCodec.decode(new byte[]{}, 243);
    }

    /**
     * Every slot key in saveConfigs, loadFromStorage and loadFromCache goes through here, so
     * writes and reads use the same key; String.valueOf turns a null slot id into the text "null".
     */
    private String appendBaseUrl(String base) {
        return StringCodec.decode(new byte[]{}, 172).concat(String.valueOf(base));
    }

    /**
     * Name of the cachePrefs file that initSharedPrefs opens; like the other names it depends on
     * EnvFlags.
     */
    public static String getSettingsFileName() {
        if (com.bytedance.sdk.openadsdk.core.env.EnvFlags.isFlagSet()) {
            return StringCodec.decode(new byte[]{}, 202);
        }
        return StringCodec.decode(new byte[]{}, 103);
    }

    public StrategyConfig getActionHandler() {
        return actionHandler;
    }

    /**
     * Reads the store only while overlayLimit is unread, with a default of 0; only a value of 1
     * turns it on.
     */
    public boolean isAdOpen() {
        if (overlayLimit == Integer.MAX_VALUE) {
            overlayLimit = getSettings().getInt(StringCodec.decode(new byte[]{}, 204), 0);
        }
        return (overlayLimit == 1);
    }

    /**
     * Unlike getPageLabel, which reloads while defaultTitle is empty, this reloads only while
     * defaultTitle equals a fixed string; both methods share defaultTitle, so whichever loads it
     * first decides what the other sees.
     */
    public String getUserGroup() {
        if (TextUtils.equals(defaultTitle, app.core.codec.text.decode.StringDecoder.decode(new byte[]{}, 244))) {
            defaultTitle = getSettings().getString(app.core.codec.text.decode.StringDecoder.decode(new byte[]{}, 6),
                    app.core.codec.text.decode.StringDecoder.decode(new byte[]{}, 195));
        }
        return defaultTitle;
    }

    /**
     * Hands out the live set rather than a copy, and null instead of an empty set, so callers must
     * check for null and see later rebuilds.
     */
    public Set<String> getAllowedIds() {
        if (adFailSet.size() == 0) {
            return null;
        }
        return adFailSet;
    }

    /**
     * Parse failures, including the one on the empty default text, are swallowed and leave
     * interactionConfig null, so the store is read and parsed again on the next call.
     */
    public JSONObject getSettingsJson() {
        if (interactionConfig == null) {
            String jsonStr = getSettings().getString(app.core.codec.text.decode.StringDecoder.decode(new byte[]{}, 204), "");
            try {
                interactionConfig = new JSONObject(jsonStr);
            } catch (Exception ignored) {
            }
        }
        return interactionConfig;
    }

    /**
     * Reads getPrefs, not adDataSource, and 0 doubles as unread; loadSettings and applyConfig2 set
     * userType directly, so this read happens only before they run or while the field is 0.
     */
    public int getUserType() {
        if (userType == 0) {
            userType = getPrefs().getInt(app.core.codec.text.decode.StringDecoder.decode(new byte[]{}, 19), 0);
        }
        return userType;
    }

    public boolean isActive() {
        return (adStatus == 1);
    }

    /**
     * With nothing stored the default 1 enables it; only a stored 0 disables.
     */
    public boolean isCacheEnabled() {
        if (sizeLimit == Integer.MAX_VALUE) {
            sizeLimit = getSettings().getInt(app.core.codec.text.decode.StringDecoder.decode(new byte[]{}, 231), 1);
        }
        return (sizeLimit != 0);
    }

    /**
     * A stored 0 keeps newUserFlag at its unread marker, so the store is queried on every call
     * until it holds a non-zero value; only 1 counts as a new user.
     */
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
        // A fresh ArrayList copied from allowedDomains, so changes made by the caller do not reach
        // the shared set.
        List<String> res = new ArrayList<>();
        for (String id : allowedDomains) {
            res.add(id);
        }
        return res;
    }

    /**
     * saveToStorage writes 0 in place of the unread marker, so the marker itself is not persisted.
     */
    public boolean isDebug() {
        if (debugFlag == Integer.MAX_VALUE) {
            debugFlag = getSettings().getInt(app.core.codec.text.decode.StringDecoder.decode(new byte[]{}, 248), 0);
        }
        return (debugFlag == 1);
    }

    /**
     * warmupLimit falls back to 500 when the store has no value.
     */
    public int getRequestTimeout() {
        if (warmupLimit == Integer.MAX_VALUE) {
            warmupLimit = getSettings().getInt(StringCodec.decode(new byte[]{}, 30), 500);
        }
        return warmupLimit;
    }

    public boolean isSwitchOn() {
        if (switchFlag == Integer.MAX_VALUE) {
            switchFlag = getSettings().getInt(StringCodec.decode(new byte[]{}, 200), 0);
        }
        return (switchFlag == 1);
    }

    /**
     * The default 1 turns it on; only a stored value other than 1 turns it off.
     */
    public boolean isModeEnabled() {
        if (keepAliveLimit == Integer.MAX_VALUE) {
            keepAliveLimit = getSettings().getInt(app.core.codec.text.decode.StringDecoder.decode(new byte[]{}, 91), 1);
        }
        return (keepAliveLimit == 1);
    }

    /**
     * Truncates the stored scale to an int before comparing: 1.7 gives 1 and true, 0.9 gives 0 and
     * false, and 2.0 gives false.
     */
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
        // cacheMode still equal to defaultCacheMode means unread; a stored value equal to the
        // default therefore triggers a store read on every call.
        if (cacheMode == defaultCacheMode) {
            cacheMode = getSettings().getInt(app.core.codec.text.decode.StringDecoder.decode(new byte[]{}, 230), defaultCacheMode);
        }
        return (cacheMode == 1);
    }

    /**
     * Double-checked creation: the volatile field publishes the opened SharedPreferences to other
     * threads, and the lock stops two threads from opening it twice. loadFromCache and saveConfigs
     * call this before touching cachePrefs.
     */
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
        return downloadConfig;
    }

    public boolean isCrashFlagged() {
        if (errorLimit == Integer.MAX_VALUE) {
            errorLimit = getSettings().getInt(app.core.codec.text.decode.StringDecoder.decode(new byte[]{}, 111), 0);
        }
        return (errorLimit == 1);
    }

    /**
     * channelTag starts as a fixed string and is replaced from getPrefs only when empty;
     * loadSettings and applyConfig2 overwrite it directly.
     */
    public String getAppId() {
        if (TextUtils.isEmpty(channelTag)) {
            channelTag = getPrefs().getString(StringCodec.decode(new byte[]{}, 183), "");
        }
        return channelTag;
    }

    /**
     * 3 is both the initial value and the unread marker. Values outside 1..100 return 5 without
     * changing the field: a stored 0 leaves bannerRefresh at 0, so later calls skip the store and
     * keep returning 5, while a stored 3 is fetched again on every call.
     */
    public int getFrequency() {
        if (this.bannerRefresh == 3) {
            this.bannerRefresh = getSettings().getInt(app.core.codec.text.decode.StringDecoder.decode(new byte[]{}, 38), 5);
        }
        if (this.bannerRefresh <= 0 || this.bannerRefresh > 100) {
            return 5;
        }
        return bannerRefresh;
    }

    /**
     * Re-reads while lastSyncTime equals lastReportTime; with both at their initial 0 the first
     * call fetches the stored time, and applyConfig2 later replaces it with the current time.
     */
    public long getRefreshInterval() {
        if (lastSyncTime == lastReportTime) {
            lastSyncTime = getSettings().getLong(StringCodec.decode(new byte[]{}, 25), lastReportTime);
        }
        return lastSyncTime;
    }

    /**
     * Fills groupName from ConfigManager only while it is empty; applyConfig2 and resetUserAgent
     * set it directly, after which ConfigManager is not asked.
     */
    public String getDeviceId() {
        if (TextUtils.isEmpty(groupName)) {
            groupName = ConfigManager.getInstance().getBaseUrl();
        }
        return groupName;
    }

    /**
     * Parsed once from the stored text; loadSettings and applyConfig2 also replace extraJson,
     * after which this skips the store.
     */
    public ExtraJson getSlotConfig() {
        if (extraJson == null) {
            extraJson = ExtraJson.fromString(getSettings().getString(StringCodec.decode(new byte[]{}, 5), ""));
        }
        return extraJson;
    }

    public com.bytedance.sdk.openadsdk.core.dislike.DislikeInfo getDislikeManager() {
        return dislikeInfo;
    }

    public int getLoadCount() {
        return loadCount;
    }

    private int switchState = Integer.MAX_VALUE;

    private int timeoutSwitch = Integer.MAX_VALUE;

    private int priority = 3;

    private int featureFlag = 1;

    private int minSdkLevel = 0;

    private boolean showed = false;

    private boolean trackingAllowed = false;

    private volatile int staticLimit = Integer.MAX_VALUE;

    private int level = 0;


    /**
     * Integer.MIN_VALUE marks deadline unread; only a stored 1 counts as high priority.
     */
    public boolean isHighPriority() {
        if (deadline == Integer.MIN_VALUE) {
            deadline = getSettings().getInt(com.strings.codec.text.StringDecoder.decode(new byte[]{}, 246), 0);
        }

        return deadline == 1;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Two fallbacks: the stored value with a fixed default, then a second fixed string if the
     * result is still empty; a non-empty adTypeTag skips both.
     */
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
        if (TextUtils.isEmpty(dislikeReason)) {
            dislikeReason = getSettings().getString(AltStringDecoder.decode(new byte[]{}, 202),
                    AltStringDecoder.decode(new byte[]{}, 231));
        }
        return dislikeReason;
    }

    public boolean isSdkBelow() {
        return Build.VERSION.SDK_INT < minSdkLevel;
    }

    public JSONObject getReportJson() {
        return landingConfig;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * An unread frameLimit becomes 1 without any store read, so the status is ok until
     * setPriority, loadSettings or applyConfig2 sets another value; applyConfig2 writes
     * Integer.MAX_VALUE when its key is missing, which this turns back into 1.
     */
    public boolean isStatusOk() {
        if (frameLimit == Integer.MAX_VALUE) {
            frameLimit = 1;
        }
        return frameLimit == 1;
    }

    public boolean isCacheSwitchOn() {
        if (cacheInterval == Integer.MAX_VALUE) {
            cacheInterval = getSettings().getInt(com.strings.codec.text.StringDecoder.decode(new byte[]{}, 187), 1);
        }
        return cacheInterval == 1;
    }

    public boolean isFlagMOn() {
        return privacyFlags.allowTracking;
    }

    /**
     * Any non-zero stored value counts as on; the default is 1.
     */
    public boolean isTimeoutSwitchOn() {
        if (timeoutSwitch == Integer.MAX_VALUE) {
            timeoutSwitch = getSettings().getInt(com.strings.codec.text.StringDecoder.decode(new byte[]{}, 211), 1);
        }
        return timeoutSwitch != 0;
    }

    public int getMaxRetryCount() {
        if (requestLimit == Integer.MAX_VALUE) {
            requestLimit = getSettings().getInt(com.strings.codec.text.StringDecoder.decode(new byte[]{}, 148), 10);
        }
        return requestLimit;
    }

    public JSONObject getSettingsJson2() {
        return ratioConfig;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Defaults to 5000 when nothing is stored; the marker is the field's initial value.
     */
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
        if (rewardLimit == Integer.MAX_VALUE) {
            rewardLimit = getSettings().getInt(com.strings.codec.text.StringDecoder.decode(new byte[]{}, 6), 100);
        }
        return rewardLimit;
    }

    public int getLoadCount2() {
        return loadCount;
    }

    public int getMinSize() {
        if (segmentLimit == Integer.MAX_VALUE) {
            segmentLimit = getSettings().getInt(com.strings.codec.text.StringDecoder.decode(new byte[]{}, 251), 1);
        }
        return segmentLimit;
    }

    public JSONObject getExtraJson2() {
        return extraData;
    }

    /**
     * bidRetry starts at 3, not the unread marker, so the store is read only after something
     * assigns Integer.MAX_VALUE; a negative value returns 3 but stays in the field.
     */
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

    /**
     * Needs both SdkVersion.isSupported and featureFlag == 1; featureFlag starts at 1.
     */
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

    /**
     * 1 is both the unread marker and the on value: a stored 0 sticks and stops further reads,
     * while a field of 1 makes each call consult the store again.
     */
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
        if (TextUtils.isEmpty(adId)) {
            adId = getSettings().getString(AltStringDecoder.decode(new byte[]{}, 159),
                    com.strings.codec.text.StringDecoder.decode(new byte[]{}, 147));
        }

        return adId;
    }

    /**
     * Any failure while reading or parsing is logged with its message and leaves dcConfig null, so
     * the next call tries again; loadSettings and applyConfig2 set dcConfig directly.
     */
    public JSONObject getMediaJson() {
        if (dcConfig == null) {
            try {
                String json = getSettings().getString(com.strings.codec.text.StringDecoder.decode(new byte[]{}, 145), "");
                if (!TextUtils.isEmpty(json)) {
                    dcConfig = new JSONObject(json);
                }
            } catch (Throwable e) {
                LogUtils2.log(AltStringDecoder.decode(new byte[]{}, 76), e.getMessage());
            }
        }

        return dcConfig;
    }

    public float getThreshold() {
        // Reads only while endScale is 0.0f; it starts at 7.3f, so the store is consulted only
        // after the field has been set to 0.
        if (endScale == 0.0f) {
            endScale = getSettings().getFloat(AltStringDecoder.decode(new byte[]{}, 66), 7.3f);
        }
        return endScale;
    }

    public int getMaxLimit() {
        if (gestureLimit == Integer.MAX_VALUE) {
            gestureLimit = getSettings().getInt(com.strings.codec.text.StringDecoder.decode(new byte[]{}, 241), 0);
        }
        return gestureLimit;
    }

    public boolean isTrackingAllowed() {
        return trackingAllowed;
    }

    /**
     * Returns null for null or empty text; split takes a regular expression and drops trailing
     * empty pieces.
     */
    public String[] getSeparatedKeys() {
        if (reportMessage != null && reportMessage.length() > 0) {
            return reportMessage.split(com.strings.codec.text.StringDecoder.decode(new byte[]{}, 214));
        }
        return null;
    }

    public JSONObject getExtraConfigJson() {
        return bidJson;
    }

    public long getStartTime() {
        // 0L is the unread marker, so a stored 0 is fetched again on each call.
        if (startTime == 0L) {
            startTime = getSettings().getLong(AltStringDecoder.decode(new byte[]{}, 171), 0L);
        }
        return startTime;
    }

    public int getRetryCount2() {
        // 10 is both the initial value and the unread marker, so a stored 10 is fetched on every
        // call.
        if (maxRetryCount == 10) {
            maxRetryCount = getSettings().getInt(com.strings.codec.text.StringDecoder.decode(new byte[]{}, 92), 10);
        }

        return maxRetryCount;
    }

    public String getPathPrefix() {
        // Same two-step fallback as getPackageName, applied to cacheKey.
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
        return initialized;
    }

    /**
     * -1 marks lastIndex unread and is also the store default. 0 disables, 1 defers to the ROM
     * checks, and any other value, including -1 when nothing is stored, enables.
     */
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
    private int maxRetries = Integer.MAX_VALUE;
    private boolean enabled2 = false;
    private int extraFeatureFlag = Integer.MAX_VALUE;
    private int autoplayCache = Integer.MAX_VALUE;
    private final int runtimeLevel = RuntimeInfo.getLevel();
    private int pageSizeLimit = Integer.MAX_VALUE;
    private int autoCloseFlag = Integer.MAX_VALUE;
    private int singleModeFlag = 0;
    private int versionCode = 0;
    private boolean allowDownload = true;
    private boolean valid = false;
    private volatile boolean globalFlag = false;

    private int startupCount = Integer.MAX_VALUE;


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

    /**
     * Reads while lowQuality is false, so a stored false is fetched on every call; once true it
     * stays true here.
     */
    public boolean isDebugMode2() {
        if (!lowQuality) {
            lowQuality = getSettings()
                    .getBoolean(TextDecoder.decode(new byte[]{}, 200), false);
        }
        return lowQuality;
    }

    public String getRegion() {
        if (TextUtils.isEmpty(defaultValue)) {
            defaultValue = getSettings().getString(app.codec.StringDecoder.decode(new byte[]{}, 15), "");
        }
        return defaultValue;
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
        if (downloadConfig == null) {
            String s1 = getSettings().getString(app.codec.StringDecoder.decode(new byte[]{}, 248), "");
            if (!TextUtils.isEmpty(s1)) {
                try {
                    downloadConfig = new JSONObject(s1);
                } catch (Exception e) {
                    LogUtils2.logError(e);
                }
            }
        }
        return downloadConfig;
    }

    /**
     * Uses adDataSource directly instead of getSettings, so it needs getSettings, loadSettings or
     * saveToStorage to have created the store first.
     */
    public boolean isAutoClose() {
        if (autoCloseFlag == Integer.MAX_VALUE) {
            autoCloseFlag = adDataSource.getInt(app.codec.StringDecoder.decode(new byte[]{}, 70), 0);
        }

        return autoCloseFlag == 1;
    }

    public WhiteScreenDetector getAdInfo() {
        if (whiteScreenDetector == null) {
            whiteScreenDetector = WhiteScreenDetector.parse(getSettings().getString(app.codec.StringDecoder.decode(new byte[]{}, 175), ""));
        }
        return whiteScreenDetector;
    }

    /**
     * Shares videoLimit with getRetryCount; values of 0 or less are replaced by 2 in the field
     * itself, so a stored -1 becomes 2 for this and every later call of either method.
     */
    public int getRetryCount3() {
        if (videoLimit == Integer.MAX_VALUE) {
            videoLimit = getSettings().getInt(app.codec.StringDecoder.decode(new byte[]{}, 185), 2);
        }
        if (videoLimit <= 0) {
            videoLimit = 2;
        }
        return videoLimit;
    }

    /**
     * Since groupName is then non-empty, getDeviceId returns this fixed string instead of asking
     * ConfigManager.
     */
    public void resetUserAgent() {
        groupName = app.codec.StringDecoder.decode(new byte[]{}, 122);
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
        if (bannerLimit == Integer.MAX_VALUE) {
            bannerLimit = getSettings().getInt(TextDecoder.decode(new byte[]{}, 226), 5);
        }
        return bannerLimit;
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
        return actionInfo;
    }

    /**
     * -1 marks lastError unread; the store default is 5.
     */
    public int getCacheTtl() {
        if (lastError == -1) {
            lastError = getSettings()
                    .getInt(TextDecoder.decode(new byte[]{}, 147), 5);
        }
        return lastError;
    }

    /**
     * 0f marks cornerScale unread; the store default is 4.5.
     */
    public float getStarThreshold() {
        if (cornerScale == 0f) {
            cornerScale = getSettings().getFloat(app.codec.StringDecoder.decode(new byte[]{}, 197), 4.5f);
        }
        return cornerScale;
    }

    public int getPreloadCount() {
        if (netFailureLimit == Integer.MAX_VALUE) {
            netFailureLimit = getSettings()
                    .getInt(TextDecoder.decode(new byte[]{}, 198), 1);
        }
        return netFailureLimit;
    }

    public boolean isPersonalized() {
        return enabled2;
    }

    /**
     * 0 marks visibleCount unread with a default of 300, so a stored 0 is fetched on every call.
     */
    public int getRequestTimeout2() {
        if (visibleCount == 0) {
            visibleCount = getSettings()
                    .getInt(TextDecoder.decode(new byte[]{}, 143), 300);
        }
        return visibleCount;
    }

    /**
     * maxTime is a long compared with Integer.MAX_VALUE, which widens to 2147483647L, the field's
     * initial value, so the first call reads the store.
     */
    public long getTimeoutMillis2() {
        if (maxTime == Integer.MAX_VALUE) {
            maxTime = getSettings()
                    .getLong(app.codec.StringDecoder.decode(new byte[]{}, 69), 3000L);
        }
        return maxTime;
    }

    public SwitchConfig getTrackerCache() {
        return switchConfig;
    }

    /**
     * Returns an empty string unless lineCount is 1; then reads defaultClient until it gets a
     * non-empty result and keeps it.
     */
    public String getSessionId2() {
        if (lineCount != 1) {
            return "";
        }
        if (!TextUtils.isEmpty(extraText)) {
            return extraText;
        }
        extraText = getDefaultClient()
                .getString(app.codec.StringDecoder.decode(new byte[]{}, 128), extraText);
        return extraText;
    }

    public boolean isValid() {
        return valid;
    }

    /**
     * True from the start of loadSettings, or once applyConfig2 has put new settings in memory.
     */
    public boolean isReady() {
        return loading;
    }

    public float getVolumeLevel() {
        if (heightRatio == 0f) {
            heightRatio = getSettings().getFloat(app.codec.StringDecoder.decode(new byte[]{}, 73), 1.0f);
        }
        return heightRatio;
    }

    /**
     * Integer.MIN_VALUE marks uploadInterval unread; any non-zero value turns it on.
     */
    public boolean isSplashEnabled() {
        if (uploadInterval == Integer.MIN_VALUE) {
            uploadInterval = getSettings()
                    .getInt(TextDecoder.decode(new byte[]{}, 60), 0);
        }

        return uploadInterval != 0;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public JSONObject getLandingConfig() {
        return extraConfig;
    }

    public boolean isExtraFeatureEnabled() {
        if (extraFeatureFlag == Integer.MAX_VALUE) {
            extraFeatureFlag = getSettings().getInt(TextDecoder.decode(new byte[]{},
                    242), 0);
        }
        return extraFeatureFlag == 1;
    }

    /**
     * Negative values are replaced by 1 in the field: a stored -4 gives 1 on this and later calls.
     */
    public int getConcurrency() {
        if (jitterLimit == Integer.MAX_VALUE) {
            jitterLimit = getSettings().getInt(app.codec.StringDecoder.decode(new byte[]{}, 102), 1);
        }
        if (jitterLimit < 0) {
            jitterLimit = 1;
        }
        return jitterLimit;
    }

    // Latches the first observed value of globalFlag for the whole process.
    public synchronized boolean isGlobalEnabled() {
        // Reads globalFlag only on the first call. Example: if that call happens before
        // applyConfig2 or loadSettings sets globalFlag to true, later calls still return false.
        if (!sSyncing) {
            sInitialized = globalFlag;
            sSyncing = true;
        }
        return sInitialized;
    }

    public boolean isFirstLaunch() {
        return webEnabled;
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


    /**
     * Needs the network type from getNetworkType to be 40001, 40002 or 4, and the cipher to be
     * enabled. applyConfig2 sets the server port with a default of 40001, so a missing value
     * passes the first check.
     */
    public boolean isArmorAvailable() {
        int networkType = getNetworkType();
        return (networkType == 40001 || networkType == 40002 || networkType == 4) && ArmorCipher.isCipherEnabled();
    }

    public int getMaxRetry() {
        // Integer.MAX_VALUE marks extraLimit unread; if the store itself hands back that value, 0
        // is returned instead.
        if (this.extraLimit == Integer.MAX_VALUE) {
            this.extraLimit = getSettings().getInt(com.strings.decoder.StringDecoder.decode(new byte[]{}, 128), 0);
        }
        int maxRetry = this.extraLimit;
        if (maxRetry == Integer.MAX_VALUE) {
            return 0;
        }
        return maxRetry;
    }

    public int getTimeoutSeconds() {
        if (feedLimit == Integer.MAX_VALUE) {
            feedLimit = getSettings().getInt(com.strings.decoder.StringDecoder.decode(new byte[]{}, 83), 5);
        }
        return feedLimit;
    }

    public int getNetworkType() {
        return AdConfig.getInstance().getServerPort();
    }

    /**
     * -1L marks expireDuration unread; the store default is 0.
     */
    public long getLastUpdateTime() {
        if (expireDuration == -1L) {
            expireDuration = getSettings().getLong(com.strings.decoder.StringDecoder.decode(new byte[]{}, 233), 0L);
        }
        return expireDuration;
    }

    /**
     * Reads the store on every call and caches the answer in configApplied, which saveToStorage
     * persists.
     */
    public boolean isSplashEnabled2() {
        return configApplied = getSettings()
                .getBoolean(app.codec.StringDecoder.decode(new byte[]{}, 18), false);
    }

    /**
     * Reads the store on every call and overwrites complianceType with the result, which
     * saveToStorage persists.
     */
    public int getAdCount() {
        return complianceType = getSettings()
                .getInt(com.strings.decoder.StringDecoder.decode(new byte[]{},
                234), 0);
    }

    public int getPreloadCount2() {
        return retryDelay;
    }

    public RemoteConfig getStore() {
        return remoteConfig;
    }

    public boolean isDebugMode3() {
        // Never enabled while the host version is below the minimum one
        if (!TextUtils.isEmpty(SdkVersion.hostVersion) && SdkVersion.hostVersion.compareTo(SdkVersion.minSupportedVersion) < 0) {
            return false;
        }
        // localOverride, once set, short-circuits every later call; the last line sets it from
        // debugCache, so changes that applyConfig2 or loadSettings later make to debugCache are
        // not seen here.
        Boolean enabled = this.localOverride;
        if (enabled != null) {
            return enabled;
        }
        if (debugCache == null) {
            debugCache = getSettings().getBoolean(com.strings.decoder.StringDecoder.decode(new byte[]{}, 158), false);
        }
        return this.localOverride = debugCache;
    }

    public boolean isCacheEnabled2() {
        if (autoplayLimit == Integer.MAX_VALUE) {
            autoplayLimit = getSettings().getInt(app.codec.StringDecoder.decode(new byte[]{}, 217), 0);
        }
        return autoplayLimit == 1;
    }

    public JSONObject getConfigJson() {
        // Malformed JSON leaves configJson null, so the store is read again on the next call.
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

    /**
     * Refills only while the set is empty, so an empty stored set costs a store read on every
     * call; duplicate names collapse into one.
     */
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
        // Re-reads while activeCount equals storageFlag (both start at 0); only 1 enables.
        if (activeCount == storageFlag) {
            activeCount = getSettings().getInt(com.strings.decoder.StringDecoder.decode(new byte[]{}, 141), storageFlag);
        }
        return activeCount == 1;
    }

    public float getRatio() {
        // density starts at -1, the unread marker; the store default 0.0 is not negative, so it
        // stops further reads.
        if (density < 0.0F) {
            density = getSettings().getFloat(com.strings.decoder.StringDecoder.decode(new byte[]{},
                    18), 0.0F);
        }
        return density;
    }

    public int getSavedVersion() {
        // Read from getPrefs; 0 doubles as unread.
        if (trackCount == 0) {
            trackCount = getPrefs()
                    .getInt(app.codec.StringDecoder.decode(new byte[]{}, 29), 0);
        }
        return trackCount;
    }

    public boolean isPreloadEnabled2() {
        // Uses the same field as getPreloadCount, so an unread netFailureLimit is loaded here too;
        // true only for 1.
        return getPreloadCount() == 1;
    }

    public int getLogLevel() {
        // Negative values return 3 but remain in the field.
        if (this.verticalLimit == Integer.MAX_VALUE) {
            this.verticalLimit = getSettings()
                    .getInt(app.codec.StringDecoder.decode(new byte[]{}, 179), 3);
        }
        int yLimit = this.verticalLimit;
        if (yLimit < 0) {
            return 3;
        }
        return yLimit;
    }

    public int getMaxCacheSize() {
        if (maxLoadCount == Integer.MAX_VALUE) {
            maxLoadCount = getSettings()
                    .getInt(app.codec.StringDecoder.decode(new byte[]{}, 0), 0);
        }
        return maxLoadCount;
    }

    public int getRefreshInterval2() {
        if (networkLimit == Integer.MAX_VALUE) {
            networkLimit = getSettings().getInt(com.strings.decoder.StringDecoder.decode(new byte[]{}, 217), 1);
        }
        return networkLimit;
    }

    public String getSdkKey() {
        // Reads the store only while configKey is empty, and falls back to a fixed string when the
        // stored value is empty as well.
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
        // The client is created even when it is then withheld; loadFromStorage and saveConfigs
        // treat a null return as the signal to use cachedPrefs instead.
        if (configClient == null) {
            configClient = com.bytedance.sdk.component.config.client.ConfigClient.newRequest(getSourceTag());
        }
        if (com.bytedance.sdk.openadsdk.core.device2.NetworkClient.getDefaultType() != 1) {
            return null;
        }
        return configClient;
    }

    /**
     * Builds a ConfigEntry from one slot's JSON, reading each setting with its own default through
     * AdSlotConverter, so an empty object yields an entry of defaults; null input gives null,
     * which saveConfigs uses to skip elements.
     */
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
        // Example: a count of 5 becomes 1 and a limit of 7 becomes 0, while 0, 1 and 2 pass
        // through unchanged.
        int validLimit = isValidMode(intLimit) ? intLimit : 0;
        // The fluent setters copy each parsed value into a new ConfigEntry; the title becomes the
        // slotId that saveConfigs uses as the entryCache key.
        return ConfigEntry.create().setSlotId(title).setMode(intMode).setCount(validCount).setDepth(intDepth).setCacheLevel(intLevel).setPoints(intPoints).setSize(intSize).setBase(intBase).setLimitFlag(validLimit).setGap(intGap).setStep(intStep).setWidth(intWidth)
                .setTimeout(intTimeout).setWindow(intWindow).setMaxCount(intMax).setScale(intScale).setExtraFlag(flagExtra).setDelay(intDelay).setDelayMillis(longSetting).setFlagSetting(flagSetting).setFlagOption(flagOption).setOffset(intOffset).setSpan(intSpan);
    }

    /**
     * Asks the shared instance from SdkContext rather than this object; any exception, such as a
     * null settings object, gives false.
     */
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

    /**
     * Null names count as disabled; otherwise the shared instance's entry decides, and unknown
     * slots get default entries from getConfig.
     */
    public boolean isSoftDisabled(String name) {
        if (name == null) {
            return true;
        }
        return com.bytedance.sdk.openadsdk.core.SdkContext.getSettings().getConfig(name).disableFlag == 1;
    }

    /**
     * Looks in entryCache, then the slot store via loadFromStorage, then builds a default entry
     * whose only set field is the slot id. Defaults are not cached, so an unknown slot reaches
     * storage on every call.
     */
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

    /**
     * Reads the slot's JSON from the client when one is available, else from cachedPrefs opened on
     * first need; a parsed entry is cached. Any failure, for example malformed JSON, is logged and
     * gives null.
     */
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

    /**
     * Same as loadFromStorage but reads cachePrefs, which holds only entries that passed the
     * success-code check in saveConfigs; a missing key gives null, which TextUtils.isEmpty treats
     * as empty.
     */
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

    /**
     * Writes the raw value to netFailureLimit, then returns it normalized to 0 or 1: a value of 5
     * returns 1, and applyConfig2 stores that return value over the raw one.
     */
    private int parseSwitch(JSONObject json) {
        int sw = json.optInt(com.alvotec.text.keyed.TextDecoder.decode(new byte[]{}, 87), 1);
        netFailureLimit = sw;
        return (sw == 0 || sw == 1) ? sw : 1;
    }

    /**
     * Replaces a group of limits from the setting object, or resets the same fields to fixed
     * defaults when it is null, so no earlier value survives either way.
     */
    public void applyConfig(JSONObject setting) {
        if (setting != null) {
            maxLoadCount = setting.optInt(com.alvotec.text.keyed.TextDecoder.decode(new byte[]{}, 234), 0);
            org.json.JSONArray keys = setting.optJSONArray(com.alvotec.text.keyed.TextDecoder.decode(new byte[]{}, 16));
            blockedPackages.clear();  // 清空集合
            // Empty key strings are skipped, and the set was cleared just before, so the new array
            // replaces the old contents entirely.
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

    /**
     * Persists the slot entries from the config's array. A missing array returns at once and an
     * empty one changes nothing, so the old cache stays; otherwise entryCache is cleared and
     * rebuilt from the array.
     */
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
                // optJSONObject returns null for elements that are not objects, and
                // parseRequestConfig then returns null, so such elements are skipped.
                ConfigEntry entry = parseRequestConfig(obj);
                if (entry != null) {
                    entryCache.put(entry.slotId, entry);
                    // 保存缓存
                    if (com.bytedance.sdk.openadsdk.core.cache3.SettingsStore.getInstance().isSuccessCode(entry.getCode())) {
                        // The cachePrefs editor is created lazily on the first success-code entry;
                        // only those entries reach cachePrefs and so getEntry, while every parsed
                        // entry reaches the store behind getConfig.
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
            // commit writes synchronously; a failure is logged and does not undo the entryCache
            // updates already made.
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

    /**
     * Goes through getEntry, so it sees the cachePrefs path, not the slot store used by getConfig.
     */
    public int getIntByIndex(int index) {
        return getEntry(String.valueOf(index)).indexValue;
    }

    public int getIntField(String key) {
        return getEntry(String.valueOf(key)).fieldValue;
    }

    /**
     * Asks the shared instance's getEntry; true only when the entry has a non-null extraConfig,
     * and any exception gives false.
     */
    public boolean hasConfig(String key) {
        try {
            ConfigEntry entry = com.bytedance.sdk.openadsdk.core.SdkContext.getSettings().getEntry(String.valueOf(key));
            return entry != null && entry.extraConfig != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Maps five type names to timeouts held in expressConfig; type must not be null once
     * expressConfig is set, because it is compared with type.equals. Example: a mapped timeout of
     * 0 or -1 returns 5000.
     */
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

    /**
     * Same lookup chain as getConfig, except that storage comes from loadFromCache (cachePrefs),
     * so slots whose code failed isSuccessCode fall back to defaults here.
     */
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

    /**
     * Read-timeout counterpart of getTimeoutByType: unknown types, a null expressConfig and
     * non-positive values all give 5000.
     */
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

    /**
     * Levels 1 to 5 pass; anything else, such as 0 or 7, gives 1.
     */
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

    /**
     * Null keys count as unlimited; otherwise true only when the shared instance's entry has
     * limitFlag 0.
     */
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

    /**
     * Negative counts clamp to 0: -3 gives 0.
     */
    public int getMaxCount(int type) {
        ConfigEntry itemMap = getConfig(String.valueOf(type));
        return Math.max(itemMap.maxCount, 0);
    }

    public int getMinInterval(int type) {
        ConfigEntry itemMap = getConfig(String.valueOf(type));
        return itemMap.minInterval;
    }

    /**
     * A null type gives 1500; otherwise the shared instance's getConfig supplies the timeout,
     * defaults included.
     */
    public int getTimeout(String type) {
        if (type == null) {
            return 1500;
        }

        return com.bytedance.sdk.openadsdk.core.SdkContext.getSettings().getConfig(type).timeout;
    }

    /**
     * Only modes 0 to 4 pass; anything else, such as 7, gives 2.
     */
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

    /**
     * Negative values clamp to 0.
     */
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
        // Any other mode, including 0, gives false.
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

    /**
     * Writes only on change, so calling twice with the same status stores it once.
     */
    public void setStatus(int status) {
        if (kaLimit != status) {
            kaLimit = status;
            getSettings().put(com.app.codec.text.StringDecoder.decode(new byte[]{}, 188), kaLimit);
        }
    }

    /**
     * Stops at null input or when the switch object turns enabled off. A switch object without the
     * key sets enabled back to true; no switch object leaves enabled as it was. Actions are
     * applied only while enabled, and LiveManager is refreshed after actionInfo changes.
     */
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

    /**
     * The cast is unchecked because of erasure, so a value of another type is returned from here
     * and fails only where the caller uses it; absent keys and null values give fallback.
     */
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

    /**
     * frameLimit feeds isStatusOk, which is true only for 1.
     */
    public void setPriority(int maxFrame) {
        this.frameLimit = maxFrame;
    }

    public boolean isBlocked(String key) {
        ConfigEntry entry = getConfig(key);
        return entry.blocked;
    }

    /**
     * For reward type 4 the entry's videoAutoplay flag decides; for every other type allowFlag
     * does, and only the value 1 allows.
     */
    public boolean isAllowedFor(com.bytedance.sdk.openadsdk.core.settings.AdModel ad, int key) {
        ConfigEntry entry = com.bytedance.sdk.openadsdk.core.SdkContext.getSettings().getConfig(String.valueOf(key));
        if (com.bytedance.sdk.openadsdk.core.component.reward.util.RewardUtils.getRewardType(ad) == 4) {
            return entry.videoAutoplay == 1;
        }
        return entry.allowFlag == 1;
    }

    /**
     * def 0 or 9 takes the timeout lookup and any other value the read-timeout lookup; both return
     * 5000 for unknown types.
     */
    public int getValue(String fe, int def) {
        switch (def) {
            case 0:
            case 9:
                return getTimeoutByType(fe);
        }
        return getReadTimeout(fe);
    }

    /**
     * Uses the normalized splash mode, so an out-of-range stored mode becomes 2 and counts as
     * enabled; only 0 disables.
     */
    public boolean isAdTypeEnabled(int adType) {
        return getSplashMode(adType) != 0;
    }

    /**
     * Accepts only 0, 1 and 2; parseRequestConfig uses it to reset count and limit.
     */
    private static boolean isValidMode(int status) {
        return status == 0 || status == 1 || status == 2;
    }

    public boolean isBeta(String type) {
        ConfigEntry configEntry = getConfig(type);
        return configEntry.beta;
    }

    private boolean detailFlag = false;
    private int extraLevel = 0;
    private String infoKey;

    /**
     * Returns channelTag as is, without getAppId's lazy read from getPrefs.
     */
    public String getSettingsKey() {
        return channelTag;
    }

    public String getSettingsVersion() {
        return infoKey;
    }

    public boolean isPluginFlagEnabled() {
        return keepScreenOn;
    }

    // The applied settings are in memory now, as after a load.
    private void updateState() {
        loading = true;
    }

    // Writes every setting to the preference store and to the shared preferences.
    private void saveToStorage() {
        // Creates adDataSource if needed; every later line uses the field directly.
        getSettings();
        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 221), this.backupUrl);
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 123), this.userType);
        // adId is written only when non-empty and different from a fixed string; otherwise the
        // stored value is left alone.
        if (!com.text.strings.codec.StringDecoder.decode(new byte[]{}, 110).equals(this.adId) && !TextUtils.isEmpty(this.adId)) {
            this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 244), this.adId);
        }

        // Entries for getPrefs are staged on this editor and written by apply further down,
        // asynchronously.
        SharedPreferences.Editor editor = this.getPrefs().edit();
        editor.putString(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 255), this.backupUrl);

        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 48), this.configKey);
        editor.putString(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 203), this.configKey);

        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 128), this.fallbackUrl);

        // Null JSON fields are skipped rather than written, so the previously stored text stays in
        // the store and comes back on the next loadSettings.
        if (this.configJson != null) {
            this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 255), this.configJson.toString());
        }
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 227), this.lastUpdateTime);
        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 94), this.templateLimit);
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 133), this.adSource);
        // These objects are written as empty strings when null instead of being skipped, unlike
        // the JSON fields written only when non-null.
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 67), this.extraJson != null ? this.extraJson.toString() : "");
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 42), this.whiteScreenDetector != null ? this.whiteScreenDetector.toString() : "");

        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 238), this.netFailureLimit);
        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 96), this.detectLimit);
        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 250), this.rewardLimit);
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 187), this.timeoutMillis);
        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 251), this.requestLimit);
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 193), this.playLimit);
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 53), this.sizeLimit);
        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 152), this.lastIndex);
        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 199), this.uploadInterval);
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 175), this.lastReportTime);

        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 38), this.storageFlag);
        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 139), this.impressionLimit);
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 96), this.adCount);
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 29), this.bidTimeout);
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 202), this.memoryLimit);
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 64), this.backoffLimit);
        if (this.bidJson != null) {
            this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 167), this.bidJson.toString());
        }

        if (this.extraData != null) {
            this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 63), this.extraData.toString());
        }
        if (this.ratioConfig != null) {
            this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 107), this.ratioConfig.toString());
        }
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 238), this.expireLimit);
        if (this.extraInfo != null) {
            this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 128), this.extraInfo.toString());
        }
        if (this.landingConfig != null) {
            this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 210), this.landingConfig.toString());
        }
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 54), this.downloadConfig != null ? this.downloadConfig.toString() : "");
        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 162), this.bannerRefresh);
        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 215), this.cacheMode);
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 141), this.maxRetryCount);
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 207), this.maxLoadCount);
        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 5), this.blockedPackages);
        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 161), this.eventLimit);
        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 3), this.gestureLimit);
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 55), this.videoLimit);
        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 111), this.bannerLimit);
        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 79), this.defaultTitle);
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 169), this.preloadLimit);
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 115), this.fetchLimit);
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 124), this.backgroundLimit);
        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 158), this.maxQueue);
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 89), this.holdTimeout);
        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 70), this.warmupLimit);
        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 124), this.visibleCount);
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 81), this.cornerScale);
        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 190), this.heightRatio);
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 175), this.cornerRadius);
        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 171), this.endScale);
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 66), this.lowQuality);
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 168), this.hasLimit);
        // The unread marker is stored as 0, so it is not persisted.
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 62), this.debugFlag == Integer.MAX_VALUE ? 0 : this.debugFlag);
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 130), this.verticalLimit);
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 74), this.bidRetry);
        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 49), this.preloadCount);
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 172), this.configApplied);
        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 118), this.lastSyncTime);
        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 218), this.allowedDomains);
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 52), this.blockedDomains);
        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 39), this.adFailSet);
        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 159), this.channelCode);
        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 21), this.debugCache != null && this.debugCache);
        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 6), this.defaultUa);
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 200), this.dislikeReason);
        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 236), this.defaultValue);
        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 60), this.cacheKey);
        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 162), this.segmentLimit);
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 129), this.errorMsg);
        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 145), this.extraConfig != null ? this.extraConfig.toString() : "");
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 148), this.complianceType);
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 148), this.collectEnabled);
        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 110), this.privacyFlags.toString());
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 86), this.switchConfig.toString());
        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 59), this.downloadEnabled);
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 209), this.feedLimit);
        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 181), this.showed);
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 51), this.loadCount);
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 240), this.dirty);
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 252), this.detailFlag);
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 26), this.globalFlag);
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 255), this.networkLimit);
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 236), this.mediaLimit);
        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 97), this.jsEnabled);
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 127), this.volumeMode);
        if (!TextUtils.isEmpty(this.appVersion)) {
            this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 75), this.appVersion);
        }
        if (!TextUtils.isEmpty(this.landingPageUrl)) {
            this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 58), this.landingPageUrl);
        }

        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 113), this.expressConfig != null ? this.expressConfig.toString() : "");

        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 194), this.density);
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 143), this.expireDuration);
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 37), this.lastError);
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 70), this.defaultScale);
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 67), this.cacheInterval);
        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 13), this.retryDelay);
        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 135), this.reportEnabled);
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 206), this.prefetchCount);

        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 108), this.actionHandler != null ? this.actionHandler.toString() : "");
        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 102), this.dislikeInfo != null ? this.dislikeInfo.toString() : "");
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 223), this.forceRefresh);

        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 120), this.enabled);
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 85), this.zoomEnabled);
        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 214), this.remoteConfig != null ? this.remoteConfig.toString() : "");
        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 68), this.dislikeConfig != null ? this.dislikeConfig.toString() : "");
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 2), this.cacheConfig != null ? this.cacheConfig.toString() : "");

        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 174), this.gifCount);
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 28), this.hiddenCount);
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 146), this.reportMessage);
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 139), this.layoutType);
        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 8), this.bannerCount);


        // trackCount, offset, channelTag and infoKey go to getPrefs rather than adDataSource,
        // which is where loadSettings and their getters read them.
        editor.putInt(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 81), this.trackCount);


        editor.putInt(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 187), this.offset);

        editor.putString(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 74), this.channelTag);

        editor.putString(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 95), this.infoKey);
        // apply returns at once and writes in the background, unlike the commit used in
        // saveConfigs.
        editor.apply();

        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 36), this.lineCount);
        // extraText goes to defaultClient only when lineCount is 1 and either ConfigManager.isRule
        // is true or the SDK is not limited; loadSettings reads it back only when lineCount is 1.
        if (this.lineCount == 1) {
            if (com.bytedance.sdk.openadsdk.core.cache3.ConfigManager.getInstance().isRule()) {
                getDefaultClient().put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 158), this.extraText);
            } else if (!com.bytedance.sdk.openadsdk.core.AdSdkManager.getInstance().isLimited()) {
                getDefaultClient().put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 154), this.extraText);
            }
        }
        if (this.actionInfo != null) {
            this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 91), this.actionInfo.toString());
        }

        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 158), this.rebuildCount);
        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 163), this.appName);
        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 158), this.jumpMode);

        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 48), this.windowMode);
        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 214), this.installCount);

        if (this.dcConfig != null) {
            this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 233), this.dcConfig.toString());
        }

        if (this.interactionConfig != null) {
            this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 56), this.interactionConfig.toString());
        }

        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 89), this.adTypeTag);

        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 109), this.imageLimit);

        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 137), this.extraLimit);

        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 0), this.retryAttempts);

        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 20), this.maxTime);

        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 49), this.autoplayLimit);

        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 173), this.overlayLimit);

        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 223), this.errorLimit);

        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 83), this.downgradeLimit);

        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 227), this.jitterLimit);

        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 81), this.adStatus);

        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 177), this.loaded);

        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 118), this.initialized);

        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 15), this.webEnabled);

        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 113), this.privacyConfig != null ? this.privacyConfig.toString() : "");

        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 77), this.deadline);

        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 188), this.keepAliveTime);

        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 225), this.queueSize);

        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 234), this.keyListText);

        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 31), this.keepScreenOn);

        this.adDataSource.put(text.strings.codec.runtime.TextDecoder.decode(new byte[]{}, 183), this.gestureEnabled);

        this.adDataSource.put(com.text.strings.codec.StringDecoder.decode(new byte[]{}, 0), this.debugMode);

        // Each component writes its own part into the same store; loadSettings calls the matching
        // loaders in the same order.
        com.bytedance.sdk.openadsdk.core.settings.WebUrlInterceptor.saveRules(this.adDataSource);

        com.bytedance.sdk.openadsdk.core.settings.AdConfig.saveSettings(this.adDataSource);

        com.bytedance.sdk.openadsdk.core.settings.AdConfigManager.writeConfig(this.adDataSource);

        com.bytedance.sdk.openadsdk.core.settings.ConfigCache.saveToStorage(this.adDataSource);

        com.bytedance.sdk.openadsdk.core.settings.ResourceManager.saveEnabledFlag(this.adDataSource);

        com.bytedance.sdk.openadsdk.core.settings.AdFrequencyConfig.saveToStorage(this.adDataSource);
    }

    // Loads every stored setting into the fields, applies the ones other components need,
    // then syncs the settings.
    @Override
    public synchronized void loadSettings() {
        // Creates adDataSource if needed so the reads below can use the field directly.
        getSettings();
        // Set before any field is read, so isReady already reports true while the rest of this
        // method runs.
        loading = true;
        rewardLimit = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 63), 100);
        backupUrl = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 230),
                com.text.codec.util.TextDecoder.decode(new byte[]{}, 194));
        userType = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 140), 1);
        adId = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 236),
                app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 2));
        configApplied = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 93), false);
        configKey = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 162),
                com.text.codec.util.TextDecoder.decode(new byte[]{}, 143));
        fallbackUrl = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 157), "");
        lastUpdateTime = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 99), 0L);
        templateLimit = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 193), 3600);
        feedLimit = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 215), 5);
        // adType is not assigned anywhere in this class, so it serves as a null fallback for
        // several string reads here, and those fields stay null when their key is missing.
        appVersion = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 233), adType);
        adSource = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 175), adType);
        extraJson = ExtraJson.fromString(adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 230), adType));
        netFailureLimit = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 139), 1);
        playLimit = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 152), 0);
        requestLimit = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 25), 10);
        timeoutMillis = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 174), 5000L);
        rewardLimit = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 240), 100);
        sizeLimit = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 17), 1);
        lastIndex = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 39), -1);
        uploadInterval = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 183), 0);
        // activeCount defaults to storageFlag, the value isLandingPageEnabled compares against, so
        // a missing key leaves it looking unread.
        activeCount = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 190), storageFlag);
        startTime = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 175), lastReportTime);
        adCount = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 166), 0);
        bidTimeout = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 48), 1000);
        backoffLimit = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 155), 0);
        expressConfig = NativeExpressConfig.fromString(adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 109), ""));
        // The stored WebView limit is applied at once, before the rest of the settings load.
        com.bytedance.sdk.component.widget.web.MultiWebview.setMaxWebViewCount(adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 124), 0));
        String configText = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 197), "");
        // Empty text leaves configJson as it was, and malformed text is logged with the field
        // unchanged; the JSON blocks below follow the same pattern.
        if (!TextUtils.isEmpty(configText)) {
            try {
                configJson = new JSONObject(configText);
            } catch (Exception e) {
                LogUtils2.printException(e);
            }
        }
        String bidText = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 100), "");
        if (!TextUtils.isEmpty(bidText)) {
            try {
                bidJson = new JSONObject(bidText);
            } catch (Exception e) {
                LogUtils2.printException(e);
            }
        }
        String ratioText = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 243), "");
        if (!TextUtils.isEmpty(ratioText)) {
            try {
                ratioConfig = new JSONObject(ratioText);
            } catch (Exception e) {
            }
        }
        String extraText2 = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 206), "");
        if (!TextUtils.isEmpty(extraText2)) {
            try {
                extraData = new JSONObject(extraText2);
            } catch (Exception e) {
                LogUtils2.warn(com.text.codec.util.TextDecoder.decode(new byte[]{}, 53),
                        new StringBuilder(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 176)).append(e.getMessage())
                                .toString());
            }
        }
        this.expireLimit = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 94), 0);
        String extraInfoText = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 239), "");
        if (!TextUtils.isEmpty(extraInfoText)) {
            try {
                extraInfo = new JSONObject(extraInfoText);
            } catch (Exception e) {
                LogUtils2.warn(com.text.codec.util.TextDecoder.decode(new byte[]{}, 86),
                        new StringBuilder(com.text.codec.util.TextDecoder.decode(new byte[]{}, 226)).append(e.getMessage()).toString());
            }
        }
        String extraText3 = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 34), "");
        if (!TextUtils.isEmpty(extraText3)) {
            try {
                landingConfig = new JSONObject(extraText3);
            } catch (Exception e) {
                LogUtils2.warn(com.text.codec.util.TextDecoder.decode(new byte[]{}, 64),
                        new StringBuilder(com.text.codec.util.TextDecoder.decode(new byte[]{}, 61)).append(e.getMessage()).toString());
            }
        }
        String extraText = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 184), "");
        if (!TextUtils.isEmpty(extraText)) {
            try {
                downloadConfig = new JSONObject(extraText);
            } catch (Exception e) {
                LogUtils2.printException(e);
            }
        }
        bannerRefresh = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 235), 5);
        memoryLimit = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 169), 0);
        impressionLimit = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 70), 1);
        cacheMode = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 217), defaultCacheMode);
        maxRetryCount = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 185), 10);
        frameLimit = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 163), 0);
        landingPageUrl = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 93), adType);
        expireDuration = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 116), 0L);
        lastError = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 7), 5);
        defaultScale = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 108), 1.0F);
        backgroundLimit = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 248), 0);
        maxQueue = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 112), 100);
        holdTimeout = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 95), 5000);
        warmupLimit = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 4), 500);
        visibleCount = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 127), 300);
        cornerScale = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 245), 4.5F);
        lowQuality = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 22), false);
        heightRatio = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 35), 1.0F);
        webEnabled = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 14), false);
        cornerRadius = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 4), 8.5F);
        endScale = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 58), 7.3F);
        hasLimit = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 3), false);
        debugFlag = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 65), 0);
        verticalLimit = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 97), 3);
        bidRetry = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 227), 3);
        preloadCount = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 166), 2);
        channelCode = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 65), DEFAULT_KEY);
        debugCache = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 237), false);
        lastSyncTime = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 225), 0L);
        // allowedDomains is emptied here and refilled further down, so readers in between see it
        // empty.
        allowedDomains.clear();
        defaultUa = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 242), "");
        dislikeReason = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 108),
                com.text.codec.util.TextDecoder.decode(new byte[]{}, 186));
        defaultValue = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 152), "");
        cacheKey = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 181),
                com.text.codec.util.TextDecoder.decode(new byte[]{}, 78));
        segmentLimit = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 118), 1);
        deadline = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 191), 0);
        keepAliveTime = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 52), 1);
        queueSize = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 33), -1);
        adTypeTag = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 151), com.text.codec.util.TextDecoder.decode(new byte[]{}, 211));
        imageLimit = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 39), 1);
        // Debug mode on the call factory follows imageLimit: any value but 2 enables it;
        // applyConfig2 repeats this after its own read.
        com.bytedance.sdk.component.net.call.CallFactory.getInstance().setDebugEnabled(imageLimit != 2);
        maxLoadCount = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 59), 0);
        Set<String> packages = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 244),
                Collections.synchronizedSet(new HashSet<>()));
        blockedPackages.clear();
        if (packages != null && packages.size() != 0) {
            for (String item : packages) {
                blockedPackages.add(item);
            }
        }
        eventLimit = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 126), 0);
        videoLimit = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 103), 2);
        bannerLimit = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 120), 5);
        gestureLimit = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 90), 0);
        defaultTitle = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 254),
                com.text.codec.util.TextDecoder.decode(new byte[]{}, 149));
        preloadLimit = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 132), 0);
        fetchLimit = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 46), 0);
        Set<String> allowed = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 133), Collections.synchronizedSet(new HashSet<>()));
        if (allowed != null && !allowed.isEmpty()) {
            for (String item : allowed) {
                allowedDomains.add(item);
            }
        }
        synchronized (blockedDomains) {
            blockedDomains.clear();
            Set<String> blocked = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 113),
                    Collections.synchronizedSet(new HashSet<>()));
            if (blocked != null && !blocked.isEmpty()) {
                for (String item : blocked) {
                    blockedDomains.add(item);
                }
            }
        }
        synchronized (adFailSet) {
            adFailSet.clear();
            Set<String> failed = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 177),
                    Collections.synchronizedSet(new HashSet<>()));
            if (failed != null && !failed.isEmpty()) {
                for (String item : failed) {
                    adFailSet.add(item);
                }
            }
        }
        // Parses mediaJson eagerly and keeps the raw text in errorMsg, the same pair
        // getExtraConfig fills lazily.
        if (!TextUtils.isEmpty(errorMsg = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 68), ""))) {
            try {
                mediaJson = new JSONObject(errorMsg);
            } catch (org.json.JSONException e) {
                LogUtils2.error(com.text.codec.util.TextDecoder.decode(new byte[]{}, 107), e);
            }
        }
        String landingText = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 159),
                "");
        if (!TextUtils.isEmpty(landingText)) {
            try {
                extraConfig = new JSONObject(landingText);
                // Runs only when extraConfig parsed successfully.
                com.bytedance.sdk.openadsdk.core.threading.SdkSettingsLoader.applyRemoteSettings();
            } catch (org.json.JSONException e) {
                LogUtils2.error(com.text.codec.util.TextDecoder.decode(new byte[]{}, 238), e);
            }
        }
        density = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 181),
                0.0F);
        cacheInterval = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 79), 1);
        retryDelay = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 131), 2);
        reportEnabled = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 94), false);
        prefetchCount = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 201), 3);
        actionHandler = StrategyConfig.parse(adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 125), adType));
        dislikeInfo = com.bytedance.sdk.openadsdk.core.dislike.DislikeInfo.fromString(adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 112), ""));
        forceRefresh = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 214), false);
        enabled = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 89), true);
        zoomEnabled = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 0), false);
        String downloadText = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 184), "");
        if (!TextUtils.isEmpty(downloadText)) {
            try {
                dislikeConfig = new JSONObject(downloadText);
            } catch (org.json.JSONException e) {
                LogUtils2.printException(e);
            }
        }
        String extraDataText = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 66), "");
        if (!TextUtils.isEmpty(extraDataText)) {
            try {
                cacheConfig = new JSONObject(extraDataText);
                // The sensor config is updated only when the stored text parsed.
                com.bytedance.sdk.component.panglearmor.sensor.SensorConfig.getInstance().update(cacheConfig);
            } catch (org.json.JSONException e) {
                LogUtils2.printException(e);
            }
        }
        String remoteText = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 48), "");
        if (!TextUtils.isEmpty(remoteText)) {
            try {
                remoteConfig = RemoteConfig.fromJson(new JSONObject(remoteText));
            } catch (org.json.JSONException e) {
            }
        }
        gifCount = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 68), 0);
        hiddenCount = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 79), 0);
        reportMessage = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 226), "");
        layoutType = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 52), 1);
        trackCount = getPrefs()
                .getInt(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 221), 0);
        offset = getPrefs().getInt(com.text.codec.util.TextDecoder.decode(new byte[]{}, 46), 0);
        rebuildCount = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 13), 0);
        appName = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 133), "");
        // extraText is loaded from defaultClient only when lineCount is 1, matching the condition
        // in saveToStorage.
        if ((lineCount = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 142), 0)) == 1) {
            extraText = getDefaultClient().get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 160), "");
        }
        channelTag = getPrefs().getString(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 251), "");
        String key = infoKey = getPrefs().getString(com.text.codec.util.TextDecoder.decode(new byte[]{}, 128), "");
        // Passes the channelTag and infoKey just read from getPrefs, which are empty strings when
        // nothing was saved.
        com.bytedance.sdk.openadsdk.core.settings3.SettingsManager.fetchSettings(channelTag, key);
        bannerCount = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 86), 1);
        String actionText = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 193), adType);
        if (!TextUtils.isEmpty(actionText)) {
            actionInfo = ActionInfo.fromJsonString(actionText);
        }
        complianceType = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 154), 0);
        jumpMode = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 89),
                0);
        windowMode = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 88), 1);
        installCount = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 0), 0);
        collectEnabled = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 11), true);
        privacyFlags = PrivacyFlags.fromJson(adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 161), ""));
        switchConfig = SwitchConfig.fromJson(adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 226), ""));
        downloadEnabled = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 124), false);
        extraLevel = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{},
                232), 0);
        retryAttempts = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 238), 0);
        maxTime = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 131), 3000L);
        autoplayLimit = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 98), 0);
        overlayLimit = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 80), 0);
        errorLimit = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 219), 0);
        downgradeLimit = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 39), 2);
        jitterLimit = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 30), 1);
        keepAliveLimit = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 14), 1);
        adStatus = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 18), 0);
        showed = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 33), false);
        loadCount = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 99), 0);
        detailFlag = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 65), false);
        dirty = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 35), false);
        globalFlag = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 80), false);
        networkLimit = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 56),
                1);
        mediaLimit = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 25), 1);
        jsEnabled = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 139), true);
        volumeMode = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 190), 1);
        keepScreenOn = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 149), false);
        gestureEnabled = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 242), false);
        debugMode = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 222), false);
        // Component loaders run in the same order in which saveToStorage calls their writers.
        com.bytedance.sdk.openadsdk.core.settings.WebUrlInterceptor.restoreRules(adDataSource);
        com.bytedance.sdk.openadsdk.core.settings.AdConfig.loadSettings(adDataSource);
        com.bytedance.sdk.openadsdk.core.settings.AdConfigManager.loadConfig(adDataSource);
        com.bytedance.sdk.openadsdk.core.settings.ConfigCache.loadFromStorage(adDataSource);
        com.bytedance.sdk.openadsdk.core.settings.ResourceManager.loadFromStorage(adDataSource);
        com.bytedance.sdk.openadsdk.core.settings.AdFrequencyConfig.loadFromStorage(adDataSource);
        String mediaText = adDataSource.get(app.codec.text.strings.decode.StringDecoder.decode(new byte[]{}, 44), "");
        if (!TextUtils.isEmpty(mediaText)) {
            try {
                // dcConfig is assigned before VideoConfig.apply runs, so it keeps the parsed
                // object even if apply throws.
                com.bykv.vk.openvk.component.video.config.VideoConfig.apply(this.dcConfig = new JSONObject(mediaText));
            } catch (org.json.JSONException e) {
                LogUtils2.printException(e);
            }
        }
        String extraInfoJsonText = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 210),
                "");
        if (!TextUtils.isEmpty(extraInfoJsonText)) {
            try {
                interactionConfig = new JSONObject(extraInfoJsonText);
            } catch (Exception e) {
            }
        }
        // An empty statusText makes the JSONObject constructor throw, which is swallowed; extras
        // is replaced only when the stored object has at least one key, so an empty object keeps
        // the old extras.
        try {
            statusText = adDataSource.get(com.text.codec.util.TextDecoder.decode(new byte[]{}, 225), "");
            JSONObject object = new JSONObject(statusText);
            // Copy the stored key/value pairs into extras.
            if (object.length() > 0) {
                extras.clear();
                java.util.Iterator<String> iterator = object.keys();
                while (iterator.hasNext()) {
                    String name = iterator.next();
                    Object value = object.opt(name);
                    extras.put(name, value);
                }
            }
        } catch (Exception e) {
        }
        // syncSettings is static and works on SdkContext.getSettings(), which need not be this
        // instance.
        syncSettings();
    }

    /**
     * Applies a fresh server settings JSON: copies values into fields, collects AdConfig values in
     * an editor committed once, forwards sub-objects to other components, rebuilds the domain sets
     * and extras, optionally saves slot configs, then marks the settings ready, persists them with
     * saveToStorage, reports the strategy config and schedules the background initializer. Missing
     * sub-objects leave most of their fields unchanged.
     */
    @Override
    public void applyConfig2(final JSONObject config) {
        this.dislikeReason = config.optString(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 114), com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 157));
        this.defaultValue = config.optString(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 92), "");
        this.groupName = config.optString(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 160), obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 232));
        this.configKey = config.optString(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 179), obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 148));
        this.fallbackUrl = config.optString(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 184));
        this.configJson = config.optJSONObject(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 200));
        // optLong gives 0 when missing, which puts getUnsentUrls outside its 48-hour window.
        this.lastUpdateTime = config.optLong(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 3));

        JSONObject cache = config.optJSONObject(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 135));
        com.bytedance.sdk.openadsdk.core.cache3.AdConfig.Editor editor = new com.bytedance.sdk.openadsdk.core.cache3.AdConfig.Editor();
        if (cache != null) {
            // Seconds become milliseconds: 30 becomes 30,000.
            editor.setRefreshInterval(cache.optLong(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 155)) * 1000L);
            editor.setMaxCount(cache.optInt(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 253)));
            editor.setScaleRatio((float) cache.optDouble(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 62)));
        }

        this.feedLimit = config.optInt(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 42), 5);
        this.templateLimit = config.optInt(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 51), 3600);

        this.channelCode = config.optString(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 12), DEFAULT_KEY);
        this.debugCache = config.optBoolean(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 190));
        JSONObject cacheUrl = config.optJSONObject(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 115));
        if (cacheUrl != null) {
            editor.setCachedToken(cacheUrl.optString(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 98)));
            editor.setCachedUrl(cacheUrl.optString(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 254)));
        } else {
            // Without the cache-url object the AdConfig cache is reset directly, not through the
            // editor committed later.
            com.bytedance.sdk.openadsdk.core.cache3.AdConfig.getInstance().resetCache();
        }

        this.cacheInterval = config.optInt(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 95), 1);
        this.reportEnabled = config.optBoolean(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 165), false);
        // applyConfig resets its fields to defaults when this sub-object is missing.
        this.applyConfig(config.optJSONObject(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 52)));

        JSONObject ltConfig = config.optJSONObject(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 165));
        this.interactionConfig = ltConfig;
        // With the object present, density takes its own value if the key exists, else copies
        // defaultScale: scale 1.5 with no density key gives density 1.5. Without the object,
        // defaultScale becomes 1.0 and density keeps its old value.
        if (ltConfig != null) {
            defaultScale = (float) ltConfig.optDouble(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 153), 1.0);
            if (interactionConfig.has(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 142))) {
                density = (float) interactionConfig.optDouble(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 157));
            } else {
                density = defaultScale;
            }
        } else {
            defaultScale = 1.0f;
        }

        this.adSource = config.optString(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 202));
        this.extraJson = ExtraJson.fromJson(config.optJSONObject(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 83)));

        // parseSwitch leaves the raw value in netFailureLimit; this assignment replaces it with
        // the 0-or-1 result.
        this.netFailureLimit = parseSwitch(config);
        LogUtils2.d(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 239), obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 180) + netFailureLimit);

        this.detectLimit = config.optInt(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 162), 0);
        // A missing key stores Integer.MAX_VALUE, which isStatusOk later turns into 1.
        this.frameLimit = config.optInt(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 161), Integer.MAX_VALUE);
        this.backgroundLimit = config.optInt(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 103), 1);
        this.maxQueue = config.optInt(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 253), 100);
        com.bytedance.sdk.openadsdk.core.cache3.ConfigManager.getInstance().parseConfig(config);

        // Most per-app values live in this sub-object; when it is missing none of them change and
        // the earlier values remain.
        JSONObject adInfo = config.optJSONObject(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 58));
        if (adInfo != null) {
            this.backupUrl = adInfo.optString(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 120), obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 197));
            this.userType = adInfo.optInt(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 134), 1);
            this.adId = adInfo.optString(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 120), com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 112));
            this.configApplied = adInfo.optBoolean(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 126), false);
            this.hasLimit = adInfo.optBoolean(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 11), false);
            // The boolean is stored as 1 or 0, so isDebug and saveToStorage can treat debugFlag as
            // an int.
            this.debugFlag = adInfo.optBoolean(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 119), false) ? 1 : 0;
            this.holdTimeout = adInfo.optInt(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 191), 5000);
            this.warmupLimit = adInfo.optInt(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 111), 500);
            this.visibleCount = adInfo.optInt(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 134), 300);
            this.cornerScale = (float) adInfo.optDouble(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 145), 4.5);
            this.heightRatio = (float) adInfo.optDouble(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 104), 1.0);
            this.lowQuality = adInfo.optBoolean(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 100), false);

            String adInfoConfig = adInfo.optString(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 83));
            if (!TextUtils.isEmpty(adInfoConfig)) {
                this.expressConfig = NativeExpressConfig.parse(adInfoConfig);
            }

            this.segmentLimit = adInfo.optInt(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 214), 1);
            editor.setFlag(adInfo.optBoolean(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 146), false));
            this.deadline = adInfo.optInt(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 26), 0);
            this.keepAliveTime = adInfo.optInt(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 77), 1);
            this.queueSize = adInfo.optInt(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 87), -1);
            this.verticalLimit = adInfo.optInt(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 49), 3);
            this.bidRetry = adInfo.optInt(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 14), 3);
            this.preloadCount = adInfo.optInt(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 229), 2);
            this.cacheKey = adInfo.optString(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 171), com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 162));
            this.adTypeTag = adInfo.optString(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 32), com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 192));
            this.imageLimit = adInfo.optInt(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 71), 1);
            // The port, default 40001, reaches AdConfig through the editor and comes back through
            // getNetworkType in isArmorAvailable.
            editor.setServerPort(adInfo.optInt(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 133), 40001));
            // Recomputed right after imageLimit changes; any value but 2 enables debug mode.
            com.bytedance.sdk.component.net.call.CallFactory.getInstance().setDebugEnabled(imageLimit != 2);
            this.playLimit = adInfo.optInt(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 62), 0);
            this.requestLimit = adInfo.optInt(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 224), 10);
            this.timeoutMillis = adInfo.optLong(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 139), 5000L);
            this.rewardLimit = adInfo.optInt(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 227), 100);
            this.sizeLimit = adInfo.optInt(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 36), 1);
            this.lastIndex = adInfo.optInt(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 252), -1);
            this.uploadInterval = adInfo.optInt(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 25), 0);
            this.startTime = adInfo.optLong(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 9), lastReportTime);
            this.activeCount = adInfo.optInt(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 180), storageFlag);
            this.impressionLimit = adInfo.optInt(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 134), 1);
            this.adCount = adInfo.optInt(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 116), 0);
            this.bidTimeout = adInfo.optInt(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 149), 1000);
            this.backoffLimit = adInfo.optInt(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 168), 0);
            this.adStatus = adInfo.optInt(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 182), 0);

            // optJSONObject returns null for missing keys, so these objects are cleared rather
            // than kept; saveToStorage then skips the null ones, leaving their old stored text in
            // place.
            this.bidJson = adInfo.optJSONObject(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 110));
            this.downloadConfig = adInfo.optJSONObject(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 49));
            this.bannerRefresh = adInfo.optInt(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 120), 5);
            this.extraData = adInfo.optJSONObject(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 144));
            this.ratioConfig = adInfo.optJSONObject(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 150));
            this.expireLimit = adInfo.optInt(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 222), 0);
            this.extraInfo = adInfo.optJSONObject(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 82));
            this.landingConfig = adInfo.optJSONObject(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 14));

            editor.setRetryCount(adInfo.optInt(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 252), 14));
            editor.setSwitchMode(adInfo.optInt(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 7), 1));
            editor.setDownloadMode(adInfo.optInt(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 103), 0));
            editor.setMinVersion(adInfo.optInt(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 178), 0));
            editor.setAppId(adInfo.optString(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 31), ""));
            editor.setDebugLevel(this.landingConfig);
            editor.setBatchSize(adInfo.optInt(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 120), 100));

            JSONObject focusConfig = adInfo.optJSONObject(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 203));
            if (focusConfig != null) {
                // optBoolean gives false for missing keys, so an object without them turns loaded
                // and initialized off.
                this.loaded = focusConfig.optBoolean(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 154));
                this.privacyConfig = focusConfig.optJSONObject(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 198));
                this.initialized = focusConfig.optBoolean(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 165));
            }

            JSONObject jzConfig = adInfo.optJSONObject(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 166));
            if (jzConfig != null) {
                this.webEnabled = jzConfig.optBoolean(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 29));
                this.cornerRadius = (float) jzConfig.optDouble(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 169));
                this.endScale = (float) jzConfig.optDouble(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 172));
            }

            this.cacheMode = adInfo.optInt(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 58), defaultCacheMode);
            this.memoryLimit = adInfo.optInt(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 18), 0);
            this.defaultUa = adInfo.optString(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 239), "");

            this.prefetchCount = adInfo.optInt(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 2), 3);
            this.maxRetryCount = adInfo.optInt(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 247), 10);
            this.lastError = adInfo.optInt(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 10), 5);
            this.expireDuration = adInfo.optLong(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 226), 0L);
            this.whiteScreenDetector = WhiteScreenDetector.fromJson(adInfo.optJSONObject(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 18)));

            this.jumpMode = adInfo.optInt(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 30), 0);
            this.windowMode = adInfo.optInt(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 178), 1);
            this.installCount = adInfo.optInt(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 68), 0);
            this.actionHandler = StrategyConfig.fromJson(adInfo.optJSONObject(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 92)));
            this.dislikeInfo = com.bytedance.sdk.openadsdk.core.dislike.DislikeInfo.fromJson(adInfo.optJSONObject(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 53)));
            this.forceRefresh = adInfo.optBoolean(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 60), false);
            JSONObject dislikeCfg = adInfo.optJSONObject(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 127));
            if (dislikeCfg != null) {
                this.gifCount = dislikeCfg.optInt(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 49), 0);
                this.hiddenCount = dislikeCfg.optInt(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 43), 0);
                this.reportMessage = dislikeCfg.optString(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 239), "");
            }
            this.layoutType = adInfo.optInt(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 15), 1);
            this.extraConfig = adInfo.optJSONObject(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 39));
            // Called right after extraConfig is assigned, whether or not the object was present;
            // loadSettings calls it only after a successful parse.
            com.bytedance.sdk.openadsdk.core.threading.SdkSettingsLoader.applyRemoteSettings();
            this.zoomEnabled = adInfo.optBoolean(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 132), false);
            this.remoteConfig = RemoteConfig.fromJson(adInfo.optJSONObject(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 237)));
            this.dislikeConfig = adInfo.optJSONObject(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 217));

            this.cacheConfig = adInfo.optJSONObject(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 247));
            com.bytedance.sdk.component.panglearmor.sensor.SensorConfig.getInstance().update(this.cacheConfig);
            this.bannerCount = adInfo.optInt(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 84), 1);
            this.trackCount = adInfo.optInt(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 69), 0);
            this.offset = adInfo.optInt(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 253), 0);
            this.rebuildCount = adInfo.optInt(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 144), 0);
            this.appName = adInfo.optString(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 17), "");

            this.lineCount = adInfo.optInt(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 111), 0);
            if (lineCount == 1) {
                this.extraText = adInfo.optString(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 244), "");
            }
            JSONObject appLtConfig = adInfo.optJSONObject(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 201));
            if (appLtConfig != null) {
                String appId = appLtConfig.optString(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 67), "");
                String ej = appLtConfig.optString(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 78), "");
                // Both values must be non-empty to replace channelTag and infoKey; otherwise the
                // previous pair is kept and still passed to fetchSettings below.
                if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(ej)) {
                    this.channelTag = appId;
                    this.infoKey = ej;
                }
            }
            com.bytedance.sdk.openadsdk.core.settings3.SettingsManager.fetchSettings(channelTag, infoKey);
            this.extraLimit = adInfo.optInt(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 38), 0);
            this.retryAttempts = adInfo.optInt(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 224), 0);
            this.maxTime = adInfo.optLong(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 251), 3000L);
            this.autoplayLimit = adInfo.optInt(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 11), 0);
            this.overlayLimit = adInfo.optInt(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 148), 0);
            this.errorLimit = adInfo.optInt(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 241), 0);
            this.downgradeLimit = adInfo.optInt(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 50), 2);
            this.jitterLimit = adInfo.optInt(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 221), 1);

            // Written straight to getPrefs with apply, not kept in a field.
            getPrefs().edit()
                    .putBoolean(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 185), adInfo.optBoolean(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 162), false))
                    .apply();

            this.complianceType = adInfo.optInt(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 208), 0);
            this.collectEnabled = adInfo.optBoolean(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 80), true);
            this.privacyFlags = PrivacyFlags.fromJson(adInfo.optString(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 74)));
            this.switchConfig = SwitchConfig.fromJson(adInfo.optString(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 8)));
            this.showed = adInfo.optBoolean(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 190), false);
            this.loadCount = adInfo.optInt(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 29), 0);
            this.detailFlag = adInfo.optBoolean(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 253), false);
            this.globalFlag = adInfo.optBoolean(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 51), false);
            this.networkLimit = adInfo.optInt(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 124), 1);
            this.mediaLimit = adInfo.optInt(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 139), 1);
            this.dirty = adInfo.optBoolean(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 26), false);
            this.jsEnabled = adInfo.optBoolean(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 134), true);
            this.volumeMode = adInfo.optInt(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 165), 1);

            JSONObject flags = adInfo.optJSONObject(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 64));
            if (flags != null) {
                this.keepScreenOn = flags.optBoolean(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 94), false);
                this.gestureEnabled = flags.optBoolean(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 220), false);
                this.debugMode = flags.optBoolean(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 77), false);
            }
            com.bytedance.sdk.openadsdk.core.device2.NetworkStateChecker.refresh();
            this.downloadEnabled = adInfo.optBoolean(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 140), false);
            // optInt gives 0 when missing; the count is applied to MultiWebview at once and saved
            // with putInt, not waiting for saveToStorage.
            int maxWebView = adInfo.optInt(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 226));
            com.bytedance.sdk.component.widget.web.MultiWebview.setMaxWebViewCount(maxWebView);
            getSettings().putInt(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 137), maxWebView);
            new com.bytedance.sdk.openadsdk.core.dj.cache.CacheFileManager().handleConfig(adInfo);
        }

        JSONObject ratioConfig = config.optJSONObject(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 92));
        if (ratioConfig != null) {
            editor.setEnabled(ratioConfig.optInt(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 55), 1));
        }
        // Commits every editor value set above in one go, including when some sub-objects were
        // missing.
        editor.commit();

        com.bytedance.sdk.openadsdk.core.settings.WebUrlInterceptor.loadConfig(config);
        com.bytedance.sdk.openadsdk.core.settings.AdConfig.parseTimeouts(config);
        com.bytedance.sdk.openadsdk.core.settings.AdFrequencyConfig.updateFromJson(config);
        com.bytedance.sdk.openadsdk.core.settings.AdConfigManager.parseConfig(config);
        com.bytedance.sdk.openadsdk.core.settings.ConfigCache.applyFromJson(config);

        // Runs ResourceManager.applyConfig on a TaskRunner, so it may finish after this method
        // returns; packs added or removed go straight into adDataSource through the listener.
        new com.bytedance.sdk.openadsdk.core.tasks.TaskRunner(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 21)).execute(new Runnable() {
            @Override
            public void run() {
                com.bytedance.sdk.openadsdk.core.settings.ResourceManager.applyConfig(config, new com.bytedance.sdk.openadsdk.core.settings.ResourceManager.ResourceListener() {
                    @Override
                    public void onPackRemoved(com.bytedance.sdk.openadsdk.core.settings.ResourceManager.ResourcePack pack) {
                        com.bytedance.sdk.openadsdk.core.settings.ResourceManager.removePack(adDataSource, pack);
                    }

                    @Override
                    public void onPackAdded(com.bytedance.sdk.openadsdk.core.settings.ResourceManager.ResourcePack pack) {
                        com.bytedance.sdk.openadsdk.core.settings.ResourceManager.addPack(adDataSource, pack);
                    }
                });
            }
        });

        com.bytedance.sdk.openadsdk.core.settings.VersionGate.loadConfig(config);
        // Recorded as the sync time that getRefreshInterval returns and saveToStorage persists.
        lastSyncTime = System.currentTimeMillis();

        allowedDomains.clear();
        org.json.JSONArray whiteUrls = config.optJSONArray(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 204));
        if (whiteUrls != null) {
            final int blackLen = whiteUrls.length();
            for (int i = 0; i < blackLen; i++) {
                final String originUrl = whiteUrls.optString(i);
                if (!TextUtils.isEmpty(originUrl)) {
                    allowedDomains.add(originUrl);
                }
            }
        }

        synchronized (blockedDomains) {
            blockedDomains.clear();

            final org.json.JSONArray blackUrls = config.optJSONArray(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 138));
            if (blackUrls != null) {
                final int blackLen = blackUrls.length();
                for (int i = 0; i < blackLen; i++) {
                    final String originUrl = blackUrls.optString(i);
                    if (!TextUtils.isEmpty(originUrl)) {
                        blockedDomains.add(originUrl);
                    }
                }
            }
        }

        synchronized (adFailSet) {
            adFailSet.clear();

            final org.json.JSONArray adFailUrls = config.optJSONArray(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 17));
            if (adFailUrls != null) {
                final int arrLen = adFailUrls.length();
                for (int i = 0; i < arrLen; i++) {
                    final String adFailUrl = adFailUrls.optString(i);
                    if (!TextUtils.isEmpty(adFailUrl)) {
                        adFailSet.add(adFailUrl);
                    }
                }
            }
        }

        JSONObject extra = config.optJSONObject(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 27));
        if (extra != null) {
            // errorMsg and mediaJson are set together so getExtraConfig returns the new object
            // without reading the store; a missing object leaves errorMsg empty and mediaJson
            // null, so getExtraConfig reads the store next time.
            this.errorMsg = extra.toString();
        } else {
            this.errorMsg = "";
        }
        this.mediaJson = extra;
        try {
            final JSONObject extraJson = config.optJSONObject(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 62));
            // extras and statusText change only when the object is present; otherwise the previous
            // extras stay.
            if (extraJson != null) {
                this.statusText = extraJson.toString();
                this.extras.clear();
                final java.util.Iterator<String> keyIter = extraJson.keys();
                while (keyIter.hasNext()) {
                    final String key = keyIter.next();
                    final Object value = extraJson.opt(key);
                    this.extras.put(key, value);
                }
            }
        } catch (Exception ignored) {
        }

        // Slot configs are saved when ConfigManager.isRule is true or the SDK is not yet ready; in
        // any other case entryCache and the slot stores keep their previous contents.
        if (com.bytedance.sdk.openadsdk.core.cache3.ConfigManager.getInstance().isRule()) {
            saveConfigs(config);
        } else if (!com.bytedance.sdk.openadsdk.core.AdSdkManager.getInstance().isReady()) {
            saveConfigs(config);
        }

        com.bytedance.sdk.openadsdk.tools.DebugTools.report(15, groupName);

        String debugHost = null;
        // Only with debug tools enabled and adInfo present: a URL's host is added as a blocked
        // host, with malformed URLs ignored, and domain and path overrides apply only while a host
        // name is already set.
        if (com.bytedance.sdk.openadsdk.tools.DebugTools.isEnabled() && (adInfo != null)) {
            JSONObject proxyInfo = adInfo.optJSONObject(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 245));
            if (proxyInfo != null) {
                final boolean hasOid = proxyInfo.has(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 56));
                if (hasOid) {
                    try {
                        final String url = proxyInfo.optString(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 65));
                        final java.net.URL uriUrl = new java.net.URL(url);
                        debugHost = uriUrl.getHost();
                        if (!TextUtils.isEmpty(debugHost)) {
                            com.bytedance.sdk.openadsdk.core.AdSdkManager.getInstance().addBlockedHost(debugHost);
                        }
                    } catch (java.net.MalformedURLException ignored) {

                    }
                }
                if (!TextUtils.isEmpty(com.bytedance.sdk.openadsdk.core.AdSdkManager.getInstance().getHostName())) {
                    if (proxyInfo.has(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 31))) {
                        debugHost = proxyInfo.optString(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 96));
                        com.bytedance.sdk.openadsdk.core.AdSdkManager.getInstance().setDomain(debugHost);
                    }

                    if (proxyInfo.has(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 168))) {
                        debugHost = proxyInfo.optString(obf.strings.codec.impl.runtime.StringFog.decrypt(new byte[] { }, 247));
                        com.bytedance.sdk.openadsdk.core.AdSdkManager.getInstance().setPath(debugHost);
                    }
                }
            }
        }
        // retryDelay keeps its current value when the key is missing.
        retryDelay = config.optInt(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 201), retryDelay);

        // dcConfig is replaced even with null; VideoConfig is updated only when an object is
        // present.
        dcConfig = config.optJSONObject(com.strings.decoder.runtime.StringDecoder.decode(new byte[0], 246));
        if (dcConfig != null) {
            com.bykv.vk.openvk.component.video.config.VideoConfig.apply(dcConfig);
        }
        // The ready flag is set first, the fields are persisted, the strategy config is reported,
        // and only then is the initializer scheduled.
        updateState();
        saveToStorage();
        com.bytedance.sdk.openadsdk.core.logging2.LogProxy.reportConfig(actionHandler);
        scheduleInit();
    }

    /**
     * Pushes settings-dependent state outward using the shared instance from SdkContext; a null
     * instance does nothing.
     */
    public static void syncSettings() {
        AdSettings settings = SdkContext.getSettings();
        if (settings != null) {
            boolean pluginFlag = settings.isPluginFlagEnabled();
            // Push the flag to the plugin bridge only when it differs from the bridge's value.
            if (com.bytedance.sdk.openadsdk.bridge.ValueSets.of(com.bytedance.sdk.openadsdk.core.AdSdkManager.getInstance().getBridge()).booleanValue(1) != pluginFlag) {
                // Sends a request with method id 10 carrying one parameter map whose value is the
                // download folder for the current flag.
                com.bytedance.sdk.openadsdk.core.AdSdkManager.getInstance().getBridge().apply(
                        com.bytedance.sdk.openadsdk.bridge.RequestBuilder.create().methodId(10).returnType(Void.class)
                                .put(0, new com.bytedance.sdk.openadsdk.core.device2.ParamMap()
                                        .put(StringCodec.decode(new byte[]{}, 85),
                                                com.bytedance.sdk.openadsdk.core.download.AdDownloadManager.getDownloadFolder(pluginFlag))).build());
            }
            // LiveManager starts only when settings are enabled and actionInfo has been loaded.
            if (settings.enabled && settings.actionInfo != null) {
                com.bytedance.sdk.openadsdk.core.live.LiveManager.getInstance().start();
            }
            // These refreshes run on every call, regardless of the plugin flag or the live
            // settings.
            com.bytedance.sdk.openadsdk.core.CommonManager.refresh();
            com.bytedance.sdk.openadsdk.core.device.DeviceManagerFactory.getInstance().init(SdkContext.getContext());
        }
    }
}
