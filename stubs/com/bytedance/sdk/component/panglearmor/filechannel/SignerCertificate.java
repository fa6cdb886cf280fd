// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.panglearmor.filechannel.SignerCertificate, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.panglearmor.filechannel;

public class SignerCertificate {
    public SignerCertificate(java.lang.String p0, byte[] p1) {}
    public byte[] getEncoded() { return null; }
    public Object getSubject() { return null; }
    public SignerCertificate() {}
}
