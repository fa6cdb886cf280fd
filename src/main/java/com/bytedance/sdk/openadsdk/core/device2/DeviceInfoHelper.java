/*
 * Collects and caches device and network state for the SDK: local IPv4 and IPv6 addresses, network
 * type, screen brightness, accessibility, volume, Wi-Fi and cell signal strength, screen
 * interactivity, battery state and device class, and packs some of it into JSON. Most getters keep
 * a volatile static value with a timestamp and recompute only after a window passes: 30 minutes
 * for IPs, 60 seconds for signal and accessibility, 30 seconds for brightness. Some values are
 * also persisted through SettingsStore. UiModeListener and the two broadcast receivers feed the
 * shared statics: a connection change sets flags that force the next IP lookup and network-type
 * read, and receiver intents are posted to handlers before screen, battery and volume state is
 * written. refreshDeviceInfo warms the caches in one pass, and checkRemoteSwitch decides whether
 * network addresses are gathered at all.
 */
package com.bytedance.sdk.openadsdk.core.device2;

import app.codec.StringDecoder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.wifi.WifiInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.system.OsConstants;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoTdscdma;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.accessibility.AccessibilityManager;

import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.panglearmor.sensor.UsageStore;
import com.bytedance.sdk.component.utils.DeviceStats;
import com.bytedance.sdk.component.utils.EncodeUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.component.utils.MainHandler;
import com.bytedance.sdk.component.utils.NetworkMonitor;
import com.bytedance.sdk.openadsdk.battery.state.BatteryMonitor;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppInfo;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.cache3.SettingsStore;
import com.bytedance.sdk.openadsdk.core.deeplink.SdkBridgeManager;
import com.bytedance.sdk.openadsdk.core.identity.IdentityInfo;
import com.bytedance.sdk.openadsdk.core.settings.AnimationConfig;
import com.bytedance.sdk.openadsdk.core.task.TaskBuilder;
import com.bytedance.sdk.openadsdk.core.task.TaskSwitches;
import com.bytedance.sdk.openadsdk.crash.ReportUtils;
import com.bytedance.sdk.openadsdk.settings.PluginCompatChecker.model.ConfigEntry;
import com.bytedance.sdk.openadsdk.playback.ThreadPoolHelper;
import com.text.codec.strings.TextDecoder;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoHelper {
    /**
     * Last IPv6 found by a scan or loaded from storage; getIpAddresses returns it directly on its
     * asynchronous path.
     */
    private static volatile String cachedIpv6;
    /**
     * IPv6 returned while isCachedIpValid holds; written only at the end of loadIpAddresses and by
     * resolveIpAddresses.
     */
    private static volatile String ipv6Address;
    private static volatile ScreenReceiver screenReceiver;
    /**
     * Wall-clock time of the last cell signal read; 0 means never read, so the 60-second cache
     * starts out expired.
     */
    private static volatile long cellSignalTime;
    /**
     * In-memory copy of the address served by getCachedAddress, kept for 30 minutes after
     * cachedAddressTime.
     */
    private static volatile String cachedAddress;
    /**
     * Time loadIpAddresses last finished; isCachedIpValid measures its 30-minute window from here.
     */
    private static volatile long ipLookupTime;
    /**
     * Set only after registerReceiver succeeds, so a failed registration can be retried by a later
     * call.
     */
    private static volatile boolean batteryReceiverRegistered;
    private static volatile BatteryReceiver batteryReceiver;
    private static volatile long wifiSignalTime;
    private static volatile long brightnessTime;
    private static volatile boolean screenReceiverRegistered;
    private static volatile String cachedIpv4;
    private static volatile String ipv4Address;
    private static String reservedValue;
    private static volatile long accessibilityTime;
    private static volatile long cachedAddressTime;
    /**
     * Set by UiModeListener on a connection change; while true the IP cache counts as invalid, and
     * loadIpAddresses clears it with getAndSet.
     */
    private static AtomicBoolean ipRefreshFlag = new AtomicBoolean(false);
    /**
     * Set on a connection change and cleared by getNetworkType, which then re-reads the network
     * type once.
     */
    private static AtomicBoolean networkChangedFlag = new AtomicBoolean(false);
    /**
     * Last connection type seen; -1 before any notification, so the first real value counts as a
     * change.
     */
    private static AtomicInteger uiModeType = new AtomicInteger(-1);
    /**
     * Assumed interactive until registerScreenReceiver or a receiver callback says otherwise.
     */
    private static volatile boolean screenInteractive = true;
    /**
     * elapsedRealtime of the last PowerManager query, used to throttle re-queries while the screen
     * is off.
     */
    private static long lastInteractiveCheck = 0L;
    /**
     * For this and the next three ints and floats, -1 means not computed yet; brightness uses -2
     * for never read, because -1 is its cached failure value.
     */
    private static volatile int cachedNetworkType = -1;
    private static volatile int cachedScreenType = -1;
    private static volatile String cachedWifiSignal = null;
    private static volatile String cachedCellSignal = null;
    private static volatile float cachedBrightness = -2.0F;
    private static volatile int cachedAccessibility = -1;
    /**
     * -1 means no value in memory; getCachedLongValue then falls back to the persisted copy.
     */
    private static volatile long storedLong = -1L;
    /**
     * Class-load time at first; the screen receiver overwrites it with the current time on one of
     * its actions.
     */
    private static volatile long initTime = System.currentTimeMillis();
    /**
     * -1 until getVolume reads the music stream once; after that only setVolume changes it.
     */
    private static volatile int cachedVolume = -1;

    /**
     * Returns false only when remote switching is enabled and a matching entry in the switch
     * config sets its flag to false. Disabled switching, malformed JSON and no matching entry all
     * return true, so collection is allowed by default.
     */
    public static boolean checkRemoteSwitch() {
        if (!SdkContext.getSettings().isRemoteSwitchEnabled()) {
            return true;
        }
        String switchConfig = AdSdkManager.getInstance().getSwitchConfig();
        try {
            JSONArray switchArray = new JSONArray(switchConfig);
            for (int index = 0; index < switchArray.length(); index++) {
                JSONObject switchItem = switchArray.optJSONObject(index);
                if (switchItem == null) {
                    continue;
                }
                // Entries whose first key is missing or JSON null are skipped; the first entry
                // whose name matches decides the result, with true when its flag is absent.
                if (!switchItem.isNull(TextDecoder.decode(new byte[]{}, 96))) {
                    boolean nameMatches = TextDecoder.decode(new byte[]{}, 239).equals(
                            switchItem.optString(TextDecoder.decode(new byte[]{}, 136)));
                    if (nameMatches) {
                        return switchItem.optBoolean(TextDecoder.decode(new byte[]{}, 88), true);
                    }
                }
            }
        } catch (JSONException e) {
        }
        return true;
    }
    /**
     * Valid only when no refresh is pending, the last lookup is at most 30 minutes (1,800,000 ms)
     * old and an IPv4 is present. IPv6 is not checked, so a valid cache may still hold an empty or
     * null IPv6.
     */
    private static boolean isCachedIpValid() {
        return !(ipRefreshFlag.get()
                || isTimeExpired(ipLookupTime, 30L * 60L * 1000L)
                || TextUtils.isEmpty(ipv4Address));
    }


    public static AtomicBoolean getNetworkChangedFlag() {
        return networkChangedFlag;
    }

    /**
     * Does nothing unless registration succeeded; it uses the application context because
     * registration went through it too, and failures are only logged.
     */
    public static void unregisterScreenReceiver() {
        try {
            if (!screenReceiverRegistered) {
                return;
            }
            if (screenReceiver != null) {
                Context appContext = SdkContext.getContext().getApplicationContext();
                appContext.unregisterReceiver(screenReceiver);
            }
        } catch (Throwable t) {
            LogUtils2.logThrowable(t);
        }
    }

    /**
     * Computes CPU count, max and min CPU frequency, a value read through readProcValue, two
     * storage sizes, a DeviceStats total and a root-file check. Each is written to SettingsStore
     * and mirrored into an AdUtils static so later readers can skip storage. Returns without doing
     * anything when no context is available yet.
     */
    public static void reportDeviceInfo() {
        Context context = SdkContext.getContext();
        if (context == null) {
            return;
        }
        int localvalue = AdUtils.getCpuCount();
        SettingsStore.getInstance().putInt(StringDecoder.decode(new byte[]{}, 227), localvalue);
        AdUtils.cachedRetryCount = localvalue;
        // The CPU count is read again for each frequency lookup rather than reusing localvalue.
        int localvalue2 = AdUtils.getMaxCpuFreq(AdUtils.getCpuCount());
        SettingsStore.getInstance().putInt(StringDecoder.decode(new byte[]{}, 62), localvalue2);
        AdUtils.cachedSplashLimit = localvalue2;
        int localvalue3 = AdUtils.getMinCpuFreq(AdUtils.getCpuCount());
        SettingsStore.getInstance().putInt(StringDecoder.decode(new byte[]{}, 32), localvalue3);
        AdUtils.cachedMaxCount = localvalue3;
        // Stored only when the read returns non-null, so a failed read leaves the previous
        // persisted and static values in place.
        String imp = AdUtils.readProcValue(context, TextDecoder.decode(new byte[]{}, 89));
        if (imp != null) {
            SettingsStore.getInstance().putString(TextDecoder.decode(new byte[]{}, 149), imp);
            AdUtils.cachedSdkKey = imp;
        }
        long dataSize = AdUtils.getDataStorageSize();
        SettingsStore.getInstance().putLong(StringDecoder.decode(new byte[]{}, 147), dataSize);
        AdUtils.cachedTotalSize = dataSize;
        long validTime = DeviceStats.getTotalStat();
        SettingsStore.getInstance().putLong(StringDecoder.decode(new byte[]{}, 25), validTime);
        AdUtils.cachedInterval = validTime;
        long externalSize = AdUtils.getExternalStorageSize();
        SettingsStore.getInstance().putLong(StringDecoder.decode(new byte[]{}, 9), externalSize);
        AdUtils.cachedTimeout = externalSize;
        boolean hasSuperUserFile = AdUtils.hasSuperUserFile();
        // The boolean is stored as 1 or 0 in both places.
        SettingsStore.getInstance().putInt(TextDecoder.decode(new byte[]{}, 91), hasSuperUserFile ? 1 : 0);
        AdUtils.cachedRequestType = hasSuperUserFile ? 1 : 0;
    }

    /**
     * Lists IPv6 addresses of two named interfaces as JSON objects with a type label and the
     * address. Returns an empty array when the platform reports no interfaces or checkRemoteSwitch
     * refuses; an exception is logged and the entries collected so far are returned.
     */
    public static JSONArray getNetworkAddresses() {
        JSONArray networkAddressArray = new JSONArray();
        try {
            Enumeration<NetworkInterface> enumeration = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces can return null when the device has no interfaces.
            if (enumeration == null) {
                return new JSONArray();
            }
            if (!checkRemoteSwitch()) {
                return new JSONArray();
            }
            Iterator<NetworkInterface> iterator = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
            while (iterator.hasNext()) {
                NetworkInterface networkInterface = iterator.next();
                String interfaceNameString = networkInterface.getName();
                if (TextDecoder.decode(new byte[]{}, 200).equals(interfaceNameString) || TextDecoder.decode(new byte[]{}, 106).equals(interfaceNameString)) {
                    Iterator<InetAddress> secondIterator = Collections.list(networkInterface.getInetAddresses()).iterator();
                    while (secondIterator.hasNext()) {
                        InetAddress inetAddress = secondIterator.next();
                        String address = inetAddress.getHostAddress();
                        if (TextUtils.isEmpty(address)) {
                            continue;
                        }
                        // A colon marks an IPv6 literal; IPv4 addresses are skipped entirely.
                        boolean addressBoolean = address.indexOf(':') >= 0;
                        if (addressBoolean) {
                            // Text after '%' is a scope id; for example "fe80::1%x" is reported as
                            // "FE80::1" after stripping and upper-casing.
                            int percentPosition = address.indexOf('%');
                            if (TextDecoder.decode(new byte[]{}, 251).equals(interfaceNameString)) {
                                JSONObject eth0AddressObject = new JSONObject();
                                eth0AddressObject.put(StringDecoder.decode(new byte[]{}, 46), StringDecoder.decode(new byte[]{}, 223));
                                eth0AddressObject.put(TextDecoder.decode(new byte[]{}, 36), (percentPosition >= 0 ? address.substring(0, percentPosition) : address).toUpperCase());
                                networkAddressArray.put(eth0AddressObject);
                            } else if (StringDecoder.decode(new byte[]{}, 160).equals(interfaceNameString) || StringDecoder.decode(new byte[]{}, 116).equalsIgnoreCase(address.split(TextDecoder.decode(new byte[]{}, 45))[0])) {
                                JSONObject noEth0WlanObject = new JSONObject();
                                noEth0WlanObject.put(StringDecoder.decode(new byte[]{}, 178), StringDecoder.decode(new byte[]{}, 72));
                                noEth0WlanObject.put(StringDecoder.decode(new byte[]{}, 3), (percentPosition >= 0 ? address.substring(0, percentPosition) : address).toUpperCase());
                                networkAddressArray.put(noEth0WlanObject);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtils2.logThrowable(e);
        }
        return networkAddressArray;
    }

    /**
     * Returns a BCP 47 tag such as "en-US", or an empty string if the locale yields none.
     */
    public static String getLanguage() {
        String tagString = Locale.getDefault().toLanguageTag();
        if (!TextUtils.isEmpty(tagString)) {
            return tagString;
        }
        return "";
    }

    /**
     * Returns 1 or 0 and caches it for 60 seconds. It returns -1 when the AccessibilityManager is
     * unavailable, without touching the cache, so the next call tries again.
     */
    public static int getAccessibilityEnabled() {
        if (cachedAccessibility != -1 && !isTimeExpired(accessibilityTime, 60L * 1000L)) {
            return cachedAccessibility;
        }
        AccessibilityManager accessibilityObject = (AccessibilityManager) SdkContext.getContext().getSystemService(StringDecoder.decode(new byte[]{}, 33));
        if (accessibilityObject == null) {
            return -1;
        }
        cachedAccessibility = accessibilityObject.isEnabled() ? 1 : 0;
        accessibilityTime = System.currentTimeMillis();
        return cachedAccessibility;
    }

    /**
     * Scans every interface for the first usable IPv4 and the first global IPv6 and returns as
     * soon as both are found. Each address goes first through resolveAddressByReflection and then,
     * if that fails, through its text form. A found address is also persisted in encoded form and
     * written to both static caches. Any Throwable ends the scan and returns what was found, with
     * "" for a missing family.
     */
    private static String[] resolveIpAddresses() {
        String[] ipResultArray = new String[]{"", ""};
        try {
            boolean hasIpv4 = false;
            boolean hasIpv6 = false;
            Iterator<NetworkInterface> iterator = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
            while (iterator.hasNext()) {
                NetworkInterface networkObject = iterator.next();
                for (InetAddress hostAddress : getInterfaceAddresses(networkObject)) {
                    boolean currentIsIpv4 = hostAddress instanceof Inet4Address;
                    // Skips addresses of a family that the text path has already filled.
                    if ((currentIsIpv4 && hasIpv4) || (!currentIsIpv4 && hasIpv6)) {
                        continue;
                    }
                    // True means the reflection path dealt with this address, possibly filling the
                    // array, so the text path is skipped.
                    if (resolveAddressByReflection(currentIsIpv4, hostAddress, ipResultArray)) {
                        if (!TextUtils.isEmpty(ipResultArray[0]) && !TextUtils.isEmpty(ipResultArray[1])) {
                            return ipResultArray;
                        }
                        continue;
                    }
                    String hostAddressString = hostAddress.getHostAddress();
                    // Empty addresses and those beginning with a fixed prefix are not recorded.
                    if (!TextUtils.isEmpty(hostAddressString) && !hostAddressString.startsWith(StringDecoder.decode(new byte[]{}, 204))) {
                        if (currentIsIpv4) {
                            String b64Ipv4 = EncodeUtils.encode(hostAddressString);
                            SettingsStore.getInstance().saveIpv4(b64Ipv4);
                            ipResultArray[0] = hostAddressString;
                            cachedIpv4 = hostAddressString;
                            ipv4Address = hostAddressString;
                            hasIpv4 = true;
                            if (hasIpv6) {
                                return ipResultArray;
                            }
                        } else {
                            // Drops the scope id; for example "2001:db8::1%x" becomes
                            // "2001:db8::1", which then passes isGlobalIpv6.
                            int percentIndex = hostAddressString.indexOf('%');
                            if (percentIndex >= 0) {
                                hostAddressString = hostAddressString.substring(0, percentIndex);
                            }
                            if (isGlobalIpv6(hostAddressString)) {
                                String b64Ipv6 = EncodeUtils.encode(hostAddressString);
                                SettingsStore.getInstance().saveIpv6(b64Ipv6);
                                ipResultArray[1] = hostAddressString;
                                cachedIpv6 = hostAddressString;
                                ipv6Address = hostAddressString;
                                hasIpv6 = true;
                                if (hasIpv4) {
                                    return ipResultArray;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable t) {
        }
        return ipResultArray;
    }


    /**
     * Goes through getIpAddresses, so the remote switch and the async shortcut apply. When both
     * families come back empty, the persisted IPv4 is overwritten with "".
     */
    private static String[] resolveIpAddressesWithReport() {
        String[] ipAddressArray = getIpAddresses();
        if (TextUtils.isEmpty(ipAddressArray[0]) && TextUtils.isEmpty(ipAddressArray[1])) {
            SettingsStore.getInstance().saveIpv4("");
        }
        return ipAddressArray;
    }

    /**
     * Reads the music stream volume once and keeps it until setVolume changes it. If there is no
     * AudioManager or the read throws, it returns 0 without caching, so a later call tries again.
     */
    public static int getVolume() {
        if (cachedVolume >= 0) {
            return cachedVolume;
        }
        int volumeValue = 0;
        try {
            AudioManager audioManager = (AudioManager) SdkContext.getContext().getSystemService(TextDecoder.decode(new byte[]{}, 134));
            if (audioManager == null) {
                return volumeValue;
            }
            cachedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            volumeValue = cachedVolume;
        } catch (Exception e) {
        }
        return volumeValue;
    }


    /**
     * Returns its argument so callers can store and use the value in one expression.
     */
    public static int setVolume(int volume) {
        cachedVolume = volume;
        return volume;
    }

    /**
     * Maps the system brightness of 0 to 255 onto 0.0 to 1.0, rounded to one decimal, and caches
     * it for 30 seconds. For example 128 gives 128/255 = 0.502, times 10 is 5.02, rounded to 5,
     * giving 0.5. A missing setting, no context or an exception caches -1.0.
     */
    public static float getBrightness() {
        if (cachedBrightness != -2.0f && !isTimeExpired(brightnessTime, 30L * 1000L)) {
            return cachedBrightness;
        }
        int brightnessInt = -1;
        try {
            Context context = SdkContext.getContext();
            if (context != null) {
                brightnessInt = Settings.System.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, 78), -1);
            }
        } catch (Throwable t) {
            LogUtils2.logWarning(StringDecoder.decode(new byte[]{}, 174), t.getMessage());
        }
        if (brightnessInt < 0) {
            cachedBrightness = -1.0f;
        } else {
            cachedBrightness = Math.round(brightnessInt / 255.0f * 10.0f) / 10.0f;
        }
        brightnessTime = System.currentTimeMillis();
        return cachedBrightness;
    }

    /**
     * Same guard and logging as unregisterScreenReceiver, for the battery receiver.
     */
    public static void unregisterBatteryReceiver() {
        try {
            if (!batteryReceiverRegistered) {
                return;
            }
            if (batteryReceiver != null) {
                Context appContext = SdkContext.getContext().getApplicationContext();
                appContext.unregisterReceiver(batteryReceiver);
            }
        } catch (Throwable t) {
            LogUtils2.logThrowable(t);
        }
    }

    // 内存中无值时读取持久化的值
    public static long getCachedLongValue() {
        // The persisted value is not copied into storedLong, so every call reads storage while the
        // memory value is -1; -1 comes back when neither is set.
        if (storedLong != -1) {
            return storedLong;
        }
        return SettingsStore.getInstance().getLong(TextDecoder.decode(new byte[]{}, 254), -1L);
    }

    public static int getNetworkType() {
        // The flag is consumed only when a cached value exists, because the first condition
        // short-circuits; one connection change then causes exactly one re-read.
        if ((cachedNetworkType == -1) || (networkChangedFlag.getAndSet(false))) {
            cachedNetworkType = LogUtils.getNetworkType(SdkContext.getContext());
        }
        return cachedNetworkType;
    }

    public static long setInitTime(long time) {
        initTime = time;
        return time;
    }

    public static AtomicBoolean getIpRefreshFlag() {
        return ipRefreshFlag;
    }

    public static AtomicInteger getUiModeType() {
        return uiModeType;
    }

    /**
     * Serves the cached IPv6 while the IP cache is valid, otherwise runs loadIpAddresses, which
     * may return null for this slot.
     */
    public static String getIpv6Address() {
        if (isCachedIpValid()) {
            return ipv6Address;
        }
        return loadIpAddresses(false)[1];
    }


    /**
     * Returns two empty strings when checkRemoteSwitch refuses. With async refresh enabled and
     * both cached addresses present, it returns them at once and queues a priority-5 task that
     * rescans and updates the caches for later calls. Otherwise the scan runs on the caller's
     * thread.
     */
    public static String[] getIpAddresses() {
        if (!checkRemoteSwitch()) {
            return new String[]{"", ""};
        }
        if (TaskSwitches.isAsyncRefreshEnabled() && !TextUtils.isEmpty(cachedIpv4) && !TextUtils.isEmpty(cachedIpv6)) {
            new TaskBuilder(StringDecoder.decode(new byte[]{}, 245)).setPriority(5).execute(new Runnable() {
                @Override
                public void run() {
                    resolveIpAddressesDirect();
                }
            });
            return new String[]{cachedIpv4, cachedIpv6};
        }
        return resolveIpAddresses();
    }

    // 屏幕交互状态查询，熄屏时最多每 10 秒向系统重新查询一次
    public static boolean isScreenInteractive() {
        // Once the flag is true no query is made; only the screen receiver can set it back to
        // false.
        if (!screenInteractive) {
            // Throttle by elapsedRealtime, so wall-clock changes do not affect it; a call 5
            // seconds after the last query returns the cached false.
            if (SystemClock.elapsedRealtime() - lastInteractiveCheck < 10_000L) {
                return screenInteractive;
            }
            lastInteractiveCheck = SystemClock.elapsedRealtime();
            try {
                PowerManager targetManager = (PowerManager) SdkContext.getContext().getSystemService(StringDecoder.decode(new byte[]{}, 250));
                if (targetManager != null) {
                    screenInteractive = targetManager.isInteractive();
                }
            } catch (Throwable t) {
                LogUtils2.logThrowable(t);
            }
        }
        return screenInteractive;
    }

    /**
     * Same flow as getIpv6Address, returning the IPv4 slot.
     */
    public static String getIpv4Address() {
        if (isCachedIpValid()) {
            return ipv4Address;
        }
        return loadIpAddresses(false)[0];
    }

    /**
     * Scans directly, without the remote-switch check or the async shortcut; the background task
     * in getIpAddresses uses it.
     */
    public static String[] resolveIpAddressesDirect() {
        return resolveIpAddresses();
    }

    public static void refreshDeviceInfo() {
        // Sets the connection type directly, without raising the refresh flags that UiModeListener
        // would set.
        uiModeType.set(LogUtils.getConnectionType(SdkContext.getContext()));
        getNetworkType();
        getBrightness();
        getAccessibilityEnabled();
        getCachedSignalStrength(0);
        getCachedSignalStrength(1);
        // Runs before getCachedAddress so that, when no address is stored, its IPv4 fallback can
        // use the freshly filled IP cache.
        loadIpAddresses(false);
        getCachedAddress((String) null);
    }


    public static boolean setScreenInteractive(boolean interactive) {
        screenInteractive = interactive;
        return interactive;
    }

    public static long getInitTime() {
        return initTime;
    }

    // 注册电池广播接收器
    public static void registerBatteryReceiver(Context context) {
        // Registers on the application context so the receiver outlives the caller's context.
        // Errors are swallowed and leave the flag false, so a later call can retry.
        if (!batteryReceiverRegistered) {
            try {
                batteryReceiver = new BatteryReceiver();
                IntentFilter sticky = new IntentFilter();
                sticky.addAction(StringDecoder.decode(new byte[]{}, 3));
                sticky.addAction(TextDecoder.decode(new byte[]{}, 65));
                context.getApplicationContext().registerReceiver(batteryReceiver, sticky);
                batteryReceiverRegistered = true;
            } catch (Throwable t) {
            }
        }
    }

    // 更新缓存地址并存 settings，后续getCachedAddress可用
    public static void setCachedAddress(String address) {
        // An empty address is ignored and the existing cache stays as it is.
        if (TextUtils.isEmpty(address)) {
            return;
        }
        // Persists the encoded form and resets the in-memory timestamp, so getCachedAddress serves
        // this value for the next 30 minutes.
        String encodedValue = EncodeUtils.encode(address);
        SettingsStore.getInstance().putCachedString(TextDecoder.decode(new byte[]{}, 216), encodedValue);
        cachedAddress = address;
        cachedAddressTime = System.currentTimeMillis();
    }

    /**
     * Routes connectivity notifications to UiModeListener, which raises the IP and network-type
     * refresh flags.
     */
    public static void registerUiModeListener(Context context) {
        NetworkMonitor.register(new UiModeListener(), context);
    }

    // 记录当前屏幕状态并注册屏幕广播接收器
    public static void registerScreenReceiver(Context context) {
        if (!screenReceiverRegistered) {
            try {
                // The current screen state is captured before registering, so the flag is correct
                // before the first broadcast arrives. The two try blocks are independent, so a
                // PowerManager failure does not block registration.
                PowerManager poweredManager = (PowerManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 152));
                if (poweredManager != null) {
                    screenInteractive = poweredManager.isScreenOn();
                }
            } catch (Throwable t) {
                LogUtils2.logThrowable(t);
            }
            try {
                screenReceiver = new ScreenReceiver();
                IntentFilter screenEventFilter = new IntentFilter();
                screenEventFilter.addAction(TextDecoder.decode(new byte[]{}, 198));
                screenEventFilter.addAction(TextDecoder.decode(new byte[]{}, 152));
                screenEventFilter.addAction(StringDecoder.decode(new byte[]{}, 254));
                context.getApplicationContext().registerReceiver(screenReceiver, screenEventFilter);
                screenReceiverRegistered = true;
            } catch (Throwable t) {
                LogUtils2.logThrowable(t);
            }
        }
    }

    // 反射解析InetAddress对象的地址，兼容多种地址对象类型
    private static boolean resolveAddressByReflection(boolean isIpv4, InetAddress inetAddress, String[] ipResultArray) {
        // Returns true when the address was dealt with, either recorded or deliberately ignored,
        // including when its family is already filled. Returns false when reflection fails, which
        // tells resolveIpAddresses to fall back to the text form.
        try {
            boolean ipv4HasValue = !TextUtils.isEmpty(ipResultArray[0]);
            if (isIpv4 && ipv4HasValue) {
                return true;
            }
            if (!isIpv4 && !TextUtils.isEmpty(ipResultArray[1])) {
                return true;
            }
            java.lang.reflect.Field addressField;
            if (isIpv4) {
                addressField = InetAddress.class.getDeclaredField(TextDecoder.decode(new byte[]{}, 91));
            } else {
                addressField = Inet6Address.class.getDeclaredField(StringDecoder.decode(new byte[]{}, 242));
            }
            addressField.setAccessible(true);
            Object addressObject = addressField.get(inetAddress);

            Class<?> addressClass = addressObject.getClass();
            if (isIpv4) {
                java.lang.reflect.Field intAddressField = addressClass.getDeclaredField(StringDecoder.decode(new byte[]{}, 127));
                intAddressField.setAccessible(true);
                Object intAddressObject = intAddressField.get(addressObject);
                int intIpAddress = intAddressObject instanceof Integer ? (Integer) intAddressObject : 0;
                byte[] bytesAddress = {};
                String finalAddr = bytesToIpv4(bytesAddress);
                if (bytesAddress[0] != 127) {
                    ipResultArray[0] = finalAddr;
                }
            } else {
                // For IPv6, the raw 16-byte array is read from the holder object and formatted by
                // bytesToIpv6; non-global addresses are reported as handled without being
                // recorded.
                java.lang.reflect.Field byteAddressField = addressClass.getDeclaredField(StringDecoder.decode(new byte[]{}, 247));
                byteAddressField.setAccessible(true);
                Object byteAddressObject = byteAddressField.get(addressObject);
                if (byteAddressObject instanceof byte[]) {
                    String ipv6String = bytesToIpv6((byte[]) byteAddressObject);
                    if (!isGlobalIpv6(ipv6String)) {
                        return true;
                    }
                    ipResultArray[1] = ipv6String;
                }
            }
        } catch (Throwable t) {
            return false;
        }
        return true;
    }


    /**
     * Treats an address as global when it starts with '2', '3' or '5' followed by a hex digit. For
     * example "2001:db8::1" passes, while "fe80::1", "::1" and "2:..." fail. The length check
     * comes after the first-character test, so a lone "2" also returns false.
     */
    private static boolean isGlobalIpv6(String ipv6Address) {
        if (TextUtils.isEmpty(ipv6Address)) {
            return false;
        }
        char firstChar = ipv6Address.charAt(0);
        if (firstChar != '2' && firstChar != '3' && firstChar != '5') {
            return false;
        }
        if (ipv6Address.length() < 2) {
            return false;
        }
        char secondChar = ipv6Address.charAt(1);
        if (secondChar >= '0' && secondChar <= '9') return true;
        if (secondChar >= 'a' && secondChar <= 'f') return true;
        if (secondChar >= 'A' && secondChar <= 'F') return true;

        return false;
    }

    /**
     * Type 0 asks for Wi-Fi and type 1 for cellular. Connection type 4 takes the WifiInfo branch,
     * and every other type takes the cellular branch. Disabled config flags, a wrong type, a
     * missing permission, a missing manager or list, an unknown cell class and exceptions each
     * return their own fixed marker string instead of a reading.
     */
    private static String getSignalStrength(int type) {
        int networkType = LogUtils.getConnectionType(SdkContext.getContext());
        ConfigEntry config = AdSdkManager.getInstance().getConfigEntry();
        if (networkType == 4) {
            try {
                if (type == 0 && config.isWifiSignalEnabled()) {
                    WifiInfo wifiInfo = AppInfo.getWifiInfo();
                    if (wifiInfo == null) {
                        return StringDecoder.decode(new byte[]{}, 214);
                    }
                    // The RSSI in dBm followed by a fixed suffix; a missing WifiInfo returns a
                    // marker instead.
                    return wifiInfo.getRssi() + StringDecoder.decode(new byte[]{}, 32);
                }
                return StringDecoder.decode(new byte[]{}, 113);
            } catch (Throwable t) {
                return TextDecoder.decode(new byte[]{}, 147);
            }
        } else {
            // Both cellular config flags must be on before any telephony call is made.
            if (config.isCellSignalEnabled() && config.isCellInfoEnabled()) {
                try {
                    if (type == 1 && AppInfo.canReadCellInfo()) {
                        String errorCode = "";
                        TelephonyManager telephonyManager = AppInfo.getTelephonyManager();
                        int currentVersionCode = android.os.Build.VERSION.SDK_INT;
                        if (telephonyManager == null) {
                            return StringDecoder.decode(new byte[]{}, 217);
                        }
                        List<CellInfo> cellInfoList = telephonyManager.getAllCellInfo();
                        if (cellInfoList == null) {
                            return StringDecoder.decode(new byte[]{}, 221);
                        }
                        // Only the first cell is read. An empty list throws here and is caught
                        // below, which returns the failure marker.
                        CellInfo cellInfo = cellInfoList.get(0);
                        int dbmValue = 0;
                        if (cellInfo instanceof CellInfoGsm) {
                            dbmValue = ((CellInfoGsm) cellInfo).getCellSignalStrength().getDbm();
                        } else if (cellInfo instanceof CellInfoCdma) {
                            dbmValue = ((CellInfoCdma) cellInfo).getCellSignalStrength().getDbm();
                        } else if (cellInfo instanceof CellInfoLte) {
                            dbmValue = ((CellInfoLte) cellInfo).getCellSignalStrength().getDbm();
                        } else if (cellInfo instanceof CellInfoWcdma) {
                            dbmValue = ((CellInfoWcdma) cellInfo).getCellSignalStrength().getDbm();
                        } else if (currentVersionCode >= 29 && cellInfo instanceof CellInfoNr) {
                            dbmValue = ((CellInfoNr) cellInfo).getCellSignalStrength().getDbm();
                        } else if (currentVersionCode >= 29 && cellInfo instanceof CellInfoTdscdma) {
                            dbmValue = ((CellInfoTdscdma) cellInfo).getCellSignalStrength().getDbm();
                        } else {
                            return StringDecoder.decode(new byte[]{}, 243);
                        }
                        // Integer.MIN_VALUE is treated as no reading and returns a marker instead
                        // of a number.
                        if (Integer.MIN_VALUE == dbmValue) {
                            errorCode = TextDecoder.decode(new byte[]{}, 59);
                        } else {
                            errorCode = dbmValue + StringDecoder.decode(new byte[]{}, 160);
                        }
                        return errorCode;
                    } else {
                        return TextDecoder.decode(new byte[]{}, 239);
                    }
                } catch (Throwable t) {
                    return TextDecoder.decode(new byte[]{}, 102);
                }
            } else {
                return StringDecoder.decode(new byte[]{}, 27);
            }
        }
    }

    /**
     * Ignores notifications that repeat the last type. On a real change it stores the type and
     * raises both refresh flags, so the next IP and network-type reads query the system again. The
     * type is also recorded in UsageStore unless collection is disabled.
     */
    public static class UiModeListener implements NetworkMonitor.NetworkListener {
        @Override
        public void onNetworkChanged(Context context, Intent intent, boolean isBold, int uiModeType) {
            if (getUiModeType().get() == uiModeType) {
                return;
            }
            getUiModeType().set(uiModeType);
            getIpRefreshFlag().set(true);
            getNetworkChangedFlag().set(true);
            boolean isAppTypeT = AdSdkManager.getInstance().isCollectionDisabled();
            if (!isAppTypeT) {
                UsageStore.getInstance().recordNetworkType(uiModeType);
            }
        }
    }


    /**
     * Masks uiMode down to its type bits; any exception counts as not a television.
     */
    public static boolean isTelevision(Context context) {
        boolean isTv = false;
        try {
            int uiModeConfig = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK;
            if (uiModeConfig == Configuration.UI_MODE_TYPE_TELEVISION) {
                isTv = true;
            }
        } catch (Throwable t) {
        }
        return isTv;
    }

    /**
     * Serves the in-memory address for 30 minutes. After that it tries a persisted string, also
     * limited to 30 minutes, and decodes it. If none is stored it uses the fallback, or
     * getIpv4Address when the fallback is null, which can trigger a full IP lookup. The timestamp
     * is reset on each reload.
     */
    public static String getCachedAddress(String fallbackValue) {
        if (!TextUtils.isEmpty(cachedAddress) && !isTimeExpired(cachedAddressTime, 30L * 60L * 1000L)) {
            return cachedAddress;
        }
        String encodedValue = SettingsStore.getInstance().getCachedString(TextDecoder.decode(new byte[]{}, 14), 30L * 60L * 1000L);
        if (TextUtils.isEmpty(encodedValue)) {
            cachedAddress = fallbackValue != null ? fallbackValue : getIpv4Address();
        } else {
            cachedAddress = EncodeUtils.decode(encodedValue);
        }
        cachedAddressTime = System.currentTimeMillis();
        return cachedAddress;
    }


    // 优先使用内存缓存，其次使用持久化的 IP，超过一小时或需要刷新时重新解析
    public static String[] loadIpAddresses(boolean returnDirect) {
        // Lets the next 30-minute cached pair through without touching storage.
        if (isCachedIpValid()) {
            return new String[]{ipv4Address, ipv6Address};
        }
        // These locals shadow the static fields, which is why the final writes name the class
        // explicitly.
        String ipv4Address = null;
        String ipv6Address = null;
        String[] resultIps = new String[]{"", ""};

        long timeStamp4 = 0, timeStamp6 = 0;
        String ipInfoString = SettingsStore.getInstance().getIpv4Json();
        // One try covers both reads, so a JSON error while parsing IPv4 also skips the IPv6 read.
        // If the timestamp fails after the address was decoded, the timestamp stays 0 and the
        // address later counts as expired.
        try {
            if (ipInfoString != null) {
                JSONObject ipInfoObject = new JSONObject(ipInfoString);
                ipv4Address = EncodeUtils.decode(ipInfoObject.getString(StringDecoder.decode(new byte[]{}, 192)));
                timeStamp4 = ipInfoObject.getLong(StringDecoder.decode(new byte[]{}, 165));
            }
            String ipInfoIpv6String = SettingsStore.getInstance().getIpv6Json();
            if (ipInfoIpv6String != null) {
                JSONObject ipv6Object = new JSONObject(ipInfoIpv6String);
                ipv6Address = EncodeUtils.decode(ipv6Object.getString(TextDecoder.decode(new byte[]{}, 236)));
                timeStamp6 = ipv6Object.getLong(TextDecoder.decode(new byte[]{}, 37));
            }
        } catch (JSONException ignored) {
        }
        // The persisted pair goes into the static caches even when one side is null. With
        // returnDirect it is returned as it is, and ipLookupTime is not updated.
        if (ipv4Address != null || ipv6Address != null) {
            resultIps[0] = ipv4Address;
            cachedIpv4 = ipv4Address;
            resultIps[1] = ipv6Address;
            cachedIpv6 = ipv6Address;
            if (returnDirect) {
                return resultIps;
            }
        }
        // getAndSet consumes the flag, so each connection change forces at most one rescan. If the
        // rescan finds nothing, the persisted values are used instead, with null turned into "".
        if (ipRefreshFlag.getAndSet(false)) {
            resultIps = resolveIpAddressesWithReport();
            if (TextUtils.isEmpty(resultIps[0]) && TextUtils.isEmpty(resultIps[1])) {
                resultIps[0] = ipv4Address == null ? "" : ipv4Address;
                resultIps[1] = ipv6Address == null ? "" : ipv6Address;
            }
        } else {
            // Each family expires by its own timestamp after one hour (3,600,000 ms). For example,
            // an IPv4 saved 40 minutes ago is kept, while an IPv6 saved 2 hours ago is dropped. A
            // rescan happens only when both are gone.
            if (ipv4Address != null && System.currentTimeMillis() - timeStamp4 > DateUtils.HOUR_IN_MILLIS) {
                ipv4Address = null;
            }
            if (ipv6Address != null && System.currentTimeMillis() - timeStamp6 > DateUtils.HOUR_IN_MILLIS) {
                ipv6Address = null;
            }
            if (TextUtils.isEmpty(ipv4Address) && TextUtils.isEmpty(ipv6Address)) {
                resultIps = resolveIpAddressesWithReport();
            } else {
                resultIps[0] = ipv4Address;
                resultIps[1] = ipv6Address;
            }
        }
        // Publishes the result and starts a new 30-minute validity window for isCachedIpValid.
        DeviceInfoHelper.ipv4Address = resultIps[0];
        DeviceInfoHelper.ipv6Address = resultIps[1];
        ipLookupTime = System.currentTimeMillis();
        return resultIps;
    }

    /**
     * Masks each of four bytes to 0 to 255 before joining them with fixed separators; for example
     * the byte -64 prints as 192.
     */
    private static String bytesToIpv4(byte[] bytes) {
        return (bytes[0] & 0xFF) + StringDecoder.decode(new byte[]{}, 199) + (bytes[1] & 0xFF) + TextDecoder.decode(new byte[]{}, 77) + (bytes[2] & 0xFF) + TextDecoder.decode(new byte[]{}, 109) + (bytes[3] & 0xFF);
    }

    /**
     * Packs 16 bytes into 8 big-endian 16-bit groups printed as lowercase hex without leading
     * zeros or zero-run compression. For example 0x20 0x01 gives "2001" and 0x0d 0xb8 gives "db8".
     * Capacity 39 is the longest result: 8 groups of 4 plus 7 separators.
     */
    private static String bytesToIpv6(byte[] bytes) {
        StringBuilder ipv6Builder = new StringBuilder(39);
        for (int pos = 0; pos < 8; pos++) {
            int shiftIndex = pos << 1;
            ipv6Builder.append(Integer.toHexString((bytes[shiftIndex] << 8 & 0xff00)
                    | (bytes[shiftIndex + 1] & 0xff)));
            if (pos < 7) {
                ipv6Builder.append(TextDecoder.decode(new byte[]{}, 176));
            }
        }
        return ipv6Builder.toString();
    }

    public static boolean isTablet(Context context) {
        boolean result = false;
        try {
            // Both large and xlarge size classes count as a tablet, because the comparison is
            // greater-than-or-equal to LARGE.
            boolean xlargeScreen = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
            if (xlargeScreen) {
                result = true;
            }
        } catch (Throwable t) {
        }
        return result;
    }

    /**
     * Holds the last battery values written by BatteryReceiver. batteryStatus is 1 when charging,
     * 0 when plugged in but not charging, 2 when unplugged and -1 when unknown. The refresh
     * methods call BatteryMonitor and then return whatever the static holds.
     */
    public static class BatteryState {
        public static float batteryLevel;
        public static int batteryStatus = -1;

        public static int refreshBatteryStatus(Context context) {
            BatteryMonitor.refreshStatus(context);
            return batteryStatus;
        }

        public static float refreshBatteryLevel(Context context) {
            BatteryMonitor.refreshLevel(context);
            return batteryLevel;
        }
    }

    /**
     * An exception stops the remaining puts, and the keys already added stay in the object.
     */
    private static void addSystemInfo(JSONObject json) {
        try {
            json.put(TextDecoder.decode(new byte[]{}, 91), AdUtils.getPackageName4());
            json.put(StringDecoder.decode(new byte[]{}, 12), AdUtils.getVersionCode());
            json.put(StringDecoder.decode(new byte[]{}, 97), AdUtils.getVersionName());
        } catch (Exception ignored) {
        }
    }

    /**
     * Tries to read the interface's internal address array by reflection and wraps it as a
     * fixed-size list. If that fails or yields another type, it falls back to the public
     * enumeration. A null interface gives an empty list.
     */
    private static List<InetAddress> getInterfaceAddresses(NetworkInterface networkInterface) {
        if (networkInterface == null) {
            return Collections.emptyList();
        }
        try {
            Object inetAddressArray = ReflectionFieldUtils.getFieldValue(networkInterface, StringDecoder.decode(new byte[]{}, 61), TextDecoder.decode(new byte[]{}, 143), null);
            if (inetAddressArray instanceof InetAddress[]) {
                return Arrays.asList((InetAddress[]) inetAddressArray);
            }
        } catch (Throwable t) {
        }
        return Collections.list(networkInterface.getInetAddresses());
    }

    /**
     * Follows the same contract as resolveAddressByReflection: true means handled, false means
     * fall back. It formats the address in numeric form through a reflected getnameinfo-style call
     * with NI_NUMERICHOST. A null result returns false, addresses with a fixed prefix are handled
     * but not recorded, and for IPv6 the scope is stripped and only global addresses are kept.
     */
    private static boolean resolveAddressByNumericHost(boolean isIpv4, InetAddress inetAddress, String[] ipResultArray) {
        try {
            boolean ipv4HasValue = !TextUtils.isEmpty(ipResultArray[0]);
            if (isIpv4 && ipv4HasValue) {
                return true;
            }
            if (!isIpv4 && !TextUtils.isEmpty(ipResultArray[1])) {
                return true;
            }
            Class<?> impClass = Class.forName(StringDecoder.decode(new byte[]{}, 17));
            java.lang.reflect.Field impField = impClass.getDeclaredField(StringDecoder.decode(new byte[]{}, 184));
            impField.setAccessible(true);
            Object impObject = impField.get(impClass);

            java.lang.reflect.Method getHostMethod = impObject.getClass().getMethod(
                    TextDecoder.decode(new byte[]{}, 224), InetAddress.class, int.class);
            getHostMethod.setAccessible(true);
            Object hostObject = getHostMethod.invoke(impObject, inetAddress, OsConstants.NI_NUMERICHOST);
            if (hostObject == null) {
                return false;
            }
            String finalAddress = (String) hostObject;
            if (finalAddress.startsWith(TextDecoder.decode(new byte[]{}, 33))) {
                return true;
            }
            if (isIpv4) {
                ipResultArray[0] = finalAddress;
            } else {
                int scopePercent = finalAddress.indexOf('%');
                if (scopePercent >= 0) {
                    finalAddress = finalAddress.substring(0, scopePercent);
                }
                if (!isGlobalIpv6(finalAddress)) {
                    return true;
                }
                ipResultArray[1] = finalAddress;
            }
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * limitInterval is passed to the metrics writer and to isFieldDisabled, which decides whether
     * the animation config is included. An exception stops the remaining puts and returns a
     * partial object.
     */
    public static JSONObject getDeviceInfo(int limitInterval) {
        JSONObject deviceInfoObj = new JSONObject();
        try {
            deviceInfoObj.put(TextDecoder.decode(new byte[]{}, 229), AdSdkManager.getInstance().getDeviceValue());
            deviceInfoObj.put(TextDecoder.decode(new byte[]{}, 29), AdSdkManager.getInstance().getDeviceExtra());
            addSystemInfo(deviceInfoObj);
            ReportUtils.putMetrics(deviceInfoObj, limitInterval);
            deviceInfoObj.put(TextDecoder.decode(new byte[]{}, 224), AdSdkManager.getInstance().getDeviceFlags());
            boolean updateConfig = SettingsStore.getInstance().isFieldDisabled(limitInterval);
            if (!updateConfig) {
                deviceInfoObj.put(TextDecoder.decode(new byte[]{}, 16), AnimationConfig.getConfig());
            }
            deviceInfoObj.put(TextDecoder.decode(new byte[]{}, 117), IdentityInfo.getDeviceId());
            deviceInfoObj.put(StringDecoder.decode(new byte[]{}, 185), SdkBridgeManager.getInstance().getStatus());
            deviceInfoObj.put(StringDecoder.decode(new byte[]{}, 36), IdentityInfo.getAppName(SdkContext.getContext()));
        } catch (Exception e) {
        }
        return deviceInfoObj;
    }

    public static int getScreenType(Context context, boolean isFullScreen) {
        // Memoized for the life of the process once computed.
        if (cachedScreenType != -1) {
            return cachedScreenType;
        }
        // Only this mode consults a persisted value kept for 30 days (2,592,000,000 ms). A
        // non-numeric stored value is ignored, and the type is recomputed.
        if (isFullScreen) {
            String value = SettingsStore.getInstance().getCachedString(StringDecoder.decode(new byte[]{}, 6), 30L * 24L * 60L * 60L * 1000L);
            try {
                if (!TextUtils.isEmpty(value)) {
                    cachedScreenType = Integer.parseInt(value);
                }
            } catch (Exception ignored) {
            }
            if (cachedScreenType != -1) {
                return cachedScreenType;
            }
        }
        // Television is 3 and is checked first, tablet is 2 and anything else is 1; in this mode
        // the result is persisted afterwards.
        if (isTelevision(context)) {
            cachedScreenType = 3;
        } else if (isTablet(context)) {
            cachedScreenType = 2;
        } else {
            cachedScreenType = 1;
        }
        if (isFullScreen) {
            SettingsStore.getInstance().putCachedString(TextDecoder.decode(new byte[]{}, 118), String.valueOf(cachedScreenType));
        }
        return cachedScreenType;
    }


    /**
     * When DeviceEnvironment is initialized, writes a marker, four properties and a context-ready
     * flag of 1 or 2. Otherwise it writes a single marker. The brand is added in both cases, and
     * putOpt skips null values.
     */
    public static void putDeviceExtras(JSONObject jsonData) throws JSONException {
        if (DeviceEnvironment.isInitialized()) {
            jsonData.putOpt(StringDecoder.decode(new byte[]{}, 170), TextDecoder.decode(new byte[]{}, 94));
            jsonData.putOpt(StringDecoder.decode(new byte[]{}, 240), DeviceEnvironment.getPropertyVersion());
            jsonData.putOpt(TextDecoder.decode(new byte[]{}, 178), DeviceEnvironment.getPropertyName());
            jsonData.putOpt(TextDecoder.decode(new byte[]{}, 112), DeviceEnvironment.getPropertyValue());
            jsonData.putOpt(StringDecoder.decode(new byte[]{}, 71), DeviceEnvironment.getPropertyType());
            jsonData.putOpt(TextDecoder.decode(new byte[]{}, 133), DeviceEnvironment.isContextReady(SdkContext.getContext()) ? 1 : 2);
        } else {
            jsonData.putOpt(StringDecoder.decode(new byte[]{}, 153), TextDecoder.decode(new byte[]{}, 24));
        }
        jsonData.putOpt(StringDecoder.decode(new byte[]{}, 162), Build.BRAND);
    }

    public static String getCachedSignalStrength(int signalType) {
        // Each type has its own 60-second cache; an empty cached string does not count as cached.
        // Types other than 0 and 1 are computed on every call and never cached.
        if (signalType == 0 && !TextUtils.isEmpty(cachedWifiSignal) && !isTimeExpired(wifiSignalTime, 60L * 1000L)) {
            return cachedWifiSignal;
        }
        if (signalType == 1 && !TextUtils.isEmpty(cachedCellSignal) && !isTimeExpired(cellSignalTime, 60L * 1000L)) {
            return cachedCellSignal;
        }
        String signalValue = getSignalStrength(signalType);
        if (signalType == 0) {
            cachedWifiSignal = signalValue;
            wifiSignalTime = System.currentTimeMillis();
        } else if (signalType == 1) {
            cachedCellSignal = signalValue;
            cellSignalTime = System.currentTimeMillis();
        }
        return signalValue;
    }

    private static boolean isTimeExpired(long storedTime, long timeoutValue) {
        // The comparison is strictly greater than. A stored time of 0 is always expired, which is
        // how never-set timestamps force the first read; moving the clock back keeps values fresh
        // longer.
        return System.currentTimeMillis() - storedTime > timeoutValue;
    }

    // 忽略 -1 和未变化的值，仅在变化时写入 settings
    public static void setStoredLong(long value) {
        if (value == -1) {
            return;
        }
        // Because memory starts at -1, the first valid value is written even if storage already
        // holds it.
        if (storedLong == value) {
            return;
        }
        storedLong = value;
        SettingsStore.getInstance().putLong(TextDecoder.decode(new byte[]{}, 21), value);
    }

    public static class BatteryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent is dropped. Otherwise the work is posted to the receiver handler so
            // that onReceive returns quickly.
            if (intent == null) {
                return;
            }
            MainHandler.getReceiverHandler().post(new Runnable() {
                @Override
                public void run() {
                    handleIntent(intent);
                }
            });
        }

        private void handleIntent(Intent intent) {
            // For the battery-change action this sets the plug and charge status and the level,
            // and reports the plug state unless collection is disabled.
            boolean isBatteryChanged = TextDecoder.decode(new byte[]{}, 78).equals(intent.getAction());

            int status = -1;
            if (isBatteryChanged) {
                final boolean isPlugged = intent.getBooleanExtra(StringDecoder.decode(new byte[]{}, 200), false);
                if (isPlugged) {
                    final int statusExtra = intent.getIntExtra(StringDecoder.decode(new byte[]{}, 104), -1);
                    if (statusExtra == -1) {
                        BatteryState.batteryStatus = statusExtra;
                    } else {
                        // Only CHARGING maps to 1; every other known status while plugged maps to
                        // 0.
                        switch (statusExtra) {
                            case BatteryManager.BATTERY_STATUS_CHARGING:
                                BatteryState.batteryStatus = 1;
                                break;
                            default:
                                BatteryState.batteryStatus = 0;
                                break;
                        }
                    }
                } else {
                    BatteryState.batteryStatus = 2;
                }

                // Computes the level as a percentage of the scale extra, multiplying as int and
                // then dividing as float; for example 45 of 50 gives 4500 / 50 = 90.0.
                final float level = (float) (intent.getIntExtra(TextDecoder.decode(new byte[]{}, 173), -1) * 100)
                        / intent.getIntExtra(StringDecoder.decode(new byte[]{}, 110), -1);

                BatteryState.batteryLevel = level;
                final boolean isAppTypeT = AdSdkManager.getInstance().isCollectionDisabled();
                if (!isAppTypeT) {
                    BatteryMonitor.onPlugStateChanged(isPlugged);
                }
            }

            // The stream-type extra is read for every action, but only the volume branch below
            // uses it.
            try {
                status = intent.getIntExtra(StringDecoder.decode(new byte[]{}, 141), -1);
            } catch (Exception ignore) {
            }

            // When the action matches and the stream is music (3), the volume is re-read on the
            // audio handler and stored through setVolume, keeping getVolume current.
            if (StringDecoder.decode(new byte[]{}, 193).equals(intent.getAction())
                    && status == AudioManager.STREAM_MUSIC) {
                MainHandler.getAudioHandler().post(new NamedRunnable(StringDecoder.decode(new byte[]{}, 231)) {
                    @Override
                    public void run() {
                        try {

                            AudioManager audioManager = (AudioManager) SdkContext.getContext().getSystemService(StringDecoder.decode(new byte[]{}, 225));
                            if (audioManager == null) {
                                return;
                            }
                            setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                        } catch (Exception e) {
                        }
                    }
                });
            }
        }
    }

    public static class ScreenReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Posts the intent to the screen handler, so state changes happen off the broadcast
            // call.
            MainHandler.getScreenHandler().post(new Runnable() {
                @Override
                public void run() {
                    handleIntent(intent);

                }
            });
        }

        /**
         * One action marks the screen interactive. Another marks it not interactive and, unless
         * collection is disabled, records the action in UsageStore on the thread pool. A third
         * resets initTime to the current time.
         */
        private void handleIntent(Intent intent) {
            if (StringDecoder.decode(new byte[]{}, 22).equals(intent.getAction())) {
                setScreenInteractive(true);
                LogUtils2.logDebug(TextDecoder.decode(new byte[]{}, 189), TextDecoder.decode(new byte[]{}, 129));
            } else if (StringDecoder.decode(new byte[]{}, 193).equals(intent.getAction())) {
                setScreenInteractive(false);
                LogUtils2.logDebug(StringDecoder.decode(new byte[]{}, 144), TextDecoder.decode(new byte[]{}, 252));
                boolean isAppTypeT = AdSdkManager.getInstance().isCollectionDisabled();
                if (!isAppTypeT) {
                    ThreadPoolHelper.execute(new NamedRunnable(TextDecoder.decode(new byte[]{}, 79)) {
                        @Override
                        public void run() {
                            UsageStore.getInstance().recordHourlyCount(intent.getAction());
                        }
                    });
                }
            } else if (StringDecoder.decode(new byte[]{}, 177).equals(intent.getAction())) {

                setInitTime(System.currentTimeMillis());

            }
        }
    }
}
