/*
 * Gives out one shared facade per slot value: 7, 8 and 3 each get their own instance, and every
 * other value shares the one built with 0. Each instance wraps a cy created from its slot and
 * forwards calls to it, adding guards in front. Storing turns a yr into a cy.s together with a
 * three-hour time bucket. Lookup rebuilds a yr from the hit's encoded JSON and sets fixed marker
 * fields on it.
 */
package com.bytedance.sdk.openadsdk.core.cy.qv;

import app.codec.text.strings.impl.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.settings.yr;
import com.bytedance.sdk.openadsdk.core.device2.hs;
import com.bytedance.sdk.openadsdk.core.vf_2;

import org.json.JSONObject;

public class qv {

    private static final qv vf_4 = new qv(7);
    private static final qv s = new qv(8);
    private static final qv m = new qv(3);
    private static final qv qv = new qv(0);

    private final cy cy;

    private qv(int p) {
        this.cy = new cy(p);
    }

    /**
     * Example: vf(5) and vf(0) return the same instance.
     */
    public static qv vf(int p) {
        switch (p) {
            case 7:
                return vf_4;
            case 8:
                return s;
            case 3:
                return m;
            default:
                return qv;
        }
    }

    public void m(String placementKey) {
        cy.m(placementKey);
    }

    public void s(String prefix) {
        cy.s(prefix);
    }

    public void vf(com.bytedance.sdk.openadsdk.kk.m.m.s query, yr ins, boolean k) {
        if (query != null && ins != null) {
            // Storing is skipped when ins.dg() holds 1 under a fixed key; a null dg() counts as 0.
            if ((ins.dg() != null ? ins.dg().optInt(StringDecoder.decode(new byte[]{}, 133)) : 0) == 1) {
                return;
            }
            String key = query.qv();
            String raw = ins.ii().toString();
            // The JSON text goes through utils.vf.s before storage, and lookup reads it back
            // through utils.vf.m.
            raw = com.bytedance.sdk.component.utils.vf.s(raw);
            // time in three-hour buckets
            long hh = System.currentTimeMillis() / 1000 / 60 / 60;
            // Example: 36,000,000 ms since the epoch is 10 hours, 10 / 3 gives 3 by integer
            // division, and then the offset from hs.d is added.
            long border = hs.d(ins);
            hh = hh / 3 + border;
            cy.s x = new cy.s(
                    raw, ins.ss(), ins.tr() * 1000L, ins.cw());
            cy.vf(key, x, k, hh);
        }
    }

    public yr vf(String query, boolean z, long t) {
        long ts = System.currentTimeMillis();
        cy.s hit = null;
        // Returns null on a miss, or when the decoded text fails to parse or build a model, since
        // every exception is caught.
        hit = cy.vf(query, z, t);
        if (hit == null) {
            long cost = System.currentTimeMillis() - ts;
            return null;
        }
        long cost = System.currentTimeMillis() - ts;

        String msg = com.bytedance.sdk.component.utils.vf.m(hit.m);
        try {
            JSONObject rootEl = new JSONObject(msg);
            yr model = vf_2.vf(rootEl);
            // Marks the rebuilt model with fixed values and copies hit.vf and hit.cy into it.
            model.ei(true);
            model.ym(101);
            model.x(hit.vf);
            model.ia(hit.cy);
            return model;
        } catch (Exception ex) {
            return null;
        }
    }

    public void vf(String item) {
        cy.vf(item);
    }

    public void vf(String p, String w) {
        // Null or empty arguments are ignored and never reach cy.
        if (TextUtils.isEmpty(p) || TextUtils.isEmpty(w)) {
            return;
        }
        cy.vf(p, w);
    }

    public void vf(String p, String x, boolean y) {
        if (TextUtils.isEmpty(p) || TextUtils.isEmpty(x)) {
            return;
        }
        cy.vf(p, x, y);
    }

    public void vf() {
        cy.vf();
    }

    public static boolean vf(yr model) {
        if (model == null) {
            return false;
        }
        // A null dg() counts as 0, so only an explicit 1 under that key makes this false; a null
        // model also gives false.
        return (model.dg() != null ? model.dg().optInt(StringDecoder.decode(new byte[]{}, 222)) : 0) != 1;
    }

}
