// Stand-in for the SDK type com.kwad.components.core.urlReplace.UrlReplaceCallback, which this repository lacks: hears the URL a jump was replaced with.
package com.kwad.components.core.urlReplace;

public interface UrlReplaceCallback {
    void onSuccess(String url);
}
