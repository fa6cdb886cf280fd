// Stand-in for the bundled ad SDK class com.ss.android.socialbase.downloader.qv.fb, which this repository lacks: a plain class with only the members its callers use.
package com.ss.android.socialbase.downloader.qv;

public class fb {
    public org.json.JSONObject vf() { return null; }
}
