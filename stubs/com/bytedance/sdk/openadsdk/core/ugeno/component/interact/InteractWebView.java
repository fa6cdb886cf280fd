// Stand-in for the bundled ad SDK view com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractWebView, which this repository lacks: a plain WebView that keeps what the ugeno renderer hands it.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bytedance.adsdk.ugeno.model.ImageSource;
import com.bytedance.sdk.component.widget.web.MaterialMeta;

import java.util.Map;

public class InteractWebView extends WebView {
    private Map<String, Object> extraMap;
    private ImageSource ugenContext;
    private MaterialMeta materialMeta;

    public InteractWebView(Context context) { super(context); }

    public void setUGenExtraMap(Map<String, Object> p0) { extraMap = p0; }
    public void setUGenContext(ImageSource p0) { ugenContext = p0; }
    public void setMaterialMeta(MaterialMeta p0) { materialMeta = p0; }
    public void setupSettings() { getSettings().setJavaScriptEnabled(true); }
    public void setupClient() { setWebViewClient(new WebViewClient()); }
}
