// Stand-in for the SDK class com.kwad.sdk.crash.CrashInfo, which this repository lacks: only the members its callers use.
package com.kwad.sdk.crash;

public class CrashInfo {
    public double crashRate;
    public java.util.List logcat;
    public java.util.List tags;
    public java.util.List threads;
    public CrashInfo() {
    }
}
