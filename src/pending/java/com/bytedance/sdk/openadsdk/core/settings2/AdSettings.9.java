package com.bytedance.sdk.openadsdk.core.settings2;

import com.bykv.vk.openvk.component.video.config.VideoSettings;
import com.bytedance.sdk.component.net.call.CallFactory;
import com.bytedance.sdk.component.panglearmor.sensor.SensorConfig;
import com.bytedance.sdk.component.storage.prefs.PreferenceStore;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.component.widget.web.MultiWebview;
import com.bytedance.sdk.openadsdk.common.defaults.PollDefaults;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.cache3.ClientConfig;
import com.bytedance.sdk.openadsdk.core.cache3.ConfigManager;
import com.bytedance.sdk.openadsdk.core.device2.NetworkStateChecker;
import com.bytedance.sdk.openadsdk.core.dislike.DislikeInfo;
import com.bytedance.sdk.openadsdk.core.threading.SdkSettingsLoader;
import com.bytedance.sdk.openadsdk.core.logging2.LogProxy;
import com.bytedance.sdk.openadsdk.core.logging2.StrategyConfig;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressAdInfo;
import com.bytedance.sdk.openadsdk.core.options.model.FeatureOptions;
import com.bytedance.sdk.openadsdk.core.settings3.SettingsManager;
import com.bytedance.sdk.openadsdk.core.settings.AdConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.settings.AdFrequencyConfig;
import com.bytedance.sdk.openadsdk.core.settings.ConfigCache;
import com.bytedance.sdk.openadsdk.core.settings.ExtraJson;
import com.bytedance.sdk.openadsdk.core.settings.ResourceManager;
import com.bytedance.sdk.openadsdk.core.settings.VersionGate;
import com.bytedance.sdk.openadsdk.core.settings.WebUrlInterceptor;
import com.bytedance.sdk.openadsdk.core.dj.cache.CacheFileManager;
import com.bytedance.sdk.openadsdk.core.tasks.TaskRunner;
import com.bytedance.sdk.openadsdk.tools.DebugTools;
import com.strings.decoder.runtime.StringDecoder;
import obf.strings.codec.impl.runtime.StringFog;
import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdSettings implements RippleParams {
    private static final String DEFAULT_KEY = null;
    private boolean allowLoad;
    private String backupUrl;
    private boolean hasLimit;
    private long expireTime;
    private JSONObject configJson;
    private int adStatus;
    private String channelCode;
    private String adId;
    private JSONObject ratioConfig;
    private String appName;
    private JSONObject extraJson2;
    private NativeExpressAdInfo adConfigReader;
    private boolean dirty;
    private JSONObject extraJson3;
    private String appName2;
    private FeatureOptions featureOptions;
    private String appId2;
    private ExtraJson adSlot;
    private int ikCount = 0;
    private JSONObject landingConfig = null;
    private SwitchConfig cacheLevel2 = new SwitchConfig();

    private int bucketLimit = Integer.MAX_VALUE;
    private int fcCount = Integer.MAX_VALUE;
    private int deadline = Integer.MIN_VALUE;
    private int maxPriority = Integer.MIN_VALUE;
    private int cacheMaxValue = Integer.MIN_VALUE;
    private int lastIndex = -1;
    private int lastError = Integer.MIN_VALUE;
    private String defaultTitle = null;
    public int adStyle = 0;
    private int bzTimeout = Integer.MIN_VALUE;
    private int beFlag = Integer.MAX_VALUE;
    public int maxRetryCount = 10;
    private int ifLimit = Integer.MAX_VALUE;
    private StrategyConfig actionHandler = null;
    private DislikeInfo dislikeInfo = null;
    private boolean allowDownload = false;
    private int cacheLevel = Integer.MAX_VALUE;
    private JSONObject extraConfig = null;
    private String errorMsg = "";
    private int maxNetFailures = Integer.MAX_VALUE;
    private int bkRatio = Integer.MAX_VALUE;
    private long cacheTimestamp = 0L;
    private Set<String> allowedDomains = new ConcurrentSkipListSet<String>();
    private Set<String> blockedDomains = new ConcurrentSkipListSet<String>();
    private Set<String> adFailSet = new ConcurrentSkipListSet<String>();
    private int adCount2 = Integer.MAX_VALUE;
    private int maxFrame = Integer.MAX_VALUE;
    private long timeoutMillis = 2147483647L;
    private int extraConfigValue = Integer.MAX_VALUE;
    private int maxHeight = Integer.MAX_VALUE;
    private int maxInterval = Integer.MAX_VALUE;
    private int enabledFlag = Integer.MAX_VALUE;
    private int dbFlag = 0;
    private long defaultExpire = 0L;
    private int apCount = 0;
    private long lastSyncTime = 0L;
    private int autoplayCache = Integer.MAX_VALUE;
    private JSONObject bidJson = null;
    private JSONObject extraJson = null;
    private int bannerRefresh = 3;
    private final int defaultPollCount = PollDefaults.getDefaultCount();
    private int cacheMode = defaultPollCount;
    private int fetchTimeout = Integer.MAX_VALUE;
    private int cacheInterval = Integer.MAX_VALUE;
    private String defaultUa = null;
    private String configKey = null;
    private int limitA = Integer.MAX_VALUE;
    private int ghTimeout = Integer.MAX_VALUE;
    private int interstitialTimeout = Integer.MAX_VALUE;
    private int armorChecked = 0;
    private float crScale = 0.0f;
    private float ratio = 0.0f;
    private boolean debugEnabled2 = false;
    private float cornerRadius = 8.5f;
    private float endScale = 7.3f;
    private String adType = null;
    private String adSource = null;
    private String cacheKey = StringDecoder.decode(new byte[0], 213);
    private int adLevel = Integer.MAX_VALUE;
    private int yLimit = Integer.MAX_VALUE;
    private int bidRetry = 3;
    private int bidTimeout = 2;
    private float density = -1.0f;
    private float defaultScale = 2.1474836E09F;
    private JSONObject extraInfoJson = null;
    private int cacheSize = Integer.MAX_VALUE;
    private int preloadCount = 2;
    private JSONObject mediaJson = null;
    private boolean enableSkip = false;
    private int pfCount = 3;
    private int jmCount = 0;
    private int bidCount = 1;
    private int eLimit = Integer.MAX_VALUE;
    private JSONObject extraInfo = null;
    private int gfCount = 0;
    private int hvCount = 0;
    private String dislikeReason = null;
    private int bannerCount = 1;
    private boolean enableVibrate = false;
    private RemoteConfig adStyleConfig;
    private JSONObject downloadConfig = null;
    private int layoutType = 1;
    private String adTypeTag = StringDecoder.decode(new byte[0], 207);
    private int trCount = 0;
    private int ofCount = 0;
    private int exposeCount = 0;
    private String reportMsg = "";
    private String appId = StringDecoder.decode(new byte[0], 153);
    private int bitrate = -1;
    private long expireDuration = -1L;
    private int yyCount = 0;
    private long maxTime = 2147483647L;
    private int auLimit = Integer.MAX_VALUE;
    private int adOpen = Integer.MAX_VALUE;
    private int crashFlag = Integer.MAX_VALUE;
    private int dgLimit = Integer.MAX_VALUE;
    private int concurrency = Integer.MAX_VALUE;
    private JSONObject extraData = null;
    public volatile PreferenceStore adDataSource = null;
    private JSONObject interactionConfig = null;
    private boolean enableSkipGesture = false;
    private boolean isReady = false;
    private boolean enableVideoAudio = false;

    @Override
    public void applyConfig2(JSONObject config) {
        this.adType = config.optString(StringFog.decrypt(new byte[] { }, 114), StringDecoder.decode(new byte[0], 157));
        this.adSource = config.optString(StringFog.decrypt(new byte[] { }, 92), "");
        this.defaultUa = config.optString(StringDecoder.decode(new byte[0], 160), StringFog.decrypt(new byte[] { }, 232));
        this.configKey = config.optString(StringFog.decrypt(new byte[] { }, 179), StringFog.decrypt(new byte[] { }, 148));
        this.appName = config.optString(StringFog.decrypt(new byte[] { }, 184));
        this.configJson = config.optJSONObject(StringFog.decrypt(new byte[] { }, 200));
        this.expireTime = config.optLong(StringFog.decrypt(new byte[] { }, 3));

        JSONObject cache = config.optJSONObject(StringDecoder.decode(new byte[0], 135));
        ClientConfig.Editor editor = new ClientConfig.Editor();
        if (cache != null) {
            editor.setRefreshInterval(cache.optLong(StringFog.decrypt(new byte[] { }, 155)) * 1000L);
            editor.setMaxCount(cache.optInt(StringFog.decrypt(new byte[] { }, 253)));
            editor.setScaleRatio((float) cache.optDouble(StringDecoder.decode(new byte[0], 62)));
        }

        this.fetchTimeout = config.optInt(StringDecoder.decode(new byte[0], 42), 5);
        this.cacheInterval = config.optInt(StringFog.decrypt(new byte[] { }, 51), 3600);

        this.channelCode = config.optString(StringDecoder.decode(new byte[0], 12), DEFAULT_KEY);
        this.debugCache = config.optBoolean(StringFog.decrypt(new byte[] { }, 190));
        JSONObject cacheUrl = config.optJSONObject(StringFog.decrypt(new byte[] { }, 115));
        if (cacheUrl != null) {
            editor.setCachedToken(cacheUrl.optString(StringFog.decrypt(new byte[] { }, 98)));
            editor.setCachedUrl(cacheUrl.optString(StringFog.decrypt(new byte[] { }, 254)));
        } else {
            ClientConfig.getInstance().resetCache();
        }

        this.cacheSize = config.optInt(StringDecoder.decode(new byte[0], 95), 1);
        this.enableSkip = config.optBoolean(StringFog.decrypt(new byte[] { }, 165), false);
        this.applyConfig(config.optJSONObject(StringFog.decrypt(new byte[] { }, 52)));

        JSONObject ltConfig = config.optJSONObject(StringFog.decrypt(new byte[] { }, 165));
        this.extraInfoJson = ltConfig;
        if (ltConfig != null) {
            defaultScale = (float) ltConfig.optDouble(StringDecoder.decode(new byte[0], 153), 1.0);
            if (extraInfoJson.has(StringDecoder.decode(new byte[0], 142))) {
                density = (float) extraInfoJson.optDouble(StringDecoder.decode(new byte[0], 157));
            } else {
                density = defaultScale;
            }
        } else {
            defaultScale = 1.0f;
        }

        this.appId2 = config.optString(StringDecoder.decode(new byte[0], 202));
        this.adSlot = ExtraJson.fromJson(config.optJSONObject(StringDecoder.decode(new byte[0], 83)));

        this.maxNetFailures = parseSwitch(config);
        LogUtils2.d(StringDecoder.decode(new byte[0], 239), StringFog.decrypt(new byte[] { }, 180) + maxNetFailures);

        this.adCount2 = config.optInt(StringDecoder.decode(new byte[0], 162), 0);
        this.maxFrame = config.optInt(StringFog.decrypt(new byte[] { }, 161), Integer.MAX_VALUE);
        this.bkRatio = config.optInt(StringDecoder.decode(new byte[0], 103), 1);
        this.limitA = config.optInt(StringFog.decrypt(new byte[] { }, 253), 100);
        ConfigManager.getInstance().parseConfig(config);

        JSONObject adInfo = config.optJSONObject(StringFog.decrypt(new byte[] { }, 58));
        if (adInfo != null) {
            this.adId = adInfo.optString(StringFog.decrypt(new byte[] { }, 120), StringFog.decrypt(new byte[] { }, 197));
            this.userType = adInfo.optInt(StringFog.decrypt(new byte[] { }, 134), 1);
            this.appName2 = adInfo.optString(StringFog.decrypt(new byte[] { }, 120), StringDecoder.decode(new byte[0], 112));
            this.allowLoad = adInfo.optBoolean(StringDecoder.decode(new byte[0], 126), false);
            this.hasLimit = adInfo.optBoolean(StringFog.decrypt(new byte[] { }, 11), false);
            this.debugFlag = adInfo.optBoolean(StringFog.decrypt(new byte[] { }, 119), false) ? 1 : 0;
            this.ghTimeout = adInfo.optInt(StringDecoder.decode(new byte[0], 191), 5000);
            this.interstitialTimeout = adInfo.optInt(StringDecoder.decode(new byte[0], 111), 500);
            this.armorChecked = adInfo.optInt(StringDecoder.decode(new byte[0], 134), 300);
            this.crScale = (float) adInfo.optDouble(StringDecoder.decode(new byte[0], 145), 4.5);
            this.ratio = (float) adInfo.optDouble(StringFog.decrypt(new byte[] { }, 104), 1.0);
            this.debugEnabled2 = adInfo.optBoolean(StringFog.decrypt(new byte[] { }, 100), false);

            String adInfoConfig = adInfo.optString(StringFog.decrypt(new byte[] { }, 83));
            if (!TextUtils.isEmpty(adInfoConfig)) {
                this.adConfigReader = NativeExpressAdInfo.parse(adInfoConfig);
            }

            this.adLevel = adInfo.optInt(StringDecoder.decode(new byte[0], 214), 1);
            editor.setFlag(adInfo.optBoolean(StringDecoder.decode(new byte[0], 146), false));
            this.deadline = adInfo.optInt(StringFog.decrypt(new byte[] { }, 26), 0);
            this.cacheMaxValue = adInfo.optInt(StringDecoder.decode(new byte[0], 77), 1);
            this.maxPriority = adInfo.optInt(StringFog.decrypt(new byte[] { }, 87), -1);
            this.yLimit = adInfo.optInt(StringDecoder.decode(new byte[0], 49), 3);
            this.bidRetry = adInfo.optInt(StringFog.decrypt(new byte[] { }, 14), 3);
            this.bidTimeout = adInfo.optInt(StringFog.decrypt(new byte[] { }, 229), 2);
            this.cacheKey = adInfo.optString(StringDecoder.decode(new byte[0], 171), StringDecoder.decode(new byte[0], 162));
            this.adTypeTag = adInfo.optString(StringDecoder.decode(new byte[0], 32), StringDecoder.decode(new byte[0], 192));
            this.cacheLevel = adInfo.optInt(StringDecoder.decode(new byte[0], 71), 1);
            editor.setServerPort(adInfo.optInt(StringFog.decrypt(new byte[] { }, 133), 40001));
            CallFactory.getInstance().setDebugEnabled(cacheLevel != 2);
            this.maxInterval = adInfo.optInt(StringDecoder.decode(new byte[0], 62), 0);
            this.extraConfigValue = adInfo.optInt(StringDecoder.decode(new byte[0], 224), 10);
            this.timeoutMillis = adInfo.optLong(StringFog.decrypt(new byte[] { }, 139), 5000L);
            this.maxHeight = adInfo.optInt(StringFog.decrypt(new byte[] { }, 227), 100);
            this.enabledFlag = adInfo.optInt(StringFog.decrypt(new byte[] { }, 36), 1);
            this.lastIndex = adInfo.optInt(StringFog.decrypt(new byte[] { }, 252), -1);
            this.lastError = adInfo.optInt(StringFog.decrypt(new byte[] { }, 25), 0);
            this.lastSyncTime = adInfo.optLong(StringDecoder.decode(new byte[0], 9), defaultExpire);
            this.apCount = adInfo.optInt(StringDecoder.decode(new byte[0], 180), dbFlag);
            this.ifLimit = adInfo.optInt(StringDecoder.decode(new byte[0], 134), 1);
            this.adStyle = adInfo.optInt(StringDecoder.decode(new byte[0], 116), 0);
            this.bzTimeout = adInfo.optInt(StringFog.decrypt(new byte[] { }, 149), 1000);
            this.beFlag = adInfo.optInt(StringDecoder.decode(new byte[0], 168), 0);
            this.adStatus = adInfo.optInt(StringDecoder.decode(new byte[0], 182), 0);

            this.bidJson = adInfo.optJSONObject(StringDecoder.decode(new byte[0], 110));
            this.extraJson = adInfo.optJSONObject(StringDecoder.decode(new byte[0], 49));
            this.bannerRefresh = adInfo.optInt(StringDecoder.decode(new byte[0], 120), 5);
            this.extraJson2 = adInfo.optJSONObject(StringDecoder.decode(new byte[0], 144));
            this.ratioConfig = adInfo.optJSONObject(StringDecoder.decode(new byte[0], 150));
            this.eLimit = adInfo.optInt(StringFog.decrypt(new byte[] { }, 222), 0);
            this.extraInfo = adInfo.optJSONObject(StringDecoder.decode(new byte[0], 82));
            this.extraJson3 = adInfo.optJSONObject(StringDecoder.decode(new byte[0], 14));

            editor.setRetryCount(adInfo.optInt(StringDecoder.decode(new byte[0], 252), 14));
            editor.setSwitchMode(adInfo.optInt(StringDecoder.decode(new byte[0], 7), 1));
            editor.setDownloadMode(adInfo.optInt(StringDecoder.decode(new byte[0], 103), 0));
            editor.setMinVersion(adInfo.optInt(StringDecoder.decode(new byte[0], 178), 0));
            editor.setAppId(adInfo.optString(StringFog.decrypt(new byte[] { }, 31), ""));
            editor.setDebugLevel(this.extraJson3);
            editor.setBatchSize(adInfo.optInt(StringFog.decrypt(new byte[] { }, 120), 100));

            JSONObject focusConfig = adInfo.optJSONObject(StringFog.decrypt(new byte[] { }, 203));
            if (focusConfig != null) {
                this.enableSkipGesture = focusConfig.optBoolean(StringDecoder.decode(new byte[0], 154));
                this.interactionConfig = focusConfig.optJSONObject(StringFog.decrypt(new byte[] { }, 198));
                this.isReady = focusConfig.optBoolean(StringDecoder.decode(new byte[0], 165));
            }

            JSONObject jzConfig = adInfo.optJSONObject(StringFog.decrypt(new byte[] { }, 166));
            if (jzConfig != null) {
                this.enableVideoAudio = jzConfig.optBoolean(StringFog.decrypt(new byte[] { }, 29));
                this.cornerRadius = (float) jzConfig.optDouble(StringFog.decrypt(new byte[] { }, 169));
                this.endScale = (float) jzConfig.optDouble(StringFog.decrypt(new byte[] { }, 172));
            }

            this.cacheMode = adInfo.optInt(StringFog.decrypt(new byte[] { }, 58), defaultPollCount);
            this.autoplayCache = adInfo.optInt(StringFog.decrypt(new byte[] { }, 18), 0);
            this.defaultTitle = adInfo.optString(StringDecoder.decode(new byte[0], 239), "");

            this.pfCount = adInfo.optInt(StringFog.decrypt(new byte[] { }, 2), 3);
            this.maxRetryCount = adInfo.optInt(StringDecoder.decode(new byte[0], 247), 10);
            this.bitrate = adInfo.optInt(StringDecoder.decode(new byte[0], 10), 5);
            this.expireDuration = adInfo.optLong(StringDecoder.decode(new byte[0], 226), 0L);
            this.featureOptions = FeatureOptions.fromJson(adInfo.optJSONObject(StringDecoder.decode(new byte[0], 18)));

            this.jmCount = adInfo.optInt(StringFog.decrypt(new byte[] { }, 30), 0);
            this.bidCount = adInfo.optInt(StringDecoder.decode(new byte[0], 178), 1);
            this.ikCount = adInfo.optInt(StringFog.decrypt(new byte[] { }, 68), 0);
            this.actionHandler = StrategyConfig.fromJson(adInfo.optJSONObject(StringFog.decrypt(new byte[] { }, 92)));
            this.dislikeInfo = DislikeInfo.fromJson(adInfo.optJSONObject(StringDecoder.decode(new byte[0], 53)));
            this.allowDownload = adInfo.optBoolean(StringDecoder.decode(new byte[0], 60), false);
            JSONObject dislikeCfg = adInfo.optJSONObject(StringFog.decrypt(new byte[] { }, 127));
            if (dislikeCfg != null) {
                this.gfCount = dislikeCfg.optInt(StringDecoder.decode(new byte[0], 49), 0);
                this.hvCount = dislikeCfg.optInt(StringFog.decrypt(new byte[] { }, 43), 0);
                this.dislikeReason = dislikeCfg.optString(StringDecoder.decode(new byte[0], 239), "");
            }
            this.bannerCount = adInfo.optInt(StringDecoder.decode(new byte[0], 15), 1);
            this.landingConfig = adInfo.optJSONObject(StringFog.decrypt(new byte[] { }, 39));
            SdkSettingsLoader.applyRemoteSettings();
            this.enableVibrate = adInfo.optBoolean(StringFog.decrypt(new byte[] { }, 132), false);
            this.adStyleConfig = RemoteConfig.fromJson(adInfo.optJSONObject(StringDecoder.decode(new byte[0], 237)));
            this.downloadConfig = adInfo.optJSONObject(StringFog.decrypt(new byte[] { }, 217));

            this.extraData = adInfo.optJSONObject(StringFog.decrypt(new byte[] { }, 247));
            SensorConfig.getInstance().update(this.extraData);
            this.layoutType = adInfo.optInt(StringFog.decrypt(new byte[] { }, 84), 1);
            this.trCount = adInfo.optInt(StringFog.decrypt(new byte[] { }, 69), 0);
            this.ofCount = adInfo.optInt(StringDecoder.decode(new byte[0], 253), 0);
            this.rbCount = adInfo.optInt(StringFog.decrypt(new byte[] { }, 144), 0);
            this.backupUrl = adInfo.optString(StringDecoder.decode(new byte[0], 17), "");

            this.exposeCount = adInfo.optInt(StringDecoder.decode(new byte[0], 111), 0);
            if (exposeCount == 1) {
                this.reportMsg = adInfo.optString(StringDecoder.decode(new byte[0], 244), "");
            }
            JSONObject appLtConfig = adInfo.optJSONObject(StringDecoder.decode(new byte[0], 201));
            if (appLtConfig != null) {
                String appId = appLtConfig.optString(StringFog.decrypt(new byte[] { }, 67), "");
                String ej = appLtConfig.optString(StringDecoder.decode(new byte[0], 78), "");
                if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(ej)) {
                    this.appId = appId;
                    this.ejKey = ej;
                }
            }
            SettingsManager.fetchSettings(appId, ejKey);
            this.maxRetry = adInfo.optInt(StringDecoder.decode(new byte[0], 38), 0);
            this.yyCount = adInfo.optInt(StringDecoder.decode(new byte[0], 224), 0);
            this.maxTime = adInfo.optLong(StringFog.decrypt(new byte[] { }, 251), 3000L);
            this.auLimit = adInfo.optInt(StringFog.decrypt(new byte[] { }, 11), 0);
            this.adOpen = adInfo.optInt(StringDecoder.decode(new byte[0], 148), 0);
            this.crashFlag = adInfo.optInt(StringDecoder.decode(new byte[0], 241), 0);
            this.dgLimit = adInfo.optInt(StringDecoder.decode(new byte[0], 50), 2);
            this.concurrency = adInfo.optInt(StringDecoder.decode(new byte[0], 221), 1);

            getPrefs().edit()
                    .putBoolean(StringFog.decrypt(new byte[] { }, 185), adInfo.optBoolean(StringDecoder.decode(new byte[0], 162), false))
                    .apply();

            this.adCount = adInfo.optInt(StringDecoder.decode(new byte[0], 208), 0);
            this.dcEnabled = adInfo.optBoolean(StringDecoder.decode(new byte[0], 80), true);
            this.cgHelper = PrivacyFlags.fromJson(adInfo.optString(StringDecoder.decode(new byte[0], 74)));
            this.cacheLevel2 = SwitchConfig.fromJson(adInfo.optString(StringDecoder.decode(new byte[0], 8)));
            this.showed = adInfo.optBoolean(StringFog.decrypt(new byte[] { }, 190), false);
            this.loadCount = adInfo.optInt(StringDecoder.decode(new byte[0], 29), 0);
            this.dxFlag = adInfo.optBoolean(StringDecoder.decode(new byte[0], 253), false);
            this.globalFlag = adInfo.optBoolean(StringFog.decrypt(new byte[] { }, 51), false);
            this.knLimit = adInfo.optInt(StringFog.decrypt(new byte[] { }, 124), 1);
            this.mjLimit = adInfo.optInt(StringDecoder.decode(new byte[0], 139), 1);
            this.dirty = adInfo.optBoolean(StringDecoder.decode(new byte[0], 26), false);
            this.enabled = adInfo.optBoolean(StringDecoder.decode(new byte[0], 134), true);
            this.iiCount = adInfo.optInt(StringDecoder.decode(new byte[0], 165), 1);

            JSONObject flags = adInfo.optJSONObject(StringFog.decrypt(new byte[] { }, 64));
            if (flags != null) {
                this.kzFlag = flags.optBoolean(StringFog.decrypt(new byte[] { }, 94), false);
                this.ggFlag = flags.optBoolean(StringDecoder.decode(new byte[0], 220), false);
                this.debugMode = flags.optBoolean(StringFog.decrypt(new byte[] { }, 77), false);
            }
            NetworkStateChecker.refresh();
            this.dnEnabled = adInfo.optBoolean(StringFog.decrypt(new byte[] { }, 140), false);
            int maxWebView = adInfo.optInt(StringFog.decrypt(new byte[] { }, 226));
            MultiWebview.setMaxWebViewCount(maxWebView);
            getSettings().putInt(StringFog.decrypt(new byte[] { }, 137), maxWebView);
            new CacheFileManager().handleConfig(adInfo);
        }

        JSONObject ratioConfig = config.optJSONObject(StringDecoder.decode(new byte[0], 92));
        if (ratioConfig != null) {
            editor.setEnabled(ratioConfig.optInt(StringDecoder.decode(new byte[0], 55), 1));
        }
        editor.commit();

        WebUrlInterceptor.loadConfig(config);
        AdConfig.parseTimeouts(config);
        AdFrequencyConfig.updateFromJson(config);
        AdConfigManager.parseConfig(config);
        ConfigCache.applyFromJson(config);

        new TaskRunner(StringDecoder.decode(new byte[0], 21)).execute(new Runnable() {
            @Override
            public void run() {
                ResourceManager.applyConfig(config, new ResourceManager.ResourceListener() {
                    @Override
                    public void onRemove(ResourceManager.ResourcePack pack) {
                        ResourceManager.removePack(adDataSource, pack);
                    }

                    @Override
                    public void onAdd(ResourceManager.ResourcePack pack) {
                        ResourceManager.addPack(adDataSource, pack);
                    }
                });
            }
        });

        VersionGate.loadConfig(config);
        cacheTimestamp = System.currentTimeMillis();

        allowedDomains.clear();
        JSONArray whiteUrls = config.optJSONArray(StringDecoder.decode(new byte[0], 204));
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

            final JSONArray blackUrls = config.optJSONArray(StringDecoder.decode(new byte[0], 138));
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

            final JSONArray adFailUrls = config.optJSONArray(StringFog.decrypt(new byte[] { }, 17));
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

        JSONObject extra = config.optJSONObject(StringFog.decrypt(new byte[] { }, 27));
        if (extra != null) {
            this.errorMsg = extra.toString();
        } else {
            this.errorMsg = "";
        }
        this.extraConfig = extra;
        try {
            final JSONObject extraJson = config.optJSONObject(StringFog.decrypt(new byte[] { }, 62));
            if (extraJson != null) {
                this.twText = extraJson.toString();
                this.extras.clear();
                final Iterator<String> keyIter = extraJson.keys();
                while (keyIter.hasNext()) {
                    final String key = keyIter.next();
                    final Object value = extraJson.opt(key);
                    this.extras.put(key, value);
                }
            }
        } catch (Exception ignored) {
        }

        if (ConfigManager.getInstance().isRule()) {
            saveConfigs(config);
        } else if (!AdSdkManager.getInstance().isReady()) {
            saveConfigs(config);
        }

        DebugTools.report(15, defaultUa);

        String debugHost = null;
        if (DebugTools.isEnabled() && (adInfo != null)) {
            JSONObject proxyInfo = adInfo.optJSONObject(StringDecoder.decode(new byte[0], 245));
            if (proxyInfo != null) {
                final boolean hasOid = proxyInfo.has(StringDecoder.decode(new byte[0], 56));
                if (hasOid) {
                    try {
                        final String url = proxyInfo.optString(StringFog.decrypt(new byte[] { }, 65));
                        final URL uriUrl = new URL(url);
                        debugHost = uriUrl.getHost();
                        if (!TextUtils.isEmpty(debugHost)) {
                            AdSdkManager.getInstance().addBlockedHost(debugHost);
                        }
                    } catch (MalformedURLException ignored) {

                    }
                }
                if (!TextUtils.isEmpty(AdSdkManager.getInstance().getHostName())) {
                    if (proxyInfo.has(StringDecoder.decode(new byte[0], 31))) {
                        debugHost = proxyInfo.optString(StringFog.decrypt(new byte[] { }, 96));
                        AdSdkManager.getInstance().setDomain(debugHost);
                    }

                    if (proxyInfo.has(StringDecoder.decode(new byte[0], 168))) {
                        debugHost = proxyInfo.optString(StringFog.decrypt(new byte[] { }, 247));
                        AdSdkManager.getInstance().setPath(debugHost);
                    }
                }
            }
        }
        preloadCount = config.optInt(StringDecoder.decode(new byte[0], 201), preloadCount);

        mediaJson = config.optJSONObject(StringDecoder.decode(new byte[0], 246));
        if (mediaJson != null) {
            VideoSettings.apply(mediaJson);
        }
        updateState();
        saveToStorage();
        LogProxy.reportConfig(actionHandler);
        scheduleInit();
    }
}
