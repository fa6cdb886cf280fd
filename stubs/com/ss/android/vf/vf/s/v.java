// Stand-in for the bundled ad SDK class com.ss.android.vf.vf.s.v, which this repository lacks: a plain class with only the members its callers use.
package com.ss.android.vf.vf.s;

public interface v {
    void vf(String category, String jsonBody, java.util.Map<String, Object> urlParams, bz callBack);
    void vf(String url, byte[] imageBytes, String contentType, int retryCount, bz callBack);
}
