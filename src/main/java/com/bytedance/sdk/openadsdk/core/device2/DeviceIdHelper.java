/*
 * Resolves a device identifier by checking, in order, an in-memory id, an in-memory cached id, a
 * JSON record read from SettingsStore with a save timestamp, and the id in the SDK settings'
 * config entry. setDeviceId and a successful config lookup both store the id through update(), and
 * both publish it to SharedValues slot 7. The three volatile statics are shared by every caller.
 * Helper methods turn a TypeHolder or a raw id into an identifier string or a small JSON record
 * that carries the version code of an installed package.
 */
package com.bytedance.sdk.openadsdk.core.device2;

import app.runtime.codec.strings.text.StringDecoder;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.bytedance.embedapplog.identity.IdentityInfo;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.component.utils.StringCodec;
import com.bytedance.sdk.openadsdk.core.ClientInfoProvider;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.cache3.SettingsStore;
import com.bytedance.sdk.openadsdk.core.live.LiveManager;
import com.bytedance.sdk.openadsdk.crash.TypeHolder;
import com.bytedance.sdk.openadsdk.settings.PluginCompatChecker.model.ConfigEntry;
import com.bytedance.sdk.openadsdk.token.SecTokenManager;
import com.bytedance.sdk.openadsdk.tools.SharedValues;
import com.encoded.strings.codec.StringCipher;

import org.json.JSONObject;

/**
 * 设备 ID 管理类，处理设备标识符的获取和存储。
 */
public class DeviceIdHelper {

    /**
     * Id loaded from the persisted JSON record; it is used as a fallback when no authoritative id
     * is known.
     */
    private static volatile String cachedDeviceId = "";
    /**
     * Authoritative id, set by setDeviceId or by the settings config entry; once it is non-empty,
     * getDeviceId returns it at once.
     */
    private static volatile String deviceId = "";
    /**
     * Set only by setDeviceId; while it is false, every slow-path call of getDeviceId queries the
     * settings config again.
     */
    private static volatile boolean initialized = false;

    /**
     * 获取设备 ID。
     */
    public static String getDeviceId(boolean bUseCache) {
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        } else if (bUseCache && !TextUtils.isEmpty(cachedDeviceId)) {
            return cachedDeviceId;
        } else {
            // Save time in milliseconds read from the record; it stays 0 when nothing is stored,
            // so the age check below fails unless bUseCache is true.
            long settings = 0;
            try {
                // The null default means a missing entry skips parsing; a record without the
                // expected fields throws and is handled by the catch below.
                String cache = SettingsStore.getInstance().getString(StringCipher.decrypt(new byte[]{}, 235), null);
                if (!TextUtils.isEmpty(cache)) {
                    JSONObject jsonObject = new JSONObject(cache);
                    cachedDeviceId = StringCodec.decode(jsonObject.getString(StringCipher.decrypt(new byte[]{}, 77)));
                    settings = jsonObject.getLong(StringDecoder.decode(new byte[]{}, 185));
                }

                if (!TextUtils.isEmpty(cachedDeviceId)) {
                    // The cached id is returned when the caller accepts cache or the record is
                    // younger than 86,400,000 ms; for example, saved 23 h ago (82,800,000 ms)
                    // returns it, while 25 h ago falls through to the config lookup.
                    if (bUseCache || System.currentTimeMillis() - settings < 24 * 60 * 60 * 1000) {
                        return cachedDeviceId;
                    }
                }

                if (!initialized) {
                    // Client info is refreshed before the settings are read, so the config entry
                    // reflects the current state.
                    ClientInfoProvider.getInstance().refresh();
                    ConfigEntry sdkConfig = AdSdkManager.getSettings().getConfigEntry();
                    if (sdkConfig != null && !TextUtils.isEmpty(sdkConfig.getDeviceId())) {
                        deviceId = sdkConfig.getDeviceId();
                        // The config id is persisted at once, so the next cold read finds it in
                        // SettingsStore.
                        update();
                    }
                    // Slot 7 gets "" rather than null when no id was found.
                    SharedValues.set(7, deviceId == null ? "" : deviceId);
                }

                // deviceId wins when it is set; otherwise the cached id is returned only if the
                // settings allow it. For example, deviceId "" with cachedDeviceId "abc" and
                // isCachedIdAllowed false returns "".
                if (!TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(cachedDeviceId) || !AdSdkManager.getSettings().isCachedIdAllowed()) {
                    if (deviceId == null) {
                        return "";
                    } else {
                        return deviceId;
                    }
                } else {
                    return cachedDeviceId;
                }
            } catch (Exception e) {
                if (deviceId == null) {
                    return "";
                } else {
                    return deviceId;
                }
            }
        }
    }

    /**
     * 解析设备 ID。
     */
    public static String resolveDeviceId(TypeHolder typeHolder) {
        // A null holder yields null; two specific type values map to fixed strings; any other type
        // yields the ad info id, or a fixed default when that id is absent or empty.
        if (typeHolder != null) {
            String referer = typeHolder.getType();
            if (TextUtils.equals(referer, StringCipher.decrypt(new byte[]{}, 139))) {
                return StringDecoder.decode(new byte[]{}, 207);
            } else if (TextUtils.equals(referer, StringCipher.decrypt(new byte[]{}, 145))) {
                return StringCipher.decrypt(new byte[]{}, 113);
            } else {
                IdentityInfo adInfo = typeHolder.getAdInfo();
                if (adInfo != null && !TextUtils.isEmpty(adInfo.id)) {
                    return adInfo.id;
                } else {
                    return StringDecoder.decode(new byte[]{}, 53);
                }
            }
        } else {
            return null;
        }
    }

    /**
     * 获取设备 ID 的 JSON 表示。
     */
    public static String getDeviceIdJson(TypeHolder typeHolder) {
        // Same branching as resolveDeviceId, but a null holder yields a fixed string instead of
        // null, and the ad info is returned as JSON.
        if (typeHolder != null) {
            String type = typeHolder.getType();
            if (TextUtils.equals(type, StringCipher.decrypt(new byte[]{}, 220))) {
                return StringDecoder.decode(new byte[]{}, 18);
            } else if (TextUtils.equals(type, StringCipher.decrypt(new byte[]{}, 247))) {
                return StringCipher.decrypt(new byte[]{}, 25);
            } else {
                IdentityInfo adInfo = typeHolder.getAdInfo();
                if (adInfo != null && !TextUtils.isEmpty(adInfo.id)) {
                    JSONObject jsonObject = toJson(adInfo);
                    if (jsonObject != null) {
                        return jsonObject.toString();
                    }
                }
                return StringCipher.decrypt(new byte[]{}, 252);
            }
        } else {
            return StringDecoder.decode(new byte[]{}, 178);
        }
    }

    /**
     * 将广告标识转换为 JSON 对象。
     */
    private static JSONObject toJson(IdentityInfo adInfo) {
        // Returns null for null input, for an empty id, or when putOpt throws; otherwise the
        // object holds three fields: the id, the enabled flag and the version code.
        if (adInfo == null) {
            return null;
        }

        String deviceId = adInfo.id;
        long appVersion = adInfo.versionCode;
        boolean hasToken = adInfo.enabled;

        if (TextUtils.isEmpty(deviceId)) {
            return null;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt(StringDecoder.decode(new byte[]{}, 182), deviceId);
            jsonObject.putOpt(StringCipher.decrypt(new byte[]{}, 217), hasToken);
            jsonObject.putOpt(StringCipher.decrypt(new byte[]{}, 101), appVersion);
            return jsonObject;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 构建广告标识。
     */
    public static IdentityInfo buildIdentity(String deviceId) {
        // The flag is always false here, and the version code comes from getVersionCode, so it can
        // be 0.
        if (TextUtils.isEmpty(deviceId)) {
            return null;
        } else {
            int hostAppVersionCode = getVersionCode(SdkContext.getContext());
            return new IdentityInfo(deviceId, false, hostAppVersionCode);
        }
    }

    /**
     * 构建包含设备 ID 的 JSON 字符串。
     */
    public static String buildIdJson(String deviceId) {
        // Same three fields as toJson with the flag fixed to false; an empty id or a failure
        // returns a fixed string instead.
        if (TextUtils.isEmpty(deviceId)) {
            return StringDecoder.decode(new byte[]{}, 85);
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt(StringDecoder.decode(new byte[]{}, 33), deviceId);
            jsonObject.putOpt(StringCipher.decrypt(new byte[]{}, 95), Boolean.valueOf(false));
            int hostAppVersionCode = getVersionCode(SdkContext.getContext());
            jsonObject.putOpt(StringDecoder.decode(new byte[]{}, 197), hostAppVersionCode);
            return jsonObject.toString();
        } catch (Exception e) {
            return StringDecoder.decode(new byte[]{}, 230);
        }
    }

    /**
     * 获取已安装的相关应用的版本号。
     */
    private static int getVersionCode(Context context) {
        // Two package names are probed in order and the version of the matching choice is read,
        // with a third name as the default; getPackageInfo throws for a package that is not
        // installed, and any such failure is logged and yields 0.
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo pkg = packageManager.getPackageInfo(packageManager.getPackageInfo(StringCipher.decrypt(new byte[]{}, 221), 0) != null ? StringDecoder.decode(new byte[]{}, 145) : packageManager.getPackageInfo(StringCipher.decrypt(new byte[]{}, 254), 0) != null ? StringDecoder.decode(new byte[]{}, 130) : StringCipher.decrypt(new byte[]{}, 40), 0);
            return pkg != null ? pkg.versionCode : 0;
        } catch (Exception e) {
            LogUtils2.logThrowable(e);
            return 0;
        }
    }

    /**
     * 记录事件。
     */
    public static void recordEvent(TypeHolder typeHolder) {
        // The holder goes to the token manager first, then to the live manager.
        SecTokenManager.setConfig(typeHolder);
        LiveManager.getInstance().record(typeHolder);
    }

    /**
     * 更新缓存的设备 ID。
     */
    private static void update() {
        // An empty id is never written; the raw id and its StringCodec-encoded form are stored
        // under two separate keys.
        if (!TextUtils.isEmpty(deviceId)) {
            String seed = StringCodec.encode(deviceId);
            SettingsStore.getInstance().putCachedString(StringDecoder.decode(new byte[]{}, 211), deviceId);
            SettingsStore.getInstance().putCachedString(StringCipher.decrypt(new byte[]{}, 30), seed);
        }
    }

    /**
     * 设置设备 ID。
     */
    public static void setDeviceId(String deviceId) {
        // Empty input is ignored; any throwable is swallowed, so callers get no failure signal.
        try {
            if (!TextUtils.isEmpty(deviceId)) {
                // Setting the flag stops getDeviceId from overriding this id with the config
                // entry.
                initialized = true;
                DeviceIdHelper.deviceId = deviceId;
                SharedValues.set(7, DeviceIdHelper.deviceId == null ? "" : DeviceIdHelper.deviceId);
                update();
            }
        } catch (Throwable e) {
        }
    }
}
