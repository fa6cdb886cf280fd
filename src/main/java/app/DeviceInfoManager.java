package app;

import app.cache.store.ConfigStore;
import app.deviceinfo.EventTracker;

// Reads the device facts that the analytics events carry once at start, so the id is kept from then on.
public class DeviceInfoManager {
    private static DeviceInfoManager instance;

    public static synchronized DeviceInfoManager getInstance() {
        if (instance == null) {
            instance = new DeviceInfoManager();
        }
        return instance;
    }

    public void initDeviceInfo() {
        ConfigStore.getInstance().getDeviceUuid(EventTracker.getInstance().appContext);
    }
}
