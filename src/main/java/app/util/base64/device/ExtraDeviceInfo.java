/*
 * Supplies both values from system properties whose keys are decoded constants, with no fallback
 * between the two keys.
 */
package app.util.base64.device;

import app.util.core.common.assets.PropertyUtils;

import com.strings.codec.decoder.StringDecoder;

public class ExtraDeviceInfo extends DeviceInfo {
    @Override
    public String getValue() {
        return PropertyUtils.getSystemPropertyOrEmpty(app.codec.text.strings.decoder.StringDecoder.decode(new byte[] {}, 37));
    }

    @Override
    public String getPropertyValue() {
        return PropertyUtils.getSystemPropertyOrEmpty(StringDecoder.decode(new byte[] {}, 48));
    }
}
