// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.panglearmor.integrity.signing.scheme.block.reader.SignerReader, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.panglearmor.integrity.signing.scheme.block.reader;

public class SignerReader {
    public static java.util.Collection<? extends com.bytedance.sdk.component.panglearmor.filechannel.SignerCertificate> readSigners(com.bytedance.sdk.component.panglearmor.filechannel.SigningBlock p0, java.lang.Object p1) { return null; }
}
