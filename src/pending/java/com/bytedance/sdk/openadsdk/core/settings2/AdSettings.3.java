package com.bytedance.sdk.openadsdk.core.settings2;

import app.core.codec.text.decode.StringDecoder;
import app.util3.AppUtils;

import android.content.SharedPreferences;
import android.text.TextUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.bridge.ValueSets;
import com.bytedance.sdk.openadsdk.config.defaults.DefaultValues;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.CommonManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.cache3.ConfigManager;
import com.bytedance.sdk.openadsdk.core.device.DeviceManagerFactory;
import com.bytedance.sdk.openadsdk.core.device2.NetworkClient;
import com.bytedance.sdk.openadsdk.core.device2.ParamMap;
import com.bytedance.sdk.openadsdk.core.download.AdDownloadManager;
import com.bytedance.sdk.openadsdk.core.env.SdkEnv;
import com.bytedance.sdk.openadsdk.core.live.LiveManager;
import com.bytedance.sdk.openadsdk.core.logging2.StrategyConfig;
import com.bytedance.sdk.openadsdk.core.settings.ActionInfo;
import com.bytedance.sdk.openadsdk.core.settings.ExtraJson;
import com.guard.text.codec.StringCodec;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;
import org.json.JSONObject;

/**
 * Ad settings of the SDK, read lazily from the settings store.
 */
public class AdSettings implements RippleParams {

    // Integer.MAX_VALUE / Integer.MIN_VALUE mark a value that has not been read from the store yet.
    private ActionInfo adConfig;
    private boolean enabled;
    private volatile com.bytedance.sdk.component.storage.kv.PreferenceStore configClient;
    private long updateTime;
    private int adStatus;
    private SharedPreferences prefs;
    public volatile com.bytedance.sdk.component.storage.kv.PreferenceStore defaultClient;
    private boolean dirty;
    private ExtraJson adSlot;
    private int retryCount = Integer.MAX_VALUE;
    private int maxCount = Integer.MAX_VALUE;
    private int frameCount = Integer.MAX_VALUE;
    private String groupName = null;
    private int pageLimit = Integer.MAX_VALUE;
    private int lowerBound = Integer.MIN_VALUE;
    private int minLevel = Integer.MIN_VALUE;
    private int maxPriority = Integer.MIN_VALUE;
    private String defaultTitle = null;
    public int newUserFlag = 0;
    private int retryLimit = Integer.MAX_VALUE;
    private StrategyConfig actionHandler = null;
    private com.bytedance.sdk.openadsdk.core.dislike.DislikeInfo dislikeInfo = null;
    private int sampleRatio = Integer.MAX_VALUE;
    private long cacheTimestamp = 0;
    private Set<String> allowedDomains = new ConcurrentSkipListSet<>();
    private Set<String> adFailSet = new ConcurrentSkipListSet<>();
    private int loadTimes = Integer.MAX_VALUE;
    private int fetchTimeout = Integer.MAX_VALUE;
    private int debugFlag = Integer.MAX_VALUE;
    private int enabledFlag = Integer.MAX_VALUE;
    private int storedFlag = 0;
    private long defaultExpire = 0;
    private int sessionCount = 0;
    private long lastSyncTime = 0;
    private int bannerRefresh = 3;
    private final int defaultPollCount = DefaultValues.getDefaultSwitch();
    private int cacheMode = defaultPollCount;
    private int maxFrame = Integer.MAX_VALUE;
    private String defaultUa = null;
    private int interstitialTimeout = Integer.MAX_VALUE;
    private float scale = 0.0F;
    private String adType = null;
    private int maxRetries = 3;
    private float defaultScale = Integer.MAX_VALUE;
    private JSONObject extraInfoJson = null;
    private int crashLimit = Integer.MAX_VALUE;
    private int cacheLevel = 2;
    private int eventLimit = Integer.MAX_VALUE;
    private boolean liveEnabled = true;
    private boolean paused = false;
    private JSONObject extraJson = null;
    private int loadCount = 0;
    private int userType = 0;
    private String appId = StringCodec.decode(new byte[]{}, 153);
    private long maxTime = Integer.MAX_VALUE;
    private int upperLimit = Integer.MAX_VALUE;
    private int adOpen = Integer.MAX_VALUE;
    private int crashFlag = Integer.MAX_VALUE;
    private int dailyLimit = Integer.MAX_VALUE;
    private volatile int modeFlag = Integer.MAX_VALUE;
    private volatile SharedPreferences cachePrefs = null;
    private Object lock = new Object();
    private boolean initialized = false;
    private boolean debugMode = false;
    private int switchFlag = Integer.MAX_VALUE;

    private SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = PluginDirs.getSharedPreferences(SdkContext.getContext(), getPrefsName(), 0);
        }
        return prefs;
    }

    private com.bytedance.sdk.component.storage.kv.PreferenceStore getDefaultClient() {
        if (defaultClient == null) {
            defaultClient = NetworkClient.newRequest(getConfigUrl());
        }
        return defaultClient;
    }

    public static String getPrefsName() {
        return StringDecoder.decode(new byte[]{}, 23);
    }

    public static String getConfigUrl() {
        if (SdkEnv.isAlternateMode()) {
            return StringDecoder.decode(new byte[]{}, 149);
        }
        return StringCodec.decode(new byte[]{}, 243);
    }

    private String appendBaseUrl(String base) {
        return StringCodec.decode(new byte[]{}, 172).concat(String.valueOf(base));
    }

    public static void syncSettings() {
        AdSettings settings = SdkContext.getAdSettings();
        if (settings != null) {
            boolean pluginFlag = settings.isPluginFlagEnabled();
            // Push the flag to the plugin bridge only when it differs from the bridge's value.
            if (ValueSets.of(AdSdkManager.getInstance().getBridge()).booleanValue(1) != pluginFlag) {
                AdSdkManager.getInstance().getBridge().apply(
                        AppUtils.newCall(10, Void.class)
                                .put(0, new ParamMap()
                                        .put(StringCodec.decode(new byte[]{}, 85),
                                                AdDownloadManager.getDownloadFolder(pluginFlag))).build());
            }
            if (settings.liveEnabled && settings.adConfig != null) {
                LiveManager.getInstance().start();
            }
            CommonManager.refresh();
            DeviceManagerFactory.getInstance().init(SdkContext.getContext());
        }
    }

    public static String getSettingsFileName() {
        if (SdkEnv.isAlternateMode()) {
            return StringCodec.decode(new byte[]{}, 202);
        }
        return StringCodec.decode(new byte[]{}, 103);
    }

    public StrategyConfig getActionHandler() {
        return actionHandler;
    }

    public boolean isAdOpen() {
        if (adOpen == Integer.MAX_VALUE) {
            adOpen = getSettings().getInt(StringCodec.decode(new byte[]{}, 204), 0);
        }
        return (adOpen == 1);
    }

    public String getUserGroup() {
        if (TextUtils.equals(groupName, StringDecoder.decode(new byte[]{}, 244))) {
            groupName = getSettings().getString(StringDecoder.decode(new byte[]{}, 6),
                    StringDecoder.decode(new byte[]{}, 195));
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
            String jsonStr = getSettings().getString(StringDecoder.decode(new byte[]{}, 204), "");
            try {
                extraInfoJson = new JSONObject(jsonStr);
            } catch (Exception ignored) {
            }
        }
        return extraInfoJson;
    }

    public int getUserType() {
        if (userType == 0) {
            userType = getPrefs().getInt(StringDecoder.decode(new byte[]{}, 19), 0);
        }
        return userType;
    }

    public boolean isActive() {
        return (adStatus == 1);
    }

    public boolean isCacheEnabled() {
        if (enabledFlag == Integer.MAX_VALUE) {
            enabledFlag = getSettings().getInt(StringDecoder.decode(new byte[]{}, 231), 1);
        }
        return (enabledFlag != 0);
    }

    public boolean isNewUser() {
        if (newUserFlag == 0) {
            newUserFlag = getSettings().getInt(StringCodec.decode(new byte[]{}, 155), 0);
        }
        return (newUserFlag == 1);
    }

    public int getRetryCount() {
        if (retryCount == Integer.MAX_VALUE) {
            retryCount = getSettings().getInt(StringCodec.decode(new byte[]{}, 26), 2);
        }
        return retryCount;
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
            debugFlag = getSettings().getInt(StringDecoder.decode(new byte[]{}, 248), 0);
        }
        return (debugFlag == 1);
    }

    public int getRequestTimeout() {
        if (interstitialTimeout == Integer.MAX_VALUE) {
            interstitialTimeout = getSettings().getInt(StringCodec.decode(new byte[]{}, 30), 500);
        }
        return interstitialTimeout;
    }

    public boolean isDirty() {
        return dirty;
    }

    public boolean isSwitchOn() {
        if (switchFlag == Integer.MAX_VALUE) {
            switchFlag = getSettings().getInt(StringCodec.decode(new byte[]{}, 200), 0);
        }
        return (switchFlag == 1);
    }

    public boolean isModeEnabled() {
        if (modeFlag == Integer.MAX_VALUE) {
            modeFlag = getSettings().getInt(StringDecoder.decode(new byte[]{}, 91), 1);
        }
        return (modeFlag == 1);
    }

    public boolean isPaused() {
        return paused;
    }

    public int getMinLevel() {
        if (minLevel == Integer.MIN_VALUE) {
            minLevel = getSettings().getInt(StringCodec.decode(new byte[]{}, 40), -1);
        }
        return minLevel;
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
            sessionId = getPrefs().getString(StringDecoder.decode(new byte[]{}, 22), "");
        }
        return sessionId;
    }

    public boolean isPollEnabled() {
        if (cacheMode == defaultPollCount) {
            cacheMode = getSettings().getInt(StringDecoder.decode(new byte[]{}, 230), defaultPollCount);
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

    public com.bytedance.sdk.component.storage.kv.PreferenceStore getConfigClient() {
        if (configClient == null) {
            configClient = NetworkClient.newRequest(getConfigStoreName());
        }
        if (NetworkClient.getDefaultType() != 1) {
            return null;
        }
        return configClient;
    }

    public JSONObject getExtraJson() {
        return extraJson;
    }

    public boolean isCrashFlagged() {
        if (crashFlag == Integer.MAX_VALUE) {
            crashFlag = getSettings().getInt(StringDecoder.decode(new byte[]{}, 111), 0);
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
            this.bannerRefresh = getSettings().getInt(StringDecoder.decode(new byte[]{}, 38), 5);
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
}
