/*
 * Picks a DeviceInfo subclass by matching the lowercased Build.BRAND against decoded constants, so
 * callers get brand-specific getValue and getPropertyValue readings through one abstract type.
 * Each shown subclass reads its values on every call, with no caching.
 */
package app.util.base64.device;

import android.os.Build;
import android.text.TextUtils;

import com.strings.codec.decoder.StringDecoder;

public abstract class DeviceInfo {
    /**
     * Set once from the runtime class, so it holds the concrete subclass's name, not DeviceInfo.
     */
    private final String simpleName;

    public DeviceInfo() {
        this.simpleName = getClass().getSimpleName();
    }

    /**
     * Checks run in order and the first match wins; a brand matching no constant falls through to
     * GenericDeviceInfo. All nine constants are decoded on every call, even when an early check
     * returns.
     */
    public static DeviceInfo forDevice() {
        final String brand = Build.BRAND.toLowerCase();
        final String d1 = StringDecoder.decode(new byte[] {}, 166);
        final String d2 = StringDecoder.decode(new byte[] {}, 234);
        final String d3 = StringDecoder.decode(new byte[] {}, 169);
        final String d4 = StringDecoder.decode(new byte[] {}, 139);
        final String d5 = app.codec.text.strings.decoder.StringDecoder.decode(new byte[] {}, 77);
        final String d6 = StringDecoder.decode(new byte[] {}, 26);
        final String d7 = app.codec.text.strings.decoder.StringDecoder.decode(new byte[] {}, 179);
        final String d8 = StringDecoder.decode(new byte[] {}, 119);
        final String d9 = app.codec.text.strings.decoder.StringDecoder.decode(new byte[] {}, 183);

        if (TextUtils.equals(brand, d1)) {
            return new VersionDeviceInfo();
        }

        if (TextUtils.equals(brand, d2) || TextUtils.equals(brand, d3)) {
            return new SecondaryDeviceInfo();
        }

        if (TextUtils.equals(brand, d4) || TextUtils.equals(brand, d5)) {
            return new PrimaryDeviceInfo();
        }

        if (TextUtils.equals(brand, d6) || TextUtils.equals(brand, d7) || TextUtils.equals(brand, d8)) {
            return new BrandDeviceInfo();
        }

        if (TextUtils.equals(brand, d9)) {
            return new ExtraDeviceInfo();
        }

        return new GenericDeviceInfo();
    }

    public abstract String getValue();

    public abstract String getPropertyValue();
}
