/*
 * Works out a text label and a fingerprint for the device's system build by checking build fields,
 * system properties and whether certain classes can be loaded. resolveVersion tries a fixed chain
 * of checks and returns the label of the first one that applies. getRomVersion and
 * getRomFingerprint keep their results in static fields, and the class and manufacturer checks
 * keep theirs in static ints. Property reads go through getProperty, which asks an auto-loaded
 * PropertyProvider. One property is read through readPropertyWithTimeout, which tries CacheStore
 * first and otherwise runs ValueFetcher on a pool thread; ValueFetcher saves non-empty results
 * back to CacheStore.
 */
package com.bytedance.sdk.openadsdk.core.device2;

import app.shared.codec.text.decode.StringDecoder;
import app.shared.util.text.TextUtils2;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.component.property.PropertyProvider;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.ThreadPool;
import com.bytedance.sdk.component.thread.TimedFuture;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.common.strings.cipher.StringCipher;

import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Every member is static, so the caches below are shared by all callers in the process, with no
 * locking.
 */
public class RomInfo {
    /**
     * Holds the result of resolveVersion; a null or empty value makes getRomVersion compute it
     * again, so an empty label is recomputed on every call.
     */
    private static String cachedRomName = null;
    private static final CharSequence primaryMarker = StringDecoder.decode(new byte[]{}, 37);
    /**
     * Substring that isDisplayMatch looks for in the lowercased Build.DISPLAY.
     */
    private static final CharSequence displayMarker = StringCipher.decode(new byte[]{}, 187);
    /**
     * One of the two substrings that isPropertyMatch looks for in the lowercased property value.
     */
    private static final CharSequence secondaryMarker = StringCipher.decode(new byte[]{}, 112);
    private static final CharSequence tertiaryMarker = StringDecoder.decode(new byte[]{}, 116);
    // 0 = not found yet, 1 = class present
    public static int qCheckState = 0;
    /**
     * Same convention as qCheckState; a failed lookup leaves it at 0, so Class.forName is tried
     * again on each later call.
     */
    public static int legacyCheckState = 0;
    /**
     * Result of buildRomFingerprint, computed on first use by getRomFingerprint.
     */
    private static String romFingerprint = null;
    // Integer.MAX_VALUE = not computed yet, 1 = match, 0 = no match
    private static int manufacturerCheckState = Integer.MAX_VALUE;

    /**
     * equalsIgnoreCase returns false for a null argument, so a missing property gives false, and
     * any Throwable thrown while reading the property also gives false.
     */
    public static boolean isRomPropertyMatch() {
        try {
            return StringDecoder.decode(new byte[]{}, 49).equalsIgnoreCase(getProperty(StringCipher.decode(new byte[]{}, 127)));
        } catch (Throwable unused) {
            return false;
        }
    }

    /**
     * Build.MANUFACTURER is read only on the first call; every later call returns the stored 0 or
     * 1.
     */
    public static boolean isTargetManufacturer() {
        if (manufacturerCheckState == Integer.MAX_VALUE) {
            String manufacturer = Build.MANUFACTURER;
            String b = StringCodec.decode(StringDecoder.decode(new byte[]{}, 137));
            // Locale.ROOT keeps the lowercasing independent of the device language; a null or
            // empty manufacturer is stored as no match.
            if (TextUtils.isEmpty(manufacturer) || !manufacturer.toLowerCase(Locale.ROOT).contains(b)) {
                manufacturerCheckState = 0;
            } else {
                manufacturerCheckState = 1;
            }
        }
        return manufacturerCheckState == 1;
    }

    /**
     * Goes through the cache-then-timeout path, so a first call can block for about a second; the
     * result is never null.
     */
    public static String getRomPropertyValue() {
        return readPropertyWithTimeout(StringCipher.decode(new byte[]{}, 207));
    }

    /**
     * Returns an empty string unless isTargetManufacturer holds; otherwise it joins a fixed
     * prefix, a property value, a separator and Build.DISPLAY.
     */
    public static String getFormattedDisplayName() {
        if (isTargetManufacturer()) {
            return new StringBuilder(StringDecoder.decode(new byte[]{}, 25)).append(getProperty(StringCipher.decode(new byte[]{}, 255))).append(StringDecoder.decode(new byte[]{}, 5)).append(Build.DISPLAY).toString();
        }
        return "";
    }

    /**
     * Lazy cache over resolveVersion; the first call runs the whole check chain.
     */
    public static String getRomVersion() {
        if (TextUtils.isEmpty(cachedRomName)) {
            cachedRomName = resolveVersion();
        }
        return cachedRomName;
    }

    /**
     * If no PropertyProvider is registered, both property reads return empty and only the fixed
     * pieces are left.
     */
    public static String getDisplayVersionWithProperty() {
        return new StringBuilder(StringCipher.decode(new byte[]{}, 150)).append(getProperty(StringDecoder.decode(new byte[]{}, 54))).append(StringDecoder.decode(new byte[]{}, 235)).append(getProperty(StringCipher.decode(new byte[]{}, 136))).toString();
    }

    /**
     * The base string combines Build.DISPLAY and Build.VERSION.INCREMENTAL through the TextUtils2
     * helpers; a prefix is added from the first check that matches.
     */
    private static String buildRomFingerprint() {
        String str = Build.DISPLAY;
        String str2 = Build.VERSION.INCREMENTAL;
        StringBuilder stringBuilderNewBuilderWithString = TextUtils2.newBuilderWithString(str);
        String stringSbAppendDecodedStrBuild = TextUtils2.appendDecodedStrBuild(new byte[]{}, 110, stringBuilderNewBuilderWithString, str2);
        String str3 = Build.MANUFACTURER;
        // The class checks run before the manufacturer checks, so a device that passes one of them
        // gets that prefix whatever its manufacturer.
        if (isQClassPresent()) {
            return StringDecoder.decode(new byte[]{}, 140).concat(String.valueOf(stringSbAppendDecodedStrBuild));
        }
        if (hasLegacyClass()) {
            return StringDecoder.decode(new byte[]{}, 137).concat(String.valueOf(stringSbAppendDecodedStrBuild));
        }
        Locale locale = Locale.ROOT;
        // The three manufacturer substrings are tried in order and the first match picks the
        // prefix; with no match the base string comes back with no prefix.
        return str3.toLowerCase(locale).contains(StringCipher.decode(new byte[]{}, 3)) ? StringDecoder.decode(new byte[]{}, 149).concat(String.valueOf(stringSbAppendDecodedStrBuild)) : str3.toLowerCase(locale).contains(StringCipher.decode(new byte[]{}, 24)) ? StringDecoder.decode(new byte[]{}, 16).concat(String.valueOf(stringSbAppendDecodedStrBuild)) : str3.toLowerCase(locale).contains(StringDecoder.decode(new byte[]{}, 140)) ? StringDecoder.decode(new byte[]{}, 78).concat(String.valueOf(stringSbAppendDecodedStrBuild)) : stringSbAppendDecodedStrBuild;
    }

    /**
     * Build.DISPLAY, a fixed separator and one property value, joined without any checks.
     */
    public static String getDisplayAndProperty() {
        return Build.DISPLAY + StringCipher.decode(new byte[]{}, 68) + getProperty(StringDecoder.decode(new byte[]{}, 155));
    }

    /**
     * False when no provider is registered, because getProperty then returns an empty string.
     */
    public static boolean hasRomPropertyValue() {
        return !TextUtils.isEmpty(getProperty(StringCipher.decode(new byte[]{}, 98)));
    }

    /**
     * Any failure while opening or reading the store yields an empty string, which makes
     * readPropertyWithTimeout fetch the value live.
     */
    private static String readCachedProperty() {
        String strS = "";
        try {
            strS = CacheStore.getInstance(StringDecoder.decode(new byte[]{}, 36)).getString(StringDecoder.decode(new byte[]{}, 212), "");
        } catch (Throwable unused) {
        }
        return strS;
    }

    /**
     * The brand is tested first; the manufacturer is looked at only when the brand is empty or
     * lacks the prefix.
     */
    public static boolean isBrandOrManufacturerMatch() {
        String str = Build.BRAND;
        if (TextUtils.isEmpty(str) || !str.toLowerCase().startsWith(StringCipher.decode(new byte[]{}, 243))) {
            String str2 = Build.MANUFACTURER;
            // Because && binds tighter than ||, the exact case-insensitive comparison runs even
            // when the manufacturer is empty; it returns false for null, so an empty manufacturer
            // gives false.
            return !TextUtils.isEmpty(str2) && str2.toLowerCase().startsWith(StringDecoder.decode(new byte[]{}, 34)) || StringCipher.decode(new byte[]{}, 116).equalsIgnoreCase(str2);
        }
        return true;
    }

    /**
     * Brand and manufacturer are both tested against the same prefix; any Throwable gives false.
     */
    public static boolean checkBrandPrefix() {
        try {
            String str = Build.BRAND;
            if (TextUtils.isEmpty(str) || !str.toLowerCase().startsWith(StringDecoder.decode(new byte[]{}, 111))) {
                String str2 = Build.MANUFACTURER;
                return !TextUtils.isEmpty(str2) && str2.toLowerCase().startsWith(StringDecoder.decode(new byte[]{}, 111));
            }
            return true;
        } catch (Throwable unused) {
            return false;
        }
    }

    /**
     * Only a successful Class.forName is remembered; a missing class is looked up again on each
     * call.
     */
    public static boolean hasLegacyClass() {
        if (legacyCheckState == 0) {
            try {
                Class.forName(StringDecoder.decode(new byte[]{}, 117));
                legacyCheckState = 1;
            } catch (Exception unused) {
            }
        }
        return legacyCheckState == 1;
    }

    /**
     * Empty unless isQClassPresent holds; otherwise a prefix, a property value, a separator and
     * the incremental build version.
     */
    public static String getIncrementalVersion() {
        return isQClassPresent() ? new StringBuilder(StringDecoder.decode(new byte[]{}, 199)).append(getProperty(StringCipher.decode(new byte[]{}, 152))).append(StringDecoder.decode(new byte[]{}, 17)).append(Build.VERSION.INCREMENTAL).toString() : "";
    }

    /**
     * The manufacturer and brand are joined into one string, so a match in either field is enough.
     */
    public static boolean isRomBrandMatch() {
        String str = Build.MANUFACTURER + Build.BRAND;
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        String lowerCase = str.toLowerCase();
        return lowerCase.contains(StringDecoder.decode(new byte[]{}, 44)) || lowerCase.contains(StringCipher.decode(new byte[]{}, 218));
    }

    /**
     * Empty unless hasRomPropertyValue reports a non-empty property.
     */
    public static String getDisplayWithPropertyFlag() {
        return hasRomPropertyValue() ? new StringBuilder(StringCipher.decode(new byte[]{}, 72)).append(getProperty(StringDecoder.decode(new byte[]{}, 17))).append(StringDecoder.decode(new byte[]{}, 137)).append(Build.DISPLAY).toString() : "";
    }

    /**
     * Same lazy pattern as hasLegacyClass, but it stores its result in qCheckState.
     */
    public static boolean isQClassPresent() {
        if (qCheckState == 0) {
            try {
                Class.forName(StringCipher.decode(new byte[]{}, 129));
                qCheckState = 1;
            } catch (Exception unused) {
            }
        }
        return qCheckState == 1;
    }

    /**
     * Returns Build.DISPLAY itself when it contains the substring, otherwise an empty string.
     */
    public static String getDisplayIfMatch() {
        String str = Build.DISPLAY;
        return (str == null || !str.toLowerCase().contains(StringCipher.decode(new byte[]{}, 84))) ? "" : str;
    }

    public static String getDefaultVersion() {
        return getProperty(StringDecoder.decode(new byte[]{}, 120)) + StringDecoder.decode(new byte[]{}, 33) + Build.DISPLAY;
    }

    /**
     * True when Build.DISPLAY contains one value or Build.USER equals another exactly, with case
     * taken into account.
     */
    public static boolean isDevBuild() {
        return Build.DISPLAY.contains(StringDecoder.decode(new byte[]{}, 162)) || Build.USER.equals(StringCipher.decode(new byte[]{}, 63));
    }

    /**
     * An exception is logged with its message and the result is false.
     */
    public static boolean isManufacturerMatch() {
        try {
            String str = Build.MANUFACTURER;
            if (!TextUtils.isEmpty(str)) {
                return str.toLowerCase().contains(StringDecoder.decode(new byte[]{}, 170));
            }
        } catch (Exception e) {
            LogUtils2.log(StringDecoder.decode(new byte[]{}, 11), e.getMessage());
        }
        return false;
    }

    /**
     * An empty property gives false before either substring test runs.
     */
    public static boolean isPropertyMatch() {
        String property = getProperty(StringDecoder.decode(new byte[]{}, 89));
        return !TextUtils.isEmpty(property) && (property.toLowerCase().contains(secondaryMarker) || property.toLowerCase().contains(StringDecoder.decode(new byte[]{}, 155)));
    }

    public static boolean isDisplayMatch() {
        String str = Build.DISPLAY;
        return !TextUtils.isEmpty(str) && str.toLowerCase().contains(displayMarker);
    }

    /**
     * Lazy cache over buildRomFingerprint; an empty result would be built again on the next call.
     */
    public static String getRomFingerprint() {
        if (TextUtils.isEmpty(romFingerprint)) {
            romFingerprint = buildRomFingerprint();
        }
        return romFingerprint;
    }

    /**
     * The value comes from the cached or timed read; if it contains either substring, a separator
     * and Build.DISPLAY are appended to it, otherwise the result is empty.
     */
    public static String getRomVersionFromProperty() {
        String romPropertyValue = getRomPropertyValue();
        return (romPropertyValue == null || !(romPropertyValue.toLowerCase().contains(StringCipher.decode(new byte[]{}, 60)) || romPropertyValue.toLowerCase().contains(StringCipher.decode(new byte[]{}, 98)))) ? "" : TextUtils2.newBuilderWithString(romPropertyValue).append(StringCipher.decode(new byte[]{}, 82)).append(Build.DISPLAY).toString();
    }

    /**
     * Same pattern as isManufacturerMatch, but with two substrings, either of which is enough.
     */
    public static boolean isManufacturerSupported() {
        try {
            String str = Build.MANUFACTURER;
            if (!TextUtils.isEmpty(str)) {
                return str.toLowerCase().contains(StringDecoder.decode(new byte[]{}, 228)) || str.toLowerCase().contains(StringCipher.decode(new byte[]{}, 123));
            }
        } catch (Exception e) {
            LogUtils2.log(StringCipher.decode(new byte[]{}, 75), e.getMessage());
        }
        return false;
    }

    /**
     * The checks run in a fixed order and the first one that applies decides the label. The first
     * three return their label even if it is empty; for example, a dev build whose DISPLAY lacks
     * the substring gets an empty string, and getRomVersion then runs the chain again next time.
     */
    private static String resolveVersion() {
        if (isQClassPresent()) {
            return getIncrementalVersion();
        }
        if (isDevBuild()) {
            return getDisplayIfMatch();
        }
        if (isTargetManufacturer()) {
            return getFormattedDisplayName();
        }
        // From this step on, getRomPropertyValue may block for up to a second on the first read.
        String romVersionFromProperty = getRomVersionFromProperty();
        if (!TextUtils.isEmpty(romVersionFromProperty)) {
            return romVersionFromProperty;
        }
        if (isPropertyMatch()) {
            return getDisplayVersionWithProperty();
        }
        if (isDisplayMatch()) {
            return getDisplayAndProperty();
        }
        if (isRomBrandMatch()) {
            return getDefaultVersion();
        }
        String displayWithPropertyFlag = getDisplayWithPropertyFlag();
        if (!TextUtils.isEmpty(displayWithPropertyFlag)) {
            return displayWithPropertyFlag;
        }
        if (Build.MANUFACTURER.toLowerCase(Locale.ROOT).contains(StringCipher.decode(new byte[]{}, 171))) {
            return new StringBuilder(StringCipher.decode(new byte[]{}, 105)).append(Build.DISPLAY).append(StringDecoder.decode(new byte[]{}, 91)).append(Build.VERSION.INCREMENTAL).toString();
        }
        if (isBrandOrManufacturerMatch()) {
            return new StringBuilder(StringDecoder.decode(new byte[]{}, 136)).append(getRomPropertyValue()).toString();
        }
        if (isRomPropertyMatch()) {
            return new StringBuilder(StringCipher.decode(new byte[]{}, 251)).append(getRomPropertyValue()).toString();
        }
        // Used when nothing above matched: Build.DISPLAY, a separator and the incremental version.
        return Build.DISPLAY + StringDecoder.decode(new byte[]{}, 215) + Build.VERSION.INCREMENTAL;
    }

    /**
     * The provider is looked up on every call; with none registered, every property read returns
     * an empty string.
     */
    public static String getProperty(String str) {
        PropertyProvider propertyProvider = AutoService.get(PropertyProvider.class);
        return propertyProvider != null ? propertyProvider.getProperty(str) : "";
    }

    // Reads the cached value first; otherwise fetches it on a worker thread, waiting at most one second.
    private static String readPropertyWithTimeout(String str) {
        TimedFuture timedFuture;
        String strS = "";
        try {
            strS = readCachedProperty();
            if (TextUtils.isEmpty(strS)) {
                timedFuture = new TimedFuture<>(new ValueFetcher(str), 5, 2);
                // The future runs on a pool thread so that the caller's bounded get below can give
                // up waiting.
                ThreadPool.execute(new NamedRunnable(StringCipher.decode(new byte[]{}, 201)) {
                    @Override // com.bytedance.sdk.component.thread.NamedRunnable
                    public void run() {
                        timedFuture.run();
                    }
                });
                // A timeout or any other failure is swallowed, leaving strS as the empty cached
                // value.
                strS = (String) timedFuture.get(1L, TimeUnit.SECONDS);
            }
        } catch (Throwable unused) {
        }
        // Callers always receive a non-null string.
        return strS == null ? "" : strS;
    }

    /**
     * With a null or empty argument, the property value is read instead; checkBrandPrefix runs
     * whenever the prefix test fails.
     */
    public static boolean isUnsupportedRom(String str) {
        if (TextUtils.isEmpty(str)) {
            str = getRomPropertyValue();
        }
        return (!TextUtils.isEmpty(str) && str.toLowerCase().startsWith(StringDecoder.decode(new byte[]{}, 114))) || checkBrandPrefix();
    }

    /**
     * Called through TimedFuture; it reads the property and saves non-empty values to CacheStore
     * so that later reads can skip the live fetch.
     */
    public static class ValueFetcher implements Callable<String> {
        private String propertyName;

        public ValueFetcher(String str) {
            this.propertyName = str;
        }

        @Override // java.util.concurrent.Callable
        public String call() throws Exception {
            System.currentTimeMillis();
            String strS = RomInfo.getProperty(this.propertyName);
            System.currentTimeMillis();
            if (!TextUtils.isEmpty(strS)) {
                try {
                    // A failed write is ignored, so the fetched value is still returned.
                    CacheStore.getInstance(StringDecoder.decode(new byte[]{}, 118)).putString(StringDecoder.decode(new byte[]{}, 214), strS);
                } catch (Throwable unused) {
                }
            }
            return strS;
        }
    }
}
