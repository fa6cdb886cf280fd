// Stand-in for the SDK interface com.kwad.sdk.service.api.ExceptionCollector, which this repository lacks: the service that gathers
// the SDK's caught exceptions.
package com.kwad.sdk.service.api;

public interface ExceptionCollector {
    void gatherException(Throwable throwable);
}
