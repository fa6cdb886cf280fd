// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.AppStatusJsHandler, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class AppStatusJsHandler {
    public AppStatusJsHandler() {
    }
    public static class DownloadStatus {
        public int progress;
        public long soFarBytes;
        public int status;
        public int subStatus;
        public long totalBytes;
        public DownloadStatus() {
        }
    }
    public static class JsAppInfo {
        public java.lang.String downloadUrl;
        public java.lang.String packageName;
        public JsAppInfo() {
        }
    }
}
