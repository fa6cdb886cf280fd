/*
 * Chooses which landing-page activity to open for the ad data held in `m`, then starts it with an
 * intent carrying string extras. The entry point `vf(Map)` first calls `vf()`, which picks a class
 * from `qv`, the one-shot flag and several checks on `m`, and then calls `vf(Class)`, which
 * reports the event and opens the page. The setters and `s(Map)` must run before that entry point,
 * because selection and intent building read the fields they set. The shared `cy` map collects the
 * multi-process state strings during selection and receives the appended extras before the intent
 * is sent.
 */
package com.bytedance.sdk.openadsdk.core.v.vf.vf.s;

import app.codec.strings.decoder.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.g;
import com.bytedance.sdk.openadsdk.core.activity.base.TTNativePageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTVideoScrollWebPageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTVideoWebPageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTWebPageActivity;
import com.bytedance.sdk.openadsdk.core.settings.yr;
import com.bytedance.sdk.openadsdk.core.device2.hs;
import com.bytedance.sdk.openadsdk.core.mp_2;
import com.bytedance.sdk.openadsdk.core.nativeexpress.s_2;
import com.bytedance.sdk.openadsdk.core.ugeno.b_2;
import com.bytedance.sdk.openadsdk.core.v.vf.vf.vf_2;
import com.bytedance.sdk.openadsdk.kk.m.s.v;
import com.alvotec.strings.other.OtherStringDecoder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class vf implements vf_2 {
    private yr m;
    private Context s_3;
    // for multi-process state
    private Object qv;
    /**
     * Extras map shared by class selection and intent building; every non-null value ends up as a
     * string intent extra.
     */
    private Map<String, Object> cy;
    /**
     * One-shot flag: while set, the next class selection skips the video and scroll pages, and it
     * is cleared during that selection.
     */
    private boolean vf = false;
    /**
     * When true, `s()` appends ad and request fields to `cy` before the intent is built.
     */
    private boolean v = false;
    private String uv;
    private int ei;

    public void m(boolean extrasEnabled) {
        this.v = extrasEnabled;
    }

    public void s(boolean preferScroll) {
        this.x = preferScroll;
    }

    /**
     * Lets the scroll page be chosen even when no multi-process state exists, using a synthetic
     * state of 100 percent progress.
     */
    private boolean x;

    public void vf(com.bytedance.sdk.openadsdk.core.video.s.s videoController) {
        this.fc = videoController;
    }

    /**
     * When non-null, `vf(Class)` first offers the launch to a handler built from this object and
     * skips its own intent if that handler returns true.
     */
    private com.bytedance.sdk.openadsdk.core.video.s.s fc;

    /**
     * Returns null when `yr.s(m)` fails or `qv` is null. If `qv` is an `s_2`, its `fc()` state is
     * returned, even when null, over the `r_()` state. Each non-null state found is also written
     * into `cy` as its `vf()` string.
     */
    private com.bytedance.sdk.openadsdk.core.multipro.s.vf m() {
        if (!yr.s(m)) {
            return null;
        }
        Object from = qv;
        if (from == null) return null;
        com.bytedance.sdk.openadsdk.core.multipro.s.vf vstate = null;
        if (from instanceof com.bytedance.sdk.openadsdk.core.multipro.s.vf.vf_2) {
            vstate = ((com.bytedance.sdk.openadsdk.core.multipro.s.vf.vf_2) from).r_();
        }
        if (vstate != null) {
            cy.put(StringDecoder.decode(new byte[]{}, 198), vstate.vf().toString());
        }
        if (qv instanceof s_2) {
            com.bytedance.sdk.openadsdk.core.multipro.s.vf pstate = ((s_2) qv).fc();
            if (pstate != null) {
                cy.put(StringDecoder.decode(new byte[]{}, 144), pstate.vf().toString());
            }
            return pstate;
        } else {
            return vstate;
        }
    }

    public void s(Map<String, Object> extras) {
        this.cy = extras;
    }

    /**
     * 如果修改成多次有效，必须要去除{@link #vf()} 方法里面对该字段的重置
     */
    public void vf(boolean oneShot) {
        this.vf = oneShot;
    }

    /**
     * Opens `url` directly through an intent; it returns false when `g.vf` rejects the url or
     * `Uri.parse` throws, and true once the start is attempted.
     */
    private boolean s(String url) {
        if (!g.vf(url)) return false;
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 21));
        try {
            intent.setData(Uri.parse(url));
        } catch (Exception e) {
            return false;
        }
        if (!(this.s_3 instanceof Activity)) {
            // 268435456 is `Intent.FLAG_ACTIVITY_NEW_TASK`, which Android needs to start an
            // activity from a context that is not an Activity.
            intent.addFlags(268435456);
        }
        com.bytedance.sdk.component.utils.s.vf(this.s_3, intent, null);
        return true;
    }

    public Class<?> vf() {
        // 这里重置一下，确保oneShow只能生效一次
        boolean hadOneShot = vf;
        // The flag is copied first so that this call still honors it while any later call does
        // not.
        vf = false;
        if (qv instanceof v) {
            if (b_2.x(m)) {
                return TTNativePageActivity.class;
            } else {
                return TTWebPageActivity.class;
            }
        } else if (!yr.s(m) || hadOneShot ||
                vf(qv) ||
                !hs.cy(m)) {
            if (b_2.x(m)) {
                return TTNativePageActivity.class;
            }
            return TTWebPageActivity.class;
        } else {
            if (b_2.x(m)) {
                return TTNativePageActivity.class;
            }
            if (m != null && m.v()) {
                return TTWebPageActivity.class;
            }
            return s(TTVideoWebPageActivity.class);
        }
    }

    /**
     * Does nothing unless extras are enabled and `m` is set; an empty page value `b` falls back to
     * `m.sa()` before it is stored.
     */
    private void s() {
        if (!v) return;
        if (m == null) return;
        if (cy == null)
            cy = new HashMap<>();
        // 追加一部分数据
        if (TextUtils.isEmpty(b)) {
            b = m.sa();
        }
        cy.put(StringDecoder.decode(new byte[]{}, 160), b);
        cy.put(StringDecoder.decode(new byte[]{}, 53), m.pf());
        cy.put(OtherStringDecoder.decode(new byte[]{}, 63), m.rz());
        cy.put(StringDecoder.decode(new byte[]{}, 109), mp_2.s);
        cy.put(OtherStringDecoder.decode(new byte[]{}, 254), m.ic());
        cy.put(StringDecoder.decode(new byte[]{}, 213), m.xw());
        cy.put(StringDecoder.decode(new byte[]{}, 139), m.o() == null ? null : m.o().vf());
        cy.put(OtherStringDecoder.decode(new byte[]{}, 108), uv);
        cy.put(OtherStringDecoder.decode(new byte[]{}, 195), ei);
        cy.put(OtherStringDecoder.decode(new byte[]{}, 112), Boolean.TRUE);
        hs.vf(cy, m);
    }

    /**
     * True only for a `vf_2` whose `m_()` returns true; null, other types and any throwable give
     * false.
     */
    private static boolean vf(Object target) {
        if (target == null) return false;
        if (!(target instanceof com.bytedance.sdk.openadsdk.core.multipro.s.vf.vf_2)) {
            return false;
        }
        try {
            return ((com.bytedance.sdk.openadsdk.core.multipro.s.vf.vf_2) target).m_();
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Always returns true, except on the direct-url path, where the result of `s(String)` is
     * returned; the start callback ignores both success and failure.
     */
    public boolean vf(Class actz) {
        JSONObject reportObj = new JSONObject();
        try {
            reportObj.putOpt(OtherStringDecoder.decode(new byte[]{}, 6), m.xw());
            reportObj.putOpt(StringDecoder.decode(new byte[]{}, 96), m.mz());
            reportObj.putOpt(OtherStringDecoder.decode(new byte[]{}, 93), m.zt());
            reportObj.putOpt(OtherStringDecoder.decode(new byte[]{}, 95), Boolean.TRUE);
            reportObj.putOpt(OtherStringDecoder.decode(new byte[]{}, 171), Boolean.TRUE);
            reportObj.putOpt(StringDecoder.decode(new byte[]{}, 60), m.c());
        } catch (JSONException e) {
            // ignore
        }
        com.bytedance.sdk.openadsdk.core.tt.g.vf().vf(StringDecoder.decode(new byte[]{}, 230), StringDecoder.decode(new byte[]{}, 162), 0, reportObj);
        // When `m.c()` is 2, the page is opened by url instead of the chosen activity class.
        if (m.c() == 2) {
            return s(m.sa());
        }
        if (fc != null) {
            if (new s(fc).vf(new HashMap<>())) {
                return true;
            }
        }
        Intent intent = new Intent(this.s_3, actz);
        if (!(this.s_3 instanceof Activity)) {
            intent.addFlags(268435456);
        }

        intent.putExtra(StringDecoder.decode(new byte[]{}, 74), true);
        intent.putExtra(OtherStringDecoder.decode(new byte[]{}, 187), m.m());
        // 添加一部分extras参数
        s();
        // Needed because `s()` returns before creating the map when extras are disabled or `m` is
        // null.
        if (cy == null) {
            cy = new HashMap<>();
        }
        // 放进去
        for (Map.Entry<String, Object> entry : cy.entrySet()) {
            Object val = entry.getValue();
            // Null values are skipped, and every other value is sent as its `toString()`, so
            // numbers and booleans arrive as strings.
            if (val != null) {
                intent.putExtra(entry.getKey(), val.toString());
            }
        }
        com.bytedance.sdk.component.utils.s.vf(s_3, intent, new com.bytedance.sdk.component.utils.s.vf() {
            @Override
            public void vf() {
                // ignore
            }

            @Override
            public void vf(Throwable e) {
                // ignore
            }
        });
        return true;
    }

    /**
     * Stores the state's `qv` in `cy` whenever a state exists, even if the class is not the video
     * page; only the video page can be upgraded to the scroll page.
     */
    private Class s(Class defaultClass) {
        com.bytedance.sdk.openadsdk.core.multipro.s.vf state = m();
        if (state != null) {
            cy.put(OtherStringDecoder.decode(new byte[]{}, 140), state.qv);
        }
        if (!TTVideoWebPageActivity.class.equals(defaultClass)) return defaultClass;
        if (state != null || x) {
            try {
                int process;
                if (state != null) {
                    // Float division gives a percentage: uv 30 of cy 120 gives 25. With cy 0, the
                    // cast yields Integer.MAX_VALUE for positive uv and 0 for uv 0.
                    process = (int) ((float) state.uv / (float) state.cy * 100);
                } else {
                    process = 100;
                    com.bytedance.sdk.openadsdk.core.multipro.s.vf sstate = new com.bytedance.sdk.openadsdk.core.multipro.s.vf();
                    sstate.uv = 100;
                    sstate.vf = true;
                    sstate.qv = hs.bz(m);
                    cy.put(StringDecoder.decode(new byte[]{}, 214), sstate.vf().toString());
                }
                // A threshold of 0 always picks the scroll page, and a negative one never does.
                // With a threshold of 20 and progress 25, it is picked only if `hs.bz(m)` is also
                // true.
                if (m.rr() == 0) return TTVideoScrollWebPageActivity.class;
                if (m.rr() > 0) {
                    if (process > m.rr() && hs.bz(m)) {
                        return TTVideoScrollWebPageActivity.class;
                    }
                }
            } catch (Throwable ignored) {}
        }
        return defaultClass;
    }

    private String b;

    public void vf(String page) {
        b = page;
    }

    @Override
    public boolean vf(Map<String, Object> extras) {
        if (m == null) {
            return false;
        }
        Class<?> activity = vf();
        return vf(activity);
    }

    /**
     * `requestId` and `slotIndex` are only used as extras appended by `s()`.
     */
    public vf(yr info, Context ctx, String requestId, int slotIndex) {
        this.m = info;
        this.s_3 = ctx;
        this.uv = requestId;
        this.ei = slotIndex;
    }
}
