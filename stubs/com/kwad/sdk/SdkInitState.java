// Stand-in for the SDK class com.kwad.sdk.SdkInitState, which the first commit lacks: only the members its callers use.
package com.kwad.sdk;

public class SdkInitState {
    public SdkInitState() {
    }
    public static com.kwad.sdk.core.webview.KsAdWebView getInstance() { return null; }
}
