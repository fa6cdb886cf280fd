// Stand-in for the SDK class com.kwad.components.offline.api.InitCallBack, which the first commit lacks: only the members its callers use.
package com.kwad.components.offline.api;

public class InitCallBack {
    public InitCallBack() {
    }
    public void onConfigChanged(com.kwad.sdk.core.response.model.SdkConfigData p0) { }
    public void onConfigRefreshed() { }
    public void onError(int p0) { }
    public void onSuccess(boolean p0) { }
}
