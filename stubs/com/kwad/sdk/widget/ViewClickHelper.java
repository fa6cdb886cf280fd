// Stand-in for the SDK class com.kwad.sdk.widget.ViewClickHelper, which this repository lacks: hands a view's clicks to its listener as area clicks.
package com.kwad.sdk.widget;

import android.content.Context;
import android.view.View;

public class ViewClickHelper {
    public ViewClickHelper(Context context, final View view, final ViewClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAreaClick(v);
            }
        });
    }
}
