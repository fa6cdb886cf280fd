// Stand-in for the SDK view com.kwad.components.core.overlay.OverlayView, which this repository lacks: a plain full-size view laid over
// the activity's content; a tap on it dismisses the overlay.
package com.kwad.components.core.overlay;

import android.content.Context;
import android.widget.FrameLayout;

import com.kwad.sdk.core.response.model.AdTemplate;

public class OverlayView extends FrameLayout {
    public OverlayView(Context context, AdTemplate adTemplate, final Dismissable dismissable) {
        super(context);
        setOnClickListener(v -> dismissable.dismiss());
    }
}
