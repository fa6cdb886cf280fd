// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.LoadTypeHandler, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class LoadTypeHandler {
    public LoadTypeHandler() {
    }
    public static class LoadTypeData {
        public int loadType;
        public LoadTypeData() {
        }
    }
}
