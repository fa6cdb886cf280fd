/*
 * Handles a bridge request by finishing the Activity held in its context when its stored action
 * matches a fixed name. It reports true under a result key if a context is set, and false if it is
 * not. register adds one instance to a ConfigLoader through addCallback. handle builds a new
 * JSONObject on every call, and returns it empty when the action does not match.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge2;

import app.codec.text.decode.base.StringDecoder;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.bytedance.sdk.component.bridge.ConfigLoader;
import com.bytedance.sdk.component.bridge.RequestContext;
import com.bytedance.sdk.component.bridge.ResourceLoader;
import com.alvotec.runtime.text.TextDecoder;

import org.json.JSONObject;

public class ActivityCloseHandler extends ResourceLoader<JSONObject, JSONObject> {

    private String action;
    private Context context;

    public ActivityCloseHandler(String action, Context context) {
        this.action = action;
        this.context = context;
    }

    public static void register(ConfigLoader mConfigLoader, Context context) {
        mConfigLoader.addCallback(StringDecoder.decode(new byte[]{},189), new ActivityCloseHandler(StringDecoder.decode(new byte[]{},125), context));
    }

    @Nullable
    @Override
    public JSONObject handle(JSONObject jsonObject, RequestContext requestContext) throws Exception {
        JSONObject params = new JSONObject();

        // The action is fixed when the handler is built, so this comparison gives the same outcome
        // on every call to one instance.
        if (action.equals(StringDecoder.decode(new byte[]{},75))) {
                if (context != null) {
                    ((Activity) context).finish();
                    params.put(TextDecoder.decode(new byte[]{},200), true);
                } else {
                    params.put(TextDecoder.decode(new byte[]{},92), false);
                }
        }
        return params;
    }
}
