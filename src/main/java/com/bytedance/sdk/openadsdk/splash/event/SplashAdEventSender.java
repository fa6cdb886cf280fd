/*
 * Packs splash ad show, click and close notifications into a SparseArray and hands each one to a
 * single function fixed at construction. Slot 0 carries the ad, slot 1 the close duration, and key
 * -99999987 the event code (111101 show, 111102 click, 111103 close) that SplashAdListenerAdapter
 * switches on, with Void.class stored under -99999985.
 */
package com.bytedance.sdk.openadsdk.splash.event;

import outline.bridge.event.args.parse.core.AdInteractionListener;
import outline.support.calls.common.CallHelpers;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.api.host.ad.AdModel;

import java.util.function.Function;

/**
 * SplashAd 事件分发
 * 参数 -99999987 存放事件类型
 */
public class SplashAdEventSender {

    private final Function<SparseArray<Object>, Object> handler;

    public SplashAdEventSender(Function<SparseArray<Object>, Object> handler) {

        // A null handler falls back to AdInteractionListener.DEFAULT, so the notify methods never
        // call apply on a null reference.
        this.handler = handler == null ? AdInteractionListener.DEFAULT : handler;
    }

    /**
     * 通知广告点击
     */
    public void notifyAdClick(AdModel ad) {
        SparseArray<Object> args = new SparseArray<>(3);
        args.put(0, ad);
        CallHelpers.putIntAndClass(111102, args, -99999987, -99999985, Void.class);
        handler.apply(args);
    }


    /**
     * 通知广告显示
     */
    public void notifyAdShow(AdModel ad) {
        SparseArray<Object> args = new SparseArray<>(3);
        args.put(0, ad);
        CallHelpers.putIntAndClass(111101, args, -99999987, -99999985, Void.class);
        handler.apply(args);
    }

    /**
     * 通知广告关闭
     */
    public void notifyAdClose(AdModel ad, int duration) {
        SparseArray<Object> args = new SparseArray<>(4);
        args.put(0, ad);
        args.put(1, duration);
        args.put(-99999987, 111103);
        args.put(-99999985, Void.class);
        handler.apply(args);
    }


}
