/*
 * Adapts the play-again condition callback to a generic SparseArray function by packing action
 * 123101, a Void result type and the extra Bundle, then calling the handler.
 */
package com.bytedance.sdk.openadsdk.reward.callback;

import app.bridge.BridgeHandlers;

import android.os.Bundle;
import android.util.SparseArray;

import app.util3.AppUtils;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.function.Function;

public class RewardPlayAgainCallback implements TTRewardVideoAd.RewardAdPlayAgainController.Callback {

    private final Function<SparseArray<Object>, Object> handler;

    public RewardPlayAgainCallback(Function<SparseArray<Object>, Object> handler) {
        // A null handler is replaced with BridgeHandlers.EMPTY_FUNCTION, so onConditionReturn
        // never calls apply on null.
        this.handler = handler == null ? BridgeHandlers.EMPTY_FUNCTION : handler;
    }

    @Override
    public void onConditionReturn(Bundle extraInfo) {
        SparseArray<Object> args = new SparseArray<>(3);
        // 123101 is the action that PluginBundleFunction.dispatch routes to onBundle, which reads
        // the Bundle from key 0.
        AppUtils.putIntAndClass(123101, args, -99999987, -99999985, Void.class);
        args.put(0, extraInfo);
        handler.apply(args);
    }
}
