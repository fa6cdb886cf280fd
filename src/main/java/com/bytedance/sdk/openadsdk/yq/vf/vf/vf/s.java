/*
 * Adapts an EasyPlayWidgetListener to a Function fed with callback arguments packed in a
 * SparseArray. vf reads a type id and dispatches to the matching listener method, taking a
 * JSONObject from slot 0 where the call needs one.
 */
package com.bytedance.sdk.openadsdk.yq.vf.vf.vf;

import guard.bridge.proto.values.sparse.adapter.Placeholder;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.function.Function;

import org.json.JSONObject;

public class s implements Function {

    private final TTNativeAd.EasyPlayWidgetListener vf;

    public s(TTNativeAd.EasyPlayWidgetListener widgetListener) {
        this.vf = widgetListener;
    }

    @Override
    public Object apply(Object t) {
        return vf((SparseArray<Object>) t);
    }

    /**
     * Returns null for a null listener, for unknown ids and after every void callback; only the
     * interaction-area query passes a listener value back to the caller.
     */
    public Object vf(SparseArray<Object> args) {
        if (vf == null) {
            return null;
        }
        Placeholder.Args values = (Placeholder.Args) new Placeholder(args).build();
        // callback type id
        int type = values.intValue(-99999987);
        switch (type) {
            case 144101:
                JSONObject info = values.objectValue(0, JSONObject.class);
                vf.onInfo(info);
                break;
            case 144102:
                // Returns directly, so the result of getEstimatedInteractionArea becomes the
                // Function's result.
                return vf.getEstimatedInteractionArea();
            case 144103:
                JSONObject canRenderInfo = values.objectValue(0, JSONObject.class);
                vf.onCanRenderSuccess(canRenderInfo);
                break;
            case 144104:
                JSONObject errorInfo = values.objectValue(0, JSONObject.class);
                vf.onCanRenderFail(errorInfo);
                break;
            case 144105:
                vf.onClose();
                break;
        }
        return null;
    }
}
