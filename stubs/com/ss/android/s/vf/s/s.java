// Stands in for the app-download library com.ss.android.downloadlib (with its socialbase downloader), bundled with the ad SDK and served by no registry: a download model of a url; only the members AdDownloadHelper calls. It downloads and opens nothing.
package com.ss.android.s.vf.s;

public class s {
    public org.json.JSONObject uv() { return null; }
}
