// Stand-in for the SDK type com.kwad.sdk.widget.CardClickListener, which this repository lacks: hears clicks on a card and on its area.
package com.kwad.sdk.widget;

import android.view.View;

public interface CardClickListener {
    void onAreaClick(View view);

    void onCardClick(View view);
}
