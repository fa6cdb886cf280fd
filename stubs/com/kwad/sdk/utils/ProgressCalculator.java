// Stand-in for the SDK class com.kwad.sdk.utils.ProgressCalculator, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class ProgressCalculator {
    public ProgressCalculator() {
    }
    public static int calculate(java.lang.String p0, boolean p1, boolean p2, int p3) { return 0; }
    public static int calculate(java.lang.String p0, long p1, boolean p2, int p3) { return 0; }
}
