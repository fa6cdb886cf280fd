/*
 * Collects fields for one ad report through chained setters and turns them into a JSONObject with
 * toJson. The class is typed on itself through T, so a subclass's setter chain keeps returning
 * that subclass. toJson writes most fields only when they are set and adds fixed SDK, OS and
 * network entries. It then nests a separate device object from buildDeviceJson. Reading happens
 * only through the getters, so a subclass that overrides a getter changes what gets serialized.
 */
package com.bytedance.sdk.openadsdk.core.tt.report;

import app.codec.strings.runtime.impl.StringDecoder;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppInfo;
import com.bytedance.sdk.openadsdk.core.ClientInfoProvider;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkVersion;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.device2.DeviceIdHelper;
import com.bytedance.sdk.openadsdk.core.device2.DeviceInfoHelper;
import com.bytedance.sdk.openadsdk.crash.ReportUtils;
import com.runtime.strings.codec.TextDecoder;

import org.json.JSONObject;

/**
 * T lets subclasses declare themselves as the type argument so that every setter's (T) this cast
 * returns the subclass for further chaining.
 */
public class AdReportBuilder<T extends AdReportBuilder> implements JsonSerializable {
    private String appName;

    private String adId;

    private String requestId;

    private String token;

    private String category;

    private String type;

    private String slotId;

    private String deepLink;

    private String title;

    private String description;

    private String message;
    /**
     * Starts as the SDK constant, and there is no setter, so every report carries the same value
     * unless a subclass overrides getSdkVersion.
     */
    private String sdkVersion = SdkVersion.SDK_VERSION;

    /**
     * Set in seconds when the builder is constructed, for example 12,345 ms becomes 12, so a
     * builder that is reused keeps its creation time unless setTimestamp is called.
     */
    private long timestamp = System.currentTimeMillis() / 1000;

    private int count = 0;

    private int position = 0;


    /**
     * Uses the class itself as T, which makes the setters return AdReportBuilder.
     */
    public static AdReportBuilder<AdReportBuilder> create() {
        return new AdReportBuilder<AdReportBuilder>();
    }

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getAppName() {
        return appName;
    }

    public String getAdId() {
        return adId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getToken() {
        return token;
    }


    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public int getPosition() {
        return position;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getSlotId() {
        return slotId;
    }


    public String getCategory() {
        return category;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(getType())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, 240), getType());
            }
            if (!TextUtils.isEmpty(getCategory())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, 115), getCategory());
            }
            if (!TextUtils.isEmpty(getTitle())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, 107), getTitle());
            }
            if (!TextUtils.isEmpty(getSdkVersion())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, 81), getSdkVersion());
            }

            // When no app name is set, a version name is written under another key instead, so the
            // object always gets one of the two.
            if (!TextUtils.isEmpty(getAppName())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, 216), getAppName());
            } else {
                jsonObject.put(StringDecoder.decode(new byte[]{}, 207), AdUtils.getVersionName());
            }
            if (getTimestamp() > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, 187), getTimestamp());
            }
            if (getCount() > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, 89), getCount());
            }
            if (!TextUtils.isEmpty(getAdId())) {
                jsonObject.put(TextDecoder.decode(new byte[]{}, 81), getAdId());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, 255), getPosition());
            if (!TextUtils.isEmpty(getDeepLink())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, 191), getDeepLink());
            }
            if (!TextUtils.isEmpty(getRequestId())) {
                jsonObject.put(TextDecoder.decode(new byte[]{}, 211), getRequestId());
            }
            if (!TextUtils.isEmpty(getDescription())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, 149), getDescription());
            }
            if (!TextUtils.isEmpty(getMessage())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, 16), getMessage());
            }

            if (!TextUtils.isEmpty(getToken())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, 16), getToken());
            }
            // Read from the SDK singleton at serialization time and not stored in the builder, so
            // it reflects the current SDK state.
            if (!TextUtils.isEmpty(AdSdkManager.getInstance().getAppId())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, 61), AdSdkManager.getInstance().getAppId());
            }
            if (!TextUtils.isEmpty(getSlotId())) {
                jsonObject.put(TextDecoder.decode(new byte[]{}, 3), getSlotId());
            }

            // These last entries are written on every successful pass and do not depend on the
            // builder's fields.
            jsonObject.put(TextDecoder.decode(new byte[]{}, 31), TextDecoder.decode(new byte[]{}, 94));
            jsonObject.put(TextDecoder.decode(new byte[]{}, 89), SdkVersion.getVersion());
            jsonObject.put(StringDecoder.decode(new byte[]{}, 123), android.os.Build.VERSION.SDK_INT);
            jsonObject.put(TextDecoder.decode(new byte[]{}, 28), LogUtils.getNetworkInfo(SdkContext.getContext()));

        } catch (Exception e) {
            LogUtils2.logError(e);
        }
        // Kept apart from the first try and catching Throwable, so a failure while building the
        // device part cannot drop the fields already written.
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, 76), buildDeviceJson());
        } catch (Throwable e) {
        }
        return jsonObject;
    }

    private JSONObject buildDeviceJson() {
        // An exception from any put leaves the later keys out, and the partly filled object is
        // returned without logging.
        JSONObject device = new JSONObject();
        try {
            device.put(TextDecoder.decode(new byte[]{}, 122), 1);

            // ReportUtils adds its device identifier entries directly into this same object.
            ReportUtils.putDeviceId(device);

            device.put(TextDecoder.decode(new byte[]{}, 88), DeviceIdHelper.getDeviceId(false));
            device.put(TextDecoder.decode(new byte[]{}, 39), AppInfo.getAppId());
            device.put(StringDecoder.decode(new byte[]{}, 242), AppInfo.getAppName());
            device.put(StringDecoder.decode(new byte[]{}, 231), Build.MANUFACTURER);
            device.put(StringDecoder.decode(new byte[]{}, 212), AdUtils.getPackageName4());
            device.put(StringDecoder.decode(new byte[]{}, 108), AdUtils.fetchUserAgent());
            device.put(StringDecoder.decode(new byte[]{}, 20), ClientInfoProvider.getInstance().getDeviceId());
            device.put(TextDecoder.decode(new byte[]{}, 66), DeviceInfoHelper.getIpv4Address());
        } catch (Exception e) {
        }
        return device;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    /**
     * Every setter stores its value as given, with no validation, and returns this cast to T. An
     * empty string is accepted but is later left out of toJson.
     */
    public T setToken(String token) {
        this.token = token;
        return (T) this;

    }

    public T setRequestId(String requestId) {
        this.requestId = requestId;
        return (T) this;

    }


    public T setCategory(String category) {
        this.category = category;
        return (T) this;

    }

    public T setTitle(String title) {
        this.title = title;
        return (T) this;

    }


    public T setMessage(String message) {
        this.message = message;
        return (T) this;

    }

    public T setDeepLink(String deepLink) {
        this.deepLink = deepLink;
        return (T) this;

    }

    public T setSlotId(String slotId) {
        this.slotId = slotId;
        return (T) this;

    }

    public T setAdId(String adId) {
        this.adId = adId;
        return (T) this;

    }

    public T setPosition(int position) {
        this.position = position;
        return (T) this;

    }

    /**
     * Converts to decimal text, for example 3 becomes "3", then goes through the String overload.
     */
    public T setType(int type) {
        return setType(String.valueOf(type));
    }

    public T setType(String type) {
        this.type = type;
        return (T) this;

    }

    public T setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return (T) this;

    }

    public T setCount(int count) {
        this.count = count;
        return (T) this;

    }

    /**
     * Stored and returned through its own accessors, and toJson does not write it.
     */
    private String materialExtra;

    public String getMaterialExtra() {
        return materialExtra;
    }

    public T setMaterialExtra(String materialExtra) {
        this.materialExtra = materialExtra;
        return (T) this;
    }

}
