/*
 * Runs one availability check for an item. It reads the item's settings object, picks a branch,
 * and either finishes at once or sends a signed request and waits for a response or a timeout. The
 * public vf(yr, x) stores the callback and item, runs the branch choice synchronously and returns
 * the status it recorded. Every path ends in one of three finishers. Each finisher writes status
 * and code onto the item, notifies the callback, logs timings, then drops the callback and cancels
 * the timeout.
 */
package com.bytedance.sdk.openadsdk.core.cy.s;

import android.text.TextUtils;

import app.text.codec.runtime.EncodedStrings;

import app.util3.AppUtils;

import com.bytedance.sdk.component.utils.ei;
import com.bytedance.sdk.component.utils.n;
import com.bytedance.sdk.openadsdk.core.settings.yr;
import com.bytedance.sdk.openadsdk.core.if__2;
import com.bytedance.sdk.openadsdk.core.device2.hs;
import com.strings.decode.runtime.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class vf {

    /**
     * Set by the timeout runnable; once it is true, a later response is ignored.
     */
    private final AtomicBoolean vf_4 = new AtomicBoolean(false);
    /**
     * Set when a response is handled, so the timeout runnable then does nothing.
     */
    private final AtomicBoolean s = new AtomicBoolean(false);
    /**
     * Branch status chosen in s(yr, x): -1 when there are no settings, otherwise 0 to 7.
     */
    private int m_3 = -1;
    private x x;
    private int fc;
    private yr uv;
    /**
     * Result code reported by the finishers, -1 until one of them sets it; the no-request finisher
     * s() leaves it unchanged.
     */
    private long qv = -1;
    private long ei_3 = -1;
    private long v = -1;
    private long b = -1;
    /**
     * Reason text taken from a rule that denies the item, and logged with the result.
     */
    private String cy_3;

    public vf(int type) {
        fc = type;
    }

    public void vf(long startTime) {
        this.ei_3 = startTime;
    }

    private void m(long showTime) {
        this.b = showTime;
    }

    public void s(long endTime) {
        this.v = endTime;
    }

    /**
     * The status is read right after the synchronous branch choice, so it is already set while a
     * request is still pending.
     */
    public long vf(yr material, x callback) {
        this.x = callback;
        this.uv = material;
        s(material, callback);
        return m_3;
    }

    /**
     * JSON errors are ignored here, which can leave a partial body.
     */
    private JSONObject vf(int requestType, yr material) {
        JSONObject body = new JSONObject();
        JSONArray params = new JSONArray();
        try {
            params.put(vf(material, requestType));
            body.put(StringDecoder.decode(new byte[]{}, 87), params);
            body.put(StringDecoder.decode(new byte[]{}, 117), requestType);
        } catch (JSONException e) {
            e.getMessage();
        }
        return body;
    }

    private void qv(yr material, x callback) {
        vf(2, material, callback);
    }

    private void m(yr material, x callback) {
        vf(1, material, callback);
    }

    private void cy(yr material, x callback) {
        vf(3, material, callback);
    }

    private void vf(int status) {
        this.m_3 = status;
    }

    // Ends the check with a timeout result unless a response has already been handled.
    private Runnable n_3 = new Runnable() {
        @Override
        public void run() {
            if (s.get()) return;
            vf_4.set(true);
            qv(100003);
        }
    };

    /**
     * The timeout is armed before sending, and only when the settings give a positive value. Any
     * exception thrown by the response handler is only logged.
     */
    private void vf(final int requestType, final yr material, x callback) {
        JSONObject dp = material.dg();
        long timeout = dp == null ? 0 : dp.optLong(EncodedStrings.decode(new byte[]{}, 198), 0);
        if (timeout > 0) {
            ei.m().postDelayed(n_3, timeout);
        }
        JSONObject body = vf(requestType, material);
        if__2.vf().vf(body,
                new s<cy>() {
                    @Override
                    public void vf(cy o, long code, long unused) {
                        try {
                            vf.this.vf(requestType, material, o, code);
                        } catch (Exception e) {
                            n.vf(e);
                            e.getMessage();
                        }
                    }
                });
    }

    /**
     * Checks run in order and the first failure wins. A null or in-range config gives false with
     * the server code, a code other than 20000 gives 100001, no matching rule gives 100004, and a
     * rule without the required field gives 100005. Request types 2 and 3 also need a package name
     * and signed parameters, or else 100006. A denying rule gives 100007.
     */
    private void vf(int requestType, yr material, cy trackConfig, long code) throws JSONException {
        if (vf_4.get()) return;
        s.set(true);
        if (trackConfig == null || trackConfig.vf()) {
            vf(false, code);
            return;
        }
        if (code != 20000) {
            qv(100001);
            return;
        }
        String key = cy.vf(material.ic(), material.zt());
        JSONObject rule = TextUtils.isEmpty(key) ? null : trackConfig.s.get(key);
        if (rule == null) {
            qv(100004);
            return;
        }
        if (!rule.has(StringDecoder.decode(new byte[]{}, 208))) {
            qv(100005);
            return;
        }
        boolean allow = rule.optBoolean(EncodedStrings.decode(new byte[]{}, 122));
        if (allow) {
            if (requestType == 2 || requestType == 3) {
                String packageName = rule.optString(StringDecoder.decode(new byte[]{}, 138));
                String signedParams = rule.optString(EncodedStrings.decode(new byte[]{}, 251));
                if (TextUtils.isEmpty(packageName)
                        || TextUtils.isEmpty(signedParams)) {
                    qv(100006);
                    return;
                }
                material.bz(packageName);
                // A malformed signed-parameter string throws here and reaches the handler's catch,
                // which logs it.
                JSONObject o = new JSONObject(signedParams);
                // The parsed keys are copied into the item's ox() map (created if null),
                // overwriting same-named entries, and the merged map is handed to material.vf.
                material.vf(vf(o, material.ox()));
            }
            vf(true, 100000);
        } else {
            cy_3 = rule.optString(StringDecoder.decode(new byte[]{}, 215));
            vf(false, 100007);
        }
    }

    /**
     * Copies every non-empty key of log into extra, creating the map when extra is null and
     * overwriting same-named entries. A null log returns extra as given.
     */
    public static Map<String, Object> vf(JSONObject log, Map<String, Object> extra) {
        if (log == null) return extra;
        if (extra == null) {
            extra = new HashMap<String, Object>();
        }
        for (Iterator<String> iter = log.keys(); iter.hasNext(); ) {
            String key = iter.next();
            if (!TextUtils.isEmpty(key)) {
                extra.put(key, log.opt(key));
            }
        }
        return extra;
    }

    /**
     * extra is the item's ox() map serialized as JSON, or an empty string when that map is null or
     * empty. Any exception is swallowed and leaves params partly filled.
     */
    private JSONObject vf(yr material, int requestType) {
        JSONObject params = new JSONObject();
        try {
            String mainAppKey = material.ic();
            String appPackage = material.xw();
            String extra = "";
            Map<String, Object> extraMap = material.ox();
            if (extraMap != null) {
                JSONObject extraJson = new JSONObject();
                Set<Map.Entry<String, Object>> entries = extraMap.entrySet();
                if (!entries.isEmpty()) {
                    for (Map.Entry<String, Object> entry : entries) {
                        extraJson.put(entry.getKey(), entry.getValue());
                    }
                }
                if (extraJson.length() > 0) {
                    extra = extraJson.toString();
                }
            }
            String trackCode = material.zt();
            vf(mainAppKey, appPackage, extra, trackCode, requestType, params);
        } catch (Exception ignored) {
        }
        return params;
    }

    /**
     * Finisher for failures that carry no check result: calls the callback's s().
     */
    private void qv(long code) {
        this.qv = code;
        m();
        yr material = this.uv;
        if (x != null) {
            x.s();
        }
        vf(material);
        vf();
    }

    /**
     * Finisher for a completed check, passing the result and code to the callback.
     */
    private void vf(boolean checkResult, long code) {
        this.qv = code;
        m();
        yr material = this.uv;
        if (x != null) {
            x.vf(checkResult, qv);
        }
        vf(material);
        vf();
    }

    /**
     * Finisher for branches that never send a request: calls the callback's no-argument method.
     */
    private void s() {
        m();
        yr material = this.uv;
        if (x != null) {
            x.vf();
        }
        vf(material);
        vf();
    }

    /**
     * Durations are differences of the stored times, with -1 when a difference is negative. For
     * example, start 1000, end 1500 and show 1800 give load 500, gap 300 and total 800.
     */
    private void vf(final yr material) {
        m(System.currentTimeMillis());
        // Status 0 skips logging, though the show time has already been recorded.
        if (m_3 == 0) return;
        JSONObject extra = new JSONObject();
        try {
            String sourceType = hs.s(fc);
            long loadTime = v - ei_3 < 0 ? -1 : v - ei_3;
            extra.put(EncodedStrings.decode(new byte[]{}, 211), loadTime);
            long interTime = b - v < 0 ? -1 : b - v;
            extra.put(StringDecoder.decode(new byte[]{}, 234), interTime);
            long showTime1 = b - ei_3 < 0 ? -1 : b - ei_3;
            extra.put(EncodedStrings.decode(new byte[]{}, 105), showTime1);
            extra.put(EncodedStrings.decode(new byte[]{}, 67), m_3);
            extra.put(EncodedStrings.decode(new byte[]{}, 49), qv);
            extra.put(EncodedStrings.decode(new byte[]{}, 58), cy_3);
            if (material != null) {
                // -1 when the item has no settings object, 0 when the field is absent.
                long requestDuration = material.dg() == null ? -1 : material.dg().optLong(StringDecoder.decode(new byte[]{}, 33), 0);
                extra.put(StringDecoder.decode(new byte[]{}, 169), requestDuration);
            }
            com.bytedance.sdk.openadsdk.core.p.m.s(material, sourceType, extra);
        } catch (Exception ignored) {
        }
    }

    /**
     * With no settings the status is -1, openAdCache 0 gives 0, and existing templates give 1; all
     * three finish without a request. When requestType is 0, requestStart sends type 1 (status 3),
     * and otherwise the check fails with 100002 (status 2).
     */
    private void s(yr material, x callback) {
        JSONObject d = material.dg();
        if (d == null) {
            vf(-1);
            s();
            return;
        }
        int openAdCache = d.optInt(EncodedStrings.decode(new byte[]{}, 176), 0);
        int requestType = d.optInt(StringDecoder.decode(new byte[]{}, 204), 0);
        boolean requestStart = d.optInt(EncodedStrings.decode(new byte[]{}, 204), 0) == 1;
        if (openAdCache == 0) {
            vf(0);
            s();
            return;
        }
        if (!TextUtils.isEmpty(material.hy())) {
            vf(1);
            s();
            return;
        }
        long fetchInterval;
        if (requestType == 0) {
            if (requestStart) {
                vf(3);
                m(material, callback);
            } else {
                vf(2);
                qv(100002);
            }
            return;
        }
        // With a positive interval, a request is needed only when the absolute difference between
        // now in seconds and hs.n(material) exceeds the interval. For example, now 1090, hs.n 1000
        // and interval 60 give 90 > 60, so a request is needed.
        fetchInterval = d.optLong(EncodedStrings.decode(new byte[]{}, 195), 0);
        boolean needRequest = true;
        if (fetchInterval > 0) {
            double adRequestTime = hs.n(material);
            needRequest = Math.abs((System.currentTimeMillis() / 1000 - adRequestTime)) > fetchInterval;
        }
        // When no request is needed, the status is 4 (fail 100002) or 6 (type 1). When one is
        // needed, it is 5 (type 2) or 7 (type 3). requestStart picks the second option in each
        // pair.
        if (!needRequest) {
            if (!requestStart) {
                vf(4);
                qv(100002);
            } else {
                vf(6);
                m(material, callback);
            }
        } else {
            if (!requestStart) {
                vf(5);
                qv(material, callback);
            } else {
                vf(7);
                cy(material, callback);
            }
        }
    }

    private void m() {
        if (uv != null) {
            uv.uv((long) m_3);
            uv.ei(qv);
        }
    }

    /**
     * The fields are appended in a fixed order: main key, timestamp, package, extra, track code.
     * The result is passed to com.bytedance.sdk.component.utils.cy.s and uppercased, and the same
     * values are then put into params beside that signature.
     */
    private void vf(String mainAppKey, String appPackage, String extra, String trackCode, int requestType, JSONObject params) throws JSONException {
        int timestamp = (int) (System.currentTimeMillis() / 1000);
        StringBuilder b = new StringBuilder();
        AppUtils.appendLeadingField(new byte[]{}, 168, b, mainAppKey);
        AppUtils.appendIntField(new byte[]{}, 29, b, timestamp);
        AppUtils.appendField(new byte[]{}, 118, b, appPackage);
        AppUtils.appendField(new byte[]{}, 243, b, extra);
        b.append(StringDecoder.decode(new byte[]{}, 29)).append(trackCode);
        String sign = com.bytedance.sdk.component.utils.cy.s(b.toString())
                .toUpperCase();
        params.put(EncodedStrings.decode(new byte[]{}, 137), mainAppKey);
        params.put(StringDecoder.decode(new byte[]{}, 86), timestamp);
        params.put(EncodedStrings.decode(new byte[]{}, 68), appPackage);
        params.put(EncodedStrings.decode(new byte[]{}, 116), extra);
        params.put(StringDecoder.decode(new byte[]{}, 166), trackCode);
        params.put(StringDecoder.decode(new byte[]{}, 78), sign);
    }

    /**
     * Drops the callback so later finishers notify nobody, and cancels any pending timeout; every
     * finisher calls this last.
     */
    public void vf() {
        x = null;
        ei.m().removeCallbacks(n_3);
    }
}
