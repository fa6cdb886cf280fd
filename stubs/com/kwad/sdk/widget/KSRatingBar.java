// Stand-in for the SDK view com.kwad.sdk.widget.KSRatingBar, which this repository lacks: an app's star score.
package com.kwad.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class KSRatingBar extends RatingBar {
    public KSRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStar(float score) {
        setRating(score);
    }
}
