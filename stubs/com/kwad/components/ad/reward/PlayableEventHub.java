// Stand-in for the SDK class com.kwad.components.ad.reward.PlayableEventHub, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.reward;

public class PlayableEventHub {
    public PlayableEventHub() {
    }
    public static com.kwad.sdk.core.webview.KsAdWebView getInstance() { return null; }
}
