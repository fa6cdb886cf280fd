/*
 * Singleton that answers identifier queries by delegating to an ExternalIdProvider set through
 * setProvider. When no provider is set, each getter returns the same default JSON, built by
 * buildJson(false, "", 2). That JSON holds three entries: the boolean, the object and the int,
 * with both the boolean and the int stored as strings.
 */
package com.kwad.sdk.device;

import app.runtime.codec.strings.decode.StringDecoder;

import com.runtime.strings.cipher.TextDecoder;

import org.json.JSONObject;

import java.util.HashMap;

public class DeviceIdentifier implements IdProvider {
    /**
     * Static, so setProvider affects every caller of getInstance and may run before or after the
     * singleton exists.
     */
    private static ExternalIdProvider provider;
    private static volatile DeviceIdentifier instance = null;

    private DeviceIdentifier() {
    }

    public static DeviceIdentifier getInstance() {
        // The lock is taken only while instance is still null; the second check stops two threads
        // that both saw null from creating two objects.
        if (instance == null) {
            synchronized (DeviceIdentifier.class) {
                if (instance == null) {
                    instance = new DeviceIdentifier();
                }
            }
        }
        return instance;
    }

    private static String defaultJson() {
        return buildJson(false, "", 2);
    }

    public static void setProvider(ExternalIdProvider externalIdProvider) {
        provider = externalIdProvider;
    }

    @Override // com.kwad.sdk.device.IdProvider
    public final String getImei() {
        return provider != null ? provider.getImei() : defaultJson();
    }

    @Override // com.kwad.sdk.device.IdProvider
    public final String getMeid() {
        return provider != null ? provider.getMeid() : defaultJson();
    }

    @Override // com.kwad.sdk.device.IdProvider
    public final String getAndroidId() {
        return provider != null ? provider.getAndroidId() : defaultJson();
    }

    @Override // com.kwad.sdk.device.IdProvider
    public final String getIccId() {
        return provider != null ? provider.getIccId() : defaultJson();
    }

    @Override // com.kwad.sdk.device.IdProvider
    public final String getOaid() {
        return provider != null ? provider.getOaid() : defaultJson();
    }

    public static String buildJson(boolean z, Object obj, int i) {
        HashMap hashMap = new HashMap();
        hashMap.put(StringDecoder.decode(new byte[]{}, 59), String.valueOf(z));
        // obj is stored as given, not converted with String.valueOf, so JSONObject writes it
        // according to its own type.
        hashMap.put(TextDecoder.decode(new byte[]{}, 12), obj);
        hashMap.put(TextDecoder.decode(new byte[]{}, 161), String.valueOf(i));
        return new JSONObject(hashMap).toString();
    }
}
