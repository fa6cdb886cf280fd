/*
 * Widget that hosts an InteractWebView in a UGen layout. createView builds the web view, and
 * setAttribute records a URL attribute. render passes the extra map and context to the view,
 * configures its settings and client, and sets a material type from the widget data. It loads the
 * URL last, through setupComponents, so the page loads only into a configured view.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.support.strings.codec.bytes.TextDecoder;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.sdk.component.widget.web.MaterialMeta;
import com.support.strings.codec.StringDecoder;

import java.util.Map;

import org.json.JSONObject;

public class InteractWebViewRenderer extends BaseWidget {

    private Map<String, Object> extraMap;
    private String htmlUrl;

    public InteractWebViewRenderer(Context context) {
        super(context);
    }

    @Override
    public void render() {
        super.render();
        // The same map reference is kept in the field and handed to the web view.
        this.extraMap = imageSource.getExtraMap();
        ((InteractWebView) view).setUGenExtraMap(this.extraMap);
        ((InteractWebView) view).setUGenContext(imageSource);
        ((InteractWebView) view).setupSettings();
        ((InteractWebView) view).setupClient();

        JSONObject meta = getData();
        if (meta != null) {
            MaterialMeta mm = new MaterialMeta();
            // The type defaults to 0 when the data lacks the key; without widget data no
            // MaterialMeta is set at all.
            mm.setType(meta.optInt(TextDecoder.decode(new byte[]{}, 134), 0));
            ((InteractWebView) view).setMaterialMeta(mm);
        }


        setupComponents();
    }

    /**
     * Replaces the view field with a new web view on each call; render casts view, so createView
     * must run before render.
     */
    public InteractWebView applyTransforms() {
        view = new InteractWebView(context);
        return (InteractWebView) view;
    }

    @Override
    public View createView() {
        return applyTransforms();
    }

    @Override
    public void setAttribute(String key, String value) {
        super.setAttribute(key, value);
        if (key.equals(TextDecoder.decode(new byte[]{}, 236))) {
            // An empty value or one without the expected prefix is replaced with a fixed fallback
            // URL instead of being stored.
            if (TextUtils.isEmpty(value) || !value.startsWith(StringDecoder.decode(new byte[]{}, 76))) {
                htmlUrl = TextDecoder.decode(new byte[]{}, 87);
            } else {
                htmlUrl = value;
            }
        }
    }


    public void setupComponents() {
        // A URL that was never set falls back to a second decoded default before loading.
        if (TextUtils.isEmpty(htmlUrl)) {
            this.htmlUrl = StringDecoder.decode(new byte[]{}, 162);
        }
        ((InteractWebView) view).loadUrl(htmlUrl);
    }
}
