package com.bytedance.sdk.openadsdk.core.settings2;

import app.codec.StringDecoder;
import android.text.TextUtils;

import com.bytedance.sdk.component.panglearmor.ArmorCipher;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.settings.ExtraJson;
import com.bytedance.sdk.openadsdk.core.cache3.AdConfig;
import com.bytedance.sdk.openadsdk.core.preload.screenshot.WhiteScreenDetector;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.device2.AdSlotConverter;
import com.bytedance.sdk.openadsdk.core.SdkVersion;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import org.json.JSONException;
import org.json.JSONObject;

public class AdSettings implements AdConfigProvider {
    private static final String DEFAULT_KEY = null;
    private boolean allowLoad;
    private RemoteConfig adStyleConfig;
    private JSONObject configJson;
    private JSONObject extraJson3;
    private String appName2;
    private WhiteScreenDetector adInfo;
    private String appId2;
    private ExtraJson adSlot;
    private int maxCacheSize = Integer.MAX_VALUE;
    private Set<String> blockedPackages = Collections.synchronizedSet(new HashSet<>());
    private int bucketLimit = Integer.MAX_VALUE;
    private int cacheMaxValue = Integer.MIN_VALUE;
    private int lastIndex = -1;
    private String defaultTitle = null;
    private JSONObject extraConfig = null;
    private String errorMsg = "";
    private int extraConfigValue = Integer.MAX_VALUE;
    private int maxInterval = Integer.MAX_VALUE;
    private int enabledFlag = Integer.MAX_VALUE;
    private int dbFlag = 0;
    private int apCount = 0;
    private int fetchTimeout = Integer.MAX_VALUE;
    private String configKey = null;
    private int interstitialTimeout = Integer.MAX_VALUE;
    private int armorChecked = 0;
    private float endScale = 7.3F;
    private int yLimit = Integer.MAX_VALUE;
    private float density = -1.0F;
    private int preloadCount = 2;
    private int bidCount = 1;
    private int eLimit = Integer.MAX_VALUE;
    private JSONObject extraInfo = null;
    private int bannerCount = 1;
    private boolean enabled2 = true;
    private boolean enableVibrate = false;
    private int trCount = 0;
    private int bitrate = -1;
    private long expireDuration = -1L;
    private int yyCount = 0;
    private int auLimit = Integer.MAX_VALUE;
    public int adCount = 0;
    private boolean dcEnabled = true;
    private boolean dnEnabled = false;
    private int rbCount = 0;
    private int maxRetry = Integer.MAX_VALUE;
    private Boolean debugCache = null;
    private Boolean debugEnabled = null;
    private volatile int knLimit = Integer.MAX_VALUE;

    public boolean isArmorAvailable() {
        int networkType = getNetworkType();
        return (networkType == 40001 || networkType == 40002 || networkType == 4) && ArmorCipher.isEnabled();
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
                .getBoolean(StringDecoder.decode(new byte[]{}, 18), false);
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
            auLimit = getSettings().getInt(StringDecoder.decode(new byte[]{}, 217), 0);
        }
        return auLimit == 1;
    }

    public JSONObject getConfigJson() {
        if (configJson == null) {
            String raw = getSettings().getString(StringDecoder.decode(new byte[]{}, 167), "");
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
                    .getStringSet(StringDecoder.decode(new byte[]{}, 228),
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

    public JSONObject getExtraConfig() {
        if (extraConfig == null && !TextUtils.isEmpty(errorMsg = getSettings()
                .getString(com.strings.decoder.StringDecoder.decode(new byte[]{}, 228), ""))) {
            try {
                extraConfig = new JSONObject(errorMsg);
            } catch (JSONException e) {
                LogUtils2.logError(e);
            }
        }
        return extraConfig;
    }

    public int getSavedVersion() {
        if (trCount == 0) {
            trCount = getPrefs()
                    .getInt(StringDecoder.decode(new byte[]{}, 29), 0);
        }
        return trCount;
    }

    public boolean isPreloadEnabled2() {
        return getPreloadCount() == 1;
    }

    public int getLogLevel() {
        if (this.yLimit == Integer.MAX_VALUE) {
            this.yLimit = getSettings()
                    .getInt(StringDecoder.decode(new byte[]{}, 179), 3);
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
                    .getInt(StringDecoder.decode(new byte[]{}, 0), 0);
        }
        return maxCacheSize;
    }

    public int getRefreshInterval2() {
        if (knLimit == Integer.MAX_VALUE) {
            knLimit = getSettings().getInt(com.strings.decoder.StringDecoder.decode(new byte[]{}, 217), 1);
        }
        return knLimit;
    }

    public boolean isRealtimeEnabled() {
        return dcEnabled;
    }

    private static ConfigEntry parseRequestConfig(JSONObject object) {
        if (object == null) {
            return null;
        }
        String title = object.optString(StringDecoder.decode(new byte[]{}, 23));
        boolean flagSetting = AdSlotConverter.getBooleanOrDefault(object,
                com.strings.decoder.StringDecoder.decode(new byte[]{}, 32), false);
        long longSetting = AdSlotConverter.getLongOrDefault(object,
                com.strings.decoder.StringDecoder.decode(new byte[]{}, 189), 0L);
        boolean flagOption = AdSlotConverter.getBooleanOrDefault(object,
                StringDecoder.decode(new byte[]{}, 164), false);
        int intMode = AdSlotConverter.getIntOrDefault(object,
                StringDecoder.decode(new byte[]{}, 199), 1);
        int intCount = AdSlotConverter.getIntOrDefault(object,
                StringDecoder.decode(new byte[]{}, 10), 1);
        int intLimit = AdSlotConverter.getIntOrDefault(object,
                com.strings.decoder.StringDecoder.decode(new byte[]{}, 59), 0);
        int intDepth = AdSlotConverter.getIntOrDefault(object,
                StringDecoder.decode(new byte[]{},
                227), 2);
        int intLevel = AdSlotConverter.getIntOrDefault(object, com.strings.decoder.StringDecoder.decode(new byte[]{}, 100), 1);
        int intStep = AdSlotConverter.getIntOrDefault(object,
                StringDecoder.decode(new byte[]{},
                50), 0);
        int intPoints = AdSlotConverter.getIntOrDefault(object,
                com.strings.decoder.StringDecoder.decode(new byte[]{}, 81), 0);
        int intSize = AdSlotConverter.getIntOrDefault(object,
                StringDecoder.decode(new byte[]{}, 141), 1);
        int intBase = AdSlotConverter.getIntOrDefault(object,
                StringDecoder.decode(new byte[]{}, 83),
                0);
        int intScale = AdSlotConverter.getIntOrDefault(object,
                StringDecoder.decode(new byte[]{},
                5), 0);
        int intGap = AdSlotConverter.getIntOrDefault(object,
                StringDecoder.decode(new byte[]{},
                44), 1);
        int intWidth = AdSlotConverter.getIntOrDefault(object,
                StringDecoder.decode(new byte[]{}, 124), 1500);
        boolean flagExtra = AdSlotConverter.getBooleanOrDefault(object,
                StringDecoder.decode(new byte[]{}, 27), false);
        int intWindow = AdSlotConverter.getIntOrDefault(object,
                com.strings.decoder.StringDecoder.decode(new byte[]{}, 199), 2);
        int intMax = AdSlotConverter.getIntOrDefault(object,
                com.strings.decoder.StringDecoder.decode(new byte[]{}, 75), 100);
        int intTimeout = AdSlotConverter.getIntOrDefault(object,
                StringDecoder.decode(new byte[]{}, 35), 2000);
        int intDelay = AdSlotConverter.getIntOrDefault(object,
                StringDecoder.decode(new byte[]{}, 119), 0);
        int intOffset = AdSlotConverter.getIntOrDefault(object,
                StringDecoder.decode(new byte[]{}, 162), -1);
        int intSpan = AdSlotConverter.getIntOrDefault(object,
                com.strings.decoder.StringDecoder.decode(new byte[]{}, 236), 0);
        // Out-of-range values fall back to their defaults
        int validCount = !isValidMode(intCount) ? 1 : intCount;
        int validLimit = isValidMode(intLimit) ? intLimit : 0;
        return ConfigEntry.create().setTitle(title).setMode(intMode).setCount(validCount).setDepth(intDepth).setLevel(intLevel).setPoints(intPoints).setSize(intSize).setBase(intBase).setLimit(validLimit).setGap(intGap).setStep(intStep).setWidth(intWidth)
                .setTimeout(intTimeout).setWindow(intWindow).setMax(intMax).setScale(intScale).setExtraFlag(flagExtra).setDelay(intDelay).setLongSetting(longSetting).setFlagSetting(flagSetting).setFlagOption(flagOption).setOffset(intOffset).setSpan(intSpan);
    }

    public boolean hasCachedConfig(String name) {
        try {
            ConfigEntry config = SdkContext.getAdSettings().getSlotConfig(String.valueOf(name));
            if (config != null && config.payload != null) {
                return true;
            }
        } catch (Exception e) {
            // Return false on exception
        }
        return false;
    }

    public String getSdkKey() {
        if (TextUtils.isEmpty(configKey) && TextUtils.isEmpty(configKey = getSettings()
                .getString(com.strings.decoder.StringDecoder.decode(new byte[]{}, 52),
                com.strings.decoder.StringDecoder.decode(new byte[]{}, 21)))) {
            configKey = StringDecoder.decode(new byte[]{}, 99);
        }
        return configKey;
    }

    public boolean isInWhiteList(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        if (!name.equals(com.strings.decoder.StringDecoder.decode(new byte[]{}, 107))
                && !name.equals(StringDecoder.decode(new byte[]{}, 231))) {
            if (this.rbCount == 0) {
                this.rbCount = getSettings()
                        .getInt(StringDecoder.decode(new byte[]{}, 105), 0);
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

    public boolean isSoftDisabled(String name) {
        if (name == null) {
            return true;
        }
        return SdkContext.getAdSettings().getSlotConfig(name).disableFlag == 1;
    }

}
