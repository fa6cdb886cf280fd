// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.CreativeStyleHandler, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class CreativeStyleHandler {
    public CreativeStyleHandler() {
    }
    public static class CreativeStyle {
        public int adStyle;
        public long creativeId;
        public CreativeStyle() {
        }
    }
}
