package app.ads.core.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.ads.config.AdRequest;

/** The view that holds one loaded feed ad of a request, in a given style. */
public class FeedAdHolder extends FrameLayout {
    private final AdRequest adRequest;
    private String style;

    public FeedAdHolder(Context context, AdRequest adRequest) {
        super(context);
        this.adRequest = adRequest;
    }

    public AdRequest getAdRequest() {
        return adRequest;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    /** Puts the ad's own view in the holder, in place of any earlier one. */
    public void setAdView(View view) {
        removeAllViews();
        addView(view);
    }
}
