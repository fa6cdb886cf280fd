// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.H5DataHandler, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class H5DataHandler {
    public H5DataHandler() {
    }
    public static class H5Data {
        public java.lang.String data;
        public H5Data() {
        }
    }
}
