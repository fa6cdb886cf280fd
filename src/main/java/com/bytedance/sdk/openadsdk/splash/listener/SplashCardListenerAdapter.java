/*
 * Routes splash card event packets to a CSJSplashAd.SplashCardListener. dispatchEvent parses the
 * array through Placeholder, switches on the code under key -99999987, and calls the click, close
 * or ready-to-show callback. Only the ready case (121201) reads slot 0 and converts it into a
 * SplashAdWrapper, and the method always returns null.
 */
package com.bytedance.sdk.openadsdk.splash.listener;

import outline.bridge.event.args.parse.core.Placeholder;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.api.client.splash.AdModelConverter;
import com.bytedance.sdk.openadsdk.api.client.splash.SplashAdWrapper;

import java.util.function.Function;

/**
 * 广告卡片事件分发
 */

public class SplashCardListenerAdapter implements Function<SparseArray<Object>, Object> {

    private final CSJSplashAd.SplashCardListener cardListener;

    public SplashCardListenerAdapter(CSJSplashAd.SplashCardListener cardListener) {
        this.cardListener = cardListener;
    }

    @Override
    public Object apply(SparseArray<Object> o) {
        return dispatchEvent(o);
    }

    public Object dispatchEvent(SparseArray<Object> args) {
        // Only the listener is checked here, and args is passed on to Placeholder as given.
        if (this.cardListener == null) {
            return null;
        }
        Placeholder placeholder = new Placeholder(args);
        Placeholder.Args matchedArgs = (Placeholder.Args) placeholder.build();
        // -99999987 存放事件类型
        int eventType = matchedArgs.intValue(-99999987);
        switch (eventType) {
            case 112102:
                this.cardListener.onSplashCardClick();
                break;
            case 112103:
                this.cardListener.onSplashCardClose();
                break;
            case 121201:
                SplashAdWrapper sdkSplashAdWrapper = new SplashAdWrapper(AdModelConverter.convert(matchedArgs.objectValue(0, Object.class)));
                this.cardListener.onSplashCardReadyToShow(sdkSplashAdWrapper);
                break;
            // Splash ad codes from 111101 to 111103 match no case here, so they are ignored and
            // nothing is called.
            default:
                break;
        }

        return null;
    }
}
