/*
 * Gathers device, network, USB, class-loader, system-property and sensor data into JSON reports
 * that are handed to EventReporter, and forwards tokens, signatures, touch events and samples to
 * the AppContextHolder armor component. startReporting is the usual entry point. It refreshes the
 * device-info cache and the armor token, then runs four collectors only when device reporting is
 * enabled in settings. initSoftDec passes a built config and a ReportCallback to
 * AppContextHolder.init, and reportWithSampling does nothing while AppContextHolder has no config.
 * Sensor results flow through one shared static callback into both the plugin path and a JSON
 * report. checkTimeSkew checks a signed server/local time string against a fixed limit.
 */
package com.bytedance.sdk.openadsdk.core.device2;

import OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO;

import android.content.Context;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.component.panglearmor.AppContextHolder;
import com.bytedance.sdk.component.panglearmor.ArmorEventListener;
import com.bytedance.sdk.component.panglearmor.SignatureVerifier;
import com.bytedance.sdk.component.panglearmor.SoftDecTool;
import com.bytedance.sdk.component.panglearmor.config.ArmorConfigBuilder;
import com.bytedance.sdk.component.panglearmor.sensor.SensorCollector;
import com.bytedance.sdk.component.panglearmor.sensor.SensorConfig;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.ThreadPool;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppInfo;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkVersion;
import com.bytedance.sdk.openadsdk.core.device.DeviceInfoCache;
import com.bytedance.sdk.openadsdk.core.network.AnimationConfig;
import com.bytedance.sdk.openadsdk.core.network.NetworkIdProvider;
import com.bytedance.sdk.openadsdk.core.network.NetworkMonitor2;
import com.bytedance.sdk.openadsdk.core.permission.PermissionUtils;
import com.bytedance.sdk.openadsdk.core.pitaya.EventData;
import com.bytedance.sdk.openadsdk.core.pitaya.PluginEventHandler;
import com.bytedance.sdk.openadsdk.core.pitaya.PluginRunner;
import com.bytedance.sdk.openadsdk.core.settings.AdEventParams2;
import com.bytedance.sdk.openadsdk.core.report2.EventReporter;
import com.bytedance.sdk.openadsdk.core.tt.report.AdReportBuilder;
import com.bytedance.sdk.openadsdk.core.tt.report.JsonSerializable;
import com.bytedance.sdk.openadsdk.event.api.EventBodyProvider;
import com.bytedance.sdk.openadsdk.plugin.PluginResult;
import com.ooo.ooOo.O.OO;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceReporter {
    /**
     * Shared sensor callback, created by the first reportWithSampling call that passes every gate
     * and then reused; volatile so a write made on one thread is visible to the others.
     */
    private static volatile SensorCollector.Callback2 listener = null;
    /**
     * Result codes returned by checkTimeSkew: 0 when the signature verifies and the times are
     * close, 1 when the signature verifies but the times differ by more than maxTimeSkew, and 2
     * when the input is malformed or fails to verify.
     */
    public static int resultInvalid = 2;
    /**
     * Compared against the absolute difference of the two parsed times, in whatever unit the
     * caller's string uses.
     */
    private static int maxTimeSkew = 300;
    public static int resultSkewed = 1;
    public static int resultValid = 0;

    /**
     * Puts two permission checks, the network id and the network type into one JSON object and
     * sends it under a fixed report type; any throwable, including one from sendReport, is
     * swallowed and nothing is reported.
     */
    public static void reportDeviceState() {
        Context context = SdkContext.getContext();
        // Without a context no permission can be checked, so the report is skipped entirely.
        if (context == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        NetworkMonitor2 networkMonitor = NetworkMonitor2.getInstance(context);
        try {
            jsonObject.put(OO.ooO0O0OO(new byte[]{}, 181), PermissionUtils.checkPermission(context, ooO0O0OO.ooO0O0OO(new byte[]{}, 26)));
            jsonObject.put(ooO0O0OO.ooO0O0OO(new byte[]{}, 94), PermissionUtils.checkPermission(context, OO.ooO0O0OO(new byte[]{}, 3)));
            jsonObject.put(OO.ooO0O0OO(new byte[]{}, 178), NetworkIdProvider.getNetworkId());
            int networkType = networkMonitor.getNetworkType();
            jsonObject.put(ooO0O0OO.ooO0O0OO(new byte[]{}, 67), networkType);

            String content = jsonObject.toString();
            sendReport(content, ooO0O0OO.ooO0O0OO(new byte[]{}, 162));
        } catch (Throwable ignored) {
        }
    }

    /**
     * Probes each class name from settings with Class.forName, which also runs static
     * initializers, and reports the names that loaded in one event. Only ClassNotFoundException is
     * caught, so other loading errors propagate to the caller. For example, with settings [A, B,
     * C] where only A and C exist, reportClassNames receives [A, C].
     */
    public static void checkAvailableClasses() {
        String[] preloadClasses = SdkContext.getSettings().getCheckClassNames();
        if (preloadClasses == null || preloadClasses.length <= 0) {
            return;
        }
        ArrayList<String> result = new ArrayList<>();
        for (String className : preloadClasses) {
            try {
                Class.forName(className);
                result.add(className);
            } catch (ClassNotFoundException e) {

            }
        }
        if (result.size() > 0) {
            reportClassNames(result);
        }
    }

    /**
     * DeviceInfoCache is updated before the null check, so it also receives null when device info
     * is disabled or unavailable; the method returns null for a null or empty string form.
     */
    public static String getDeviceInfoString() {
        AdEventParams2 deviceInfoV2 = queryDeviceInfo();
        DeviceInfoCache.getInstance().update(deviceInfoV2);
        if (deviceInfoV2 != null) {
            String jsonStr = deviceInfoV2.toString();
            if (!TextUtils.isEmpty(jsonStr)) {
                return jsonStr;
            }
        }
        return null;
    }

    public static String getCoreVersion() {
        return AppContextHolder.getVersion();
    }

    /**
     * Builds one report from the USB accessory list and details of the loader of a named class.
     * The size check at the end sits outside the try, so accessories that were added before a
     * later reflection failure are still sent.
     */
    public static void reportClassLoaderInfo() {
        JSONObject jSONObject = new JSONObject();
        try {
            JSONArray accessories = getUsbAccessories();
            // An empty accessory list leaves its key out instead of storing an empty array.
            if (accessories.length() > 0) {
                jSONObject.put(OO.ooO0O0OO(new byte[]{}, 138), accessories);
            }

            JSONObject classLoaderJson = new JSONObject();
            Class<?> clazz = Class.forName(OO.ooO0O0OO(new byte[]{}, 255));
            final ClassLoader classLoader = clazz.getClassLoader();
            // A null loader, as with bootstrap-loaded classes, leaves the nested object empty, but
            // it is still added below.
            if (classLoader != null) {

                classLoaderJson.put(OO.ooO0O0OO(new byte[]{}, 165), classLoader.getClass().getName());
                // Walk up the loader's superclasses until the stop class, collecting details at the target class
                for (Class<?> cls = classLoader.getClass().getSuperclass(); cls != null
                        && !cls.getName().equals(ooO0O0OO.ooO0O0OO(new byte[]{}, 168)); cls = cls.getSuperclass()) {
                    // Details are collected only at the matching superclass; if the stop class or
                    // the top of the hierarchy is reached first, only the loader's class name is
                    // recorded.
                    if (cls.getName().equals(OO.ooO0O0OO(new byte[]{}, 236))) {
                        collectClassLoaderDetails(classLoader, cls, classLoaderJson);
                        break;
                    }
                }
            }
            jSONObject.put(ooO0O0OO.ooO0O0OO(new byte[]{}, 65), classLoaderJson);
        } catch (Throwable e) {
        }

        // This stays empty only when the accessory lookup throws before anything is put, for
        // example when SdkContext has no context.
        if (jSONObject.length() > 0) {
            String jsonStr = jSONObject.toString();
            sendReport(jsonStr, OO.ooO0O0OO(new byte[]{}, 239));
        }
    }

    /**
     * Turns blt off in SoftDecTool when settings disable it, then fetches the token; on any
     * throwable the caller receives the Base64 error payload from encodeError instead of an
     * exception.
     */
    public static String getSoftDecResult() {
        try {
            if (!AdSdkManager.getSettings().isBltEnabled()) {
                SoftDecTool.setBlt(false);
            }
            return AppContextHolder.getToken();
        } catch (Throwable e) {
            LogUtils2.error(e);
            return encodeError(e);
        }
    }

    /**
     * Each non-null accessory becomes an object with manufacturer, model, description and URI. A
     * JSONException drops only that accessory, and a null list from UsbManager yields an empty
     * array. A null context throws here, which reportClassLoaderInfo catches.
     */
    public static JSONArray getUsbAccessories() {
        final UsbManager usbManager = (UsbManager) SdkContext.getContext().getSystemService(OO.ooO0O0OO(new byte[]{}, 128));
        UsbAccessory[] usbAccessories = usbManager.getAccessoryList();
        JSONArray array = new JSONArray();
        if (usbAccessories != null) {
            for (UsbAccessory accessory : usbAccessories) {
                if (accessory != null) {
                    JSONObject jSONObject = new JSONObject();
                    try {
                        jSONObject.put(OO.ooO0O0OO(new byte[]{}, 41), accessory.getManufacturer());
                        jSONObject.put(ooO0O0OO.ooO0O0OO(new byte[]{}, 81), accessory.getModel());
                        jSONObject.put(OO.ooO0O0OO(new byte[]{}, 213), accessory.getDescription());
                        jSONObject.put(OO.ooO0O0OO(new byte[]{}, 15), accessory.getUri());
                        array.put(jSONObject);
                    } catch (JSONException e) {
                        LogUtils2.error(e);
                    }
                }
            }
        }
        return array;
    }

    /**
     * The properties are read inside getBody, so they are sampled when EventReporter asks for the
     * body rather than when this method is called. Each entry joins a Build constant, a separator
     * and a system property read with a default.
     */
    public static void reportSystemInfo() {
        EventReporter.getInstance().submit(new EventBodyProvider() {
            @Override
            public JsonSerializable getBody() throws Exception {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(ooO0O0OO.ooO0O0OO(new byte[]{}, 95), Build.BOARD + OO.ooO0O0OO(new byte[]{}, 134) + AppContextHolder.getSystemProperty(ooO0O0OO.ooO0O0OO(new byte[]{}, 168), OO.ooO0O0OO(new byte[]{}, 67)));
                jsonObject.put(ooO0O0OO.ooO0O0OO(new byte[]{}, 60), Build.MODEL + OO.ooO0O0OO(new byte[]{}, 67) + AppContextHolder.getSystemProperty(OO.ooO0O0OO(new byte[]{}, 103), ooO0O0OO.ooO0O0OO(new byte[]{}, 146)));
                jsonObject.put(ooO0O0OO.ooO0O0OO(new byte[]{}, 38), Build.VERSION.RELEASE + ooO0O0OO.ooO0O0OO(new byte[]{}, 88) + AppContextHolder.getSystemProperty(OO.ooO0O0OO(new byte[]{}, 155), OO.ooO0O0OO(new byte[]{}, 44)));
                jsonObject.put(OO.ooO0O0OO(new byte[]{}, 67), Build.MANUFACTURER + OO.ooO0O0OO(new byte[]{}, 74) + AppContextHolder.getSystemProperty(ooO0O0OO.ooO0O0OO(new byte[]{}, 33), OO.ooO0O0OO(new byte[]{}, 81)));
                jsonObject.put(OO.ooO0O0OO(new byte[]{}, 218), Build.DISPLAY + OO.ooO0O0OO(new byte[]{}, 183) + AppContextHolder.getSystemProperty(OO.ooO0O0OO(new byte[]{}, 245), ooO0O0OO.ooO0O0OO(new byte[]{}, 45)));
                // The property value is parsed as a long and multiplied by 1000 before it is
                // appended, so 12 becomes 12000. A value that is not numeric makes Long.parseLong
                // throw NumberFormatException out of getBody.
                jsonObject.put(ooO0O0OO.ooO0O0OO(new byte[]{}, 171), Build.TIME + OO.ooO0O0OO(new byte[]{}, 119) + Long.parseLong(AppContextHolder.getSystemProperty(OO.ooO0O0OO(new byte[]{}, 53), OO.ooO0O0OO(new byte[]{}, 194))) * 1000L);
                return AdReportBuilder.create().setType(OO.ooO0O0OO(new byte[]{}, 216)).setMessage(jsonObject.toString());
            }
        }, OO.ooO0O0OO(new byte[]{}, 148));
    }

    /**
     * Returns null when device info is disabled in settings, when no event params are available,
     * or when anything throws.
     */
    public static AdEventParams2 queryDeviceInfo() {
        try {
            if (SdkContext.getSettings().isDeviceInfoEnabled()) {
                AdEventParams2 deviceInfoV2 = AnimationConfig.getInstance(SdkContext.getContext()).getEventParams();
                if (deviceInfoV2 != null) {
                    return deviceInfoV2;
                }
            }
        } catch (Throwable th) {
        }
        return null;
    }

    /**
     * The cache refresh and the token fetch always run, and their return values are discarded
     * here; the four reports run only when device reporting is enabled.
     */
    public static void startReporting() {
        getDeviceInfoString();
        getSoftDecResult();
        if (SdkContext.getSettings().isDeviceReportEnabled()) {
            checkAvailableClasses();
            reportClassLoaderInfo();
            reportSystemInfo();
            reportDeviceState();
        }
    }

    /**
     * Any throwable from the verifier is logged and treated as an invalid config.
     */
    public static boolean verifyConfig() {
        String config = SdkContext.getSettings().getArmorConfig();
        try {
            return SignatureVerifier.isValid(config);
        } catch (Throwable e) {
            LogUtils2.error(e);
        }
        return false;

    }

    /**
     * The ReportCallback attached here routes armor errors and events back into EventReporter.
     */
    public static void initSoftDec(Context context) {
        ArmorConfigBuilder builder = new ArmorConfigBuilder(context, SdkVersion.getVersion(context), ooO0O0OO.ooO0O0OO(new byte[]{}, 86)).setEnabled(true);
        builder.setListener(new ReportCallback());
        AppContextHolder.init(builder.build());
    }

    /**
     * Returns quietly when params is null, when component 10003 is absent, or when no ready
     * PluginRunner exists. Otherwise it calls prepare before call.
     */
    public static void reportToPlugin(JSONObject params) {
        if (params == null) {
            return;
        }
        if (SdkContext.getComponent(10003) == null) {
            return;
        }
        PluginRunner plugin = AutoService.get(PluginRunner.class);
        if (plugin == null || !plugin.isReady()) {
            return;
        }
        plugin.prepare();
        plugin.call(ooO0O0OO.ooO0O0OO(new byte[]{}, 194), params, new PluginEventHandler() {
            @Override
            public PluginValueSet onEventCall(int code, EventData eventData) {
                PluginResult result = eventData.getResult();
                if (result == null) {
                    return null;
                }
                PluginValueSet valueSet = result.getValueSet();
                if (!result.isSuccess() || valueSet == null) {
                    return null;
                }
                JSONObject response = valueSet.objectValue(2, JSONObject.class);
                if (response != null) {
                    OO.ooO0O0OO(new byte[]{}, 197);
                    try {
                        // getJSONArray throws when the key is missing, and that is swallowed.
                        // Arrays with zero or several elements are ignored, and optDouble yields
                        // NaN for a non-numeric element.
                        JSONArray array = response.getJSONArray(OO.ooO0O0OO(new byte[]{}, 76));
                        if (array.length() == 1) {
                            SoftDecTool.ua(array.optDouble(0), System.currentTimeMillis());
                            ooO0O0OO.ooO0O0OO(new byte[]{}, 155);
                            double acs = SoftDecTool.acs;
                        }
                    } catch (JSONException e) {
                    }
                }
                return valueSet;
            }
        });
    }

    /**
     * Uses reflection on the given superclass of the loader to reach a path-list object and its
     * element array. It records the array length and joins one field of each element, skipping
     * values with a fixed prefix. Any missing field throws, and reportClassLoaderInfo catches it.
     */
    private static void collectClassLoaderDetails(ClassLoader classLoader, Class<?> parentCls, JSONObject classLoaderJson) throws Exception {
        Field pathListField;
        pathListField = parentCls.getDeclaredField(ooO0O0OO.ooO0O0OO(new byte[]{}, 96));
        pathListField.setAccessible(true);
        Object pathListObj = pathListField.get(classLoader);
        if (pathListObj != null) {
            Field dexElementsField = pathListObj.getClass().getDeclaredField(ooO0O0OO.ooO0O0OO(new byte[]{}, 241));
            dexElementsField.setAccessible(true);
            Object[] dexElements = (Object[]) dexElementsField.get(pathListObj);
            if (dexElements != null) {
                // The count includes elements that are skipped below, so it can exceed the number
                // of joined entries.
                classLoaderJson.put(ooO0O0OO.ooO0O0OO(new byte[]{}, 182), dexElements.length);
                StringBuilder sb = new StringBuilder();
                for (Object dexElement : dexElements) {
                    // getDeclaredField searches only the element's own class, not inherited
                    // fields, so a NoSuchFieldException on any element aborts the whole
                    // collection.
                    Field fileField = dexElement.getClass().getDeclaredField(ooO0O0OO.ooO0O0OO(new byte[]{}, 165));
                    fileField.setAccessible(true);
                    Object fileObj = fileField.get(dexElement);
                    if (fileObj != null && !fileObj.toString().startsWith(OO.ooO0O0OO(new byte[]{}, 61))) {
                        sb.append(fileObj);
                        sb.append(ooO0O0OO.ooO0O0OO(new byte[]{}, 6));
                    }
                }
                // The builder is stored even when every element was skipped, so the key is always
                // present once the array was read.
                classLoaderJson.put(OO.ooO0O0OO(new byte[]{}, 187), sb);
            }
        }
    }

    /**
     * The same type string serves as both the report's type and the submit tag; the body is built
     * only when the reporter calls getBody.
     */
    public static void sendReport(final String content, final String type) {
        EventReporter reporter = EventReporter.getInstance();
        reporter.submit(new EventBodyProvider() {
            @Override
            public JsonSerializable getBody() {
                return AdReportBuilder.create().setType(type).setMessage(content);
            }
        }, type);
    }

    public static void recordTouchEvent(MotionEvent event) {
        try {
            AppContextHolder.onTouchEvent(event);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns null instead of throwing when signing fails.
     */
    public static String signPayload(String appId, long timestamp, int i, boolean z) {
        try {
            return AppContextHolder.sign(appId, timestamp, i, z);
        } catch (Throwable ignored) {
        }
        return null;
    }

    // Samples the played event for the armor and gives back the device token that tags the event.
    public static String reportWithParams(String event, String deviceToken, int playType, Object processName) {
        // The sample time is the current time, and playType is passed through as recordSample's
        // withTouch argument.
        recordSample(System.currentTimeMillis(), playType);
        return deviceToken;
    }

    public static void recordSample(long timestamp, int withTouch) {
        try {
            AppContextHolder.recordSample(timestamp, withTouch);
        } catch (Throwable ignored) {
        }
    }

    // Splits the value into server time, local time and signature, verifies the signature and compares the times
    public static int checkTimeSkew(String mts) {
        int result = resultValid;
        // With separators written as S1 and S2, "1000S1990S2sig" gives server time 1000, local
        // time 990 and a skew of 10, which is valid if the signature verifies. A local time of 600
        // gives a skew of 400, which is skewed.
        if (mts == null || mts.isEmpty()) {
            return resultInvalid;
        }
        int dotIndex = mts.indexOf(ooO0O0OO.ooO0O0OO(new byte[]{}, 172));
        // A missing first separator, or one at index 0 that leaves an empty server time, is
        // rejected.
        if (dotIndex <= 0) {
            return resultInvalid;
        }
        String serverTime = mts.substring(0, dotIndex);
        String tmp = mts.substring(dotIndex + 1);
        int slashIndex = tmp.indexOf(OO.ooO0O0OO(new byte[]{}, 87));
        if (slashIndex <= 0) {
            return resultInvalid;

        }
        String localtime = tmp.substring(0, slashIndex);
        String sign = tmp.substring(slashIndex + 1);
        // These parses run outside the try, so a non-numeric time throws NumberFormatException to
        // the caller instead of returning resultInvalid.
        long skew = Long.valueOf(serverTime) - Long.valueOf(localtime);
        try {
            // The signed text is the local time, a separator and the app id.
            String text = localtime + OO.ooO0O0OO(new byte[]{}, 226) + AppInfo.getAppId();
            boolean verify = SignatureVerifier.verify(text, sign);
            if (verify) {
                // The comparison is strict, so a difference of exactly 300 still counts as valid.
                if (Math.abs(skew) > maxTimeSkew) {
                    result = resultSkewed;
                }
            } else {
                result = resultInvalid;
            }
        } catch (Throwable ignored) {
            result = resultInvalid;
        }
        return result;
    }

    /**
     * Packs a fixed code 3, the message, the stack trace and the cause into JSON and
     * Base64-encodes it with flag 0, Android's DEFAULT mode, which inserts line breaks. On failure
     * it returns a fixed fallback string.
     */
    public static String encodeError(Throwable e) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(OO.ooO0O0OO(new byte[]{}, 95), 3);
            jsonObject.put(OO.ooO0O0OO(new byte[]{}, 180), e.toString());
            jsonObject.put(OO.ooO0O0OO(new byte[]{}, 145), Arrays.toString(e.getStackTrace()));
            jsonObject.put(OO.ooO0O0OO(new byte[]{}, 60), String.valueOf(e.getCause()));
            return Base64.encodeToString(jsonObject.toString().getBytes(ooO0O0OO.ooO0O0OO(new byte[]{}, 128)), 0);
        } catch (Throwable ignored) {
            LogUtils2.error(ignored);
        }
        return ooO0O0OO.ooO0O0OO(new byte[]{}, 233);
    }

    /**
     * Sends the list's toString form, such as "[A, C]", under a fixed type; a null or empty list
     * sends nothing.
     */
    private static void reportClassNames(final List<String> classNames) {
        if (classNames == null || classNames.size() <= 0) {
            return;
        }

        EventReporter reporter = EventReporter.getInstance();
        reporter.submit(new EventBodyProvider() {
            @Override
            public JsonSerializable getBody() throws Exception {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(OO.ooO0O0OO(new byte[]{}, 54), classNames.toString());
                return AdReportBuilder.create().setType(ooO0O0OO.ooO0O0OO(new byte[]{}, 211)).setMessage(jsonObject.toString());
            }
        }, OO.ooO0O0OO(new byte[]{}, 60));
    }

    /**
     * report is captured by reference and serialized in getBody, so changes made to it before the
     * reporter builds the body end up in the report.
     */
    public static void reportJson(final JSONObject report) {
        if (report == null) {
            return;
        }
        EventReporter reporter = EventReporter.getInstance();
        reporter.submit(new EventBodyProvider() {
            @Override
            public JsonSerializable getBody() throws Exception {
                return AdReportBuilder.create().setType(OO.ooO0O0OO(new byte[]{}, 179))
                        .setMessage(report.toString());
            }
        }, OO.ooO0O0OO(new byte[]{}, 88));
    }

    /**
     * Starts a sensor collection only when the armor config exists, sensors are enabled in
     * settings and in SensorConfig, the call count is on a minCount boundary, the last report is
     * older than the sample interval, and the collector is idle. A minCount of zero makes the
     * modulo throw ArithmeticException.
     */
    public static void reportWithSampling(int total, final int level) {
        if (AppContextHolder.getConfig() == null) {
            return;
        }
        if (!AdSdkManager.getSettings().isSensorEnabled()) {
            return;
        }
        long now = System.currentTimeMillis();
        boolean enable = SensorConfig.getInstance().isEnabled();
        // True for totals 1, 1 + minCount, 1 + 2·minCount and so on; with minCount 5, totals 1, 6
        // and 11 qualify.
        boolean mcc = (total - 1) % SensorConfig.getInstance().getMinCount() == 0L;
        // True while the previous report is recent; with a 60000 ms interval and a last report
        // 30000 ms ago this is true, so collection is skipped.
        boolean mrc = (now - SensorCollector.getInstance().getLastReportTime()) <= SensorConfig.getInstance().getSampleIntervalMs();
        boolean running = SensorCollector.getInstance().isRunning();
        SensorConfig.getInstance();
        SensorConfig.getInstance();
        SensorConfig.getInstance();
        SensorConfig.getInstance();
        double acs = SoftDecTool.acs;
        long act = SoftDecTool.act;

        if (mcc && !mrc && enable && !running) {
            // The listener is built once and captures level from that first call, so later calls
            // never change the level that is written into results.
            if (listener == null) {
                listener = new SensorCollector.Callback2() {
                    @Override
                    public void onResult(JSONObject result) {
                        if (result != null) {
                            try {
                                result.put(OO.ooO0O0OO(new byte[]{}, 105), level);
                            } catch (JSONException ignored) {
                            }
                            reportToPlugin(result);
                            // Each non-null result goes both to the plugin and to a JSON report.
                            reportJson(result);
                        }
                    }
                };
                SensorCollector.getInstance().setCallback(listener);
            }

            // startListening runs on the thread pool so the calling thread does not wait for
            // sensor registration.
            ThreadPool.execute(new NamedRunnable(OO.ooO0O0OO(new byte[]{}, 82)) {
                @Override
                public void run() {
                    SensorCollector.getInstance().startListening();
                }
            });

        }

    }

    /**
     * Bridges armor callbacks into EventReporter: errors become play event 10001 carrying the
     * error value and the blt flag. Events are sent with their name as the report type, but only
     * when the name is non-empty and params holds at least one key.
     */
    public static class ReportCallback implements ArmorEventListener {
        @Override
        public void onError(long error, boolean isBlt) {
            EventReporter reporter = EventReporter.getInstance();
            reporter.reportPlayEvent(10001, error, Boolean.valueOf(isBlt), null);
        }

        @Override
        public void onEvent(String event, JSONObject params) {
            if (!TextUtils.isEmpty(event) && params != null && params.length() > 0) {
                sendReport(params.toString(), event);
            }
        }
    }
}
