// Stand-in for the SDK class com.kwad.components.ad.splashscreen.widget.SkipView, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.splashscreen.widget;

public class SkipView {
    public SkipView() {
    }
    public static class OnViewListener {
        public OnViewListener() {
        }
        public void onCountdownEnd() { }
        public void onCountdownTick(int p0) { }
        public void onSkipClick() { }
    }
}
