// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.DownloadProgressHandler, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

/**
 * Three field-only holders with empty constructors; no code here fills them.
 */
public class DownloadProgressHandler {
    public DownloadProgressHandler() {
    }
    public static class DownloadProgressParams {
        public double progress;
        public double rate;
        public long soFarBytes;
        public int status;
        public long totalBytes;
        public DownloadProgressParams() {
        }
    }
    public static class ProgressData {
        public double percent;
        public long soFarBytes;
        public double speed;
        public int status;
        public long totalBytes;
        public ProgressData() {
        }
    }
    public static class RequestParams {
        public java.lang.String data;
        public RequestParams() {
        }
    }
}
