package com.bytedance.sdk.openadsdk.core.pitaya;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.bridge.EventParamBuilder;

/**
 * The answer of a plug-in data call, as the plug-in writes it with EventParamBuilder: whether it
 * succeeded (the pitaya plug-in's init result), its code and, on failure, the message it gave.
 */
public class InitResult {
    private final SparseArray<Object> data;
    private final int callCode;

    public InitResult(SparseArray<Object> data, int callCode) {
        this.data = data != null ? data : new SparseArray<>();
        this.callCode = callCode;
    }

    public int getCallCode() {
        return callCode;
    }

    public boolean isSuccess() {
        Object success = data.get(EventParamBuilder.KEY_SUCCESS);
        return success instanceof Boolean && (Boolean) success;
    }

    public int getCode() {
        Object code = data.get(EventParamBuilder.KEY_CODE);
        return code instanceof Number ? ((Number) code).intValue() : 0;
    }

    public String getError() {
        Object message = data.get(EventParamBuilder.KEY_MESSAGE);
        return isSuccess() || !(message instanceof String) ? null : (String) message;
    }
}
