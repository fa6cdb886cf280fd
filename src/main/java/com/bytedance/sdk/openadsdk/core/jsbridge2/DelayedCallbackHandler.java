/*
 * Handles an asynchronous bridge call that answers after a delay read from the request. run2
 * builds a task that posts an empty JSON result to the main thread after delayMillis. If the
 * session's ad info is ready, the task runs at once; otherwise the session is given it to
 * schedule. register uses a factory, so each call gets a fresh handler with its own delay and task
 * state.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge2;

import android.os.Handler;
import android.os.Looper;

import app.codec.strings.runtime.decoder.StringDecoder;

import com.bytedance.sdk.component.bridge.AbstractCall;
import com.bytedance.sdk.component.bridge.ConfigLoader;
import com.bytedance.sdk.component.bridge.RequestContext;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.task.PostDelayedTask;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * H5 延迟回调
 */
public class DelayedCallbackHandler extends AbstractCall<JSONObject, JSONObject> {

    private long delayMillis;

    /**
     * Held weakly so a pending bridge call does not keep the session alive; run2 treats a cleared
     * reference the same as a missing request.
     */
    private WeakReference<AdSession> adRef;
    private PostDelayedTask callback;
    private AdModel renderer;

    public DelayedCallbackHandler(AdSession adSession, AdModel renderer) {
        this.adRef = new WeakReference<>(adSession);
        this.renderer = renderer;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void run2(JSONObject data, RequestContext ctx) throws Exception {
        AdSession session = adRef.get();

        // session 与 data 都必须存在
        if ((session == null) || (data == null)) {
            deliverEmpty();
            return;
        }

        // The task reads delayMillis when it executes, not when it is built, so the field must be
        // set before execute or scheduleCallback runs.
        callback = new PostDelayedTask() {
            @Override
            public void execute() {
                new Handler(Looper.getMainLooper()).postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                // Failures while delivering happen on the main thread outside the
                                // bridge call, so they are logged rather than rethrown.
                                try {
                                    JSONObject result = new JSONObject();
                                    deliverResult(result);
                                } catch (Exception e) {
                                    LogUtils2.e(StringDecoder.decode(new byte[]{}, 115), e.getMessage());
                                }
                            }
                        },
                        delayMillis
                );


            }
        };

        // A missing or non-numeric value gives -1, and any negative delay returns here with no
        // result delivered and the task never run. A value of 500 posts the empty result about 500
        // ms later.
        int delay = data.optInt(StringDecoder.decode(new byte[]{}, 163), -1);
        if (delay < 0) {
            return;
        }
        delayMillis = delay;

        // 广告已就绪时立即执行, 否则交给 session 调度
        if (session.getAdInfo() != null && session.getAdInfo().isReady()) {
            callback.execute();
        } else {
            session.scheduleCallback(callback);
        }
    }

    public static void register(ConfigLoader registry, AdSession adSession, AdModel renderer) {
        registry.addTaskCallback(StringDecoder.decode(new byte[]{}, 10), new AbstractCall.CallFactory() {
            @Override
            public AbstractCall create() {
                return new DelayedCallbackHandler(adSession, renderer);
            }
        });
    }

}
