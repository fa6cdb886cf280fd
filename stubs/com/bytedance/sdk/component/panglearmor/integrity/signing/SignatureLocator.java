// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.panglearmor.integrity.signing.SignatureLocator, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.panglearmor.integrity.signing;

public class SignatureLocator {
    public static Object locate(com.bytedance.sdk.component.panglearmor.filechannel.SigningBlock p0) { return null; }
}
