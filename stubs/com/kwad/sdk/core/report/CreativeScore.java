// Stand-in for the SDK class com.kwad.sdk.core.report.CreativeScore, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.report;

public class CreativeScore {
    public long creativeId;
    public int itemType;
    public long llsid;
    public int score;
    public java.lang.String source;
    public CreativeScore() {
    }
}
