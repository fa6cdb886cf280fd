// Stand-in for the SDK interface com.kwad.sdk.core.page.PageListener, which this repository lacks: hears an ad page's life
// (resume, leave; a web page's start, finish and HTTP errors). Each is empty unless the listener needs it.
package com.kwad.sdk.core.page;

public interface PageListener {
    default void onPageResume() { }
    default void onPageLeave() { }
    default void onPageStart() { }
    default void onPageFinished() { }
    default void onReceivedHttpError(int p0, java.lang.String p1, java.lang.String p2) { }
}
