// Stand-in for the SDK class com.kwad.sdk.api.proxy.IServiceProxy, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.api.proxy;

public class IServiceProxy {
    public IServiceProxy() {
    }
    public void onBind(android.app.Service p0, android.content.Intent p1) { }
    public void onCreate(android.app.Service p0) { }
    public void onDestroy(android.app.Service p0) { }
    public void onRebind(android.app.Service p0, android.content.Intent p1) { }
    public int onStartCommand(android.app.Service p0, android.content.Intent p1, int p2, int p3) { return 0; }
    public void onUnbind(android.app.Service p0, android.content.Intent p1) { }
}
