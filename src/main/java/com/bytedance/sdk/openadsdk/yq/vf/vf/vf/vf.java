/*
 * Adapts an AdInteractionListener to a Function taking callback arguments packed in a SparseArray.
 * vf reads a type id and routes it to onAdClicked, onAdCreativeClick or onAdShow. Before each
 * call, the raw ad object from the arguments is converted with d.vf and wrapped in a new n, so the
 * listener receives that wrapper rather than the raw value.
 */
package com.bytedance.sdk.openadsdk.yq.vf.vf.vf;

import guard.bridge.proto.values.sparse.adapter.Placeholder;

import android.util.SparseArray;
import android.view.View;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.kk.vf.vf.d;
import com.bytedance.sdk.openadsdk.kk.vf.vf.n;

import java.util.function.Function;

public class vf implements Function {

    private final TTNativeAd.AdInteractionListener s;
    private final ValueSet vf;

    public vf(TTNativeAd.AdInteractionListener interactionListener) {
        this.s = interactionListener;
        this.vf = Placeholder.emptySet;
    }

    @Override
    public Object apply(Object t) {
        return vf((SparseArray<Object>) t);
    }

    /**
     * A null listener short-circuits to null before any unpacking; unknown ids fall through, and
     * the result is always null.
     */
    public Object vf(SparseArray<Object> args) {
        if (s == null) {
            return null;
        }
        Placeholder.Args pl = (Placeholder.Args) new Placeholder(args).build();
        // callback type id
        int type = pl.intValue(-99999987);
        switch (type) {
            case 141101:
                View view = pl.objectValue(0, View.class);
                Object ad = pl.objectValue(1, Object.class);
                n holder = new n(d.vf(ad));
                s.onAdClicked(view, holder);
                break;
            case 141102:
                View view1 = pl.objectValue(0, View.class);
                Object ad1= pl.objectValue(1, Object.class);
                n holder1 = new n(d.vf(ad1));
                s.onAdCreativeClick(view1, holder1);
                break;
            // The show event carries no view, so here the ad sits in slot 0 instead of slot 1.
            case 141103:
                Object ad2 = pl.objectValue(0, Object.class);
                n holder2 = new n(d.vf(ad2));
                s.onAdShow(holder2);
                break;
        }
        return null;
    }
}
