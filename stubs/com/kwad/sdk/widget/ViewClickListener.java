// Stand-in for the SDK interface com.kwad.sdk.widget.ViewClickListener, which this repository lacks: hears clicks on an ad view (its
// area, its template, a plain click, a click on derived material). Each is empty unless the listener needs it.
package com.kwad.sdk.widget;

public interface ViewClickListener {
    default void onAreaClick(android.view.View view) { }

    default void onTemplateClick(android.view.View view) { }

    default void onClick(android.view.View view) { }

    default void onDerivativeClick(android.view.View view) { }
}
