/*
 * Bridge handler that replies with whatever ia() of its weakly held ad session returns.
 */
package com.bytedance.sdk.openadsdk.core.kk.vf;

import OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO;

import com.bytedance.sdk.component.bridge.cy;
import com.bytedance.sdk.component.bridge.kk;
import com.bytedance.sdk.component.bridge.x;
import com.bytedance.sdk.openadsdk.core.k_2;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class fc extends cy<JSONObject, JSONObject> {

    private WeakReference<k_2> vf;

    public fc(k_2 adSession) {
        this.vf = new WeakReference<>(adSession);
    }

    public static void vf(kk configLoader, k_2 adSession) {
        configLoader.vf(ooO0O0OO.ooO0O0OO(new byte[]{}, 5),
                new fc(adSession));
    }

    @Override
    public JSONObject vf(JSONObject jsonObject, x requestContext) throws Exception {
        return m();
    }

    /**
     * Falls back to an empty JSONObject when the session has been collected or ia() throws. The
     * Throwable is swallowed, so callers never see the error.
     */
    public JSONObject m() {
        JSONObject result = new JSONObject();
        try {
            if (vf == null) {
                return result;
            }
            k_2 adSession = vf.get();
            if (adSession == null) {
                return result;
            }

            return adSession.ia();
        } catch (Throwable ignore) {

        }
        return result;
    }
}
