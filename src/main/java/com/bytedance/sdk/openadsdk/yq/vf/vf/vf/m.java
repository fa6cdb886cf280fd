/*
 * Adapts an ExpressRenderListener to a Function that receives callback arguments packed in a
 * SparseArray. apply casts its input and hands it to vf, which reads a type id and, for the single
 * id it handles, unpacks slots 0 to 3 and calls onRenderSuccess; every path returns null.
 */
package com.bytedance.sdk.openadsdk.yq.vf.vf.vf;

import guard.bridge.proto.values.sparse.adapter.Placeholder;

import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.function.Function;

public class m implements Function {

    private final TTNativeAd.ExpressRenderListener vf;

    public m(TTNativeAd.ExpressRenderListener renderListener) {
        this.vf = renderListener;
    }

    @Override
    public Object apply(Object t) {
        return vf((SparseArray<Object>) t);
    }

    /**
     * Returns null without unpacking anything when no listener was given; any type id other than
     * the one case is ignored.
     */
    public Object vf(SparseArray<Object> args) {
        if (vf == null) {
            return null;
        }
        Placeholder.Args values = (Placeholder.Args) new Placeholder(args).build();
        // callback type id
        int type = values.intValue(-99999987);
        switch (type) {
            case 142101:
                View view = values.objectValue(0, View.class);
                float width = values.floatValue(1);
                float height = values.floatValue(2);
                boolean b = values.booleanValue(3);
                vf.onRenderSuccess(view, width, height, b);
                break;
        }
        return null;
    }

}
