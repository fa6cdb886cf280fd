// Stand-in for the SDK interface com.kwad.sdk.components.EgidComponent, which this repository lacks: the device-fingerprint component.
package com.kwad.sdk.components;

import com.kwad.sdk.core.crypto.RequestCrypto;

public interface EgidComponent {
    void setUpdateTime(long updateTime);

    void setEgid2(String egid);

    String getDeviceId();

    RequestCrypto createStorage();
}
