/*
 * Bridge handler that turns a JSON status reply into a call on an s_2 callback. Code 200 triggers
 * the no-argument vf(), and any other code triggers vf(code, message). The caller always gets back
 * a new empty JSONObject.
 */
package com.bytedance.sdk.openadsdk.core.kk.vf;

import OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO;

import com.bytedance.sdk.component.bridge.cy;
import com.bytedance.sdk.component.bridge.kk;
import com.bytedance.sdk.component.bridge.x;
import com.bytedance.sdk.openadsdk.core.ugeno.s_2;

import org.json.JSONObject;

public class f extends cy<JSONObject, JSONObject> {

    private s_2 vf;

    public f(s_2 callback) {
        this.vf = callback;
    }

    public static void vf(kk configLoader, s_2 callback) {
        configLoader.vf(ooO0O0OO.ooO0O0OO(new byte[]{}, 102),
                new f(callback));
    }

    @Override
    public JSONObject vf(JSONObject jsonObject, x requestContext) throws Exception {
        vf(jsonObject);
        return m();
    }

    public JSONObject m() {
        return new JSONObject();
    }

    private void vf(JSONObject jsonObject) {
        // Null input or a missing callback skips the callback entirely.
        if (jsonObject == null || vf == null) {
            return;
        }
        // optInt gives 0 when the key is missing, so such input reaches the failure callback with
        // code 0.
        int code = jsonObject.optInt(ooO0O0OO.ooO0O0OO(new byte[]{}, 240));
        if (code == 200) {
            vf.vf();
            return;
        }

        String message = jsonObject.optString(ooO0O0OO.ooO0O0OO(new byte[]{}, 92));
        vf.vf(code, message);
    }
}
