/*
 * Forwards a method call, given as an id and a SparseArray of arguments, to a result function as
 * one request built with RequestBuilder. The arguments are first wrapped in a PluginValueSet so a
 * close flag under key -999903 can be read for method 8001. AdSdkFlagUtils, checked for the
 * current SDK version, decides whether the request is built from the arguments directly or carries
 * them nested.
 */
package com.bytedance.sdk.openadsdk.core.plugin2;

import app.plugin.AdInteractionListener;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;
import com.bytedance.sdk.openadsdk.bridge.compat.AdSdkFlagUtils;
import com.bytedance.sdk.openadsdk.core.SdkVersion;

import java.util.function.Function;

/**
 * 插件调用分发器，将调用方法 ID 与参数封装后交给结果函数处理。
 */
public class PluginCallDispatcher {

    private CloseHandler mPendingClose;

    private final Function<SparseArray<Object>, Object> resultFunction;

    public PluginCallDispatcher(Function<SparseArray<Object>, Object> resultFunction) {
        this.resultFunction = resultFunction;
    }

    /**
     * handle function calling from open ad sdk
     *
     * @param methodId method id
     * @param args     param to use
     */
    public void dispatch(
            int methodId,
            SparseArray<Object> args
    ) {
        PluginValueSet values = new AdInteractionListener(args).build();
        boolean isCloseAdEvent = values.booleanValue(-999903);
        if (isCloseAdEvent && methodId == 8001) {
            if (mPendingClose != null) {
                // handle close ad event
                return;
            }
        }

        if (resultFunction != null) {
            SparseArray<Object> out;
            if (AdSdkFlagUtils.isEnabled(SdkVersion.current)) {
                out = RequestBuilder.from(args).methodId(methodId).returnType(Void.class).build();
            } else {
                // When the flag check fails, the original arguments are nested whole under key
                // -99999979.
                out = RequestBuilder.create().methodId(methodId)
                        .returnType(Void.class).put(-99999979, args).build();
            }
            // The function's return value is discarded, and the request declares Void as its
            // return type.
            resultFunction.apply(out);
        }
    }
}
