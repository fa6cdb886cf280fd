// Stand-in for the SDK class com.kwad.components.core.urlReplace.UrlReplacer, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.urlReplace;

public class UrlReplacer {
    public UrlReplacer() {
    }
    public void cancel() { }
    public void replace(java.lang.String p0, com.kwad.components.core.urlReplace.UrlReplaceCallback p1) { }
}
