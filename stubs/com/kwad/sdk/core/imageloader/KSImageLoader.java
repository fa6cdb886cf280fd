// Stand-in for the SDK class com.kwad.sdk.core.imageloader.KSImageLoader, which this repository lacks: the SDK's image loader. Nothing
// is fetched here: the view shows the placeholder it is given.
package com.kwad.sdk.core.imageloader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class KSImageLoader {
    public static void loadCircleIcon(ImageView view, String url, Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }

    public static void loadAppIcon(ImageView view, String url, com.kwad.sdk.core.response.model.AdTemplate adTemplate, int radius) {
    }
}
