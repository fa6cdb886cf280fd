/*
 * Gathers device attributes (CPU ABI, memory, screen size, network type, locale, night mode,
 * memory pressure) into an ordered key/value map, serialises it as one string, and also supplies a
 * cached WebView user agent. toParamString fills the map through fillParams only while it is
 * empty, then buildParams walks it in insertion order. The enabled flag, set through setEnabled,
 * decides whether a prefix is prepended to that string and which string getPrefix returns. The map
 * and the user agent live as long as the object, so later calls reuse the first snapshot.
 */
package com.kwad.sdk.core.device;

import app.codec.text.strings.primary.StringDecoder;

import android.app.ActivityManager;
import android.content.Context;
import android.net.NetworkInfo;
import android.os.Debug;
import android.os.LocaleList;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.screen.ViewUtils;
import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.utils.DeviceInfo;
import com.kwad.sdk.utils.DisplayUtils;
import com.kwad.sdk.utils.NetworkUtils;
import com.strings.codec.alt.AltStringDecoder;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class DeviceInfoCollector implements DeviceInfoProvider {
    /**
     * Shared by all instances and overwritten on each getDefaultLanguage call.
     */
    private static Locale sLocale;
    private String userAgent;
    private boolean enabled = true;
    /**
     * Insertion-ordered, so the serialised string lists keys in the order fillParams adds them.
     */
    private Map<String, String> params = new LinkedHashMap<>();

    /**
     * Each entry becomes a separator, the key, a second separator and the value, in map order; an
     * empty map yields an empty builder.
     */
    private StringBuilder buildParams() {
        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry<String, String> entry : this.params.entrySet()) {
            stringBuilder.append(StringDecoder.decode(new byte[]{}, 92));
            stringBuilder.append(entry.getKey());
            stringBuilder.append(AltStringDecoder.decode(new byte[]{}, 208));
            stringBuilder.append(entry.getValue());
        }
        return stringBuilder;
    }

    /**
     * Caps the value at 524,288,000 bytes (500 × 1024 × 1024); e.g. a 600,000,000 threshold
     * becomes 524,288,000.
     */
    private static long clampMemory(long j) {
        return j > 524288000 ? 524288000 : j;
    }

    // Memory headroom derived from the process PSS (in KB), returned in bytes.
    private static long computeHeapBudget(long j) {
        long j2;
        // The case depends on how many 512,000 blocks fit in j: 0 gives a fixed 524,288,000,
        // exactly 1 gives j/2 × 1024, and 2 or more give j/3 × 1024. E.g. j = 600,000 gives
        // 300,000 × 1024 = 307,200,000; j = 1,200,000 gives 400,000 × 1024 = 409,600,000.
        long j3 = j / 512000;
        if (j3 == 0) {
            j2 = 524288000;
        } else {
            j2 = (j3 == 1 ? j / 2 : j / 3) * 1024;
        }
        return j2;
    }

    /**
     * Each value is read once here, so later calls keep reporting the first snapshot even if the
     * network or night mode has changed.
     */
    private void fillParams(Context context) {
        this.params.put(StringDecoder.decode(new byte[]{}, 2), StringDecoder.decode(new byte[]{}, 41));
        this.params.put(StringDecoder.decode(new byte[]{}, 109), AltStringDecoder.decode(new byte[]{}, 222));
        this.params.put(StringDecoder.decode(new byte[]{}, 70), String.valueOf(AbiUtil.isArm64(context) ? 1 : 0));
        // Shifting right by 20 divides by 1,048,576, rounding down to whole units of 2^20.
        this.params.put(StringDecoder.decode(new byte[]{}, 215), String.valueOf(DeviceInfo.getTotalMemory(context) >> 20));
        this.params.put(AltStringDecoder.decode(new byte[]{}, 101), StringDecoder.decode(new byte[]{}, 67));
        this.params.put(StringDecoder.decode(new byte[]{}, 24), StringDecoder.decode(new byte[]{}, 219));
        this.params.put(AltStringDecoder.decode(new byte[]{}, 33), StringDecoder.decode(new byte[]{}, 94));
        this.params.put(StringDecoder.decode(new byte[]{}, 162), String.valueOf(ViewUtils.getStatusBarHeightDp(context)));
        // This is the same key expression as the second entry, so LinkedHashMap replaces that
        // value but keeps the key in its earlier position.
        this.params.put(StringDecoder.decode(new byte[]{}, 109), StringDecoder.decode(new byte[]{}, 129));
        this.params.put(StringDecoder.decode(new byte[]{}, 183), getNetworkType(context));
        this.params.put(StringDecoder.decode(new byte[]{}, 143), String.valueOf(getLowDeviceFlag(context)));
        this.params.put(AltStringDecoder.decode(new byte[]{}, 83), String.valueOf(isNightMode(context)));
        int cpuCount = DeviceInfo.getCpuCount(context);
        // Gives 1 only when the reported CPU count is between 1 and 14; zero, negative or 15-plus
        // counts give 0.
        this.params.put(AltStringDecoder.decode(new byte[]{}, 184), String.valueOf(cpuCount > 0 && cpuCount < 15 ? 1 : 0));
        this.params.put(StringDecoder.decode(new byte[]{}, 46), getDefaultLanguage());
        this.params.put(StringDecoder.decode(new byte[]{}, 175), String.valueOf(DisplayUtils.getScreenHeight(context)));
        this.params.put(StringDecoder.decode(new byte[]{}, 96), String.valueOf(DisplayUtils.getScreenWidth(context)));
        this.params.put(AltStringDecoder.decode(new byte[]{}, 22), String.valueOf(DisplayUtils.getStatusBarHeight(context)));
        this.params.put(StringDecoder.decode(new byte[]{}, 156), StringDecoder.decode(new byte[]{}, 229));
        this.params.put(AltStringDecoder.decode(new byte[]{}, 190), String.valueOf(getMemoryStatus(context)));
    }

    private String fetchUserAgent(Context context) {
        // Once the cache is non-empty it is returned without touching WebView.
        if (!TextUtils.isEmpty(this.userAgent)) {
            return this.userAgent;
        }
        if (context == null) {
            // A null context returns an empty string and leaves the cache unset, so a later call
            // that has a context can still fill it.
            return "";
        }
        try {
            if (!TextUtils.isEmpty(this.userAgent)) {
                return this.userAgent;
            }
            this.userAgent = WebSettings.getDefaultUserAgent(context);
            return this.userAgent;
        } catch (Exception e) {
            // On failure the cache is still empty, so the caller gets null or an empty string.
            Logger2.printStackTraceOnly(e);
            return this.userAgent;
        }
    }

    private static String getDefaultLanguage() {
        // Takes the first entry of the default locale list (API 24 and up) and falls back to
        // Chinese when that entry is null.
        sLocale = LocaleList.getDefault().get(0);
        if (sLocale == null) {
            sLocale = Locale.CHINESE;
        }
        return sLocale.getLanguage();
    }

    private static String getNetworkType(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, 30);
        }
        String decode;
        NetworkInfo activeNetworkInfo = NetworkUtils.getActiveNetworkInfo(context);
        if (activeNetworkInfo != null) {
            // Type 0 is ConnectivityManager.TYPE_MOBILE and 1 is TYPE_WIFI; any other type maps to
            // one fixed string.
            int type = activeNetworkInfo.getType();
            if (type != 0) {
                decode = type != 1 ? StringDecoder.decode(new byte[]{}, 148) : AltStringDecoder.decode(new byte[]{}, 84);
            } else {
                // For mobile networks the subtype name is preferred, and the type name is used
                // when the subtype name is empty.
                decode = activeNetworkInfo.getSubtypeName();
                if (TextUtils.isEmpty(decode)) {
                    decode = activeNetworkInfo.getTypeName();
                }
            }
        } else {
            decode = StringDecoder.decode(new byte[]{}, 232);
        }
        return decode;
    }

    // 1 unless the device is arm64 with more than 4096 MB of memory.
    private static int getLowDeviceFlag(Context context) {
        long totalMemoryMb = DeviceInfo.getTotalMemory(context) >> 20;
        boolean isLowDevice = !AbiUtil.isArm64(context) || totalMemoryMb <= 4096;
        return isLowDevice ? 1 : 0;
    }

    private static int isNightMode(Context context) {
        int i;
        try {
            // Masks uiMode with UI_MODE_NIGHT_MASK (48) and compares the result with
            // UI_MODE_NIGHT_YES (32); e.g. uiMode 33 gives 1 and 17 gives 0.
            if ((context.getResources().getConfiguration().uiMode & 48) == 32) {
                i = 1;
            } else {
                i = 0;
            }
        } catch (Throwable th) {
            i = 0;
            Logger2.printStackTraceOnly(th);
        }
        return i;
    }

    private static int getMemoryStatus(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(AltStringDecoder.decode(new byte[]{}, 237));
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // Gives 1 when the system already flags low memory, or when available memory is at or
        // below the capped threshold plus the PSS-based budget. E.g. availMem 700,000,000,
        // threshold 200,000,000 and PSS 600,000 give a limit of 200,000,000 + 307,200,000 =
        // 507,200,000, so the result is 0.
        boolean lowMemory = memoryInfo.lowMemory || memoryInfo.availMem <= clampMemory(memoryInfo.threshold) + computeHeapBudget(Debug.getPss());
        return lowMemory ? 1 : 0;
    }

    @Override
    public final String getPrefix() {
        String str = StringDecoder.decode(new byte[]{}, 142);
        // Only the enabled flag decides which of the two fixed strings is returned.
        return this.enabled ? AltStringDecoder.decode(new byte[]{}, 175) : str;
    }

    @Override
    public final String getUserAgent(Context context) {
        return fetchUserAgent(context);
    }

    @Override
    public final String toParamString(Context context) {
        try {
            if (this.params.isEmpty()) {
                // Any Throwable raised here or while serialising, including one caused by a null
                // context, is logged and turned into an empty string.
                fillParams(context);
            }
            StringBuilder buildParams = buildParams();
            // When enabled, a fixed prefix is inserted at position 0, ahead of the serialised
            // entries.
            return this.enabled ? buildParams.insert(0, StringDecoder.decode(new byte[]{}, 147)).toString() : buildParams.toString();
        } catch (Throwable th) {
            Logger2.w(StringDecoder.decode(new byte[]{}, 9), new StringBuilder(StringDecoder.decode(new byte[]{}, 98)).append(th.getMessage()).toString());
            return "";
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
