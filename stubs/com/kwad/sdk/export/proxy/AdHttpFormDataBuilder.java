// Stand-in for the SDK interface com.kwad.sdk.export.proxy.AdHttpFormDataBuilder, which this repository lacks: takes a form's parts.
package com.kwad.sdk.export.proxy;

public interface AdHttpFormDataBuilder {
    void addFormDataPart(String key, String value);

    void addFormDataPart(String key, String filename, String mediaType, byte[] data);
}
