// Stand-in for the bundled ad SDK class com.ss.android.socialbase.downloader.qv.bj, which this repository lacks: a plain class with only the members its callers use.
package com.ss.android.socialbase.downloader.qv;

public class bj {
    public boolean vf(android.content.Intent p0) { return false; }
}
