/*
 * Builds a JSON report describing the app, screen, locale, build, network, carrier and cached
 * extra parameters, with every key name produced by the string decoders at runtime. create fills
 * one shared JSONObject by calling the private add* methods in a fixed order. The setters and
 * mergeExtras later mutate that same object and return it, so every caller holds one live instance
 * rather than a copy. Most steps swallow their own exceptions, so a failure in one section leaves
 * the keys written before it and does not stop the later sections.
 */
package com.bytedance.vf.report;

import guard.strings.codec.text.impl.StringDecoder;
import app.util3.AppUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;

import com.bytedance.cache.CacheManager;
import com.bytedance.cache.store.ReportParams;
import com.bytedance.diagnostics.util.DebugLog;
import com.bytedance.diagnostics.util.NetworkUtils;
import com.bytedance.diagnostics.util.RomDetector;
import com.bytedance.diagnostics.util.RomInfo;
import com.bytedance.sdk.component.utils.n;
import com.shield.strings.cipher.StringCipher;

import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfo {
    private static final String[] intKeys = {};
    /**
     * Single report object shared by every method; getInfo, the setters and mergeExtras all return
     * this same reference.
     */
    private JSONObject info = new JSONObject();
    private Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    /**
     * The prefix comes from the first detector check that succeeds, so at most one of the three
     * branches contributes. The incremental build string is always appended after it. Any
     * throwable is dropped, but keys already put stay in the result.
     */
    private void addBuildInfo(JSONObject result) {
        StringBuilder sb = new StringBuilder();
        try {
            if (RomDetector.isMarkerClassPresent()) {
                String marker = StringCipher.decode(new byte[]{}, 50);
                sb.append(marker);
            } else if (RomDetector.matchesBuildSignature()) {
                String marker = StringCipher.decode(new byte[]{}, 250);
                sb.append(marker);
            } else {
                String systemProp = RomDetector.readRomInfo();
                if (RomDetector.isRomMatch(systemProp)) {
                    String romPrefix = StringDecoder.decode(new byte[]{}, 56);
                    sb.append(romPrefix);
                }

                // The separator is appended only when the ROM property is non-empty, so an empty
                // property adds nothing before the incremental string.
                if (!TextUtils.isEmpty(systemProp)) {
                    sb.append(systemProp);
                    String separator = StringCipher.decode(new byte[]{}, 22);
                    sb.append(separator);
                }
            }

            sb.append(Build.VERSION.INCREMENTAL);
            // The length check only skips the put when the prefix and the incremental string are
            // both empty.
            if (sb.length() > 0) {
                String buildKey = StringCipher.decode(new byte[]{}, 236);
                result.put(buildKey, sb.toString());
            }

            String romVersionKey = StringDecoder.decode(new byte[]{}, 89);
            result.put(romVersionKey, RomInfo.getRomVersion());
        } catch (Throwable ex) {

        }
    }

    /**
     * Returns the release string unchanged when it already contains the decoded substring.
     * Otherwise AppUtils appends a suffix decoded from the two-byte array to a builder seeded with
     * the release.
     */
    private String getOsVersion() {
        String version = Build.VERSION.RELEASE;
        if (version.contains(StringDecoder.decode(new byte[]{}, 60))) {
            return version;
        }
        StringBuilder sb = AppUtils.newBuilderWithString(version);
        byte[] encoded = new byte[]{94, 110};
        return AppUtils.appendDecodedAndBuild(encoded, 110, sb);
    }

    private void addLocaleInfo(JSONObject result) {
        try {
            String language = context.getResources().getConfiguration().locale.getLanguage();
            if (!TextUtils.isEmpty(language)) {
                String langKey = StringCipher.decode(new byte[]{}, 3);
                result.put(langKey, language);
            }

            String area = Locale.getDefault().getCountry();
            if (!TextUtils.isEmpty(area)) {
                String areaKey = StringDecoder.decode(new byte[]{}, 202);
                result.put(areaKey, area);
            }

            // The raw offset is in milliseconds and excludes daylight saving. Integer division
            // truncates toward zero, so +5:30 (19800000 ms) gives 5 and -3:30 gives -3.
            int timezone = TimeZone.getDefault().getRawOffset() / (60 * 60 * 1000);
            // Clamps the hour count to the range -12 to 12; an offset of +14 hours is reported as
            // 12.
            if (timezone < -12) {
                timezone = -12;
            }
            if (timezone > 12) {
                timezone = 12;
            }
            String offsetKey = StringCipher.decode(new byte[]{}, 166);
            result.put(offsetKey, timezone);
        } catch (Exception e) {

        }
    }

    /**
     * Joins all supported ABIs in order with a decoded separator, placing one fewer separator than
     * entries, so three ABIs give two. Falls back to the legacy single CPU_ABI when the array is
     * empty. Returns one decoded fallback when the result is empty and a different one when an
     * exception occurs.
     */
    private String getCpuAbi() {
        try {
            StringBuilder abi = new StringBuilder();
            if (Build.SUPPORTED_ABIS.length > 0) {
                for (int i = 0; i < Build.SUPPORTED_ABIS.length; i++) {
                    abi.append(Build.SUPPORTED_ABIS[i]);
                    if (i != Build.SUPPORTED_ABIS.length - 1) {
                        String separator = StringCipher.decode(new byte[]{}, 195);
                        abi.append(separator);
                    }
                }
            } else {
                abi = new StringBuilder(Build.CPU_ABI);
            }
            if (TextUtils.isEmpty(abi.toString())) {
                String fallback = StringDecoder.decode(new byte[]{}, 98);
                return fallback;
            }
            return abi.toString();
        } catch (Exception e) {
            DebugLog.logException(e);
        }
        String fallback = StringCipher.decode(new byte[]{}, 159);
        return fallback;
    }

    /**
     * Writes the carrier's display name and its numeric operator code as separate keys. Each is
     * written only when non-empty, so a device without a SIM or service adds neither.
     */
    private void addOperatorInfo(JSONObject result) {
        try {
            String serviceName = StringCipher.decode(new byte[]{}, 116);
            // The service name is decoded at runtime. If the lookup returns null, the whole
            // section is skipped silently.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(serviceName);
            if (tm != null) {
                String operator = tm.getNetworkOperatorName();
                if (!TextUtils.isEmpty(operator)) {
                    String operatorNameKey = StringDecoder.decode(new byte[]{}, 162);
                    result.put(operatorNameKey, operator);
                }

                String mccmnc = tm.getNetworkOperator();

                if (!TextUtils.isEmpty(mccmnc)) {
                    String operatorKey = StringCipher.decode(new byte[]{}, 183);
                    result.put(operatorKey, mccmnc);
                }
            }
        } catch (Exception e) {
            n.vf(e);
        }
    }

    /**
     * The call order matters because later puts overwrite keys already written. The extras object
     * is added last, and the user and device ids are not set here; callers add them afterwards on
     * the returned instance.
     */
    public static DeviceInfo create(Context context) {
        DeviceInfo deviceInfo = new DeviceInfo(context);
        JSONObject result = deviceInfo.getInfo();
        deviceInfo.addAppInfo(result);
        deviceInfo.addDisplayInfo(result);
        deviceInfo.addLocaleInfo(result);
        deviceInfo.addBuildInfo(result);
        deviceInfo.addPlatformInfo(result);
        deviceInfo.addOperatorInfo(result);
        deviceInfo.addExtraParams(result);
        return deviceInfo;
    }

    private void addPlatformInfo(JSONObject result) {
        try {
            String key = StringDecoder.decode(new byte[]{}, 129);
            result.put(key, NetworkUtils.getNetworkTypeName(context));
        } catch (JSONException e) {
            n.vf(e);
        }
    }

    /**
     * Only the low, high and extra-high densities get dedicated labels. Every other value,
     * including medium, takes the default label. The raw dpi is stored as well.
     */
    private void addDisplayInfo(JSONObject object) {
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int densityDpi = dm.densityDpi;
            String density;
            switch (densityDpi) {
                case DisplayMetrics.DENSITY_LOW:
                    density = StringDecoder.decode(new byte[]{}, 142);
                    break;

                case DisplayMetrics.DENSITY_HIGH:
                    density = StringCipher.decode(new byte[]{}, 82);
                    break;

                case DisplayMetrics.DENSITY_XHIGH:
                    density = StringDecoder.decode(new byte[]{}, 46);
                    break;

                default:
                    density = StringDecoder.decode(new byte[]{}, 186);
                    break;
            }

            String dpiKey = StringDecoder.decode(new byte[]{}, 100);
            object.put(dpiKey, densityDpi);

            String densityKey = StringDecoder.decode(new byte[]{}, 205);
            object.put(densityKey, density);
            String sizeKey = StringCipher.decode(new byte[]{}, 123);
            // Height comes first, then the decoded separator, then width, all in pixels as
            // reported by the current display metrics.
            String size = dm.heightPixels + StringDecoder.decode(new byte[]{}, 170) + dm.widthPixels;
            object.put(sizeKey, size);
        } catch (Exception e) {

        }

    }

    @SuppressLint("MissingPermission")
    private void addAppInfo(JSONObject result) {
        try {
            String packageName = context.getPackageName();
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            ApplicationInfo applicationInfo = info.applicationInfo;
            if (applicationInfo != null) {
                int labelRes = applicationInfo.labelRes;

                // The label is only read from a string resource; an app whose label is not a
                // resource id (labelRes 0) gets no label key.
                if (labelRes > 0) {
                    String labelKey = StringCipher.decode(new byte[]{}, 119);
                    String label = context.getString(labelRes);
                    result.put(labelKey, label);
                }
            }
            String codeKey = StringCipher.decode(new byte[]{}, 85);
            // The stored value is a fixed integer, not read from the package info.
            result.put(codeKey, 137);
            String firstPresetKey = StringCipher.decode(new byte[]{}, 40);
            String firstPresetValue = StringCipher.decode(new byte[]{}, 116);
            result.put(firstPresetKey, firstPresetValue);
            String secondPresetKey = StringCipher.decode(new byte[]{}, 238);
            String secondPresetValue = StringCipher.decode(new byte[]{}, 122);
            result.put(secondPresetKey, secondPresetValue);
            String osVersionKey = StringDecoder.decode(new byte[]{}, 42);
            result.put(osVersionKey, getOsVersion());
            // System version and information
            String sdkIntKey = StringCipher.decode(new byte[]{}, 116);
            result.put(sdkIntKey, Build.VERSION.SDK_INT);
            String modelKey = StringDecoder.decode(new byte[]{}, 253);
            result.put(modelKey, Build.MODEL);
            String brandKey = StringCipher.decode(new byte[]{}, 107);
            result.put(brandKey, Build.BRAND);
            String manufacturerKey = StringCipher.decode(new byte[]{}, 230);
            result.put(manufacturerKey, Build.MANUFACTURER);
            String abiKey = StringDecoder.decode(new byte[]{}, 39);
            result.put(abiKey, getCpuAbi());
        } catch (Exception e) {
        }
    }

    /**
     * Copies the cached extra map into a nested object under one decoded key. Nothing is written
     * when there are no cached params, no extra map or no result object.
     */
    private void addExtraParams(JSONObject result) {
        ReportParams params = CacheManager.getCachedParams();
        if (params == null || result == null) {
            return;
        }
        Map<String, Object> extras = params.getExtra();
        if (extras == null) {
            return;
        }
        try {
            JSONObject other = new JSONObject();
            for (String key : extras.keySet()) {
                // Empty keys and null values are skipped, so the nested object only holds
                // non-empty keys with non-null values.
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                Object value = extras.get(key);
                if (value == null) {
                    continue;
                }
                other.put(key, value);
            }
            String extrasKey = StringCipher.decode(new byte[]{}, 113);
            result.put(extrasKey, other);
        } catch (Exception ex) {
            // Per-entry failures abort the copy and are logged. In that case the nested object is
            // never attached to the result.
            DebugLog.logException(ex);
        }

    }

    /**
     * A null or empty id leaves the report untouched. Otherwise the id is written under a decoded
     * key, replacing any earlier value.
     */
    public JSONObject setUserId(String id) {
        try {
            if (!TextUtils.isEmpty(id)) {
                String idKey = StringDecoder.decode(new byte[]{}, 126);
                info.put(idKey, id);
            }
        } catch (JSONException e) {
            n.vf(e);
        }
        return info;
    }

    /**
     * Merges caller entries with put-if-absent semantics, so keys already in the report, including
     * those set by create, keep their values. Any throwable, such as a cast or parse failure in
     * the later steps, silently ends the merge. The report is returned in whatever state it had
     * reached.
     */
    public JSONObject mergeExtras(@Nullable Map<String, Object> extra) {
        try {
            if (extra == null) {
                return info;
            }
            for (Map.Entry<String, Object> entry : extra.entrySet()) {
                if (!info.has(entry.getKey())) {
                    info.put(entry.getKey(), entry.getValue());
                }
            }
            String value;
            // For each listed key present in the map, the string value is stored as an int when it
            // parses. Otherwise the original value is stored unchanged.
            for (String intKey : intKeys) {
                if (extra.containsKey(intKey)) {
                    try {
                        value = (String) extra.get(intKey);
                        int intVal = Integer.parseInt(value);
                        info.put(intKey, intVal);
                    } catch (Exception ex) {
                        info.put(intKey, extra.get(intKey));
                    }
                }
            }
            String requiredKey = StringDecoder.decode(new byte[]{}, 6);
            String excludedKey = StringCipher.decode(new byte[]{}, 193);
            // Runs only when the first decoded key is present and the second is absent. It parses
            // the string stored under a third decoded key and writes it as an int. A missing or
            // non-numeric value throws, which ends the merge.
            if (extra.containsKey(requiredKey) && !extra.containsKey(excludedKey)) {
                value = (String) extra.get(StringDecoder.decode(new byte[]{}, 131));
                int intVal = Integer.parseInt(value);
                String numericKey = StringDecoder.decode(new byte[]{}, 163);
                info.put(numericKey, intVal);
            }
            String triggerKey = StringDecoder.decode(new byte[]{}, 23);
            // When the trigger key is present, copies one extra value into the report under a
            // target key and removes another key. If the source entry is null, JSONObject.put
            // removes the target key instead.
            if (extra.containsKey(triggerKey)) {
                String targetKey = StringCipher.decode(new byte[]{}, 130);
                String sourceKey = StringCipher.decode(new byte[]{}, 27);
                String staleKey = StringCipher.decode(new byte[]{}, 58);
                info.put(targetKey, extra.get(sourceKey));
                info.remove(staleKey);
            }
        } catch (Throwable ex) {

        }
        return info;
    }

    /**
     * Unlike setUserId, the id is written without an emptiness check. A null id therefore makes
     * JSONObject.put remove the key.
     */
    public JSONObject setDeviceId(String id) {
        try {
            String idKey = StringCipher.decode(new byte[]{}, 244);
            info.put(idKey, id);
        } catch (JSONException e) {
            n.vf(e);
        }
        return info;
    }

    public JSONObject getInfo() {
        return info;
    }
}
