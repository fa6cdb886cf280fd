// Stand-in for the SDK class com.kwad.sdk.commercial.monitor.AdEventBuilder, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.commercial.monitor;

public class AdEventBuilder {
    public java.lang.String actionKey;
    public java.lang.String actionValue;
    public AdEventBuilder() {
    }
    public static AdEventBuilder create() { return new AdEventBuilder(); }
}
