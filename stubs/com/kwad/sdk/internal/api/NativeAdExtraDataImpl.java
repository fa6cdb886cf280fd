// Stand-in for the SDK class com.kwad.sdk.internal.api.NativeAdExtraDataImpl, which this repository lacks: only the members its callers use.
package com.kwad.sdk.internal.api;

public class NativeAdExtraDataImpl {
    public boolean enableRotate;
    public boolean enableShake;
    public int showLiveStatus;
    public int showLiveStyle;
    public NativeAdExtraDataImpl() {
    }
    public void parseJson(org.json.JSONObject p0) { }
}
