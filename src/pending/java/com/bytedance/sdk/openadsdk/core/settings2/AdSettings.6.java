package com.bytedance.sdk.openadsdk.core.settings2;

import android.text.TextUtils;
import app.codec.text.strings.decode.StringDecoder;
import com.bykv.vk.openvk.component.video.config.VideoConfig;
import com.bytedance.sdk.component.net.call.CallFactory;
import com.bytedance.sdk.component.panglearmor.sensor.SensorConfig;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.component.widget.web.MultiWebview;
import com.bytedance.sdk.openadsdk.config.defaults.SdkDefaults;
import com.bytedance.sdk.openadsdk.core.dislike.DislikeInfo;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressAdInfo;
import com.bytedance.sdk.openadsdk.core.threading.SdkSettingsLoader;
import com.bytedance.sdk.openadsdk.core.settings.ActionInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.settings.AdFrequencyConfig;
import com.bytedance.sdk.openadsdk.core.settings.ConfigCache;
import com.bytedance.sdk.openadsdk.core.settings.ExtraJson;
import com.bytedance.sdk.openadsdk.core.settings.ResourceManager;
import com.bytedance.sdk.openadsdk.core.settings.WebUrlInterceptor;
import com.bytedance.sdk.openadsdk.core.logging2.StrategyConfig;
import com.bytedance.sdk.openadsdk.core.settings3.SettingsManager;
import com.text.codec.util.TextDecoder;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;
import org.json.JSONException;
import org.json.JSONObject;

public class AdSettings implements AdConfigProvider {
	private static final String DEFAULT_KEY = null;
	private ActionInfo adConfig;
	private boolean allowLoad;
	private String backupUrl;
	private String fallbackUrl;
	private boolean hasLimit;
	private long expireTime;
	private RemoteConfig adStyleConfig;
	private JSONObject configJson;
	private int jobCount;
	private String sourceKey;
	private String landingPageUrl;
	private String adId;
	private JSONObject ratioConfig;
	private String appName;
	private JSONObject extraJson2;
	private NativeExpressAdInfo adConfigReader;
	private boolean waitEnabled;
	private JSONObject extraJson3;
	private String appName2;
	private String channelCode;
	private ExtraJson adSlot;
	private int maxCacheSize = Integer.MAX_VALUE;
	private Set<String> blockedPackages = Collections.synchronizedSet(new HashSet<>());
	private int cachedCount = Integer.MAX_VALUE;
	private int retryLevel = Integer.MAX_VALUE;
	private int bucketLimit = Integer.MAX_VALUE;
	private int fetchCount = Integer.MAX_VALUE;
	private String groupName = null;
	private int loadTimes = Integer.MAX_VALUE;
	private int cacheTime = Integer.MAX_VALUE;
	private int adCount2 = Integer.MIN_VALUE;
	private int queueIndex = Integer.MIN_VALUE;
	private int displayLimit = Integer.MIN_VALUE;
	private int lastPosition = -1;
	private int lastError = Integer.MIN_VALUE;
	private String templateText = null;
	public int adStyle = 0;
	private int waitTimeout = Integer.MIN_VALUE;
	private int preloadMode = Integer.MAX_VALUE;
	public int maxRetryCount = 10;
	private int intervalLimit = Integer.MAX_VALUE;
	private StrategyConfig strategyConfig = null;
	private DislikeInfo dislikeInfo = null;
	private boolean allowDownload = false;
	private int cacheLevel = Integer.MAX_VALUE;
	private JSONObject extraConfig = null;
	private String errorMsg = "";
	private int adStatus = Integer.MAX_VALUE;
	private int bufferRatio = Integer.MAX_VALUE;
	private long cacheTimestamp = 0L;
	private Set<String> allowedDomains = new ConcurrentSkipListSet<>();
	private Set<String> blockedDomains = new ConcurrentSkipListSet<>();
	private Set<String> adFailSet = new ConcurrentSkipListSet<>();
	private int deadline = Integer.MAX_VALUE;
	private long timeoutMillis = 2147483647L;
	private int ratioValue = Integer.MAX_VALUE;
	private int percentLimit = Integer.MAX_VALUE;
	private int lastIndex = Integer.MAX_VALUE;
	private int enabledFlag = Integer.MAX_VALUE;
	private int defaultStoredCount = 0;
	private long defaultExpire = 0L;
	private int storedCount = 0;
	private long lastSyncTime = 0L;
	private int batchSize = Integer.MAX_VALUE;
	private JSONObject bidJson = null;
	private JSONObject extraJson = null;
	private int bannerRefresh = 3;
	private final int defaultPollCount = SdkDefaults.getDefaultCount();
	private int cacheMode = defaultPollCount;
	private int fetchTimeout = Integer.MAX_VALUE;
	private int cacheInterval = Integer.MAX_VALUE;
	private String configKey = null;
	private int queueSize = Integer.MAX_VALUE;
	private int loadTimeout = Integer.MAX_VALUE;
	private int interstitialTimeout = Integer.MAX_VALUE;
	private int checkInterval = 0;
	private float scaleFactor = 0.0F;
	private float ratio = 0.0F;
	private boolean debugEnabled2 = false;
	private float cornerRadius = 8.5F;
	private float endScale = 7.3F;
	private String fallbackText = null;
	private String adSource = null;
	private String cacheKey = TextDecoder.decode(new byte[]{}, 213);
	private int adLevel = Integer.MAX_VALUE;
	private int retryTimes = Integer.MAX_VALUE;
	private int bidRetry = 3;
	private int bidTimeout = 2;
	private volatile boolean ready = false;
	private float progressRatio = -1.0F;
	private float defaultScale = 2.1474836E09F;
	private JSONObject extraInfoJson = null;
	private int cacheSize = Integer.MAX_VALUE;
	private int preloadCount = 2;
	private JSONObject mediaJson = null;
	private JSONObject landingConfig = null;
	private boolean enableSkip = false;
	private int pageLimit = 3;
	private int jumpMode = 0;
	private int bidCount = 1;
	private int entryLimit = Integer.MAX_VALUE;
	private JSONObject extraInfo = null;
	private int installCount = 0;
	private String defaultValue = null;
	private int gapCount = 0;
	private int hiddenCount = 0;
	private String dislikeReason = null;
	private int bannerCount = 1;
	private boolean enabled2 = true;
	private boolean autoStart = false;
	private JSONObject downloadConfig = null;
	private int trackMode = 1;
	private String defaultTitle = TextDecoder.decode(new byte[]{}, 207);
	private int savedCount = 0;
	private SwitchConfig switchConfig = new SwitchConfig();
	private int savedOffset = 0;
	private int exposeCount = 0;
	private String reportMsg = "";
	private String appId = TextDecoder.decode(new byte[]{}, 153);
	private int stepCount = -1;
	private long recordedTime = -1L;
	private int showCount = 0;
	private long fetchDelay = 2147483647L;
	private int autoLimit = Integer.MAX_VALUE;

	// Loads every stored setting into the fields, applies the ones other components need,
	// then syncs the settings.
	@Override
	public synchronized void loadSettings() {
		getSettings();
		ready = true;
		percentLimit = adDataSource.get(TextDecoder.decode(new byte[]{}, 63), 100);
		adId = adDataSource.get(TextDecoder.decode(new byte[]{}, 230),
				TextDecoder.decode(new byte[]{}, 194));
		userType = adDataSource.get(StringDecoder.decode(new byte[]{}, 140), 1);
		appName2 = adDataSource.get(TextDecoder.decode(new byte[]{}, 236),
				StringDecoder.decode(new byte[]{}, 2));
		allowLoad = adDataSource.get(TextDecoder.decode(new byte[]{}, 93), false);
		configKey = adDataSource.get(StringDecoder.decode(new byte[]{}, 162),
				TextDecoder.decode(new byte[]{}, 143));
		appName = adDataSource.get(StringDecoder.decode(new byte[]{}, 157), "");
		expireTime = adDataSource.get(TextDecoder.decode(new byte[]{}, 99), 0L);
		cacheInterval = adDataSource.get(StringDecoder.decode(new byte[]{}, 193), 3600);
		fetchTimeout = adDataSource.get(StringDecoder.decode(new byte[]{}, 215), 5);
		fallbackUrl = adDataSource.get(StringDecoder.decode(new byte[]{}, 233), defaultValue);
		channelCode = adDataSource.get(StringDecoder.decode(new byte[]{}, 175), defaultValue);
		adSlot = ExtraJson.fromString(adDataSource.get(StringDecoder.decode(new byte[]{}, 230), defaultValue));
		adStatus = adDataSource.get(StringDecoder.decode(new byte[]{}, 139), 1);
		lastIndex = adDataSource.get(TextDecoder.decode(new byte[]{}, 152), 0);
		ratioValue = adDataSource.get(TextDecoder.decode(new byte[]{}, 25), 10);
		timeoutMillis = adDataSource.get(StringDecoder.decode(new byte[]{}, 174), 5000L);
		percentLimit = adDataSource.get(StringDecoder.decode(new byte[]{}, 240), 100);
		enabledFlag = adDataSource.get(TextDecoder.decode(new byte[]{}, 17), 1);
		lastPosition = adDataSource.get(TextDecoder.decode(new byte[]{}, 39), -1);
		lastError = adDataSource.get(TextDecoder.decode(new byte[]{}, 183), 0);
		storedCount = adDataSource.get(TextDecoder.decode(new byte[]{}, 190), defaultStoredCount);
		lastSyncTime = adDataSource.get(StringDecoder.decode(new byte[]{}, 175), defaultExpire);
		adStyle = adDataSource.get(StringDecoder.decode(new byte[]{}, 166), 0);
		waitTimeout = adDataSource.get(TextDecoder.decode(new byte[]{}, 48), 1000);
		preloadMode = adDataSource.get(TextDecoder.decode(new byte[]{}, 155), 0);
		adConfigReader = NativeExpressAdInfo.fromString(adDataSource.get(TextDecoder.decode(new byte[]{}, 109), ""));
		MultiWebview.setMaxWebViewCount(adDataSource.get(TextDecoder.decode(new byte[]{}, 124), 0));
		String configText = adDataSource.get(StringDecoder.decode(new byte[]{}, 197), "");
		if (!TextUtils.isEmpty(configText)) {
			try {
				configJson = new JSONObject(configText);
			} catch (Exception e) {
				LogUtils2.printException(e);
			}
		}
		String bidText = adDataSource.get(TextDecoder.decode(new byte[]{}, 100), "");
		if (!TextUtils.isEmpty(bidText)) {
			try {
				bidJson = new JSONObject(bidText);
			} catch (Exception e) {
				LogUtils2.printException(e);
			}
		}
		String ratioText = adDataSource.get(TextDecoder.decode(new byte[]{}, 243), "");
		if (!TextUtils.isEmpty(ratioText)) {
			try {
				ratioConfig = new JSONObject(ratioText);
			} catch (Exception e) {
			}
		}
		String extraText2 = adDataSource.get(TextDecoder.decode(new byte[]{}, 206), "");
		if (!TextUtils.isEmpty(extraText2)) {
			try {
				extraJson2 = new JSONObject(extraText2);
			} catch (Exception e) {
				LogUtils2.warn(TextDecoder.decode(new byte[]{}, 53),
						new StringBuilder(StringDecoder.decode(new byte[]{}, 176)).append(e.getMessage())
								.toString());
			}
		}
		this.entryLimit = adDataSource.get(StringDecoder.decode(new byte[]{}, 94), 0);
		String extraInfoText = adDataSource.get(StringDecoder.decode(new byte[]{}, 239), "");
		if (!TextUtils.isEmpty(extraInfoText)) {
			try {
				extraInfo = new JSONObject(extraInfoText);
			} catch (Exception e) {
				LogUtils2.warn(TextDecoder.decode(new byte[]{}, 86),
						new StringBuilder(TextDecoder.decode(new byte[]{}, 226)).append(e.getMessage()).toString());
			}
		}
		String extraText3 = adDataSource.get(StringDecoder.decode(new byte[]{}, 34), "");
		if (!TextUtils.isEmpty(extraText3)) {
			try {
				extraJson3 = new JSONObject(extraText3);
			} catch (Exception e) {
				LogUtils2.warn(TextDecoder.decode(new byte[]{}, 64),
						new StringBuilder(TextDecoder.decode(new byte[]{}, 61)).append(e.getMessage()).toString());
			}
		}
		String extraText = adDataSource.get(TextDecoder.decode(new byte[]{}, 184), "");
		if (!TextUtils.isEmpty(extraText)) {
			try {
				extraJson = new JSONObject(extraText);
			} catch (Exception e) {
				LogUtils2.printException(e);
			}
		}
		bannerRefresh = adDataSource.get(StringDecoder.decode(new byte[]{}, 235), 5);
		batchSize = adDataSource.get(StringDecoder.decode(new byte[]{}, 169), 0);
		intervalLimit = adDataSource.get(StringDecoder.decode(new byte[]{}, 70), 1);
		cacheMode = adDataSource.get(StringDecoder.decode(new byte[]{}, 217), defaultPollCount);
		maxRetryCount = adDataSource.get(StringDecoder.decode(new byte[]{}, 185), 10);
		deadline = adDataSource.get(StringDecoder.decode(new byte[]{}, 163), 0);
		landingPageUrl = adDataSource.get(StringDecoder.decode(new byte[]{}, 93), defaultValue);
		recordedTime = adDataSource.get(TextDecoder.decode(new byte[]{}, 116), 0L);
		stepCount = adDataSource.get(StringDecoder.decode(new byte[]{}, 7), 5);
		defaultScale = adDataSource.get(TextDecoder.decode(new byte[]{}, 108), 1.0F);
		bufferRatio = adDataSource.get(TextDecoder.decode(new byte[]{}, 248), 0);
		queueSize = adDataSource.get(StringDecoder.decode(new byte[]{}, 112), 100);
		loadTimeout = adDataSource.get(StringDecoder.decode(new byte[]{}, 95), 5000);
		interstitialTimeout = adDataSource.get(StringDecoder.decode(new byte[]{}, 4), 500);
		checkInterval = adDataSource.get(StringDecoder.decode(new byte[]{}, 127), 300);
		scaleFactor = adDataSource.get(TextDecoder.decode(new byte[]{}, 245), 4.5F);
		debugEnabled2 = adDataSource.get(StringDecoder.decode(new byte[]{}, 22), false);
		ratio = adDataSource.get(TextDecoder.decode(new byte[]{}, 35), 1.0F);
		enableVideoAudio = adDataSource.get(TextDecoder.decode(new byte[]{}, 14), false);
		cornerRadius = adDataSource.get(StringDecoder.decode(new byte[]{}, 4), 8.5F);
		endScale = adDataSource.get(TextDecoder.decode(new byte[]{}, 58), 7.3F);
		hasLimit = adDataSource.get(TextDecoder.decode(new byte[]{}, 3), false);
		debugFlag = adDataSource.get(TextDecoder.decode(new byte[]{}, 65), 0);
		retryTimes = adDataSource.get(StringDecoder.decode(new byte[]{}, 97), 3);
		bidRetry = adDataSource.get(StringDecoder.decode(new byte[]{}, 227), 3);
		bidTimeout = adDataSource.get(StringDecoder.decode(new byte[]{}, 166), 2);
		sourceKey = adDataSource.get(StringDecoder.decode(new byte[]{}, 65), DEFAULT_KEY);
		enableDebugCache = adDataSource.get(StringDecoder.decode(new byte[]{}, 237), false);
		cacheTimestamp = adDataSource.get(StringDecoder.decode(new byte[]{}, 225), 0L);
		allowedDomains.clear();
		templateText = adDataSource.get(TextDecoder.decode(new byte[]{}, 242), "");
		fallbackText = adDataSource.get(StringDecoder.decode(new byte[]{}, 108),
				TextDecoder.decode(new byte[]{}, 186));
		adSource = adDataSource.get(StringDecoder.decode(new byte[]{}, 152), "");
		cacheKey = adDataSource.get(StringDecoder.decode(new byte[]{}, 181),
				TextDecoder.decode(new byte[]{}, 78));
		adLevel = adDataSource.get(TextDecoder.decode(new byte[]{}, 118), 1);
		adCount2 = adDataSource.get(TextDecoder.decode(new byte[]{}, 191), 0);
		displayLimit = adDataSource.get(TextDecoder.decode(new byte[]{}, 52), 1);
		queueIndex = adDataSource.get(TextDecoder.decode(new byte[]{}, 33), -1);
		defaultTitle = adDataSource.get(StringDecoder.decode(new byte[]{}, 151), TextDecoder.decode(new byte[]{}, 211));
		cacheLevel = adDataSource.get(StringDecoder.decode(new byte[]{}, 39), 1);
		CallFactory.getInstance().setDebugEnabled(cacheLevel != 2);
		maxCacheSize = adDataSource.get(StringDecoder.decode(new byte[]{}, 59), 0);
		Set<String> packages = adDataSource.get(StringDecoder.decode(new byte[]{}, 244),
				Collections.synchronizedSet(new HashSet<>()));
		blockedPackages.clear();
		if (packages != null && packages.size() != 0) {
			for (String item : packages) {
				blockedPackages.add(item);
			}
		}
		cachedCount = adDataSource.get(TextDecoder.decode(new byte[]{}, 126), 0);
		retryLevel = adDataSource.get(StringDecoder.decode(new byte[]{}, 103), 2);
		bucketLimit = adDataSource.get(StringDecoder.decode(new byte[]{}, 120), 5);
		cacheTime = adDataSource.get(TextDecoder.decode(new byte[]{}, 90), 0);
		groupName = adDataSource.get(StringDecoder.decode(new byte[]{}, 254),
				TextDecoder.decode(new byte[]{}, 149));
		loadTimes = adDataSource.get(TextDecoder.decode(new byte[]{}, 132), 0);
		fetchCount = adDataSource.get(TextDecoder.decode(new byte[]{}, 46), 0);
		Set<String> allowed = adDataSource.get(TextDecoder.decode(new byte[]{}, 133), Collections.synchronizedSet(new HashSet<>()));
		if (allowed != null && !allowed.isEmpty()) {
			for (String item : allowed) {
				allowedDomains.add(item);
			}
		}
		synchronized (blockedDomains) {
			blockedDomains.clear();
			Set<String> blocked = adDataSource.get(StringDecoder.decode(new byte[]{}, 113),
					Collections.synchronizedSet(new HashSet<>()));
			if (blocked != null && !blocked.isEmpty()) {
				for (String item : blocked) {
					blockedDomains.add(item);
				}
			}
		}
		synchronized (adFailSet) {
			adFailSet.clear();
			Set<String> failed = adDataSource.get(StringDecoder.decode(new byte[]{}, 177),
					Collections.synchronizedSet(new HashSet<>()));
			if (failed != null && !failed.isEmpty()) {
				for (String item : failed) {
					adFailSet.add(item);
				}
			}
		}
		if (!TextUtils.isEmpty(errorMsg = adDataSource.get(StringDecoder.decode(new byte[]{}, 68), ""))) {
			try {
				extraConfig = new JSONObject(errorMsg);
			} catch (JSONException e) {
				LogUtils2.error(TextDecoder.decode(new byte[]{}, 107), e);
			}
		}
		String landingText = adDataSource.get(TextDecoder.decode(new byte[]{}, 159),
				"");
		if (!TextUtils.isEmpty(landingText)) {
			try {
				landingConfig = new JSONObject(landingText);
				SdkSettingsLoader.applyRemoteSettings();
			} catch (JSONException e) {
				LogUtils2.error(TextDecoder.decode(new byte[]{}, 238), e);
			}
		}
		progressRatio = adDataSource.get(TextDecoder.decode(new byte[]{}, 181),
				0.0F);
		cacheSize = adDataSource.get(StringDecoder.decode(new byte[]{}, 79), 1);
		preloadCount = adDataSource.get(StringDecoder.decode(new byte[]{}, 131), 2);
		enableSkip = adDataSource.get(TextDecoder.decode(new byte[]{}, 94), false);
		pageLimit = adDataSource.get(StringDecoder.decode(new byte[]{}, 201), 3);
		strategyConfig = StrategyConfig.parse(adDataSource.get(TextDecoder.decode(new byte[]{}, 125), defaultValue));
		dislikeInfo = DislikeInfo.fromString(adDataSource.get(StringDecoder.decode(new byte[]{}, 112), ""));
		allowDownload = adDataSource.get(StringDecoder.decode(new byte[]{}, 214), false);
		enabled2 = adDataSource.get(TextDecoder.decode(new byte[]{}, 89), true);
		autoStart = adDataSource.get(StringDecoder.decode(new byte[]{}, 0), false);
		String downloadText = adDataSource.get(TextDecoder.decode(new byte[]{}, 184), "");
		if (!TextUtils.isEmpty(downloadText)) {
			try {
				downloadConfig = new JSONObject(downloadText);
			} catch (JSONException e) {
				LogUtils2.printException(e);
			}
		}
		String extraDataText = adDataSource.get(TextDecoder.decode(new byte[]{}, 66), "");
		if (!TextUtils.isEmpty(extraDataText)) {
			try {
				extraData = new JSONObject(extraDataText);
				SensorConfig.getInstance().update(extraData);
			} catch (JSONException e) {
				LogUtils2.printException(e);
			}
		}
		String remoteText = adDataSource.get(StringDecoder.decode(new byte[]{}, 48), "");
		if (!TextUtils.isEmpty(remoteText)) {
			try {
				adStyleConfig = RemoteConfig.fromJson(new JSONObject(remoteText));
			} catch (JSONException e) {
			}
		}
		gapCount = adDataSource.get(StringDecoder.decode(new byte[]{}, 68), 0);
		hiddenCount = adDataSource.get(TextDecoder.decode(new byte[]{}, 79), 0);
		dislikeReason = adDataSource.get(StringDecoder.decode(new byte[]{}, 226), "");
		bannerCount = adDataSource.get(StringDecoder.decode(new byte[]{}, 52), 1);
		savedCount = getPrefs()
				.getInt(StringDecoder.decode(new byte[]{}, 221), 0);
		savedOffset = getPrefs().getInt(TextDecoder.decode(new byte[]{}, 46), 0);
		recordCount = adDataSource.get(TextDecoder.decode(new byte[]{}, 13), 0);
		backupUrl = adDataSource.get(StringDecoder.decode(new byte[]{}, 133), "");
		if ((exposeCount = adDataSource.get(TextDecoder.decode(new byte[]{}, 142), 0)) == 1) {
			reportMsg = getPreferenceStore().get(StringDecoder.decode(new byte[]{}, 160), "");
		}
		appId = getPrefs().getString(StringDecoder.decode(new byte[]{}, 251), "");
		String key = storedKey = getPrefs().getString(TextDecoder.decode(new byte[]{}, 128), "");
		SettingsManager.fetchSettings(appId, key);
		trackMode = adDataSource.get(TextDecoder.decode(new byte[]{}, 86), 1);
		String actionText = adDataSource.get(StringDecoder.decode(new byte[]{}, 193), defaultValue);
		if (!TextUtils.isEmpty(actionText)) {
			adConfig = ActionInfo.fromJsonString(actionText);
		}
		adCount = adDataSource.get(StringDecoder.decode(new byte[]{}, 154), 0);
		jumpMode = adDataSource.get(TextDecoder.decode(new byte[]{}, 89),
				0);
		bidCount = adDataSource.get(StringDecoder.decode(new byte[]{}, 88), 1);
		installCount = adDataSource.get(TextDecoder.decode(new byte[]{}, 0), 0);
		dataCollectEnabled = adDataSource.get(StringDecoder.decode(new byte[]{}, 11), true);
		privacyFlags = PrivacyFlags.fromJson(adDataSource.get(TextDecoder.decode(new byte[]{}, 161), ""));
		switchConfig = SwitchConfig.fromJson(adDataSource.get(TextDecoder.decode(new byte[]{}, 226), ""));
		dnEnabled = adDataSource.get(StringDecoder.decode(new byte[]{}, 124), false);
		extraLevel = adDataSource.get(StringDecoder.decode(new byte[]{},
				232), 0);
		showCount = adDataSource.get(StringDecoder.decode(new byte[]{}, 238), 0);
		fetchDelay = adDataSource.get(StringDecoder.decode(new byte[]{}, 131), 3000L);
		autoLimit = adDataSource.get(StringDecoder.decode(new byte[]{}, 98), 0);
		adOpen = adDataSource.get(TextDecoder.decode(new byte[]{}, 80), 0);
		crashFlag = adDataSource.get(TextDecoder.decode(new byte[]{}, 219), 0);
		downgradeLimit = adDataSource.get(TextDecoder.decode(new byte[]{}, 39), 2);
		concurrency = adDataSource.get(StringDecoder.decode(new byte[]{}, 30), 1);
		keepAliveLimit = adDataSource.get(StringDecoder.decode(new byte[]{}, 14), 1);
		jobCount = adDataSource.get(StringDecoder.decode(new byte[]{}, 18), 0);
		yieldEnabled = adDataSource.get(StringDecoder.decode(new byte[]{}, 33), false);
		loadCount = adDataSource.get(StringDecoder.decode(new byte[]{}, 99), 0);
		detailFlag = adDataSource.get(StringDecoder.decode(new byte[]{}, 65), false);
		waitEnabled = adDataSource.get(StringDecoder.decode(new byte[]{}, 35), false);
		globalFlag = adDataSource.get(StringDecoder.decode(new byte[]{}, 80), false);
		notifyLimit = adDataSource.get(TextDecoder.decode(new byte[]{}, 56),
				1);
		mediaLimit = adDataSource.get(StringDecoder.decode(new byte[]{}, 25), 1);
		enabled = adDataSource.get(StringDecoder.decode(new byte[]{}, 139), true);
		impressionCount = adDataSource.get(TextDecoder.decode(new byte[]{}, 190), 1);
		keepFlag = adDataSource.get(TextDecoder.decode(new byte[]{}, 149), false);
		gestureFlag = adDataSource.get(StringDecoder.decode(new byte[]{}, 242), false);
		debugMode = adDataSource.get(TextDecoder.decode(new byte[]{}, 222), false);
		WebUrlInterceptor.loadRules(adDataSource);
		AdConfig.loadSettings(adDataSource);
		AdConfigManager.loadConfig(adDataSource);
		ConfigCache.loadFromStorage(adDataSource);
		ResourceManager.loadFromStorage(adDataSource);
		AdFrequencyConfig.loadFromStorage(adDataSource);
		String mediaText = adDataSource.get(StringDecoder.decode(new byte[]{}, 44), "");
		if (!TextUtils.isEmpty(mediaText)) {
			try {
				VideoConfig.apply(this.mediaJson = new JSONObject(mediaText));
			} catch (JSONException e) {
				LogUtils2.printException(e);
			}
		}
		String extraInfoJsonText = adDataSource.get(TextDecoder.decode(new byte[]{}, 210),
				"");
		if (!TextUtils.isEmpty(extraInfoJsonText)) {
			try {
				extraInfoJson = new JSONObject(extraInfoJsonText);
			} catch (Exception e) {
			}
		}
		try {
			twText = adDataSource.get(TextDecoder.decode(new byte[]{}, 225), "");
			JSONObject object = new JSONObject(twText);
			// Copy the stored key/value pairs into extras.
			if (object.length() > 0) {
				extras.clear();
				Iterator<String> iterator = object.keys();
				while (iterator.hasNext()) {
					String name = iterator.next();
					Object value = object.opt(name);
					extras.put(name, value);
				}
			}
		} catch (Exception e) {
		}
		syncSettings();
	}
}
