/*
 * Handles a click on an ad view. It reports the click to an interceptor taken from cy, gathers the
 * ad, the view, the interaction data and several flags into one map, configures a launcher and
 * passes everything to a handler. The private predicates decide whether the click counts as
 * video-related by combining a cached value x, the allowed network state and the state of uv_3.
 * vf(Map, m_2) assigns uv_3 and ei before it calls ei(), because the predicates read both.
 */
package com.bytedance.sdk.openadsdk.core.s.vf.vf;

import app.codec.strings.text.primary.StringDecoder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bytedance.sdk.component.utils.g;
import com.bytedance.sdk.openadsdk.core.settings.yr;
import com.bytedance.sdk.openadsdk.core.ia_2;
import com.bytedance.sdk.openadsdk.core.if__2;
import com.bytedance.sdk.openadsdk.core.device2.hs;
import com.bytedance.sdk.openadsdk.core.visibility.m_2;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.uv;
import com.alvotec.strings.secondary.SecondaryStringDecoder;

import java.util.HashMap;
import java.util.Map;

public class m extends vf {

    /**
     * Looked up anew from vf_4.iq() on every click; while it is null, cy() and x() both return
     * false.
     */
    private uv uv_3;

    /**
     * Copied from a Boolean entry in the local info map for this ad; when true, v() and therefore
     * ei() return false.
     */
    private boolean ei;

    private boolean b() {
        return ei;
    }

    /**
     * True only when v() passes, qv_3 is or contains a video view as found by s(View), and cy.s()
     * is false.
     */
    private boolean ei() {
        if (!v()) {
            return false;
        }
        if (!s(qv_3)) {
            return false;
        }
        return !cy.s();
    }

    private boolean fc() {
        return vf_4 != null && vf_4.pl() == 1 && yr.s(vf_4);
    }

    // recursively looks for a video view, by type or by one of the known view ids
    private boolean s(View view) {
        if (view == null) return false;
        if (view instanceof NativeVideoTsView) return true;
        if (view.getId() == 2114387961
                || view.getId() == 2114387670
                || view.getId() == 2114387957
                || view.getId() == 2114387770
                || view.getId() == 2114387692) {
            return true;
        }
        if (view.getId() == 2114387632) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (s(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    /**
     * Cached result of hs.ei(vf_4); 0 counts as not yet computed, so it is fetched again on each
     * call while hs.ei returns 0.
     */
    private int x;

    private boolean v() {
        if (vf_4 == null) return false;
        if (b()) return false;
        if (!yr.s(vf_4)) return false;
        if (x == 0) {
            x = hs.ei(vf_4);
        }
        cy();
        uv();
        x();
        // Example: with x of 5, fc() true, the network allowed, and uv_3 reporting neither vf()
        // nor s(), the click is rejected; in every other case an x of 1, 2 or 5 passes.
        if (x == 5 && fc() && uv() && !cy() && !x()) {
            return false;
        }
        return x == 1 || x == 2 || x == 5;
    }

    public static View vf(m renderer) {
        return renderer.qv_3;
    }

    public boolean cy() {
        if (uv_3 == null) {
            return false;
        }
        return uv_3.vf();
    }

    /**
     * Looks up an allowed-network code for the play type of vf_4: 1 requires g.qv(s), 2 accepts
     * any of g.cy, g.qv or g.x, 3 always refuses, and 5 accepts g.qv or g.x; any other code, and a
     * null vf_4, allows.
     */
    public boolean uv() {
        if (vf_4 == null) return true;
        int playType = hs.v(vf_4);
        int allowNetworkState = if__2.s().uv(playType);
        switch (allowNetworkState) {
            case 1:
                return g.qv(s);
            case 2:
                return g.cy(s) ||
                        g.qv(s) || g.x(s);
            case 3:
                return false;
            case 5:
                return g.qv(s) ||
                        g.x(s);
        }
        return true;
    }

    public boolean x() {
        if (uv_3 == null) return false;
        return uv_3.s();
    }

    @Override
    public int vf(final Map<String, Object> interactionData, m_2 visibility) {
        s(vf_4.c());
        m();
        final vf.vf_2 interceptor = cy.vf();

        com.bytedance.sdk.openadsdk.pa.uv.vf(new Runnable() {
            @Override
            public void run() {
                if (interceptor != null) {
                    interceptor.vf(m.vf(m.this), m.this.cy.m());
                }
            }
        });

        Map<String, Object> localExtras = cy.ei();
        String rawAdData = m_3.bz();
        // Falls back to a fixed decoded value; if that is empty too, the method returns 0 without
        // building the report.
        if (TextUtils.isEmpty(rawAdData)) {
            rawAdData = StringDecoder.decode(new byte[]{}, 31);
        }
        if (TextUtils.isEmpty(rawAdData)) return 0;
        localExtras.put(StringDecoder.decode(new byte[]{}, 245), 1);
        localExtras.put(StringDecoder.decode(new byte[]{}, 174), rawAdData);

        hs.i();

        HashMap<String, Object> trackData = new HashMap<>();
        trackData.put(StringDecoder.decode(new byte[]{}, 14), vf_4);
        trackData.put(SecondaryStringDecoder.decode(new byte[]{}, 75), visibility);
        trackData.put(SecondaryStringDecoder.decode(new byte[]{}, 54), m_3.tt());
        trackData.put(SecondaryStringDecoder.decode(new byte[]{}, 118), s);
        trackData.put(SecondaryStringDecoder.decode(new byte[]{}, 12), cy.v());
        trackData.put(StringDecoder.decode(new byte[]{}, 158), cy.uv());
        trackData.put(SecondaryStringDecoder.decode(new byte[]{}, 98), qv_3);
        boolean textViewAsDownload = false;
        if (qv_3 instanceof TextView) {
            CharSequence t = ((TextView) qv_3).getText();
            // Counts as download-style when the text contains either of two decoded substrings; a
            // Button counts regardless of its text.
            textViewAsDownload = t != null &&
                    (t.toString().contains(StringDecoder.decode(new byte[]{}, 236)) || t.toString().contains(StringDecoder.decode(new byte[]{}, 55)));
            if (qv_3 instanceof Button) textViewAsDownload = true;
        }
        trackData.put(StringDecoder.decode(new byte[]{}, 62), textViewAsDownload || m_3.vf());
        trackData.put(StringDecoder.decode(new byte[]{}, 162), interactionData);

        com.bytedance.sdk.openadsdk.core.fc.s.m w = cy.x();
        if (w != null) {
            trackData.put(StringDecoder.decode(new byte[]{}, 219), w);
            trackData.put(StringDecoder.decode(new byte[]{}, 119), w.m());
            trackData.putAll(w.cy());
        }

        Map<String, Object> localInfo = com.bytedance.sdk.component.fc.cy.vf_2.vf().vf(vf_4.hashCode() + vf_4.zt());
        // Must be assigned before ei() runs below, because v() reads it through cy() and x().
        uv_3 = ia_2.vf(vf_4.iq(), uv.class);
        // Removing the entry means it sets ei here and is not copied into trackData by the putAll
        // below.
        Object playableObj = localInfo.remove(StringDecoder.decode(new byte[]{}, 93));
        if (playableObj instanceof Boolean) {
            ei = (Boolean) playableObj;
        }
        trackData.put(StringDecoder.decode(new byte[]{}, 168), ei());
        // Entries from localInfo overwrite same-key entries put earlier, and the three puts that
        // follow override localInfo; the second of them uses the same key as the earlier qv_3
        // entry, so it replaces the view with cy.s().
        trackData.putAll(localInfo);
        trackData.put(SecondaryStringDecoder.decode(new byte[]{}, 150), false);
        trackData.put(SecondaryStringDecoder.decode(new byte[]{}, 98), cy.s());
        trackData.put(SecondaryStringDecoder.decode(new byte[]{}, 117), cy.n());

        com.bytedance.sdk.openadsdk.core.v.vf.vf.s.vf launcher = new com.bytedance.sdk.openadsdk.core.v.vf.vf.s.vf(vf_4,
                s, cy.v(), cy.uv());
        // The flag gets cy.qv() only when the click is not video-related; otherwise it is false.
        launcher.vf(!ei() && cy.qv());
        launcher.s(cy.b());
        trackData.put(SecondaryStringDecoder.decode(new byte[]{}, 207), false);
        launcher.s(trackData);

        trackData.put(StringDecoder.decode(new byte[]{}, 152), hs.vf(launcher.vf()));
        trackData.put(SecondaryStringDecoder.decode(new byte[]{}, 18), m_3.vf());
        HashMap<String, Object> delayedMap = new HashMap<>();
        com.bytedance.sdk.openadsdk.core.v.vf.qv.vf.vf(vf_4, localExtras, rawAdData, trackData,
                cy.v(), delayedMap);
        // qv() runs after the handoff, and the method returns 0 on both paths.
        qv();
        return 0;
    }
}
