// Stands in for the app-download library com.ss.android.downloadlib (with its socialbase downloader), bundled with the ad SDK and served by no registry: the store of download models by url; only the members AdDownloadHelper calls. It downloads and opens nothing.
package com.ss.android.downloadlib.addownload.s;

public class x {
    private static final x INSTANCE = new x();

    public static x vf() { return INSTANCE; }
    public com.ss.android.s.vf.s.s vf(String url) { return null; }
    public com.ss.android.downloadlib.addownload.s.x.Model qv(long id) { return new Model(); }

    /** The download model kept under an id; the stand-in keeps no extra json. */
    public static class Model {
        public org.json.JSONObject uv() { return null; }
    }
}
