/*
 * Sends splash card events (click 112102, close 112103, ready-to-show 121201) as SparseArray
 * packets to a single function chosen at construction, for SplashCardListenerAdapter to read back
 * by the code under key -99999987. Only the ready event carries the ad, in slot 0, while click and
 * close pass just the event code and the Void.class marker to CallHelpers.putIntAndClass.
 */
package com.bytedance.sdk.openadsdk.splash.event;

import outline.bridge.event.args.parse.core.AdInteractionListener;
import outline.support.calls.common.CallHelpers;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.api.host.ad.AdModel;

import java.util.function.Function;

/**
 * SplashCard 事件分发
 * 参数 -99999987 存放事件类型
 */
public class SplashCardEventSender {

    private final Function<SparseArray<Object>, Object> handler;

    public SplashCardEventSender(Function<SparseArray<Object>, Object> handler) {
        // With no handler given, AdInteractionListener.DEFAULT receives the events instead, so
        // apply is never called on null.
        this.handler = handler == null ? AdInteractionListener.DEFAULT : handler;
    }

    /**
     * 通知广告卡片关闭
     */
    public void notifyCardClose() {
        SparseArray<Object> args = new SparseArray<>(2);
        CallHelpers.putIntAndClass(112103, args, -99999987, -99999985, Void.class);
        handler.apply(args);
    }


    /**
     * 通知广告卡片可以展示
     */
    public void notifyCardReady(AdModel ad) {
        SparseArray<Object> args = new SparseArray<>(3);
        args.put(0, ad);
        CallHelpers.putIntAndClass(121201, args, -99999987, -99999985, Void.class);
        handler.apply(args);
    }

    /**
     * 通知广告卡片点击
     */
    public void notifyCardClick() {
        SparseArray<Object> args = new SparseArray<>(2);
        CallHelpers.putIntAndClass(112102, args, -99999987, -99999985, Void.class);
        handler.apply(args);
    }


}
