// Stand-in for the SDK class com.kwad.sdk.core.response.model.FeedSlideConf, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.response.model;

public class FeedSlideConf {
    public int maxRange;
    public int minRange;
    public FeedSlideConf() {
    }
}
