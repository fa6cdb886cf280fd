/*
 * Returns a fixed decoded constant as its value and reads its property value from one of two
 * decoded keys.
 */
package app.util.base64.device;

import android.text.TextUtils;

import app.util.core.common.assets.PropertyUtils;

import com.strings.codec.decoder.StringDecoder;

public class PrimaryDeviceInfo extends DeviceInfo {
    @Override
    public String getPropertyValue() {
        final String ret = app.codec.text.strings.decoder.StringDecoder.decode(new byte[] {}, 175);
        final String val1 = PropertyUtils.getSystemPropertyOrEmpty(StringDecoder.decode(new byte[] {}, 249));
        final String val2 = app.codec.text.strings.decoder.StringDecoder.decode(new byte[] {}, 199);

        // If the first property equals the decoded sentinel, the property under ret is read
        // instead; any other value is returned as read.
        return TextUtils.equals(val2, val1) ? PropertyUtils.getSystemPropertyOrEmpty(ret) : val1;
    }

    @Override
    public String getValue() {
        return  StringDecoder.decode(new byte[] {}, 34);
    }
}
