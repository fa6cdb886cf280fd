// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class WebCardRegisterLiveMessageListener {
    public WebCardRegisterLiveMessageListener() {
    }
    public static class AdLiveMessageInfoList {
        public java.util.ArrayList adLiveMessageInfos;
        public AdLiveMessageInfoList() {
        }
        public static class AdLiveMessageItemInfo {
            public void parseJson(org.json.JSONObject p0) { }
            public java.lang.String content;
            public java.lang.String userName;
            public AdLiveMessageItemInfo() {
            }
        }
    }
}
