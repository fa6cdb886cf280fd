// Stands in for the ad SDK class com.bytedance.sdk.component.panglearmor.ArmorEncryptor (a native encryptor), which this repository does not hold: not supported here, so it encrypts nothing; only the members its callers use.
package com.bytedance.sdk.component.panglearmor;

public class ArmorEncryptor {
    private static final ArmorEncryptor INSTANCE = new ArmorEncryptor();

    public static boolean isSupported() { return false; }
    public static ArmorEncryptor getInstance() { return INSTANCE; }
    public byte[] encrypt(byte[] data) { return null; }
}
