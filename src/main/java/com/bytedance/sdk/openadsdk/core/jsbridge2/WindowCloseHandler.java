/*
 * Tells a render listener that rendering is complete when the page asks. The reply is true if a
 * listener was reached and false otherwise. The listener arrives as a weak reference supplied by
 * the caller, so it may be cleared at any time.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.bridge.ConfigLoader;
import com.bytedance.sdk.component.bridge.RequestContext;
import com.bytedance.sdk.component.bridge.ResourceLoader;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.ugeno.uv.RenderListener;
import com.guard.strings.codec.StringDecoder;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 通知渲染组件, 并返回是否通知成功
 */
public class WindowCloseHandler extends ResourceLoader<JSONObject, JSONObject> {

    private AdSession adSession;
    private WeakReference<RenderListener> componentRef;

    public WindowCloseHandler(AdSession adSession, WeakReference<RenderListener> componentCallbackWR) {
        this.adSession = adSession;
        this.componentRef = componentCallbackWR;
    }
    
    @Nullable
    @Override
    public JSONObject load(@NonNull JSONObject data, @NonNull RequestContext ctx) throws Exception {
        JSONObject result = new JSONObject();

        // A null reference and a cleared listener both give a false reply with no call made.
        if (componentRef != null && componentRef.get() != null) {
            componentRef.get().onRenderComplete();
            result.put(StringDecoder.decode(new byte[]{}, 235), true);
        } else {
            result.put(app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[]{}, 5), false);
        }
        return result;
    }

    public static void register(ConfigLoader registry, AdSession adSession, WeakReference<RenderListener> componentCallbackWR) {
        registry.addCallback(StringDecoder.decode(new byte[]{}, 195), new WindowCloseHandler(adSession, componentCallbackWR));
    }
}
