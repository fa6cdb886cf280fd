// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.panglearmor.SignatureVerifier, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.panglearmor;

public class SignatureVerifier {
    public static boolean isValid(String p0) { return false; }
    public static boolean verify(String p0, String p1) { return false; }
}
