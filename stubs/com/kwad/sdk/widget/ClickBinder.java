// Stand-in for the SDK class com.kwad.sdk.widget.ClickBinder, which this repository lacks: hands a view's clicks to its listener.
package com.kwad.sdk.widget;

import android.view.View;

public class ClickBinder {
    public ClickBinder(View view, final ViewClickListener listener) {
        view.setOnClickListener(listener::onClick);
    }
}
