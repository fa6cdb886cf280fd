// Stand-in for the SDK class com.kwad.sdk.core.JsonParserCreator, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core;

public class JsonParserCreator<T0> {
    public JsonParserCreator() {
    }
    public com.kwad.sdk.core.JsonModel create() { return null; }
    public com.kwad.sdk.apk.ApkDownloadInfo createInstance() { return null; }
    public com.kwad.sdk.core.JsonModel newInstance() { return null; }
}
