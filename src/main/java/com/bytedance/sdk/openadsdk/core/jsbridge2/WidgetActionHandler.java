/*
 * Lets the page drive a widget listener by action code. load dispatches the code from the request
 * and always replies with an empty JSON object, whatever happened.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge2;

import com.bytedance.sdk.component.bridge.ConfigLoader;
import com.bytedance.sdk.component.bridge.RequestContext;
import com.bytedance.sdk.component.bridge.ResourceLoader;
import com.bytedance.sdk.openadsdk.core.widget.listener.WidgetListener;
import com.guard.strings.codec.StringDecoder;

import org.json.JSONObject;

/**
 * 控制Widget的隐藏与显示
 */
public class WidgetActionHandler extends ResourceLoader<JSONObject, JSONObject> {

    private WidgetListener listener;

    public WidgetActionHandler(WidgetListener listener) {
        this.listener = listener;
    }

    @Override
    public JSONObject load(JSONObject data, RequestContext ctx) throws Exception {
        dispatchAction(data);

        return createEmptyResponse();
    }

    private void dispatchAction(JSONObject data) {
        if (data == null || listener == null) {
            return;
        }

        // optInt gives 0 when the key is missing or not a number, and 0 or any code outside 1 to 5
        // matches no case and does nothing.
        int action = data.optInt(StringDecoder.decode(new byte[]{}, 246));
        // 1 shows, 2 dismisses, 3 resets, 4 updates and 5 hides; every call that takes an argument
        // is passed null.
        switch (action) {
            case 1:
                listener.show(null);
                break;
            case 2:
                listener.dismiss(null);
                break;
            case 3:
                listener.reset();
                break;
            case 4:
                listener.update(null);
                break;
            case 5:
                listener.hide(null);
                break;
        }
    }

    public JSONObject createEmptyResponse() {
        return new JSONObject();
    }

    public static void register(ConfigLoader registry, WidgetListener listener) {
        registry.addCallback(StringDecoder.decode(new byte[]{}, 44), new WidgetActionHandler(listener));
    }
}
