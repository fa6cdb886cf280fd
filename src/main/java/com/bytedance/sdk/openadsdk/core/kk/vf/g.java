/*
 * Bridge handler that forwards one string parameter to vf_2.vf and returns its JSON. Input
 * problems are reported inside the result, through the four fields written by the private vf,
 * rather than by throwing.
 */
package com.bytedance.sdk.openadsdk.core.kk.vf;

import OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO;

import android.text.TextUtils;

import com.bytedance.sdk.component.bridge.cy;
import com.bytedance.sdk.component.bridge.kk;
import com.bytedance.sdk.component.bridge.x;
import com.bytedance.sdk.openadsdk.core.q.vf.vf_2;
import com.ooo.ooOo.O.OO;

import org.json.JSONObject;

public class g extends cy<JSONObject, JSONObject> {

    public static void vf(kk configLoader) {
        configLoader.vf(ooO0O0OO.ooO0O0OO(new byte[]{}, 21),
                new g());
    }

    @Override
    public JSONObject vf(JSONObject jsonObject, x requestContext) throws Exception {
        return vf(jsonObject);
    }

    public static JSONObject vf(JSONObject params) {
        JSONObject result = new JSONObject();

        // Null input and an empty value both give ret 1 with progress 1 of total 1; the two cases
        // differ only in the message string.
        if (params == null) {
            vf(result, 1, ooO0O0OO.ooO0O0OO(new byte[]{}, 165), 1, 1);
            return result;
        }

        try {
            String value = params.optString(OO.ooO0O0OO(new byte[]{}, 88));
            if (TextUtils.isEmpty(value)) {
                vf(result, 1, OO.ooO0O0OO(new byte[]{}, 197), 1, 1);
                return result;
            }
            // Any Throwable from the lookup or from vf_2.vf ends in the empty result below, which
            // has no ret field at all.
            return vf_2.vf(value);
        } catch (Throwable ignored) {

        }
        return result;
    }

    private static void vf(JSONObject jsonObject, int ret, String msg, int progress, int total) {
        // Puts the four status fields. A failing put is ignored, so later fields may be left
        // unset.
        if (jsonObject == null) {
            return;
        }

        try {
            jsonObject.put(OO.ooO0O0OO(new byte[]{}, 1), ret);
            jsonObject.put(ooO0O0OO.ooO0O0OO(new byte[]{}, 135), msg);
            jsonObject.put(ooO0O0OO.ooO0O0OO(new byte[]{}, 224), progress);
            jsonObject.put(OO.ooO0O0OO(new byte[]{}, 55), total);
        } catch (Exception ignored) {
        }
    }

}
