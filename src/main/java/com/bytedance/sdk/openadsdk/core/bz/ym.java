/*
 * Holds a record of several strings, two booleans, an int, a JSON array and two optional nested
 * objects, and converts it to and from a JSONObject. The static vf(JSONObject) builds an instance
 * with opt* reads, so absent keys become defaults, and passes the two nested objects to their own
 * static parsers. The instance method vf() writes the fields back and adds the nested objects only
 * when they are non-null. The nested classes s (two ints) and vf (two doubles, two strings) each
 * have the same parse and serialize pair.
 */
package com.bytedance.sdk.openadsdk.core.bz;

import app.codec.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ym {
    private vf b;
    private s v;
    private boolean s_3;
    private boolean m;
    private String vf_4;
    private String qv;
    private String cy;
    private int ei;
    private String x;
    private JSONArray uv;

    /**
     * A JSONException from any put is logged and the partly filled object is still returned, so
     * keys after the failing one are missing. String or array fields that are null are left out,
     * because org.json removes the key when put is given null.
     */
    public JSONObject vf() {
        JSONObject json = new JSONObject();
        try {
            json.put(com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 250), vf_4);
            json.put(com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 138), s_3);
            json.put(com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 75), m);
            json.put(StringDecoder.decode(new byte[]{}, 16), qv);
            json.put(StringDecoder.decode(new byte[]{}, 54), cy);
            json.put(StringDecoder.decode(new byte[]{}, 95), x);
            json.put(StringDecoder.decode(new byte[]{}, 245), uv);
            json.put(StringDecoder.decode(new byte[]{}, 20), ei);

            // The nested key is written only when present, so an instance parsed without it
            // serializes without it, and parsing that output yields null again.
            if (b != null) {
                json.put(StringDecoder.decode(new byte[]{}, 125), b.cy());
            }

            if (v != null) {
                json.put(StringDecoder.decode(new byte[]{}, 48), v.m());
            }
        } catch (JSONException e) {
            com.bytedance.sdk.component.utils.n.vf(e);
        }
        return json;
    }

    /**
     * Null input gives null, not an empty instance. Missing keys give "" for strings, false for
     * booleans, 0 for ei and null for the array.
     */
    public static ym vf(final JSONObject json) {
        if (json == null) {
            return null;
        }
        ym meta = new ym();
        meta.vf_4 = json.optString(StringDecoder.decode(new byte[]{}, 27));
        meta.s_3 = json.optBoolean(com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 72), false);
        meta.m = json.optBoolean(StringDecoder.decode(new byte[]{}, 38), false);
        meta.qv = json.optString(com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 65));
        meta.cy = json.optString(com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 165));
        meta.x = json.optString(StringDecoder.decode(new byte[]{}, 192));
        meta.uv = json.optJSONArray(StringDecoder.decode(new byte[]{}, 142));
        meta.ei = json.optInt(StringDecoder.decode(new byte[]{}, 23));
        // When the key is missing or not an object, optJSONObject gives null, both nested parsers
        // return null for it, and b or v stays null.
        meta.b = vf.vf(json.optJSONObject(StringDecoder.decode(new byte[]{}, 160)));
        meta.v = s.vf(json.optJSONObject(StringDecoder.decode(new byte[]{}, 184)));
        return meta;
    }

    /**
     * m() returns the field s_3, while qv() returns the field named m; the getter names do not
     * match the field names.
     */
    public boolean m() {
        return s_3;
    }

    public boolean qv() {
        return m;
    }

    public String cy() {
        return qv;
    }

    public String x() {
        return cy;
    }

    public String s() {
        return vf_4;
    }

    // Only type 2 entries with the flag set qualify.
    public boolean v() {
        // The m here is the field, not the method m(). For example, ei 2 with m true gives true,
        // while a missing key leaves ei at 0 and gives false whatever m holds.
        return ei == 2 && m;
    }

    public String uv() {
        return x;
    }

    public JSONArray ei() {
        return uv;
    }

    public vf fc() {
        return b;
    }

    public s b() {
        return v;
    }

    /**
     * Missing keys leave both ints at 0 because optInt has no default argument here.
     */
    public static class s {
        public int vf;
        public int s;

        public static s vf(final JSONObject json) {
            if (json == null) {
                return null;
            }
            s size = new s();
            size.vf = json.optInt(StringDecoder.decode(new byte[]{}, 138));
            size.s = json.optInt(StringDecoder.decode(new byte[]{}, 90));
            return size;
        }

        public int vf() {
            return vf;
        }

        public int s() {
            return s;
        }

        public JSONObject m() {
            JSONObject json = new JSONObject();
            try {
                // Any JSONException is swallowed, and the object built so far is returned.
                json.put(StringDecoder.decode(new byte[]{}, 110), vf);
                json.put(com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 234), s);
            } catch (JSONException e) {
            }
            return json;
        }
    }

    public static class vf {
        public double m;
        public double qv;
        public String s;
        public String vf;

        public static vf vf(final JSONObject json) {
            if (json == null) {
                return null;
            }

            vf location = new vf();
            location.vf = json.optString(StringDecoder.decode(new byte[]{}, 81));
            location.s = json.optString(com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 53));
            // optDouble gives NaN for a missing or non-numeric key. Such a value later makes put
            // in cy() throw, and the empty catch then skips the remaining keys.
            location.qv = json.optDouble(com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 97));
            location.m = json.optDouble(com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 80));
            return location;
        }

        public JSONObject cy() {
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.decode(new byte[]{}, 115), vf);
                json.put(com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 128), s);
                json.put(com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 50), qv);
                json.put(com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 248), m);
            } catch (JSONException e) {
            }
            return json;
        }

        public double m() {
            return m;
        }

        public double qv() {
            return qv;
        }

        public String s() {
            return s;
        }

        public String vf() {
            return vf;
        }
    }
}
