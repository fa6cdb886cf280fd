// Stand-in for the SDK type com.kwad.components.core.crash.SdkExceptionReporter, which this repository lacks: hands the SDK's caught exceptions to its service provider.
package com.kwad.components.core.crash;

import com.kwad.sdk.service.ServiceProvider;

public final class SdkExceptionReporter {
    public static void reportSdkCaughtException(Throwable throwable) {
        ServiceProvider.reportSdkCaughtException(throwable);
    }
}
