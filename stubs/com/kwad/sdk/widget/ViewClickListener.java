// Stand-in for the SDK interface com.kwad.sdk.widget.ViewClickListener, which the first commit lacks: hears clicks on an ad view's area
// and on its template.
package com.kwad.sdk.widget;

public interface ViewClickListener {
    void onAreaClick(android.view.View view);

    void onTemplateClick(android.view.View view);
}
