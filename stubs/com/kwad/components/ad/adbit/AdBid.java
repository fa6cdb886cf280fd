// Stand-in for the SDK class com.kwad.components.ad.adbit.AdBid, which this repository lacks: only the members its callers use.
package com.kwad.components.ad.adbit;

public class AdBid {
    public int bidEcpm;
    public long creativeId;
    public long ecpm;
    public java.lang.String materialId;
    public java.lang.String winNoticeUrl;
    public AdBid() {
    }
}
