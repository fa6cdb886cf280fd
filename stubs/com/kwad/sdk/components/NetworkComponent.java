// Stand-in for the SDK class com.kwad.sdk.components.NetworkComponent, which the first commit lacks: the network component; only the members its callers use.
package com.kwad.sdk.components;

public interface NetworkComponent {
    String getIpAddress();
}
