// Stand-in for the SDK interface com.kwad.sdk.device.ExternalIdProvider, which this repository lacks: the device ids a provider hands out.
package com.kwad.sdk.device;

public interface ExternalIdProvider {
    String getImei();

    String getMeid();

    String getAndroidId();

    String getIccId();

    String getOaid();
}
