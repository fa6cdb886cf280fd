// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.panglearmor.ArmorCipher, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.panglearmor;

public class ArmorCipher {
    public static com.bytedance.sdk.component.panglearmor.ArmorCipher getInstance() { return null; }
    public static boolean isCipherEnabled() { return false; }
    public String decrypt(String p0) { return null; }
    public byte[] encryptBytes(byte[] p0) { return null; }
    public byte[] decryptBytes(byte[] p0) { return null; }
    public String decryptString(String p0) { return null; }
}
