package com.bytedance.sdk.openadsdk.core.settings2;

import app.codec.text.strings.keys.KeyDecoder;

import com.app.codec.text.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.component.reward.util.RewardUtils;
import com.bytedance.sdk.openadsdk.core.live.LiveManager;
import com.bytedance.sdk.openadsdk.core.settings.ActionInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public class AdSettings implements RippleParams {

    private String appId2;

    private int bucketLimit = Integer.MAX_VALUE;
    private int fcCount = Integer.MAX_VALUE;
    private int loadTimes = Integer.MAX_VALUE;
    private int maxPriority = Integer.MIN_VALUE;
    private int cacheMaxValue = Integer.MIN_VALUE;
    private int lastIndex = -1;

    private int maxFrame = Integer.MAX_VALUE;
    private boolean enabled2 = true;
    private volatile int kaLimit = Integer.MAX_VALUE;

    private Map<String, Object> extras = new HashMap<>();
    private ActionInfo adConfig;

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

        ConfigEntry mAdCongfigMap = SdkContext.settings().getEntry(key);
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

        return SdkContext.settings().getConfig(type).timeout;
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
        ConfigEntry configEntry = SdkContext.settings().getConfig(String.valueOf(type));
        switch (configEntry.autoDownloadMode) {
            case 1:
                return LogUtils.isWifi(SdkContext.getContext());
            case 2:
                return LogUtils.getNetworkType(SdkContext.getContext()) != 0;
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
            getSettings().put(StringDecoder.decode(new byte[]{}, 188), kaLimit);
        }
    }

    @Override
    public void parse(JSONObject json) {
        if (json == null) {
            return;
        }

        JSONObject adSwitch = json.optJSONObject(KeyDecoder.decode(new byte[]{}, 53));
        if (adSwitch != null) {
            this.enabled2 = adSwitch.optBoolean(StringDecoder.decode(new byte[]{}, 127), true);
        }

        if (!this.enabled2) {
            return;
        }
        JSONObject adActions = json.optJSONObject(StringDecoder.decode(new byte[]{}, 138));
        if (adActions != null) {
            this.adConfig = ActionInfo.fromJson(adActions);
            LiveManager.getInstance().refresh();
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
        this.maxFrame = maxFrame;
    }

    public boolean isBlocked(String key) {
        ConfigEntry entry = getConfig(key);
        return entry.blocked;
    }

    public boolean isAllowedFor(AdModel ad, int key) {
        ConfigEntry entry = SdkContext.settings().getConfig(String.valueOf(key));
        if (RewardUtils.getRewardType(ad) == 4) {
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
