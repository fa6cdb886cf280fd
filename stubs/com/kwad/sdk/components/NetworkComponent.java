// Stand-in for the SDK class com.kwad.sdk.components.NetworkComponent, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.components;

public class NetworkComponent {
    public NetworkComponent() {
    }
    public java.lang.String getIpAddress() { return null; }
}
