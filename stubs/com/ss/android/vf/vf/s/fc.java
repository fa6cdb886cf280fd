// Stand-in for the bundled ad SDK class com.ss.android.vf.vf.s.fc, which this repository lacks: a plain class with only the members its callers use.
package com.ss.android.vf.vf.s;

public interface fc {
    boolean s(com.ss.android.vf.vf.m.m target, com.ss.android.socialbase.downloader.uv.m downloadInfo);
    boolean vf(com.ss.android.vf.vf.m.m target, com.ss.android.socialbase.downloader.uv.m downloadInfo);
    boolean vf(com.ss.android.vf.vf.m.m target);
}
