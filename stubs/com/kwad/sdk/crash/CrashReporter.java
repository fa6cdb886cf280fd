// Stand-in for the SDK class com.kwad.sdk.crash.CrashReporter, which this repository lacks: the SDK crash reporter's package filters
// (none set here); only the members its callers use.
package com.kwad.sdk.crash;

public class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public String[] getIncludedPrefixes() {
        return new String[0];
    }

    public String[] getExcludedPrefixes() {
        return new String[0];
    }
}
