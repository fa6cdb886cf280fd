package com.bytedance.sdk.openadsdk.core.settings2;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import codec.strings.secondary.decoder.AltStringDecoder;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.SdkVersion;
import com.bytedance.sdk.openadsdk.core.device2.BooleanCache;
import com.bytedance.sdk.openadsdk.core.device2.RomInfo;
import com.bytedance.sdk.openadsdk.core.logging2.StrategyConfig;
import com.strings.codec.text.StringDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;
import org.json.JSONObject;

public class AdSettings implements RippleParams {

    private boolean hasLimit;

    private long startTime;

    private RemoteConfig adStyleConfig;

    private int retryCount;

    private String channelCode;

    private JSONObject ratioConfig;

    private JSONObject extraJson2;

    private JSONObject extraJson3;

    private String appName2;

    private int autoplayCache = Integer.MAX_VALUE;

    private int cacheTime = Integer.MAX_VALUE;

    private int deadline = Integer.MIN_VALUE;

    private int cacheMaxValue = Integer.MIN_VALUE;

    private int lastIndex = -1;

    private String defaultTitle = null;

    private int switchState = Integer.MAX_VALUE;

    public int maxRetryCount = 10;

    private int timeoutSwitch = Integer.MAX_VALUE;

    private StrategyConfig actionHandler = null;

    private long expireTime = 0;

    private Set<String> allowedDomains = new ConcurrentSkipListSet<>();

    private Set<String> blockedDomains = new ConcurrentSkipListSet<>();

    private int maxFrame = Integer.MAX_VALUE;

    private long timeoutMillis = 2147483647L;

    private int extraConfigValue = Integer.MAX_VALUE;

    private int maxHeight = Integer.MAX_VALUE;

    private long defaultExpire = 0;

    private int limitValue = Integer.MAX_VALUE;

    private JSONObject bidJson = null;

    private int bannerRefresh = 3;

    private int cacheMode = defaultPollCount;

    private String defaultUa = null;

    private int concurrency = Integer.MAX_VALUE;

    private int confirmLimit = Integer.MAX_VALUE;

    private float ratio = 0.0f;

    private boolean enableSkipGesture = false;

    private float endScale = 7.3f;

    private String adType = null;

    private String cacheKey = StringDecoder.decode(new byte[]{}, 213);

    private int adLevel = Integer.MAX_VALUE;

    private int bidRetry = 3;

    private int bidTimeout = 2;

    private volatile boolean ready = false;

    private float density = -1.0f;

    private JSONObject downloadConfig = null;

    private int cacheSize = Integer.MAX_VALUE;

    private JSONObject mediaJson = null;

    private int priority = 3;

    private int layoutType = 0;

    private int bidCount = 1;

    private int entryLimit = Integer.MAX_VALUE;

    private int downloadLevel = 0;

    private String providerTag = null;

    private int loadState = 0;

    private int tailCount = 0;

    private String dislikeReason = null;

    private int bannerCount = 1;

    private JSONObject layoutConfig = null;

    private int featureFlag = 1;

    private String adTypeTag = StringDecoder.decode(new byte[]{}, 207);

    private int exposeCount = 0;

    private long cacheTimestamp = -1L;

    private int minSdkLevel = 0;

    private int threshold = Integer.MAX_VALUE;

    private volatile int checkLimit = Integer.MAX_VALUE;

    private volatile SharedPreferences cachedPrefs = null;

    private boolean debugEnabled2 = false;

    private boolean isReady = false;

    private PrivacyFlags privacyFlags = new PrivacyFlags();

    private boolean showed = false;

    private int loadCount = 0;

    private boolean trackingAllowed = false;

    private boolean debugMode = false;

    private volatile int staticLimit = Integer.MAX_VALUE;

    private boolean enabled = true;

    private int level = 0;

    public List<String> getUnsentUrls() {
        // 超过两天的,不用发了，让它过去吧
        if (expireTime + 172800000L < System.currentTimeMillis()) {
            return null;
        }
        Map<String, Boolean> sendMap = BooleanCache.loadEntries(24 * 60 * 60 * 1000);
        // 生成剩余的数据
        ArrayList<String> left = new ArrayList<>();
        synchronized (blockedDomains) {
            for (String it : blockedDomains) {
                if (!sendMap.containsKey(it.replaceAll(StringDecoder.decode(new byte[]{}, 80), ""))) {
                    left.add(it);
                }
            }
        }

        // 排序
        Collections.sort(left, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareByQuery((String) o1, (String) o2);
            }

            public int compareByQuery(String s1,String s2){

                int pid;
                int otherPid;
                try {
                    Uri url = Uri.parse(s1);
                    Uri otherUrl = Uri.parse(s2);

                    String me = url.getQueryParameter(StringDecoder.decode(new byte[]{}, 235));
                    String other = otherUrl.getQueryParameter(StringDecoder.decode(new byte[]{}, 75));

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
            left.set(i, left.get(i).replaceAll(StringDecoder.decode(new byte[]{}, 86), ""));
        }

        return left;
    }

    public boolean isHighPriority() {
        if (deadline == Integer.MIN_VALUE) {
            deadline = getSettings().getInt(StringDecoder.decode(new byte[]{}, 246), 0);
        }

        return deadline == 1;
    }

    public int getLevel() {
        return level;
    }

    public String getPackageName() {
        if (TextUtils.isEmpty(adTypeTag)) {
            adTypeTag = getSettings().getString(StringDecoder.decode(new byte[]{}, 221),
                    AltStringDecoder.decode(new byte[]{}, 223));
        }

        if (TextUtils.isEmpty(adTypeTag)) {
            adTypeTag = StringDecoder.decode(new byte[]{}, 174);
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

    public boolean isModeNotSingle() {
        return layoutType != 1;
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
            cacheSize = getSettings().getInt(StringDecoder.decode(new byte[]{}, 187), 1);
        }
        return cacheSize == 1;
    }

    public boolean isFlagMOn() {
        return privacyFlags.allowTracking;
    }

    public boolean isTimeoutSwitchOn() {
        if (timeoutSwitch == Integer.MAX_VALUE) {
            timeoutSwitch = getSettings().getInt(StringDecoder.decode(new byte[]{}, 211), 1);
        }
        return timeoutSwitch != 0;
    }

    public int getMaxRetryCount() {
        if (extraConfigValue == Integer.MAX_VALUE) {
            extraConfigValue = getSettings().getInt(StringDecoder.decode(new byte[]{}, 148), 10);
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
            timeoutMillis = getSettings().getLong(StringDecoder.decode(new byte[]{}, 243), 5000L);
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
            maxHeight = getSettings().getInt(StringDecoder.decode(new byte[]{}, 6), 100);
        }
        return maxHeight;
    }

    public int getLoadCount2() {
        return loadCount;
    }

    public int getMinSize() {
        if (adLevel == Integer.MAX_VALUE) {
            adLevel = getSettings().getInt(StringDecoder.decode(new byte[]{}, 251), 1);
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
            defaultTitle = getSettings().getString(StringDecoder.decode(new byte[]{}, 33), "");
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
            switchState = getSettings().getInt(StringDecoder.decode(new byte[]{}, 92), 0);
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
                    StringDecoder.decode(new byte[]{}, 147));
        }

        return appName2;
    }

    public JSONObject getMediaJson() {
        if (mediaJson == null) {
            try {
                String json = getSettings().getString(StringDecoder.decode(new byte[]{}, 145), "");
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
            cacheTime = getSettings().getInt(StringDecoder.decode(new byte[]{}, 241), 0);
        }
        return cacheTime;
    }

    public boolean isTrackingAllowed() {
        return trackingAllowed;
    }

    public String[] getSeparatedKeys() {
        if (dislikeReason != null && dislikeReason.length() > 0) {
            return dislikeReason.split(StringDecoder.decode(new byte[]{}, 214));
        }
        return null;
    }

    public int getMinPoolSize() {
        if (bidCount <= 0) {
            return 1;
        }
        return bidCount;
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
            maxRetryCount = getSettings().getInt(StringDecoder.decode(new byte[]{}, 92), 10);
        }

        return maxRetryCount;
    }

    public String getPathPrefix() {
        if (TextUtils.isEmpty(cacheKey)) {
            cacheKey = getSettings().getString(StringDecoder.decode(new byte[]{}, 240),
                    AltStringDecoder.decode(new byte[]{}, 106));
        }

        if (TextUtils.isEmpty(cacheKey)) {
            cacheKey = StringDecoder.decode(new byte[]{}, 60);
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
}
