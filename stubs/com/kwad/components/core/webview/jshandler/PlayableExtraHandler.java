// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.PlayableExtraHandler, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class PlayableExtraHandler {
    public PlayableExtraHandler() {
    }
    public static class PlayableExtraParams {
        public java.lang.String playableExtraData;
        public PlayableExtraParams() {
        }
    }
}
