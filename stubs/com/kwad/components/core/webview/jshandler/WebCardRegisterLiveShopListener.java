// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.WebCardRegisterLiveShopListener, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class WebCardRegisterLiveShopListener {
    public WebCardRegisterLiveShopListener() {
    }
    public static class AdLiveItemShopInfo {
        public java.lang.String price;
        public int status;
        public java.lang.String title;
        public java.lang.String url;
        public AdLiveItemShopInfo() {
        }
    }
}
