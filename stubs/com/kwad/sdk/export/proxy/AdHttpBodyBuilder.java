// Stand-in for the SDK interface com.kwad.sdk.export.proxy.AdHttpBodyBuilder, which this repository lacks: fills a form body.
package com.kwad.sdk.export.proxy;

public interface AdHttpBodyBuilder {
    void buildFormData(AdHttpFormDataBuilder builder);
}
