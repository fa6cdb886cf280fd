// Stand-in for the SDK class com.kwad.sdk.device.IdProvider, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.device;

public class IdProvider {
    public IdProvider() {
    }
    public java.lang.String getAndroidId() { return null; }
    public java.lang.String getIccId() { return null; }
    public java.lang.String getImei() { return null; }
    public java.lang.String getMeid() { return null; }
    public java.lang.String getOaid() { return null; }
}
