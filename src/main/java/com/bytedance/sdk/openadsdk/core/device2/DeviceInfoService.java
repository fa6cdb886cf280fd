/*
 * Answers device and app queries through a service marked single under one name, where each public
 * method carries an ATSMethod number and returns one value. Most values are delegated to AppInfo,
 * DeviceProfile, MeasureUtil2, MemorySnapshotHelper2 and DeviceInfoCollector, and a few are read
 * directly from Build, Locale, TimeZone, Settings or the clocks. Numbers run from 1 to 32, and
 * none carries 6. The methods share no state, so call order does not matter.
 */
package com.bytedance.sdk.openadsdk.core.device2;

import app.support.codec.strings.impl.StringDecoder;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.DeviceKeyInfo;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.ats.ATS;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.AppInfo;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.helper.DeviceProfile;
import com.bytedance.sdk.openadsdk.core.cache3.DeviceInfoCollector;

import java.text.DecimalFormat;
import java.util.Formatter;
import java.util.Locale;
import java.util.TimeZone;

/**
 * ATS 设备信息接口。
 */
@ATS(single = true, value = "device_info")
public class DeviceInfoService {

    @ATSMethod(1)
    public String getDeviceId() {
        return AppInfo.getDeviceId();
    }

    @ATSMethod(2)
    public String getSdkInt() {
        // SDK_INT as a decimal string; for example, 33 becomes "33".
        return Build.VERSION.SDK_INT + "";
    }

    @ATSMethod(3)
    public int getScreenDensity() {
        return DeviceKeyInfo.getScreenDensity(SdkContext.getContext());
    }

    @ATSMethod(4)
    public String getRegion() {
        return AppInfo.getRegion();
    }

    @ATSMethod(5)
    public String getAdbEnabled() {
        String adbEnabled;
        Context context = SdkContext.getContext();
        // Without a context, "" is returned; with one, the settings lookup can return null when
        // the setting is absent.
        if (null == context) {
            return "";
        }
        adbEnabled = Settings.Global.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{},2));
        return adbEnabled;
    }

    @ATSMethod(7)
    public String getLanguageCode() {
        return Locale.getDefault().getLanguage();
    }

    @ATSMethod(8)
    public String getTimezoneOffset() {
        // The value comes from MeasureUtil2.getLanguage, not from TimeZone.
        return MeasureUtil2.getLanguage();
    }

    @ATSMethod(9)
    public String getAndroidId() {
        return AppInfo.getAndroidId();
    }

    @ATSMethod(10)
    public String getNetworkOperator() {
        return AppInfo.getNetworkOperator();
    }

    @ATSMethod(11)
    public int getProtocolVersion() {
        // Fixed at 1.
        return 1;
    }

    @ATSMethod(12)
    public String getOsVersion() {
        return "" + Build.VERSION.RELEASE;
    }

    @ATSMethod(13)
    public String getTimeZoneName() {
        try {
            // The short, standard-time name in the default locale; any throwable is logged and
            // gives "".
            return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
        } catch (Throwable th) {
            Logger.logThrowable(th);
            return "";
        }
    }

    @ATSMethod(14)
    public String getMemorySize() {
        // Converts the helper's kilobyte string to bytes; for example, "2048" gives "2097152". A
        // non-numeric string throws NumberFormatException to the caller.
        return String.valueOf(Long.parseLong(MemorySnapshotHelper2.getMemoryKb()) * 1024);
    }

    @ATSMethod(15)
    public String getTotalStorage() {
        return String.valueOf(MemorySnapshotHelper2.getCachedLong());
    }

    @ATSMethod(16)
    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    @ATSMethod(17)
    public String getUptime() {
        // Wall time minus time since boot gives the boot moment in epoch seconds, not an elapsed
        // span. For example, now at 5,000,000 ms with 2,000,000 ms since boot gives 3000.0.
        double currentTimeMillis = (System.currentTimeMillis() - SystemClock.elapsedRealtime()) / 1000.0d;
        String str = "";
        try {
            str = new Formatter().format(StringDecoder.decode(new byte[]{},17), new Object[]{Double.valueOf(currentTimeMillis)}).toString();
        } catch (Exception e) {
        }
        // The DecimalFormat pattern is tried only when the Formatter result is empty or it threw;
        // if both fail, the result is "".
        if (TextUtils.isEmpty(str)) {
            try {
                str = new DecimalFormat(com.text.codec.impl.StringDecoder.decode(new byte[]{},138)).format(currentTimeMillis);
            } catch (Exception e) {
            }
        }
        return str;
    }

    @ATSMethod(18)
    public String getCarrier() {
        return AppInfo.getCarrier();
    }

    @ATSMethod(19)
    public String getBuildNumber() {
        return AppInfo.getBuildNumber();
    }

    @ATSMethod(20)
    public String getCountryCode() {
        // The value comes from MeasureUtil2.getIpv4Address.
        return MeasureUtil2.getIpv4Address();
    }

    @ATSMethod(21)
    public String getAppName() {
        // The value comes from DeviceInfoCollector.getCachedIdentity.
        return DeviceInfoCollector.getCachedIdentity();
    }

    @ATSMethod(22)
    public String getBrand() {
        return AppInfo.getBrand();
    }

    @ATSMethod(23)
    public String getSerialNumber() {
        return AppInfo.getSerialNumber();
    }

    @ATSMethod(24)
    public String getUserAgent() {
        return AppInfo.getUserAgent();
    }

    @ATSMethod(25)
    public String getKernelVersion() {
        return AppInfo.getKernelVersion();
    }

    @ATSMethod(26)
    public String getOsName() {
        return AppInfo.getOsName();
    }

    @ATSMethod(27)
    public String getSdkBuild() {
        return AppInfo.getSdkBuild();
    }

    @ATSMethod(28)
    public int getNetworkType() {
        // The value comes from MeasureUtil2.getScreenType, with false as its flag.
        return MeasureUtil2.getScreenType(SdkContext.getContext(), false);
    }

    @ATSMethod(29)
    public String getCpuInfo() {
        return MemorySnapshotHelper2.getCpuInfo();
    }

    @ATSMethod(30)
    public String getDeviceModel() {
        return DeviceProfile.getRomInfo();
    }

    @ATSMethod(31)
    public int getDisplayDensity() {
        return DeviceProfile.getDisplayDensity();
    }

    @ATSMethod(32)
    public String getDeviceUuid() {
        // Maps the context's density dpi to DeviceProfile's density bucket string.
        return DeviceProfile.getDensityBucket(ScreenUtils2.getDensityDpi(SdkContext.getContext()));
    }
}
