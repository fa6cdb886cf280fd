// Stand-in for the SDK class com.kwad.components.core.request.model.builder.RequestBuilder, which this repository lacks: only the members its callers use.
package com.kwad.components.core.request.model.builder;

public class RequestBuilder {
    public RequestBuilder() {
    }
    public Object build() { return null; }
    public com.kwad.components.core.request.model.builder.RequestBuilder setImpInfo(com.kwad.components.core.request.model.ImpInfo p0) { return null; }
    public com.kwad.components.core.request.model.builder.RequestBuilder setLimited(boolean p0) { return null; }
    public com.kwad.components.core.request.model.builder.RequestBuilder setListener(com.kwad.components.core.request.RequestListener p0) { return null; }
}
