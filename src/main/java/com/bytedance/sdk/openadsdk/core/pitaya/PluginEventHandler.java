/*
 * Base callback for plugin messages. applyFunction unpacks the SparseArray payload, and dispatch
 * routes it by event code. Codes 1, 3 and 4 answer with the app id, user info and a cached
 * timestamp. Codes 6, 8 and 9 go to hooks that subclasses override; these return null by default.
 * Code 10 queues an event record for upload, and any other code returns null.
 */
package com.bytedance.sdk.openadsdk.core.pitaya;

import app.plugin.AdInteractionListener;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.component.ei.manager.ComponentRegistry;
import com.bytedance.sdk.component.eventlog.api.EventTask;
import com.bytedance.sdk.component.eventlog.impl.cache.record.CacheRecord;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.bridge.PluginResult;
import com.bytedance.sdk.openadsdk.core.AppInfo;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.plugin2.PluginFunction;
import com.alvotec.strings.runtime.StringDecoder;

import java.util.UUID;
import java.util.function.LongSupplier;

import org.json.JSONObject;

public abstract class PluginEventHandler extends PluginFunction implements LongSupplier {

    @Override
    public long getAsLong() {
        // Constant value returned to any LongSupplier caller; it does not depend on any state.
        return -99999981L;
    }

    @Override
    public <T> T applyFunction(int i, PluginValueSet parameter, Class<T> tClass) {
        // The dispatch result is dropped, so this path always returns null; only callers of
        // dispatch itself receive the built-in replies.
        dispatch(i, parameter.objectValue(-99999979, SparseArray.class));
        return null;
    }

    public PluginValueSet dispatch(int event, SparseArray<Object> data) {
        switch (event) {
            case 1:
                return buildSdkInfo(event);

            case 3:
                return buildUserInfo(event, data);

            case 4:
                return buildSessionValues(event);

            case 6:
                // InitResult and EventData wrap the raw payload together with the event code
                // before the hook sees it.
                return onDataCall(event, new InitResult(data, event));
            case 8:
                return onEventCall(event, new EventData(data, event));

            case 9:
                return onCustomCall(event, data);

            case 10:
                handleEventUpload(data);
                break;
        }

        return null;
    }

    public PluginValueSet buildSdkInfo(int event) {
        AdInteractionListener valueSet = AdInteractionListener.create();
        String appId = AppInfo.getAppId();
        valueSet.values.put(31, appId);
        return valueSet.build();
    }

    public PluginValueSet buildUserInfo(int event, SparseArray<Object> key) {
        // Returns null, building no value set, when the settings hold no user info.
        JSONObject userInfo = SdkContext.getSettings().getUserInfo();
        if (userInfo != null) {
            AdInteractionListener valueSet = AdInteractionListener.create();
            valueSet.values.put(33, userInfo);
            return valueSet.build();
        } else {
            return null;
        }
    }

    public PluginValueSet buildSessionValues(int event) {
        AdInteractionListener valueSet = AdInteractionListener.create();
        // Stored in slot 32 as a decimal string, so 1234 becomes "1234".
        String value = String.valueOf(AdUtils.getCachedTimestamp());
        valueSet.values.put(32, value);
        return valueSet.build();
    }

    public PluginValueSet onDataCall(int dataCode, InitResult wrapper) {
        return null;
    }

    public PluginValueSet onEventCall(int eventType, EventData eventData) {
        return null;
    }

    public PluginValueSet onCustomCall(int customCode, SparseArray<Object> data) {
        return null;
    }

    /**
     * Reads the upload code from slot 6 and a JSON from slot 7, adds the code into that JSON, and
     * queues it as a new cache record under a random UUID key with status 0 and flags 2. If slot 7
     * holds no JSON, the put throws and is logged, and nothing is queued.
     */
    private void handleEventUpload(SparseArray<Object> data) {
        if (data != null) {
            try {
                PluginResult pResult = new PluginResult(data);
                PluginValueSet params = pResult.getValues();
                if (params != null) {
                    String uploadCode = params.stringValue(6);
                    JSONObject expObj = params.objectValue(7, JSONObject.class);
                    expObj.put(StringDecoder.decode(new byte[]{}, 162), uploadCode);
                    String key = UUID.randomUUID().toString();
                    CacheRecord record = new CacheRecord(key, expObj);
                    record.setStatus((byte) 0);
                    record.setFlags((byte) 2);
                    ComponentRegistry.enqueue(new EventTask(record), StringDecoder.decode(new byte[]{}, 111));
                }
            } catch (Exception e) {
                LogUtils2.logError(e);
            }
        }

    }
}
