/*
 * getPropertyValue trims a prefix off one property, and getValue parses that result's leading
 * number to choose between two decoded constants.
 */
package app.util.base64.device;

import app.util3.AppUtils;
import app.util.core.common.assets.PropertyUtils;

import com.strings.codec.decoder.StringDecoder;

public class VersionDeviceInfo extends DeviceInfo {
    @Override
    public String getPropertyValue() {
        final String vp = StringDecoder.decode(new byte[] {}, 87);
        final String vpx = app.codec.text.strings.decoder.StringDecoder.decode(new byte[] {}, 48);

        // v1 is the vp property plus a decoded suffix; every literal occurrence of it is removed
        // from the vpx property.
        final String v1 = AppUtils.newBuilderWithString(PropertyUtils.getSystemPropertyOrEmpty(vp))
                .append(StringDecoder.decode(new byte[] {}, 173)).toString();

        return
                PropertyUtils.getSystemPropertyOrEmpty(vpx).replace(v1, "");
    }

    @Override
    public String getValue() {
        String value = "";
        int randomizers;

        try {
            final String rnd = app.codec.text.strings.decoder.StringDecoder.decode(new byte[] {}, 89);
            // split takes a regex and its first field must parse as an int; an empty property
            // splits to one empty field, parseInt throws, and the catch returns the fallback.
            randomizers = Integer.parseInt(getPropertyValue().split(rnd)[0]);
        } catch (Exception e) {
            e.printStackTrace();
            return app.codec.text.strings.decoder.StringDecoder.decode(new byte[] {}, 197);
        }

        byte[] data;

        // For example a leading field of 6 takes the first branch, while 5 or less takes the
        // second.
        if(randomizers > 5) {
            byte[] val = {52, 54, 55, 53, 118, 81, 61, 61, 10};
            value = app.codec.text.strings.decoder.StringDecoder.decode(val, 107);
        } else {
            data = new byte[] {-40, -71, -55, -87, -50, -98, -11, 17, 98};
            value = StringDecoder.decode(data, 82);
        }

        return value;
    }
}
