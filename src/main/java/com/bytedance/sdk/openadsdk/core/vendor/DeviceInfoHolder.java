/*
 * Keeps a volatile vendor-mode status for a singleton, along with the last request time and
 * interval. getStatus resolves the status lazily: it takes the stored mode from SettingsStore, or
 * else 1 or 2 depending on whether a vendor config exists. refresh matches Build manufacturer and
 * brand against two lists in the vendor config. On a match it hands the config and status to one
 * of two refreshers; otherwise it sets the status to 1. setStatus persists changes through
 * SettingsStore before assigning the field.
 */
package com.bytedance.sdk.openadsdk.core.vendor;

import android.os.Build;

import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.cache3.SettingsStore;
import com.bytedance.sdk.openadsdk.core.interval.CacheRefresher;
import com.bytedance.sdk.openadsdk.core.interval.TimedCacheRequester;
import com.text.decoding.runtime.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceInfoHolder {

    // -1: 尚未读取
    private volatile int status = -1;

    /**
     * Written only through setRequestState.
     */
    private volatile long requestTime = 0;
    private volatile long requestInterval = 0;

    private static DeviceInfoHolder instance = new DeviceInfoHolder();

    public static DeviceInfoHolder getInstance() {
        return instance;
    }

    private DeviceInfoHolder() {
    }

    public int getStatus() {
        if (!AdSdkManager.getInstance().isEnabled()) {
            // Returns 0 without caching it, so the real status is resolved once the SDK becomes
            // enabled.
            return 0;
        }
        if (status == -1) {
            int tt = SettingsStore.getInstance().getStoredMode();
            // A stored mode other than -1 wins; otherwise the status is 1 with no vendor config
            // and 2 with one.
            if (tt != -1) {
                status = tt;
            } else {
                if (SdkContext.getInstance().getVendorConfig() == null) {
                    status = 1;
                } else {
                    status = 2;
                }
            }

        }
        return status;
    }

    public boolean isEnabled() {
        // Reads the field directly rather than through getStatus, so it stays false until
        // something resolves or sets the status.
        return status == 0 || status == 3;
    }

    public long getInterval() {
        return requestInterval;
    }

    public void refresh() {
        JSONObject config = SdkContext.getInstance().getVendorConfig();
        if (config == null) {
            // Does not return here: both match methods answer false for null, so control reaches
            // the final else, which sets 1 again.
            status = 1;
        }

        // The brand list is checked first, and the manufacturer list only on a miss; both compare
        // each entry against manufacturer and brand.
        if (matchesBrandList(config)) {
            CacheRefresher refresher = new CacheRefresher();
            refresher.fetchIfExpired(config, status);
        } else {
            if (matchesManufacturerList(config)) {
                TimedCacheRequester requester = new TimedCacheRequester();
                requester.requestIfExpired(config, status);
            } else {
                // Assigned directly rather than through setStatus, so this value is not passed to
                // SettingsStore.
                status = 1; // 未匹配品牌
            }
        }
    }

    /**
     * 获取最近一次请求时间
     *
     * @return 最近一次请求时间戳
     */
    public long getRequestTime() {
        return requestTime;
    }

    /**
     * 是否命中品牌列表
     *
     * @param config sdk配置
     * @return 命中品牌
     */
    public boolean matchesBrandList(JSONObject config) {
        if (config == null) {
            return false;
        }
        JSONArray brandArray = config.optJSONArray(StringDecoder.decode(new byte[]{}, 255));
        // 没有品牌，或者空品牌列表
        if (brandArray == null || brandArray.length() == 0) {
            // A missing or empty list counts as no match.
            return false;
        }
        for (int i = 0; i < brandArray.length(); i++) {
            String deviceOrBrand = brandArray.optString(i);
            if (isDeviceMatch(deviceOrBrand)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 是否命中机型列表
     *
     * @param config sdk配置
     * @return 命中机型
     */
    public boolean matchesManufacturerList(JSONObject config) {
        if (config == null) {
            return false;
        }
        JSONArray list = config.optJSONArray(StringDecoder.decode(new byte[]{}, 123));
        // 不命中机型列表，或者列表为空
        if (list == null || list.length() == 0) {
            // A missing or empty list counts as no match.
            return false;
        }
        for (int i = 0; i < list.length(); i++) {
            String deviceOrBrand = list.optString(i);
            if (isDeviceMatch(deviceOrBrand)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 更新请求时间戳和请求间隔
     *
     * @param currentTime 当前时间戳
     * @param interval    请求间隔
     */
    public void setRequestState(long currentTime, long interval) {
        requestTime = currentTime;
        requestInterval = interval;
    }

    /**
     * 是否命中品牌或厂商
     *
     * @param manufacturerOrBrand 品牌或厂商值
     * @return 是否命中
     */
    public boolean isDeviceMatch(String manufacturerOrBrand) {
        // Case-insensitive: e.g. MANUFACTURER "Acme" with entry "ACME" matches. When one value is
        // null, only the other is compared, and a null argument never matches.
        String m = Build.MANUFACTURER;
        String b = Build.BRAND;
        if (m == null || b == null) {
            if (m != null) {
                return m.equalsIgnoreCase(manufacturerOrBrand);
            }
            if (b != null) {
                return b.equalsIgnoreCase(manufacturerOrBrand);
            }
            return false;
        }
        return m.equalsIgnoreCase(manufacturerOrBrand)
                || b.equalsIgnoreCase(manufacturerOrBrand);
    }

    public void setStatus(int status) {
        // SettingsStore is written only on a change, but the field is always assigned.
        if (this.status != status) {
            SettingsStore.getInstance().setNetworkType(status);
        }
        this.status = status;
    }
}
