// Stand-in for the SDK type com.kwad.components.core.webview.tachikoma.model.SkipToEndInfo, which this repository lacks: a card's request to skip the video to its end, with the time played.
package com.kwad.components.core.webview.tachikoma.model;

public class SkipToEndInfo {
    public long playTimeSeconds;
}
