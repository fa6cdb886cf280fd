// Stand-in for the SDK class com.kwad.sdk.core.oaid.binder.advertising.CallbackServiceProxy, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.oaid.binder.advertising;

public class CallbackServiceProxy {
    public CallbackServiceProxy() {
    }
    public CallbackServiceProxy(android.os.IBinder p0) {
    }
    public void registerCallback(com.kwad.sdk.core.oaid.AdvertisingIdHelper.OaidCallback p0) { }
    public void unregisterCallback(com.kwad.sdk.core.oaid.AdvertisingIdHelper.LimitCallback p0) { }
}
