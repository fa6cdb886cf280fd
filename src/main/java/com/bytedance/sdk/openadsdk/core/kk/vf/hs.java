/*
 * Bridge handler that lets the web page control and query its SSWebView and the session's card
 * view. The static vf registers five instances under different names, each bound to one action
 * string. vf picks a branch by that string and returns resultData, which stays empty for the two
 * layout actions. View changes are handed to uv.vf as Runnables rather than applied inline.
 */
package com.bytedance.sdk.openadsdk.core.kk.vf;

import OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.bridge.cy;
import com.bytedance.sdk.component.bridge.kk;
import com.bytedance.sdk.component.bridge.x;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.hs_2;
import com.bytedance.sdk.openadsdk.core.k_2;
import com.bytedance.sdk.openadsdk.core.ugeno.component.interact.v;
import com.bytedance.sdk.openadsdk.playback.uv;
import com.ooo.ooOo.O.OO;

import org.json.JSONArray;
import org.json.JSONObject;

public class hs extends cy<JSONObject, JSONObject> {

    /**
     * Action string compared in vf. A value that matches none of the five constants yields an
     * empty result.
     */
    private String s;
    private SSWebView vf;
    private k_2 m;

    public hs(SSWebView webView, String action, k_2 callback) {
        this.s = action;
        this.vf = webView;
        this.m = callback;
    }

    public static void vf(kk configLoader, SSWebView webView, k_2 adSession) {
        configLoader.vf(ooO0O0OO.ooO0O0OO(new byte[]{}, 171),
                new hs(webView, ooO0O0OO.ooO0O0OO(new byte[]{}, 45), adSession));
        configLoader.vf(OO.ooO0O0OO(new byte[]{}, 103),
                new hs(webView, ooO0O0OO.ooO0O0OO(new byte[]{}, 112), adSession));
        configLoader.vf(OO.ooO0O0OO(new byte[]{}, 245),
                new hs(webView, ooO0O0OO.ooO0O0OO(new byte[]{}, 21), adSession));
        configLoader.vf(ooO0O0OO.ooO0O0OO(new byte[]{}, 235),
                new hs(webView, ooO0O0OO.ooO0O0OO(new byte[]{}, 55), adSession));
        configLoader.vf(OO.ooO0O0OO(new byte[]{}, 240), new hs(webView, OO.ooO0O0OO(new byte[]{}, 176), adSession));
    }

    @Nullable
    @Override
    public JSONObject vf(@NonNull JSONObject jsonObject, @NonNull x requestContext) throws Exception {

        JSONObject resultData = new JSONObject();
        String action = this.s;
        if (action.equals(OO.ooO0O0OO(new byte[]{}, 19))) {
            // The flag is written before the Runnable runs, so it reports only that a web view
            // exists, not that it was shown.
            if (vf != null) {
                resultData.put(OO.ooO0O0OO(new byte[]{}, 93), true);
                uv.vf(new Runnable() {
                    @Override
                    public void run() {
                        // Re-checked inside the Runnable; afterwards the card view's H_() is
                        // called if the session has one.
                        if (vf != null) {
                            vf.setVisibility(View.VISIBLE);
                        }

                        v cardView = m.m();
                        if (cardView != null) {
                            cardView.H_();
                        }
                    }
                });
            } else {
                resultData.put(OO.ooO0O0OO(new byte[]{}, 216), false);
            }
        } else if (action.equals(OO.ooO0O0OO(new byte[]{}, 248))) {
            JSONArray sizeJsonArray = jsonObject.optJSONArray(ooO0O0OO.ooO0O0OO(new byte[]{}, 156));
            // Only a two-element array is accepted, with width at index 0 and height at index 1.
            // Anything else leaves the session untouched.
            if ( sizeJsonArray != null && sizeJsonArray.length() == 2) {
                int width = sizeJsonArray.optInt(0);
                int height = sizeJsonArray.optInt(1);
                if (m != null) {
                    m.vf(width, height);
                }
            }
        } else if (action.equals(OO.ooO0O0OO(new byte[]{}, 71))) {
            JSONArray areaJsonArray = jsonObject.optJSONArray(OO.ooO0O0OO(new byte[]{}, 63));
            JSONArray sizeJsonArray1 = jsonObject.optJSONArray(OO.ooO0O0OO(new byte[]{}, 77));
            // Integer.MAX_VALUE marks a value the request did not supply. For example, a valid
            // position array with no size array passes left and top, with bottom and right still
            // at MAX_VALUE.
            int top = Integer.MAX_VALUE;
            int left = Integer.MAX_VALUE;
            int bottom = Integer.MAX_VALUE;
            int right = Integer.MAX_VALUE;
            if (areaJsonArray != null && areaJsonArray.length() == 2) {
                left = areaJsonArray.optInt(0);
                top = areaJsonArray.optInt(1);
            }
            if (sizeJsonArray1 != null && sizeJsonArray1.length() == 2) {
                // Index 0 of the size array goes to bottom and index 1 to right, in that order,
                // before all four values reach m.vf.
                bottom =  sizeJsonArray1.optInt(0);
                right =  sizeJsonArray1.optInt(1);
            }

            if (m != null) {
                m.vf(left, top, bottom, right);
            }
        } else if (action.equals(OO.ooO0O0OO(new byte[]{}, 32))) {
            // hs_2.s is called with the web view, 50 and 5. The reply encodes a true result as 0
            // and a false result as 1.
            boolean vis = hs_2.s(vf, 50, 5);
            resultData.put(ooO0O0OO.ooO0O0OO(new byte[]{}, 209), vis ? 0 : 1);
        } else if (action.equals(ooO0O0OO.ooO0O0OO(new byte[]{}, 22))) {
            // Hiding the web view is posted, but the card view's s() and the result flag do not
            // wait for the posted Runnable.
            uv.vf(new Runnable() {
                @Override
                public void run() {
                    vf.setVisibility(View.GONE);
                }
            });
            v cardView = m.m();
            if (cardView != null) {
                cardView.s();
                resultData.put(ooO0O0OO.ooO0O0OO(new byte[]{}, 183), true);
            } else {
                resultData.put(OO.ooO0O0OO(new byte[]{}, 158), false);
            }
        }

        return resultData;
    }

}
