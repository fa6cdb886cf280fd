// Stands in for the app-download library com.ss.android.downloadlib (with its socialbase downloader), bundled with the ad SDK and served by no registry: the parameters of a download dialog (texts, icon, context, style and its click callback); only the members AdDownloadHelper calls. It downloads and opens nothing.
package com.ss.android.vf.vf.cy;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

public class m {
    public Context vf_4;
    public String s;
    public String m_3;
    public String cy;
    public String qv;
    public Drawable uv;
    public int b;
    public OnClick ei;

    public interface OnClick {
        void vf(DialogInterface dialog);
        void s(DialogInterface dialog);
        void m(DialogInterface dialog);
    }
}
