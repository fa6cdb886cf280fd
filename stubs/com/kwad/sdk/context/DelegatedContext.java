// Stand-in for the SDK class com.kwad.sdk.context.DelegatedContext, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.context;

public class DelegatedContext {
    public DelegatedContext() {
    }
}
