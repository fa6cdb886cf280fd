// Stand-in for Umeng's crash SDK callback (extra text attached to a crash report), not rebuilt.
package com.umeng.umcrash;

public interface UMCrashCallback {
    String onCallback();
}
