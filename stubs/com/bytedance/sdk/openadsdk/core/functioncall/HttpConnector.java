// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.functioncall.HttpConnector, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.functioncall;

public class HttpConnector {
    // Opens no connection: the stand-in reaches no network.
    public static Result open(String url, java.util.List<com.ss.android.socialbase.downloader.uv.cy> headers) { return null; }
    public static class Result {
        public java.net.HttpURLConnection connection;
        public int code;
        public java.io.InputStream inputStream;
        public java.util.Map<String, String> responseHeaders;
    }
}
