// Stand-in for the SDK class com.kwad.sdk.core.webview.offline.model.WebViewResponseDetail, which this repository lacks: the four
// response values of a packaged resource; its JSON is read by the SDK's WebViewStringParamsParser.
package com.kwad.sdk.core.webview.offline.model;

import com.kwad.sdk.core.json.parser.WebViewStringParamsParser;

public class WebViewResponseDetail implements com.kwad.sdk.core.JsonModel {
    public String primaryValue;
    public String secondaryValue;
    public String tertiaryValue;
    public String quaternaryValue;

    public WebViewResponseDetail() {
    }

    @Override
    public void parseJson(org.json.JSONObject json) {
        new WebViewStringParamsParser().parseJson(this, json);
    }
}
