// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.uv.x, which this repository lacks: the render host of a ugeno list view.
// The host is not rebuilt: it keeps the listeners it is handed and renders the template through the built UgenoTemplateLoader,
// bound to the first item's data; the rendered root is the widget in focus.
package com.bytedance.sdk.openadsdk.core.ugeno.uv;

import android.content.Context;
import android.view.View;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.sdk.openadsdk.core.nativeexpress.fc;
import com.bytedance.sdk.openadsdk.core.report.AdTimingReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.ugeno.component.UgenoTemplateLoader;
import com.bytedance.sdk.openadsdk.core.ugeno.component.recycler.ItemData;

import java.util.List;

import org.json.JSONObject;

public class x {
    private final UgenoTemplateLoader templateLoader;
    private qv listListener;
    private m clickListener;
    private ei itemListener;
    private fc videoController;
    private s hintListener;
    private BaseWidget<View> focus;

    public x(Context context, AdTimingReporter logger, AdModel adModel, String tag, int renderType) {
        templateLoader = new UgenoTemplateLoader(context, logger, tag, renderType);
    }

    public void vf(qv listener) { listListener = listener; }

    public void vf(m listener) { clickListener = listener; }

    public void vf(ei listener) { itemListener = listener; }

    public void vf(fc controller) { videoController = controller; }

    public void vf(s listener) { hintListener = listener; }

    /** The widget in focus: the rendered root. */
    public BaseWidget<View> vf() { return focus; }

    public void vf(JSONObject template, List<ItemData> items, final RenderCallback callback) {
        JSONObject data = items != null && !items.isEmpty() ? items.get(0).getData() : null;
        templateLoader.load(template, data != null ? data : new JSONObject(), new RenderCallback() {
            @Override
            public void onSuccess(BaseWidget<View> root) {
                focus = root;
                if (callback != null) {
                    callback.onSuccess(root);
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (callback != null) {
                    callback.onFail(code, message);
                }
            }
        });
    }
}
