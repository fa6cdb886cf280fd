// Stand-in for the SDK class com.kwad.sdk.context.ViewInflateHelper, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.context;

public class ViewInflateHelper {
    public ViewInflateHelper() {
    }
}
