// Stand-in for the SDK class com.kwad.sdk.device.ExternalIdProvider, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.device;

public class ExternalIdProvider {
    public ExternalIdProvider() {
    }
    public Object getAndroidId() { return null; }
    public Object getIccId() { return null; }
    public Object getImei() { return null; }
    public Object getMeid() { return null; }
    public Object getOaid() { return null; }
}
