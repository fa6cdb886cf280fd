/*
 * Translates SparseArray events into calls on a TTNativeExpressAd.ExpressAdInteractionListener, in
 * the same way as AdListenerAdapter. apply casts the incoming object, and dispatchEvent reads the
 * event code under key -99999987, then takes positional arguments from keys 0 to 2. Only the four
 * codes 151101 to 151104 are handled, matching ViewEventSender's adClick, adShow, renderFail and
 * renderSuccess. Code 151105, which AdListenerAdapter maps to onAdDismiss, gets no callback here.
 */
package com.bytedance.sdk.openadsdk.event.listener;

import app.bridge.proto.value.set.sparse.SparseValueSetBuilder;

import android.util.SparseArray;
import android.view.View;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.function.Function;

/**
 * @Description TTNativeExpressAd.ExpressAdInteractionListener 的适配器
 */
public class ExpressAdListenerAdapter implements Function {

    private final TTNativeExpressAd.ExpressAdInteractionListener listener;
    private final ValueSet defaults;

    public ExpressAdListenerAdapter(TTNativeExpressAd.ExpressAdInteractionListener listener) {
        this.listener = listener;
        this.defaults = SparseValueSetBuilder.EMPTY;
    }

    @Override
    public Object apply(Object o) {
        return dispatchEvent((SparseArray<Object>) o);
    }

    public Object dispatchEvent(SparseArray<Object> intent) {
        // A null listener turns every event into a no-op that returns null.
        if (listener == null) {
            return null;
        }
        SparseValueSetBuilder.SparseValueSet values = (SparseValueSetBuilder.SparseValueSet) new SparseValueSetBuilder(intent).build();
        // For example, renderSuccess(v, 320f, 180f) yields code 151104 with the sizes at keys 1
        // and 2, so onRenderSuccess(v, 320f, 180f) is called. Unknown codes return null with no
        // callback.
        switch (values.intValue(-99999987)) {
            case 151101:
                //广告点击
                View clickView = values.objectValue(0, View.class);
                int clickType = values.intValue(1);
                listener.onAdClicked(clickView, clickType);
                break;
            case 151102:
                //广告展示
                View showView = values.objectValue(0, View.class);
                int showType = values.intValue(1);
                listener.onAdShow(showView, showType);
                break;
            case 151103:
                //广告渲染失败
                View failView = values.objectValue(0, View.class);
                // For 151103 the message is at key 1 and the code at key 2, the same order in
                // which renderFail writes them.
                String errorMsg = values.stringValue(1);
                int errorCode = values.intValue(2);
                listener.onRenderFail(failView, errorMsg, errorCode);
                break;
            case 151104:
                //广告渲染成功
                View rendView = values.objectValue(0, View.class);
                float width = values.floatValue(1);
                float height = values.floatValue(2);
                listener.onRenderSuccess(rendView, width, height);
                break;
        }
        return null;
    }
}
