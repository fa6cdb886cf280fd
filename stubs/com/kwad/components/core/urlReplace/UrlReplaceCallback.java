// Stand-in for the SDK class com.kwad.components.core.urlReplace.UrlReplaceCallback, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.urlReplace;

public class UrlReplaceCallback {
    public UrlReplaceCallback() {
    }
}
