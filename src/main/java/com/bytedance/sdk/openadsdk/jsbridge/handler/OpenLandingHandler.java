/*
 * Bridge task that opens the landing page of the current ad. register() hands the bridge a factory
 * that builds a new handler holding a weak reference to the session. On each run the SDK manager
 * records an interaction first, so the interaction is counted even when nothing opens. The page is
 * then opened only if the session is still alive and carries an AdModel.
 */
package com.bytedance.sdk.openadsdk.jsbridge.handler;

import com.bytedance.sdk.component.bridge.AbstractCall;
import com.bytedance.sdk.component.bridge.ConfigLoader;
import com.bytedance.sdk.component.bridge.RequestContext;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.device2.ClickHandler;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.secure.strings.decode.StringDecoder;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class OpenLandingHandler extends AbstractCall<JSONObject, JSONObject> {

    private WeakReference<AdSession> activityRef;

    public OpenLandingHandler(AdSession activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public static void register(ConfigLoader bridge, AdSession activity) {
        bridge.addTaskCallback(StringDecoder.decode(new byte[]{}, 152), new com.bytedance.sdk.component.bridge.TaskCall.CallFactory() {
            @Override
            public AbstractCall create() {
                return new OpenLandingHandler(activity);
            }
        });
    }

    @Override
    public void run2(JSONObject args, RequestContext c) throws Exception {
        AdSdkManager.getInstance().recordInteraction();
        AdSession activity = activityRef.get();
        if (activity == null) {
            return;
        }

        AdModel cd = activity.getAdModel();
        if (cd == null) {
            return;
        }
        // Only the model's target URL is passed on, together with the Context taken from the
        // request.
        ClickHandler.openLanding(c.getContext(), cd.getTargetUrl());
    }

    @Override
    public void onCancel() {
    }
}
