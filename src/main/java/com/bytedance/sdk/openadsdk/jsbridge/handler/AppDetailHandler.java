/*
 * Bridge task that opens the app-detail view for the current ad and then notifies the session.
 * register() gives the bridge a factory that builds a fresh handler each time it is asked, and
 * each handler holds the session weakly. run2 stops without a result if the session is gone or has
 * no AdModel. Otherwise it passes the request Context and the model to ClickHandler.openAppDetail,
 * then calls onAppDetailOpened().
 */
package com.bytedance.sdk.openadsdk.jsbridge.handler;

import app.core.codec.text.strings.StringDecoder;

import com.bytedance.sdk.component.bridge.AbstractCall;
import com.bytedance.sdk.component.bridge.ConfigLoader;
import com.bytedance.sdk.component.bridge.RequestContext;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.device2.ClickHandler;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class AppDetailHandler extends AbstractCall<JSONObject, JSONObject> {

    private WeakReference<AdSession> activityRef;

    public AppDetailHandler(AdSession activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public static void register(ConfigLoader bridge, AdSession activity) {
        bridge.addTaskCallback(StringDecoder.decode(new byte[]{}, 116), new com.bytedance.sdk.component.bridge.TaskCall.CallFactory() {
            @Override
            public AbstractCall create() {
                return new AppDetailHandler(activity);
            }
        });
    }

    @Override
    public void run2(JSONObject args, RequestContext c) throws Exception {
        if (activityRef == null) {
            return;
        }
        AdSession activity = activityRef.get();
        if (activity == null) {
            return;
        }

        AdModel cd = activity.getAdModel();
        if (cd == null) {
            return;
        }
        ClickHandler.openAppDetail(c.getContext(), cd);
        // Runs only after openAppDetail returns normally, so an exception there skips this
        // notification.
        activity.onAppDetailOpened();
    }

    @Override
    public void onCancel() {
    }
}
