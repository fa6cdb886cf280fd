/*
 * Gates and sends one plugin request. sendRequest returns at once unless the subclass's isEnabled
 * is true and a PluginService is found and available; only then does it ask buildRequestJson for
 * the body and send it. The reply comes back through the callback, which reports it together with
 * the request JSON and passes the result code and wrapped payload to the subclass's onResult.
 */
package com.bytedance.sdk.openadsdk.core.pitaya;

import android.content.Context;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.bytedance.sdk.openadsdk.core.plugin2.PluginFunction;
import com.bytedance.sdk.openadsdk.core.report2.EventReporter;
import com.alvotec.strings.runtime.StringDecoder;

import org.json.JSONObject;

public abstract class AbstractAdRequester {
    public abstract boolean isEnabled();

    public abstract JSONObject buildRequestJson(Context context);

    public void sendRequest(Context context) {
        if (!isEnabled()) {
            return;
        }
        PluginService eventApi = AutoService.getService(PluginService.class);
        if (eventApi != null && eventApi.isAvailable()) {
            // Built only after the service check passes, so buildRequestJson is never called when
            // nothing would be sent.
            JSONObject json = buildRequestJson(context);

            eventApi.send(StringDecoder.decode(new byte[]{}, 14), json, new PluginFunction() {
                @Override
                public <T> T applyFunction(int p1, PluginValueSet p2, Class<T> p3) {
                    SparseArray res = p2.objectValue(-99999979, SparseArray.class);
                    EventReporter.getInstance();
                    EventReporter.reportPluginInfo(res, json);
                    EventData data = new EventData(res, p1);
                    onResult(p1, data);
                    return null;
                }
            });
        }

    }

    public abstract void onResult(int p, EventData d);
}
