/*
 * Turns SparseArray event packets into calls on a CSJSplashAd.SplashAdListener. apply delegates to
 * dispatchEvent, which wraps the array in a Placeholder, builds the matched args, and reads the
 * event code under key -99999987. For show, click or close, it converts slot 0 through
 * AdModelConverter into a SplashAdWrapper and then calls the matching listener method. Close also
 * reads the duration from slot 1, and the result is always null.
 */
package com.bytedance.sdk.openadsdk.splash.listener;

import outline.bridge.event.args.parse.core.Placeholder;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.api.client.splash.AdModelConverter;
import com.bytedance.sdk.openadsdk.api.client.splash.SplashAdWrapper;

import java.util.function.Function;

public class SplashAdListenerAdapter implements Function<SparseArray<Object>, Object> {


    private final CSJSplashAd.SplashAdListener adListener;

    public SplashAdListenerAdapter(CSJSplashAd.SplashAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public Object apply(SparseArray<Object> o) {
        return dispatchEvent(o);
    }

    public Object dispatchEvent(SparseArray<Object> args) {
        // A missing listener or a null packet is dropped here and yields null, so this adapter can
        // be installed even without a listener.
        if (this.adListener == null || args == null) {
            return null;
        }
        Placeholder placeholder = new Placeholder(args);
        Placeholder.Args matchedArgs = (Placeholder.Args) placeholder.build();
        // -99999987 存放事件类型
        int eventType = matchedArgs.intValue(-99999987);
        switch (eventType) {
            case 111101: {
                // Each event builds a new wrapper, so the listener gets a distinct SplashAdWrapper
                // on every call, even for the same ad.
                SplashAdWrapper sdkSplashAdWrapper = new SplashAdWrapper(AdModelConverter.convert(matchedArgs.objectValue(0, Object.class)));
                this.adListener.onSplashAdShow(sdkSplashAdWrapper);
            }
            break;
            case 111102: {
                SplashAdWrapper sdkSplashAdWrapper = new SplashAdWrapper(AdModelConverter.convert(matchedArgs.objectValue(0, Object.class)));
                this.adListener.onSplashAdClick(sdkSplashAdWrapper);
            }
            break;
            case 111103: {
                SplashAdWrapper sdkSplashAdWrapper = new SplashAdWrapper(AdModelConverter.convert(matchedArgs.objectValue(0, Object.class)));
                int duration = matchedArgs.intValue(1);
                this.adListener.onSplashAdClose(sdkSplashAdWrapper, duration);
            }
            break;
            // Codes that are not splash ad events, such as the card codes 112102 or 121201, fall
            // through and are ignored.
            default:
                break;
        }
        return null;
    }


}
