// Stand-in for the SDK class com.kwad.components.ad.splashscreen.g, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.splashscreen;

public class g {
    public g() {
    }
    public void J() { }
    public void S(int p0) { }
    public void a(double p0) { }
    public void a(float p0, float p1, float p2, float p3) { }
    public void b(com.kwad.sdk.core.adlog.c.b p0) { }
    public void bt() { }
    public void c(android.view.MotionEvent p0) { }
    public void fc() { }
    public void i(int p0, java.lang.String p1) { }
    public void initView() { }
    public void kV() { }
    public void lC() { }
    public void lD() { }
    public void lE() { }
    public void lF() { }
    public void lG() { }
    public void onCreate() { }
    public void onUnbind() { }
}
