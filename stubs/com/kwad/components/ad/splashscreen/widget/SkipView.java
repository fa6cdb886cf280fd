// Stand-in for the SDK view com.kwad.components.ad.splashscreen.widget.SkipView, which this repository lacks: what a skip button tells.
package com.kwad.components.ad.splashscreen.widget;

public class SkipView {
    public interface OnViewListener {
        void onCountdownTick(int second);

        void onSkipClick();

        void onCountdownEnd();
    }
}
