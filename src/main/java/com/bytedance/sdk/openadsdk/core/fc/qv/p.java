/*
 * Implements the qv interface, mostly by forwarding each call unchanged to helper classes such as
 * n, b, fc and v. Instances come only from the static qv() factory because the constructor is
 * private. The two download checks share one step: look up extra JSON by the info's model id, read
 * a section string, a nested string and an int flag from it, fill an empty label from that JSON,
 * and hand everything to a new fc.x instance. Other methods parse a config object into a yr model
 * or adjust a settings object.
 */
package com.bytedance.sdk.openadsdk.core.fc.qv;

import app.codec.strings.decoder.StringDecoder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.b_2;
import com.bytedance.sdk.openadsdk.core.settings.yr;
import com.bytedance.sdk.openadsdk.core.if__2;
import com.bytedance.sdk.openadsdk.core.device2.sf;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

public class p implements qv {
    private p() {
    }

    /**
     * Each call builds a new instance; nothing is cached or shared between callers.
     */
    public static qv qv() {
        return new p();
    }

    @Override
    public boolean m() {
        return b_2.kk().vf();
    }

    @Override
    public void s(String path) {
        // A null or empty path is skipped, so no File is built from it.
        if (!TextUtils.isEmpty(path)) {
            com.bytedance.sdk.component.utils.x.m(new File(path));
        }
    }

    @Override
    public void vf(JSONObject json, String value) {
        // Each guard below returns without doing anything: a missing config object, a false
        // sf.vf(), a null parse result or a null model field.
        JSONObject configJson = json.optJSONObject(StringDecoder.decode(new byte[]{}, 215));
        if (configJson == null) {
            return;
        }
        if(!sf.vf()){
            return;
        }
        com.bytedance.sdk.openadsdk.core.fc.m.s.vf parsed = com.bytedance.sdk.openadsdk.core.fc.m.s.vf.vf(configJson);
        if (parsed == null) {
            return;
        }
        yr model = parsed.vf;
        if (model == null) {
            return;
        }
        // Only a fully parsed model reaches this call, paired with the caller's value string.
        com.bytedance.sdk.openadsdk.core.fc.v.vf(value, model);
    }

    @Override
    public boolean s(com.ss.android.vf.vf.m.m info, com.ss.android.socialbase.downloader.uv.m downloadInfo) {
        // The flag stays 0 unless the options object holds the int key, and optInt also defaults
        // to 0.
        int flag = 0;
        if (info != null && downloadInfo != null) {
            String label = info.yq();
            String source = info.i();
            String kind = info.ei();
            String extra = info.f();
            String fileValue = downloadInfo.g();
            long modelId = info.qv();
            int downloadCode = downloadInfo.uv();
            // The extra JSON is found by the model id taken from info, not from downloadInfo.
            JSONObject extraJson = com.ss.android.downloadlib.addownload.s.x.vf().qv(modelId).uv();
            String nestedText = null;
            JSONObject section;
            String sectionText;
            // section is assigned only when extraJson is non-null, so the else branch covers both
            // a missing extraJson and a missing section.
            if (extraJson != null && (section = extraJson.optJSONObject(com.guard.strings.codec.StringDecoder.decode(new byte[]{}, 89))) != null) {
                sectionText = section.optString(StringDecoder.decode(new byte[]{}, 191));
                JSONObject nested = section.optJSONObject(com.guard.strings.codec.StringDecoder.decode(new byte[]{}, 90));
                if (nested != null) {
                    JSONObject options = nested.optJSONObject(StringDecoder.decode(new byte[]{}, 185));
                    if (options != null) {
                        flag = options.optInt(StringDecoder.decode(new byte[]{}, 25), 0);
                    }
                    // optString returns an empty string when the key is absent, so nestedText is
                    // empty when nested exists but lacks the key, and null when nested is missing.
                    nestedText = nested.optString(StringDecoder.decode(new byte[]{}, 234));
                }
                // An empty label falls back to the value from the extra JSON
                label = TextUtils.isEmpty(label) && nested != null ? nested.optString(StringDecoder.decode(new byte[]{}, 100)) : label;
            } else {
                // Without a section, the call below gets null strings and a zero flag.
                flag = 0;
                sectionText = null;
                nestedText = null;
            }
            // Unlike the single-argument overload, this call also passes the download code and
            // file value from downloadInfo.
            return new com.bytedance.sdk.openadsdk.core.fc.x().vf(kind, source, extra, downloadCode, label, fileValue, flag, sectionText, nestedText);
        }
        // A null info or downloadInfo gives false without any lookup.
        return false;
    }

    @Override
    public JSONObject vf() {
        JSONObject settingsJson = com.bytedance.sdk.openadsdk.core.fc.v.s();
        try {
            // When if__2.s().i() is false, the first key is forced to 0.
            if (!if__2.s().i()) {
                settingsJson.put(com.guard.strings.codec.StringDecoder.decode(new byte[]{}, 217), 0);
            }
            // A value missing under the checked key reads as -1, which triggers filling a
            // different key from if__2.s().zh().
            if (settingsJson.optInt(StringDecoder.decode(new byte[]{}, 138), -1) == -1) {
                settingsJson.put(StringDecoder.decode(new byte[]{}, 44), if__2.s().zh());
            }
        } catch (Exception ignored) {
        }
        return settingsJson;
    }

    @Override
    public String vf(boolean flag) {
        return com.bytedance.sdk.openadsdk.core.fc.v.vf(flag);
    }

    @Override
    public void vf(Activity activity, String[] permissions, x callback) {
        n.vf(activity, permissions, callback);
    }

    @Override
    public boolean vf(Context context, String permission) {
        return n.vf(context, permission);
    }

    @Override
    public void vf(int code, String name, Map<String, Object> params, cy callback) {
        b.vf(code, name, params, callback);
    }

    @Override
    public void vf(String target, byte[] bytes, String method, cy callback) {
        // The fourth argument is fixed at 0 for this overload.
        b.vf(target, bytes, method, 0, callback);
    }

    @Override
    public AlertDialog vf(Activity activity, boolean flag, vf listener) {
        return fc.vf(activity, flag, listener);
    }

    @Override
    public void vf(WeakReference<Context> reference, boolean flag, vf listener) {
        fc.vf(reference, flag, listener);
    }

    @Override
    public boolean vf(String value) {
        return v.vf(value);
    }

    @Override
    public uv s() {
        // Returns null, so callers must handle a missing uv.
        return null;
    }

    @Override
    public boolean vf(com.ss.android.vf.vf.m.m info, com.ss.android.socialbase.downloader.uv.m downloadInfo) {
        // Returns true whatever the arguments are, including nulls.
        return true;
    }

    @Override
    public void vf(ei model, final boolean flag) {
        // The task is built and submitted only when the model's JSON passes the private check
        // below.
        if(vf(model))
        {
            try {
                // The task goes to b.uv.vf with 5 as its second argument; any Throwable from
                // building or submitting it is swallowed.
                com.bytedance.sdk.component.b.uv.vf(
                        v.vf.vf(
                                model,
                                flag
                        ),
                        5
                );
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public boolean vf(com.ss.android.vf.vf.m.m info) {
        // A null info returns true here, while the two-argument download overload returns false
        // for null.
        if (info != null) {
            String label = info.yq();
            String source = info.i();
            String kind = info.ei();
            String extra = info.f();
            long modelId = info.qv();
            JSONObject extraJson = com.ss.android.downloadlib.addownload.s.x.vf().qv(modelId).uv();
            String nestedText = null;
            int flag = 0;
            JSONObject section;
            String sectionText;
            // The same lookup as the download overload, but with its own decoded keys.
            if (extraJson != null && (section = extraJson.optJSONObject(com.guard.strings.codec.StringDecoder.decode(new byte[]{}, 19))) != null) {
                sectionText = section.optString(StringDecoder.decode(new byte[]{}, 187));
                JSONObject nested = section.optJSONObject(StringDecoder.decode(new byte[]{}, 184));
                if (nested != null) {
                    JSONObject options = nested.optJSONObject(StringDecoder.decode(new byte[]{}, 248));
                    if (options != null) {
                        flag = options.optInt(com.guard.strings.codec.StringDecoder.decode(new byte[]{}, 227), 0);
                    }
                    nestedText = nested.optString(com.guard.strings.codec.StringDecoder.decode(new byte[]{}, 254));
                }
                // An empty label falls back to the value from the extra JSON
                label = TextUtils.isEmpty(label) && nested != null ? nested.optString(com.guard.strings.codec.StringDecoder.decode(new byte[]{}, 117)) : label;
            } else {
                sectionText = null;
                nestedText = null;
                flag = 0;
            }
            // This call leaves out the download code and file value, since no downloadInfo is
            // given.
            return new com.bytedance.sdk.openadsdk.core.fc.x().vf(kind, source, extra, label, flag, sectionText, nestedText);
        }
        return true;
    }

    // True when the model's JSON holds a parsable string with the expected nested object
    private boolean vf(ei model) {

        if(model == null)
            return false;
        JSONObject modelJson = model.qv();
        if(modelJson == null)
            return false;
        // optString yields an empty string for a missing key, so this check treats a missing key
        // and an empty value alike.
        String raw = modelJson.optString(StringDecoder.decode(new byte[]{}, 58));
        if(TextUtils.isEmpty(raw)){
            return false;
        }
        JSONObject inner;
        try {
            // A malformed string makes the JSONObject constructor throw, which the catch turns
            // into false.
            inner = new JSONObject(raw)
                    .optJSONObject(StringDecoder.decode(new byte[]{},224));
        }catch (Throwable e){
            return false;
        }
        // A valid string without the nested object under the decoded key still gives false.
        return inner != null;
    }
}
