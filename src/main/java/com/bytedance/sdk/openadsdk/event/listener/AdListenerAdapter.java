/*
 * Turns an event delivered as a SparseArray into calls on a
 * TTNativeExpressAd.AdInteractionListener. apply casts its argument and passes it to
 * dispatchEvent, which wraps the array in a SparseValueSet, reads the event code stored under key
 * -99999987 and picks the callback. The callback's arguments sit under keys 0, 1 and 2, in the
 * order the callback takes them. The codes 151101 to 151104 match the ones ViewEventSender writes,
 * so a sender built on this adapter drives the listener directly.
 */
package com.bytedance.sdk.openadsdk.event.listener;

import app.bridge.proto.value.set.sparse.SparseValueSetBuilder;

import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.function.Function;

/**
 * @Description TTNativeExpressAd.AdInteractionListener 的适配器
 */
public class AdListenerAdapter implements Function {

    private final TTNativeExpressAd.AdInteractionListener listener;

    public AdListenerAdapter(TTNativeExpressAd.AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * An argument that is not a SparseArray fails the cast with a ClassCastException before any
     * dispatch.
     */
    @Override
    public Object apply(Object o) {
        return dispatchEvent((SparseArray<Object>) o);
    }

    public Object dispatchEvent(SparseArray<Object> intent) {
        // With a null listener every event is a no-op, and the array is not even read.
        if (listener == null) {
            return null;
        }
        SparseValueSetBuilder.SparseValueSet values = (SparseValueSetBuilder.SparseValueSet) new SparseValueSetBuilder(intent).build();
        // Codes with no case, such as 151106, fall through and return null without a callback. For
        // example, ViewEventSender.adClick(v, 2) stores 151101 here, so onAdClicked(v, 2) runs.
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
                String errorMsg = values.stringValue(1);
                int errorCode = values.intValue(2);
                listener.onRenderFail(failView, errorMsg, errorCode);
                break;
            case 151104:
                //广告渲染成功
                View renderView = values.objectValue(0, View.class);
                float width = values.floatValue(1);
                float height = values.floatValue(2);
                listener.onRenderSuccess(renderView, width, height);
                break;
            case 151105:
                //广告关闭
                listener.onAdDismiss();
                break;
        }
        return null;
    }
}
