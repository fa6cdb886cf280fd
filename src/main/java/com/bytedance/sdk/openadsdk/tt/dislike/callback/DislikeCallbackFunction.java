/*
 * Unpacks a SparseArray event bundle and dispatches it to a DislikeInteractionCallback, acting as
 * the reading side of the bundles DislikeBridge builds. apply casts its argument and delegates to
 * dispatch, which reads the event code and calls onShow, onSelected or onCancel. dispatch always
 * returns null.
 */
package com.bytedance.sdk.openadsdk.tt.dislike.callback;

import shared.bridge.core.args.value.reader.Placeholder;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.TTAdDislike;

import java.util.function.Function;

public class DislikeCallbackFunction implements Function {

    private final TTAdDislike.DislikeInteractionCallback callback;

    public DislikeCallbackFunction(TTAdDislike.DislikeInteractionCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object apply(Object arg) {
        // The cast is unchecked, so an argument that is not a SparseArray throws
        // ClassCastException here.
        return dispatch((SparseArray<Object>) arg);
    }

    public Object dispatch(SparseArray<Object> array) {
        // With no callback, every event is ignored.
        if (callback == null) {
            return null;
        }

        Placeholder placeholder = new Placeholder(array);
        Placeholder.ParamReader paramReader = (Placeholder.ParamReader) placeholder.read();
        // the event code is stored under key -99999987
        int code = paramReader.intValue(-99999987);

        // For example, a bundle from notifySelected(2, "x", true) carries code 244102, so keys 0
        // to 2 yield 2, "x" and true, and the method calls onSelected(2, "x", true). Unknown codes
        // fall to the default branch and are ignored.
        switch (code) {
            case 244103: {
                callback.onCancel();
                break;
            }
            case 244101: {
                callback.onShow();
                break;
            }

            case 244102: {
                int position = paramReader.intValue(0);
                String value = paramReader.stringValue(1);
                boolean enforce = paramReader.booleanValue(2);
                callback.onSelected(position, value, enforce);
                break;
            }
            default:
                break;
        }

        return null;
    }
}
