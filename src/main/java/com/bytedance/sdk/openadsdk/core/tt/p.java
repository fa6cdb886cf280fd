/*
 * Reports an event body asynchronously: the public vf posts a task that applies the sampling gate
 * from cy, then enriches the body and hands it to s_2.vf. Enrichment parses a JSON string field of
 * the body, adds a counter taken from s_2.s and several device and setting values, and writes the
 * result back as a string under another key. The record gets a random UUID and three fixed byte
 * flags. Any failure while building it drops the event silently.
 */
package com.bytedance.sdk.openadsdk.core.tt;

import app.codec.strings.text.primary.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.b_2;
import com.bytedance.sdk.openadsdk.core.device2.hs;
import com.bytedance.sdk.openadsdk.core.tt.m.vf;
import com.alvotec.strings.secondary.SecondaryStringDecoder;

import java.util.UUID;

import org.json.JSONObject;

public class p implements vf {
    public static final p vf = new p();

    private p() {
    }

    /**
     * Lets the anonymous task call the private vf overload.
     */
    public static void vf(p reporter, com.bytedance.sdk.openadsdk.n.vf.vf bodyProvider, boolean sampleOnly) {
        reporter.vf(bodyProvider, sampleOnly);
    }

    @Override
    public void vf(final com.bytedance.sdk.openadsdk.n.vf.vf bodyProvider, final String configName, final boolean sampleOnly) {
        com.bytedance.sdk.openadsdk.pa.uv.s(new com.bytedance.sdk.component.b.v(
                StringDecoder.decode(new byte[]{}, 170)) {
            @Override
            public void run() {
                // The event is dropped only when the gate says no and sampleOnly is true; with
                // sampleOnly false it is always built. The default rate 1. means a name absent
                // from the config passes.
                if (!cy.vf(configName, 1.) && sampleOnly) {
                    return;
                }
                p.vf(p.this, bodyProvider, sampleOnly);
            }
        });
    }

    private void vf(com.bytedance.sdk.openadsdk.n.vf.vf bodyProvider, boolean sampleOnly) {
        try {
            JSONObject bodyBaseObject = bodyProvider.vf().vf();
            if (bodyBaseObject != null) {
                String extraStr = bodyBaseObject.optString(SecondaryStringDecoder.decode(new byte[]{}, 91));
                JSONObject extra;
                // An empty or missing field starts a fresh object; malformed JSON throws and the
                // event is dropped.
                if (TextUtils.isEmpty(extraStr)) {
                    extra = new JSONObject();
                } else {
                    extra = new JSONObject(extraStr);
                }
                // The counter advances before the record is built, so a later failure still uses
                // up a number.
                int count = s_2.s.incrementAndGet();
                extra.put(SecondaryStringDecoder.decode(new byte[]{}, 230), count);
                extra.put(StringDecoder.decode(new byte[]{}, 108), s_2.vf_4);
                extra.put(SecondaryStringDecoder.decode(new byte[]{}, 236), b_2.kk().zg() ? 1 : 0);
                if (!TextUtils.isEmpty(hs.v_3)) {
                    extra.put(StringDecoder.decode(new byte[]{}, 186), hs.v_3);
                }
                // Same key as above, so when both values are non-empty hs.b replaces hs.v_3.
                if (!TextUtils.isEmpty(hs.b)) {
                    extra.put(StringDecoder.decode(new byte[]{}, 186), hs.b);
                }
                try {
                    // A value that fails to parse leaves the rate out without affecting the rest
                    // of the body.
                    double sampledRate =
                            Double.parseDouble(com.bytedance.sdk.openadsdk.core.yq.vf_2.vf().vf(StringDecoder.decode(new byte[]{}, 44),
                                    SecondaryStringDecoder.decode(new byte[]{}, 38)));
                    extra.put(SecondaryStringDecoder.decode(new byte[]{}, 25), sampledRate);
                } catch (Exception ignored) {
                }
                try {
                    extra.put(StringDecoder.decode(new byte[]{}, 169), b_2.kk().z());
                } catch (Exception ignored) {
                }
                if (b_2.kk().uv()) {
                    extra.putOpt(StringDecoder.decode(new byte[]{}, 11), 1);
                }
                bodyBaseObject.put(SecondaryStringDecoder.decode(new byte[]{}, 170), extra.toString());
                com.bytedance.sdk.component.ei.s.qv.vf.vf cacheRecord = new com.bytedance.sdk.component.ei.s.qv.vf.vf(UUID.randomUUID().toString(), bodyBaseObject);
                cacheRecord.m((byte) 0);
                cacheRecord.s((byte) 3);
                cacheRecord.vf((byte) 1);
                s_2.vf(cacheRecord, bodyBaseObject.optString(StringDecoder.decode(new byte[]{}, 202)), count);
            }
        } catch (Throwable ignored) {
        }
    }
}
