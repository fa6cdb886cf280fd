/*
 * Collects a one-time snapshot of device attributes and writes it into an outgoing JSON object.
 * The attributes are the boot timestamp, total external storage, total RAM, a link-local IPv6
 * address, install times for a fixed set of packages, and event params from DeviceReporter. init
 * gathers everything once, and only while SdkContext's device-info flag is on. fillInfo then
 * copies the cached strings and array into a caller's JSONObject. The fields start as empty
 * strings and an empty array, so calling fillInfo before a successful init writes those defaults.
 * The loaders run in one try block, so an exception in one skips the loaders after it and leaves
 * initialized false, which lets the next init retry.
 */
package com.bytedance.sdk.openadsdk.core.device;

import app.codec.text.cipher.keyed.StringCipher;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.device2.DeviceInfoHelper;
import com.bytedance.sdk.openadsdk.core.device2.DeviceReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdEventParams2;
import com.text.decoding.runtime.StringDecoder;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceInfo {

    /**
     * Eagerly created singleton; the constructor is private, so getInstance is the only way in.
     */
    private static final DeviceInfo INSTANCE = new DeviceInfo();
    /**
     * Set only after every loader and the DeviceReporter query succeed. init resets it to false
     * while the flag is off, so re-enabling later triggers a fresh collection.
     */
    private boolean initialized;
    private AdEventParams2 eventParams;
    private String linkLocalIpv6 = "";
    private String storageTotal = "";
    private String bootTime = "";
    private String memTotal = "";
    private JSONArray installInfo = new JSONArray();

    private DeviceInfo() {
    }

    private Long loadStorageTotal() {
        // Any exception from StatFs propagates to init, skipping the memory and install loaders.
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        Long total = statFs.getTotalBytes();
        storageTotal = total.toString();
        return total;
    }

    private Long loadBootTime() {
        // Boot time is the wall clock minus the time elapsed since boot, including deep sleep;
        // e.g. now 10,000,000 ms and elapsed 4,000,000 ms gives 6,000,000.
        long m = System.currentTimeMillis() - SystemClock.elapsedRealtime();
        bootTime = String.valueOf(m);
        return m;
    }

    private String loadLinkLocalIpv6() {
        boolean enable = DeviceInfoHelper.checkRemoteSwitch();
        // Returns null without touching the cached field, so linkLocalIpv6 keeps its previous
        // value, which is empty by default.
        if (!enable) {
            return null;
        }
        String ipv6LinkLocal = null;
        try {
            NetworkInterface wlan0 = NetworkInterface.getByName(StringDecoder.decode(new byte[]{}, 45));
            // A missing interface yields null here, leaving the result null.
            if (wlan0 != null) {
                Enumeration<InetAddress> addresses = wlan0.getInetAddresses();
                if (addresses != null) {
                    while (addresses.hasMoreElements()) {
                        InetAddress address = addresses.nextElement();
                        // Each qualifying address overwrites the previous one, so the last match
                        // in enumeration order wins.
                        if (address instanceof Inet6Address && address.isLinkLocalAddress()) {
                            String ha = address.getHostAddress();
                            if (ha != null && ha.startsWith(StringDecoder.decode(new byte[]{}, 145))) {
                                ipv6LinkLocal = ha;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Logged and not rethrown, so init continues with the next loader.
            LogUtils2.logException(e);
        }

        // Null is normalized to an empty string so that fillInfo always writes a string.
        linkLocalIpv6 = TextUtils.isEmpty(ipv6LinkLocal) ? "" : ipv6LinkLocal;
        return ipv6LinkLocal;
    }

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Returns without clearing the cached values; only the initialized flag is reset.
        if (!SdkContext.getInstance().isDeviceInfoEnabled()) {
            initialized = false;
            return;
        }
        // After one success, later calls do nothing, so the values are never refreshed in this
        // process.
        if (initialized) {
            return;
        }
        try {
            loadLinkLocalIpv6();
            loadBootTime();
            loadStorageTotal();
            loadMemoryInfo(context);
            loadInstallInfo(context);

            // Overwrites anything set earlier through setEventParams.
            eventParams = DeviceReporter.queryDeviceInfo();
            initialized = true;
        } catch (Exception e) {
            LogUtils2.logException(e);
        }
    }

    /**
     * Emits one JSON object per installed package in the key-to-label map; getPackageInfo throws
     * for absent packages, and the inner catch skips that entry. HashMap iteration means the array
     * order is not the insertion order. If the outer block throws, installInfo is left unchanged.
     */
    private JSONArray loadInstallInfo(Context context) {
        JSONArray jsonArray = new JSONArray();
        try {
            Map<String, String> map = new HashMap<>();
            map.put(StringCipher.decode(new byte[]{}, 29), StringDecoder.decode(new byte[]{}, 169));
            map.put(StringDecoder.decode(new byte[]{}, 246), StringCipher.decode(new byte[]{}, 147));
            map.put(StringCipher.decode(new byte[]{}, 149), StringCipher.decode(new byte[]{}, 247));
            map.put(StringCipher.decode(new byte[]{}, 115), StringDecoder.decode(new byte[]{}, 147));
            map.put(StringCipher.decode(new byte[]{}, 201), StringDecoder.decode(new byte[]{}, 90));
            PackageManager pm = context.getPackageManager();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                try {
                    PackageInfo info = pm.getPackageInfo(entry.getKey(), 0);
                    long firstInstallTime = info.firstInstallTime;
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(StringDecoder.decode(new byte[]{}, 137), entry.getValue());
                    jsonObject.put(StringDecoder.decode(new byte[]{}, 105), firstInstallTime);

                    // Only entries whose label equals one of these two values also record
                    // lastUpdateTime.
                    if (TextUtils.equals(entry.getValue(), StringCipher.decode(new byte[]{114, 119, 61, 61, 10}, 183)) ||
                            TextUtils.equals(entry.getValue(), StringDecoder.decode(new byte[]{}, 111))) {
                        jsonObject.put(StringDecoder.decode(new byte[]{}, 30), info.lastUpdateTime);
                    }
                    jsonArray.put(jsonObject);
                } catch (Throwable e) {
                }
            }

            installInfo = jsonArray;
        } catch (Throwable e) {
        }
        return jsonArray;
    }

    private ActivityManager.MemoryInfo loadMemoryInfo(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();

        ActivityManager manager = (ActivityManager) context.getSystemService(StringCipher.decode(new byte[]{}, 30));
        // A null manager throws NullPointerException here, which init catches, leaving initialized
        // false.
        manager.getMemoryInfo(info);

        memTotal = String.valueOf(info.totalMem);
        return info;
    }

    /**
     * A null value makes fillInfo skip the nested params object; the other keys are still written.
     */
    public void setEventParams(AdEventParams2 params) {
        this.eventParams = params;
    }

    public void fillInfo(JSONObject result) {
        if (!SdkContext.getInstance().isDeviceInfoEnabled()) {
            return;
        }
        // Existing keys in result with the same names are overwritten. An exception stops the
        // remaining puts, but earlier puts stay in result.
        try {
            if (eventParams != null) {
                JSONObject obj = eventParams.toJson();
                // The object returned by toJson gets one extra field forced to 0 before it is
                // nested.
                obj.put(StringDecoder.decode(new byte[]{}, 224), 0);
                result.put(StringDecoder.decode(new byte[]{}, 105), obj);
            }
            result.put(StringCipher.decode(new byte[]{}, 147), bootTime);
            result.put(StringCipher.decode(new byte[]{}, 11), memTotal);
            result.put(StringCipher.decode(new byte[]{}, 50), storageTotal);
            result.put(StringCipher.decode(new byte[]{}, 2), linkLocalIpv6);
            result.put(StringDecoder.decode(new byte[]{}, 237), installInfo);
        } catch (Exception e) {
            LogUtils2.logException(e);
        }
    }


}
