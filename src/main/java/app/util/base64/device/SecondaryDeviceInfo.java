/*
 * Builds brand-specific readings from system properties, each choosing between two sources by
 * comparing a primary property with a decoded sentinel.
 */
package app.util.base64.device;

import android.text.TextUtils;

import app.util3.AppUtils;
import app.util.core.common.assets.PropertyUtils;

import com.strings.codec.decoder.StringDecoder;

public class SecondaryDeviceInfo extends DeviceInfo {
    @Override
    public String getPropertyValue() {
        final String bp = app.codec.text.strings.decoder.StringDecoder.decode(new byte[] {}, 76);
        final String vp = app.codec.text.strings.decoder.StringDecoder.decode(new byte[] {}, 168);
        final String val1 = PropertyUtils.getSystemPropertyOrEmpty(vp);
        final String val2 = StringDecoder.decode(new byte[] {}, 190);

        // A property equal to the sentinel is replaced by the one under bp.
        final String value = TextUtils.equals(val2, val1)
                ? PropertyUtils.getSystemPropertyOrEmpty(bp)
                : val1;

        final String excl = StringDecoder.decode(new byte[] {}, 87);

        // String.replace is literal, not a regex, and strips every occurrence of the decoded
        // marker, after the sentinel check has already run.
        return value.replace(excl, "");
    }

    @Override
    public String getValue() {
        final String vp = StringDecoder.decode(new byte[] {}, 54);
        final String bv = app.codec.text.strings.decoder.StringDecoder.decode(new byte[] {}, 216);
        final String bp = StringDecoder.decode(new byte[] {}, 76);

        // This key is decoded separately from vp, so vp_res is not necessarily the property under
        // vp.
        final String vp_res = PropertyUtils.getSystemPropertyOrEmpty(StringDecoder.decode(new byte[] {}, 167));

        final String val2 = app.codec.text.strings.decoder.StringDecoder.decode(new byte[] {}, 54);

        final boolean validate = TextUtils.equals(val2, vp_res);

        // On a sentinel match the result is bv, a decoded separator and the bp property joined;
        // otherwise AppUtils.appendDecodedStringBuild combines vp with vp_res.
        return validate
                ? AppUtils.newBuilderWithString(bv).append(app.codec.text.strings.decoder.StringDecoder.decode(new byte[] {}, 80))
                .append(PropertyUtils.getSystemPropertyOrEmpty(bp)).toString()
                : AppUtils.appendDecodedStringBuild(new byte[]{118}, 51, AppUtils.newBuilderWithString(vp), vp_res);
    }
}
