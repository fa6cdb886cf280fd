// Stand-in for the SDK interface com.kwad.sdk.core.webview.c.a, which this repository lacks: a JS bridge handler (key, call, destroy).
package com.kwad.sdk.core.webview.c;

public interface a {
    String getKey();

    void a(String params, c jsCallback);

    void onDestroy();
}
