// Stand-in for the SDK class com.kwad.sdk.components.NetworkComponent, which this repository lacks: the network component; only the members its callers use.
package com.kwad.sdk.components;

public interface NetworkComponent {
    String getIpAddress();
}
