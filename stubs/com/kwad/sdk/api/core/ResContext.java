// Stand-in for the SDK class com.kwad.sdk.api.core.ResContext, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.api.core;

public class ResContext {
    public ResContext() {
    }
}
