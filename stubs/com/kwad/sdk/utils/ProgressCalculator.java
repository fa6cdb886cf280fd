// Stand-in for the SDK type com.kwad.sdk.utils.ProgressCalculator, which this repository lacks: a download's progress in percent.
package com.kwad.sdk.utils;

public final class ProgressCalculator {
    public static int calculate(long soFarBytes, long totalBytes, boolean hasInstallPermission, int installRetryCount) {
        if (totalBytes <= 0) {
            return 0;
        }
        return (int) Math.min(100L, Math.max(0L, soFarBytes * 100L / totalBytes));
    }
}
