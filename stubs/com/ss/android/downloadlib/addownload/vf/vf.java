// Stands in for the app-download library com.ss.android.downloadlib (with its socialbase downloader), bundled with the ad SDK and served by no registry: the install check run before leaving a page, with its done callback; only the members AdDownloadHelper calls. It downloads and opens nothing.
package com.ss.android.downloadlib.addownload.vf;

import android.app.Activity;

public class vf {
    private static final vf INSTANCE = new vf();

    public static vf vf() { return INSTANCE; }
    public boolean vf(Activity activity, boolean force, vf_2 callback) { return false; }

    public interface vf_2 {
        void vf();
    }
}
