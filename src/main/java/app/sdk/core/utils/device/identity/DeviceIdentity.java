package app.sdk.core.utils.device.identity;

import com.cytezo.DeviceInfo;

/** The two ids the device is known by: first the kept advertising id, second the kept random id. */
public final class DeviceIdentity {
    private static final DeviceIdentity INSTANCE = new DeviceIdentity();

    private DeviceIdentity() {
    }

    public static DeviceIdentity getInstance() {
        return INSTANCE;
    }

    public String getFirst() {
        return DeviceInfo.getPrimaryId();
    }

    public String getSecond() {
        return DeviceInfo.getSecondaryId();
    }
}
