/*
 * Hands out one of two lazily created, process-wide providers: a DeviceInfoCollector when device
 * collection is requested, and a NullDeviceInfo otherwise. The chosen instance is shared by every
 * caller, and each request logs its arguments and the provider it returns.
 */
package com.kwad.sdk.core.device;

import app.codec.text.strings.primary.StringDecoder;

import com.kwad.sdk.core.log.Logger2;
import com.strings.codec.alt.AltStringDecoder;

public final class DeviceInfoFactory {
    private static DeviceInfoProvider realProvider;
    private static DeviceInfoProvider emptyProvider;

    public static DeviceInfoProvider getProvider(boolean collectDeviceInfo, boolean enabled) {
        String decode;
        Logger2.d(AltStringDecoder.decode(new byte[]{}, 122), new StringBuilder(AltStringDecoder.decode(new byte[]{}, 17)).append(collectDeviceInfo).append(AltStringDecoder.decode(new byte[]{}, 122)).append(enabled).toString());
        DeviceInfoProvider deviceInfoProvider = realProvider;
        DeviceInfoProvider deviceInfoProvider2;
        if (collectDeviceInfo) {
            if (deviceInfoProvider == null) {
                deviceInfoProvider = new DeviceInfoCollector();
                realProvider = deviceInfoProvider;
            }
            deviceInfoProvider2 = realProvider;
        } else {
            if (emptyProvider == null) {
                emptyProvider = new NullDeviceInfo();
            }
            deviceInfoProvider2 = emptyProvider;
        }
        // This runs on every request, so the last caller's value sets the enabled state for
        // everyone already holding the shared instance.
        deviceInfoProvider2.setEnabled(enabled);
        decode = AltStringDecoder.decode(new byte[]{}, 77);
        Logger2.d(decode, new StringBuilder(StringDecoder.decode(new byte[]{}, 6)).append(deviceInfoProvider2).toString());
        return deviceInfoProvider2;
    }
}
