// Stand-in for the SDK class com.kwad.sdk.components.EgidComponent, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.components;

public class EgidComponent {
    public EgidComponent() {
    }
    public com.kwad.sdk.core.crypto.RequestCrypto createStorage() { return null; }
    public java.lang.Class getComponentsType() { return null; }
    public java.lang.String getDeviceId() { return null; }
    public void init(android.content.Context p0) { }
    public int priority() { return 0; }
    public void setEgid2(java.lang.String p0) { }
    public void setUpdateTime(long p0) { }
}
