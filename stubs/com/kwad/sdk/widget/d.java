// Stand-in for the SDK class com.kwad.sdk.widget.d, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.widget;

public class d {
    public d() {
    }
    public void a(android.view.View p0) { }
    public void b(android.view.View p0) { }
    public void onUnbind() { }
}
