// Stand-in for the SDK class com.kwad.sdk.internal.api.SplashExtraDataImpl, which this repository lacks: only the members its callers use.
package com.kwad.sdk.internal.api;

public class SplashExtraDataImpl {
    public boolean disableRotate;
    public boolean disableShake;
    public boolean disableSlide;
    public SplashExtraDataImpl() {
    }
    public void parseJson(org.json.JSONObject p0) { }
}
