// Stand-in for the bundled ad SDK view com.bytedance.sdk.openadsdk.core.settings.TouchExpressView, which this repository lacks: an express ad view that keeps where it was last touched and its extra info.
package com.bytedance.sdk.openadsdk.core.settings;

import android.content.Context;
import android.view.MotionEvent;

import com.bytedance.sdk.component.adexpress.ExpressView;

import org.json.JSONObject;

public class TouchExpressView extends ExpressView {
    public float touchX;
    public float touchY;
    private JSONObject extraInfo;

    public TouchExpressView(Context context) { super(context); }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        touchX = ev.getRawX();
        touchY = ev.getRawY();
        return super.dispatchTouchEvent(ev);
    }

    public JSONObject getExtraInfo() { return extraInfo; }
}
