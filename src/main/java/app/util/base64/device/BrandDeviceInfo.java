package app.util.base64.device;

import android.os.Build;

/** The device info of the third group of brands: the brand and its build's incremental version. */
public class BrandDeviceInfo extends DeviceInfo {
    @Override
    public String getValue() {
        return Build.BRAND;
    }

    @Override
    public String getPropertyValue() {
        return Build.VERSION.INCREMENTAL;
    }
}
