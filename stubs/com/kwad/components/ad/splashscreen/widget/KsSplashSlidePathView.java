// Stand-in for the SDK class com.kwad.components.ad.splashscreen.widget.KsSplashSlidePathView, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.splashscreen.widget;

public class KsSplashSlidePathView {
    public KsSplashSlidePathView() {
    }
    public void getLocationOnScreen(int[] p0) { }
    public void post(com.kwad.sdk.utils.bg p0) { }
    public com.kwad.components.ad.splashscreen.widget.KsSplashSlidePathView setOnSlideTouchListener(com.kwad.sdk.mvp.a p0) { return null; }
    public static class a {
        public a() {
        }
        public void a(float p0, float p1, float p2, float p3) { }
        public void c(android.view.MotionEvent p0) { }
    }
}
