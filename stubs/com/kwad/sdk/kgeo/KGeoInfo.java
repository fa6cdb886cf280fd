// Stand-in for the SDK class com.kwad.sdk.kgeo.KGeoInfo, which this repository lacks: only the members its callers use.
package com.kwad.sdk.kgeo;

public class KGeoInfo {
    public double latitude;
    public double longitude;
    public int range;
    public int rate;
    public KGeoInfo() {
    }
}
