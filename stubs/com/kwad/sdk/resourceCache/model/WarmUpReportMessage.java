// Stand-in for the SDK class com.kwad.sdk.resourceCache.model.WarmUpReportMessage, which this repository lacks: only the members its callers use.
package com.kwad.sdk.resourceCache.model;

public class WarmUpReportMessage {
    public java.lang.String configItems;
    public int downloadStatus;
    public long freeDisk;
    public java.lang.String localItems;
    public java.lang.String resourceKey;
    public int resourceType;
    public java.lang.String url;
    public WarmUpReportMessage() {
    }
}
