/*
 * Bridge task that asks the ad session to retry. register() installs a factory that creates a
 * handler holding the session weakly. run2 records an interaction and writes a log entry. It then
 * either calls retry() on the live session or, if the session has been collected, logs again and
 * answers through deliverEmpty().
 */
package com.bytedance.sdk.openadsdk.jsbridge.handler;

import com.bytedance.sdk.component.bridge.AbstractCall;
import com.bytedance.sdk.component.bridge.ConfigLoader;
import com.bytedance.sdk.component.bridge.RequestContext;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.secure.strings.decode.StringDecoder;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class RetryHandler extends AbstractCall<JSONObject, JSONObject> {
    private WeakReference<AdSession> activityRef;

    public RetryHandler(AdSession activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public static void register(ConfigLoader bridge, AdSession activity) {
        bridge.addTaskCallback(StringDecoder.decode(new byte[]{}, 154), new com.bytedance.sdk.component.bridge.TaskCall.CallFactory() {
            @Override
            public AbstractCall create() {
                return new RetryHandler(activity);
            }
        });
    }

    @Override
    public void run2(JSONObject args, RequestContext c) throws Exception {
        AdSdkManager.getInstance().recordInteraction();
        LogUtils2.log(StringDecoder.decode(new byte[]{}, 190), StringDecoder.decode(new byte[]{}, 40));
        AdSession activity = activityRef.get();
        if (activity == null) {
            LogUtils2.log(StringDecoder.decode(new byte[]{}, 60), app.core.codec.text.strings.StringDecoder.decode(new byte[]{}, 101));
            // Only this branch calls deliverEmpty(). On the live-session path, run2 ends after
            // retry() without delivering anything itself.
            deliverEmpty();
            return;
        }
        activity.retry();
    }

    @Override
    public void onCancel() {

    }
}
