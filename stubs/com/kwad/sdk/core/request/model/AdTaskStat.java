// Stand-in for the SDK class com.kwad.sdk.core.request.model.AdTaskStat, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.request.model;

public class AdTaskStat {
    public int adStyle;
    public int count;
    public int taskType;
    public long timestamp;
    public AdTaskStat() {
    }
}
