/*
 * Fallback when no brand matches: getValue returns Build.BRAND not lowercased, unlike the matching
 * in DeviceInfo, and getPropertyValue reads one decoded property key.
 */
package app.util.base64.device;

import android.os.Build;

import app.util.core.common.assets.PropertyUtils;

public class GenericDeviceInfo extends DeviceInfo {
    @Override
    public String getPropertyValue() {
        return PropertyUtils.getSystemPropertyOrEmpty(app.codec.text.strings.decoder.StringDecoder.decode(new byte[] {}, 232));
    }

    @Override
    public String getValue() {
        return Build.BRAND;
    }
}
