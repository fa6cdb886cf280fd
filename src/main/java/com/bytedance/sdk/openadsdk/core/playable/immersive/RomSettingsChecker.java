/*
 * Tells whether a manufacturer-specific system setting is switched on, for ImmersiveMonitor's exit
 * decision. isRomFlagEnabled lowercases Build.MANUFACTURER and tests it against several names in a
 * fixed order. It then reads an integer from Settings.Secure or Settings.Global under the key
 * chosen by the match, treating any nonzero value as enabled. isKnownRomVendor matches the
 * manufacturer against a separate list of names and reads no settings.
 */
package com.bytedance.sdk.openadsdk.core.playable.immersive;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import codec.strings.runtime.table.secondary.SecondaryStringDecoder;

import com.stringcodec.runtime.text.StringDecoder;

public class RomSettingsChecker {
    /**
     * Each reader passes a default of 0, so a setting that is absent reads as disabled; the
     * readers differ only in the settings table and the decoded key.
     */
    private static boolean isSecureSettingEnabled(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, 112), 0) != 0;
    }

    private static boolean isGlobalSettingEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, 155), 0) != 0;
    }

    private static boolean isSecureSettingEnabledAlt(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, 20), 0) != 0;
    }

    private static boolean isGlobalSettingEnabledAlt(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), SecondaryStringDecoder.decode(new byte[]{}, 9), 0) != 0;
    }

    // reads a vendor-specific system setting chosen by the device manufacturer
    public static boolean isRomFlagEnabled(Context context) {
        try {
            // The branches are tested from top to bottom, so a manufacturer string that contains
            // names from two branches takes the first one.
            String manufacturer = Build.MANUFACTURER.toLowerCase();
            if (manufacturer.contains(StringDecoder.decode(new byte[]{}, 134))
                    || manufacturer.contains(StringDecoder.decode(new byte[]{}, 243))) {
                return isGlobalSettingEnabledAlt(context);
            }
            if (manufacturer.contains(SecondaryStringDecoder.decode(new byte[]{}, 171))) {
                return isSecureSettingEnabledAlt(context);
            }
            if (manufacturer.contains(SecondaryStringDecoder.decode(new byte[]{}, 41))) {
                return isSecureSettingEnabled(context);
            }
            if (manufacturer.contains(StringDecoder.decode(new byte[]{}, 119))
                    || manufacturer.contains(StringDecoder.decode(new byte[]{}, 99))) {
                return isGlobalSettingEnabled(context);
            }
            // This match returns false without reading any setting.
            if (manufacturer.contains(StringDecoder.decode(new byte[]{}, 226))) {
                return false;
            }
            // A manufacturer that matches no branch falls back to one more Global setting.
            return isGlobalSettingEnabledByRom(context);
        } catch (Throwable ignored) {

        }
        // Any Throwable from the manufacturer lookup or the settings reads leads here and yields
        // false.
        return false;
    }

    private static boolean isGlobalSettingEnabledByRom(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), SecondaryStringDecoder.decode(new byte[]{}, 13), 0) != 0;
    }

    public static boolean isKnownRomVendor() {
        // Unlike isRomFlagEnabled, this has no try block; ImmersiveMonitor calls it inside its own
        // try, whose catch turns an exception into false.
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        return manufacturer.contains(StringDecoder.decode(new byte[]{}, 83))
                || manufacturer.contains(StringDecoder.decode(new byte[]{}, 201))
                || manufacturer.contains(StringDecoder.decode(new byte[]{}, 123))
                || manufacturer.contains(SecondaryStringDecoder.decode(new byte[]{}, 18))
                || manufacturer.contains(SecondaryStringDecoder.decode(new byte[]{}, 112))
                || manufacturer.contains(StringDecoder.decode(new byte[]{}, 58));
    }
}
