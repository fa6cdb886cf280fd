// Stand-in for the SDK type com.kwad.sdk.widget.d, which this repository lacks: hears taps and slides on a view.
package com.kwad.sdk.widget;

import android.view.View;

public interface d {
    void a(View view);

    void b(View view);
}
