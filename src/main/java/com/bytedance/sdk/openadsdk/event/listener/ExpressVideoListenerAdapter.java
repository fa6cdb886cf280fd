/*
 * Delivers video playback events, encoded as SparseArrays, to a
 * TTNativeExpressAd.ExpressVideoAdListener. dispatchEvent reads the event code at key -99999987
 * and chooses one of eight callbacks. Only the error and progress events carry arguments, which
 * are read from keys 0 and 1. Codes 152101 to 152107 are the ones VideoEventSender emits, so the
 * two classes form a send and receive pair over a Function.
 */
package com.bytedance.sdk.openadsdk.event.listener;

import app.bridge.proto.value.set.sparse.SparseValueSetBuilder;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.function.Function;

/**
 * @Description TTNativeExpressAd.ExpressVideoAdListener 的适配器
 */
public class ExpressVideoListenerAdapter implements Function {

    private final TTNativeExpressAd.ExpressVideoAdListener listener;
    private final ValueSet defaults;

    public ExpressVideoListenerAdapter(TTNativeExpressAd.ExpressVideoAdListener listener) {
        this.listener = listener;
        this.defaults = SparseValueSetBuilder.EMPTY;
    }

    @Override
    public Object apply(Object o) {
        return dispatchEvent((SparseArray<Object>) o);
    }

    public Object dispatchEvent(SparseArray<Object> intent) {
        // A null listener makes every event a no-op, and the array is never wrapped or read.
        if (listener == null) {
            return null;
        }
        SparseValueSetBuilder.SparseValueSet values = (SparseValueSetBuilder.SparseValueSet) new SparseValueSetBuilder(intent).build();
        // A code with no case returns null without calling the listener.
        switch (values.intValue(-99999987)) {
            case 152101:
                //视频加载
                listener.onVideoLoad();
                break;
            case 152102:
                //视频错误
                int errorCode = values.intValue(0);
                int extraCode = values.intValue(1);
                listener.onVideoError(errorCode, extraCode);
                break;
            case 152103:
                //视频开始播放
                listener.onVideoAdStartPlay();
                break;
            case 152104:
                //视频暂停
                listener.onVideoAdPaused();
                break;
            case 152105:
                //视频继续播放
                listener.onVideoAdContinuePlay();
                break;
            case 152106:
                //进度刷新
                long current = values.longValue(0);
                long duration = values.longValue(1);
                listener.onProgressUpdate(current, duration);
                break;
            case 152107:
                //视频播放结束
                listener.onVideoAdComplete();
                break;
            case 152108:
                listener.onClickRetry();
                break;
        }
        return null;
    }
}
