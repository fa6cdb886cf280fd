// Stand-in for the SDK type com.kwad.sdk.widget.ClickAreaHelper, which this repository lacks: hands a view's clicks to its card listener.
package com.kwad.sdk.widget;

import android.view.View;

public class ClickAreaHelper {
    public ClickAreaHelper(final View view, final CardClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCardClick(v);
            }
        });
    }
}
