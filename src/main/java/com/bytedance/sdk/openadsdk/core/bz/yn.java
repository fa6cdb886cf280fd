/*
 * Reads a nested object from a constructor argument into an int mode, two strings with defaults,
 * two more strings and a list of ib entries, and writes them back under a nested key. The static
 * helpers take a yr, fetch its yn through op(), and answer from it: whether the mode is 1, 2 or 3
 * with a non-empty s and sw.vf(model) false, the list, the two strings, and a composed text. A
 * null model or a missing config gives false, null or an empty list.
 */
package com.bytedance.sdk.openadsdk.core.bz;

import app.codec.StringDecoder;
import app.util3.AppUtils;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class yn {
    /**
     * The initial values stay when the constructor argument or its nested object is null. A mode
     * of 0 fails every test in vf(yr).
     */
    private int vf = 0;
    private String m = com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 11);
    private String qv = StringDecoder.decode(new byte[]{}, 178);
    private String s;
    private String cy;
    /**
     * The list starts empty and is replaced only when the array key is present.
     */
    private ArrayList<ib> x = new ArrayList<>();

    public yn(JSONObject e) {
        if (e != null) {
            JSONObject target = e.optJSONObject(
                    StringDecoder.decode(new byte[]{}, 149));
            if (target != null) {
                vf = target.optInt(StringDecoder.decode(new byte[]{}, 201), 0);
                m = target.optString(
                        StringDecoder.decode(new byte[]{}, 218),
                        StringDecoder.decode(new byte[]{}, 199));
                qv = target.optString(
                        com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 202),
                        StringDecoder.decode(new byte[]{}, 137));
                s = target.optString(StringDecoder.decode(new byte[]{}, 126));
                cy = target.optString(com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 98));

                JSONArray array = target.optJSONArray(StringDecoder.decode(new byte[]{}, 203));
                if (array != null) {
                    // Elements that are not objects are skipped, so an array of object, number,
                    // object gives two entries.
                    x = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject json = array.optJSONObject(i);
                        if (json != null) {
                            x.add(new ib(json));
                        }
                    }
                }
            }
        }
    }

    private static yn x(yr model) {
        if (model == null) {
            return null;
        }
        // op() may itself return null, which every caller treats as no configuration.
        return model.op();
    }

    /**
     * sw.vf runs only after a config is found, and a true result vetoes everything. Example: mode
     * 2 with s non-empty gives true unless sw.vf is true, while mode 4 always gives false.
     */
    public static boolean vf(yr model) {
        yn config = x(model);
        if (config == null) {
            return false;
        }
        if (sw.vf(model)) {
            return false;
        }
        return (config.vf == 1
                || config.vf == 2
                || config.vf == 3)
                && !TextUtils.isEmpty(config.s);
    }

    public static ArrayList<ib> cy(yr model) {
        yn config = x(model);
        if (config != null) {
            // The config's own list is returned, so changes by the caller change the stored list.
            return config.x;
        }
        return new ArrayList<>();
    }

    public static String m(yr model) {
        yn config = x(model);
        if (config == null) {
            return null;
        }
        return config.s;
    }

    public static String qv(yr model) {
        yn config = x(model);
        if (config == null) {
            return null;
        }
        return config.cy;
    }

    public static boolean s(yr model) {
        yn config = x(model);
        if (config == null) {
            return false;
        }
        // Mode 2 passes vf(model) but fails here, so only modes 1 and 3 qualify.
        return (config.vf == 1
                || config.vf == 3)
                && vf(model);
    }

    /**
     * With no config, empty texts give a fixed string; otherwise the two texts are handed to
     * AppUtils.appendTwoAndBuild.
     */
    public static String vf(yr model, String placement, String prefixText) {
        String suffix;
        yn config = x(model);
        if (config == null) {
            if (TextUtils.isEmpty(placement) && TextUtils.isEmpty(prefixText)) {
                return com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 200);
            } else {
                return AppUtils.appendTwoAndBuild(new StringBuilder(StringDecoder.decode(new byte[]{}, 143)), prefixText, placement);
            }
        }

        StringBuilder sb = new StringBuilder();
        // config.m can still be empty when the key is present with an empty value, so the fallback
        // is needed.
        sb.append(TextUtils.isEmpty(config.m)
                ? StringDecoder.decode(new byte[]{}, 56) : config.m);

        // Without given texts the configured or default suffix is used.
        if (TextUtils.isEmpty(placement) && TextUtils.isEmpty(prefixText)) {
            if (TextUtils.isEmpty(config.qv)) {
                suffix = com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 247);
            } else {
                suffix = config.qv;
            }
            sb.append(suffix);
        } else {
            // Only one of the two texts has to be non-empty to reach here, and StringBuilder
            // appends a null as "null". For example, prefixText null and placement "A" give the
            // prefix plus "nullA".
            sb.append(prefixText);
            sb.append(placement);
        }
        return sb.toString();
    }

    /**
     * Each put has its own try, so one failing key does not stop the rest. The exception is the
     * array, whose failure is rethrown as a RuntimeException. Null s or cy are left out, which
     * happens when the constructor found no nested object.
     */
    public void vf(final JSONObject e) {
        JSONObject target = new JSONObject();
        try {
            target.put(com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 119), vf);
        } catch (JSONException ex) {
            com.bytedance.sdk.component.utils.n.vf(ex);
        }
        try {
            target.put(com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 150), m);
        } catch (JSONException ex) {
            com.bytedance.sdk.component.utils.n.vf(ex);
        }
        try {
            target.put(com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 32), qv);
        } catch (JSONException ex) {
            com.bytedance.sdk.component.utils.n.vf(ex);
        }

        try {
            target.put(StringDecoder.decode(new byte[]{}, 119), s);
        } catch (JSONException ex) {
            com.bytedance.sdk.component.utils.n.vf(ex);
        }

        try {
            target.put(com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 64), cy);
        } catch (JSONException ex) {
            com.bytedance.sdk.component.utils.n.vf(ex);
        }

        try {
            JSONArray array = new JSONArray();
            // A null or empty list still writes an empty array rather than leaving the key out.
            if (x != null && x.size() != 0) {
                for (ib info : x) {
                    array.put(info.vf());
                }
            }
            target.put(StringDecoder.decode(new byte[]{}, 140), array);
        } catch (JSONException ex) {
            throw new RuntimeException(ex);
        }

        try {
            // e must be non-null, or this put throws a NullPointerException that the catch does
            // not handle.
            e.put(StringDecoder.decode(new byte[]{}, 88), target);
        } catch (JSONException ex) {
            com.bytedance.sdk.component.utils.n.vf(ex);
        }
    }

    public static String s(String e) {
        // Both string helpers wrap e with AppUtils.newBuilderWithString and pass it to
        // AppUtils.buildDecodedText, and differ only in the index given.
        return AppUtils.buildDecodedText(new byte[]{},
                170, AppUtils.newBuilderWithString(e));
    }

    public static String vf(String e) {
        return AppUtils.buildDecodedText(new byte[]{},
                68, AppUtils.newBuilderWithString(e));
    }
}
