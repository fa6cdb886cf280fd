// Stand-in for the bundled ad SDK view com.bytedance.sdk.openadsdk.core.ugeno.express.UgenExpressView, which this repository lacks:
// the ugeno template engine is not rebuilt; the view is a plain frame that keeps its template and reports itself rendered.
package com.bytedance.sdk.openadsdk.core.ugeno.express;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.component.adexpress.countdown.ExpressRenderInfo;
import com.bytedance.sdk.component.adexpress.countdown.ExpressRenderListener;

import org.json.JSONObject;

public class UgenExpressView extends FrameLayout {
    private final JSONObject template;

    public UgenExpressView(Context context, JSONObject template) {
        super(context);
        this.template = template;
    }

    public void render(ExpressRenderListener listener) {
        if (listener != null) {
            listener.onRenderSuccess(this, new ExpressRenderInfo());
        }
    }

    public View getTemplateRoot() {
        return this;
    }

    public void destroy() {
        removeAllViews();
    }
}
