// Stand-in for the SDK interface com.kwad.components.ad.widget.listener.WidgetShowListener, which this repository lacks: hears a widget window shown and dismissed.
package com.kwad.components.ad.widget.listener;

public interface WidgetShowListener {
    void onShow();

    void onDismiss();
}
