// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.WebCardRegisterLiveShopListener, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class WebCardRegisterLiveShopListener {
    public WebCardRegisterLiveShopListener() {
    }
    public static class AdLiveItemShopInfo {
        public java.lang.StringBuilder price;
        public int status;
        public java.lang.String title;
        public java.lang.String url;
        public AdLiveItemShopInfo() {
        }
    }
}
