// Stand-in for the SDK interface com.kwad.sdk.core.webview.c.c, which this repository lacks: hands a JS bridge call's result back to the page.
package com.kwad.sdk.core.webview.c;

public interface c {
    void a(com.kwad.sdk.core.JsonModel result);
}
