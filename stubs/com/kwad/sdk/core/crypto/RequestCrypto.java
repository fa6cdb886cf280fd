// Stand-in for the SDK class com.kwad.sdk.core.crypto.RequestCrypto, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.crypto;

public class RequestCrypto {
    public RequestCrypto() {
    }
    public void addHeaders(java.util.Map<java.lang.String, java.lang.String> p0) { }
    public void addSignature(java.lang.String p0, java.util.Map<java.lang.String, java.lang.String> p1, java.lang.String p2) { }
    public java.lang.String encrypt(java.lang.String p0) { return null; }
    public java.lang.String getResponseData(java.lang.String p0) { return null; }
}
