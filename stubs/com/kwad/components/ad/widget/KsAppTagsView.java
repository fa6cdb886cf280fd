// Stand-in for the SDK view com.kwad.components.ad.widget.KsAppTagsView, which this repository lacks: an app's tags in a row.
package com.kwad.components.ad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class KsAppTagsView extends LinearLayout {
    public KsAppTagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAppTags(List<?> tags) {
        removeAllViews();
        for (Object tag : tags) {
            TextView view = new TextView(getContext());
            view.setText(String.valueOf(tag));
            addView(view);
        }
    }
}
