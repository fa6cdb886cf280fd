/*
 * Bridge handler that calls dj() on its ad session and replies with an empty JSONObject.
 */
package com.bytedance.sdk.openadsdk.core.kk.vf;

import OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO;

import com.bytedance.sdk.component.bridge.cy;
import com.bytedance.sdk.component.bridge.kk;
import com.bytedance.sdk.component.bridge.x;
import com.bytedance.sdk.openadsdk.core.k_2;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class fb extends cy<JSONObject, JSONObject> {

    /**
     * Held weakly so a registered handler does not keep the session alive. Once the session is
     * collected, each call only returns the empty result.
     */
    private WeakReference<k_2> vf;

    public fb(k_2 adSession) {
        this.vf = new WeakReference<>(adSession);
    }

    public static void vf(kk configLoader, k_2 adSession) {
        configLoader.vf(ooO0O0OO.ooO0O0OO(new byte[]{}, 89),
                new fb(adSession));
    }

    @Override
    public JSONObject vf(JSONObject jsonObject, x requestContext) throws Exception {
        JSONObject result = new JSONObject();
        if (vf == null || vf.get() == null) {
            return result;
        }
        k_2 adSession = vf.get();
        if (adSession != null) {
            adSession.dj();
        }
        return result;
    }

}
