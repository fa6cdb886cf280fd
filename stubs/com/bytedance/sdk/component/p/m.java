// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.p.m, which this repository lacks: the SDK's web view holder, with only the settings its callers change.
package com.bytedance.sdk.component.p;

public class m {
    public void removeJavascriptInterface(String name) { }
    public void setAllowFileAccess(boolean v) { }
    public void setAllowFileAccessFromFileURLs(boolean v) { }
    public void setAllowUniversalAccessFromFileURLs(boolean v) { }
    public void setBlockNetworkImage(boolean v) { }
    public void setDisplayZoomControls(boolean v) { }
    public void setDomStorageEnabled(boolean v) { }
    public void setJavaScriptEnabled(boolean v) { }
    public void setLayerType(int type, android.graphics.Paint paint) { }
    public void setLoadWithOverviewMode(boolean v) { }
    public void setMediaPlaybackRequiresUserGesture(boolean v) { }
    public void setMixedContentMode(int mode) { }
    public void setSavePassword(boolean v) { }
    public void setSupportZoom(boolean v) { }
    public void setUseWideViewPort(boolean v) { }
}
