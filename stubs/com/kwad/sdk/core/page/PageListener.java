// Stand-in for the SDK class com.kwad.sdk.core.page.PageListener, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.page;

public class PageListener {
    public PageListener() {
    }
    public void onBind() { }
    public void onCountdownEnd() { }
    public void onCountdownTick(int p0) { }
    public void onPageFinished() { }
    public void onPageLeave() { }
    public void onPageResume() { }
    public void onPageStart() { }
    public void onReceivedHttpError(int p0, java.lang.String p1, java.lang.String p2) { }
    public void onSkipClick() { }
    public void onUnbind() { }
}
