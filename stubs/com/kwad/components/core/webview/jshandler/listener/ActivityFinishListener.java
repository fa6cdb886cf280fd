// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.listener.ActivityFinishListener, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler.listener;

public class ActivityFinishListener {
    public ActivityFinishListener() {
    }
    public void finishActivity() { }
    public void onBind() { }
    public void onCreate() { }
    public void onUnbind() { }
}
