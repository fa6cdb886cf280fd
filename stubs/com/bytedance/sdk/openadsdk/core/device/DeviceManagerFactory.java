// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device.DeviceManagerFactory, which this repository lacks: it keeps the context it is started with.
package com.bytedance.sdk.openadsdk.core.device;

import android.content.Context;

public class DeviceManagerFactory {
    private static final DeviceManagerFactory INSTANCE = new DeviceManagerFactory();
    private Context context;

    public static DeviceManagerFactory getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
    }
}
