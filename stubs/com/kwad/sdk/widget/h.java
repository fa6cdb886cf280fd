// Stand-in for the SDK type com.kwad.sdk.widget.h, which this repository lacks: hands a view's taps to its listener.
package com.kwad.sdk.widget;

import android.content.Context;
import android.view.View;

public class h {
    public h(Context context, final View view, final d listener) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.b(v);
            }
        });
    }
}
