/*
 * Builds one object holding many values read from a JSON object, and lets JSON objects stored
 * inside it overwrite those values later. The static vf(JSONObject) reads each key into an
 * overloaded setter, where the argument's static type (String, int, float, double, boolean,
 * JSONObject, List or long) decides which private field is written. It also turns a JSON array
 * into a list of vf entries, passing each entry's g() plus the offset held in fc to its qv when
 * that offset is positive. ci() and kc() replay the stored objects hl and w through the private
 * vf(x, JSONObject), which maps each recognized key to one of the same setters. Getters return
 * fields whose names mostly differ from the getter names.
 */
package com.bytedance.sdk.component.adexpress.dynamic.m;

import obfuscation.runtime.strings.primary.PrimaryStringDecoder;

import com.obfuscation.strings.secondary.SecondaryStringDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fields, getters and setters use unrelated short names. For example, a() returns ni, which
 * be(int) writes, and s() returns qk, which vf(int) writes. Trace a field through its setter
 * rather than matching it by name.
 */
public class x {
    private int a;
    private boolean aa;
    private String af;
    private String am;
    private int ap;
    private float b;
    private String be;
    private String bj;
    private boolean bk;
    private int bm;
    private String bz;
    private String c;
    private int ci;
    private boolean cr;
    private boolean cy;
    private String d;
    private boolean db;
    private boolean de;
    private double dj;
    private float ei;
    /**
     * Holds a nested object taken during parsing through cy(JSONObject) and returned by x(). The
     * override replay never writes it.
     */
    private JSONObject eq;
    private int f;
    private String fb;
    /**
     * Holds the offset parsed as a double. When it is above zero, the list loop adds it to each
     * entry. It is NaN when parsing finds no value, and NaN fails the positive test, so no entry
     * is shifted.
     */
    private double fc;
    private boolean ff;
    private int fg;
    private boolean fp;
    private String g;
    private int gh;
    private int gu;
    /**
     * Written by hs(int) and returned by km(). During parsing its fallback depends on a static
     * call and is 0 or 120.
     */
    private int h;
    /**
     * Holds the override object that ci() replays. It is stored by qv(JSONObject) and returned by
     * pk().
     */
    private JSONObject hl;
    private boolean hp;
    private boolean hs;
    private int i;
    private String ia;
    private String ib;
    /**
     * Written by n(String) and returned by dj(), whatever the names suggest.
     */
    private String buttonText;
    private String j;
    private String jj;
    /**
     * Written by setMaxLength and returned by fg().
     */
    private int jl;
    private String jm;
    private int jr;
    private String k;
    private int kc;
    private String kk;
    private int km;
    /**
     * Holds the string list. It is filled only when parsing finds its key and a non-null array,
     * and stays null otherwise.
     */
    private List<String> ks;
    private boolean l;
    private boolean lq;
    private float m;
    private int mb;
    private int mh;
    private String mp;
    private int mq;
    private double n;
    private int nf;
    private int ni;
    private double nw;
    private String o;
    private int og;
    private int ol;
    private String p;
    private double pa;
    private String pc;
    /**
     * Holds the raw value written by i(String). sa() replaces anything other than its two accepted
     * constants with a fallback.
     */
    private String pf;
    private boolean pk;
    private JSONObject pl;
    private int px;
    private String q;
    private int qk;
    private int qp;
    private float qv;
    private int r;
    private String rr;
    private String rv;
    private float s;
    private int sf;
    private int sg;
    private int sr;
    private int sw;
    /**
     * Holds the entries built from the JSON array. It stays null when the array is absent or when
     * any element fails, because the list is stored only after the whole loop. aa() and yc() read
     * it.
     */
    private List<vf> tb;
    private String tt;
    private boolean ty;
    private String u;
    private int un;
    private float uv;
    private float v;
    private float vf;
    private boolean vz;
    /**
     * Holds the override object that kc() replays. It is stored by m(JSONObject).
     */
    private JSONObject w;
    private boolean wu;
    private float x;
    private String xg;
    private int y;
    private String yc;
    private int ym;
    /**
     * Parsing stores 1.2 here when the key is absent. The override replay has no such fallback.
     */
    private double yn;
    private boolean yq;
    private int yr;
    private boolean yt;
    private int z;
    private boolean za;
    private int zg;
    /**
     * Starts at -1, so o() returns -1 unless vf(long) stores a value. That happens either in
     * parsing's guarded step or through an override.
     */
    private long sa = -1L;

    /**
     * Only the parser calls this, storing the string that yq() returns. The public pa(int) and
     * pa() touch other fields.
     */
    private void pa(String rr) {
        this.rr = rr;
    }

    /** Builds an instance from the given JSON; returns null when the JSON is null. */
    public static x vf(JSONObject object) {
        if (object == null) {
            return null;
        }
        // Every field not written below keeps its Java default. The one exception is sa, which
        // starts at -1.
        x info = new x();
        // Two-argument optString stores the second argument when the key is absent.
        // Single-argument optString calls further down fall back to the JSON library's default.
        info.s(object.optString(PrimaryStringDecoder.decode(new byte[]{}, 228),
                SecondaryStringDecoder.decode(new byte[]{}, 60)));
        // d(String) writes fb, which ym() returns.
        info.d(object.optString(PrimaryStringDecoder.decode(new byte[]{}, 205),
                SecondaryStringDecoder.decode(new byte[]{}, 84)));
        info.q(object.optString(PrimaryStringDecoder.decode(new byte[]{}, 93), SecondaryStringDecoder.decode(new byte[]{}, 237)));
        // m(String) writes g. The later m(boolean), m(double), m(float), m(int) and m(JSONObject)
        // calls each write a different field.
        info.m(object.optString(PrimaryStringDecoder.decode(new byte[]{}, 51),
                PrimaryStringDecoder.decode(new byte[]{},
                136)));
        info.qv(object.optString(SecondaryStringDecoder.decode(new byte[]{}, 179),
                PrimaryStringDecoder.decode(new byte[]{}, 148)));
        info.cy(object.optString(SecondaryStringDecoder.decode(new byte[]{}, 202),
                PrimaryStringDecoder.decode(new byte[]{}, 106)));
        // x(String) writes kk, which getTag() returns.
        info.x(object.optString(SecondaryStringDecoder.decode(new byte[]{}, 226),
                PrimaryStringDecoder.decode(new byte[]{},
                190)));
        // uv(String) writes xg, which ia() returns. The private pa(String) writes rr, which yq()
        // returns. Both fall back to an empty string.
        info.uv(object.optString(SecondaryStringDecoder.decode(new byte[]{}, 192), ""));
        info.pa(object.optString(PrimaryStringDecoder.decode(new byte[]{},
                95), ""));
        // ei(String) writes u, which f() returns.
        info.ei(object.optString(PrimaryStringDecoder.decode(new byte[]{}, 187),
                PrimaryStringDecoder.decode(new byte[]{}, 178)));
        info.v(object.optString(SecondaryStringDecoder.decode(new byte[]{}, 12),
                SecondaryStringDecoder.decode(new byte[]{}, 175)));
        // b(String) writes bz, which i() returns. fc(String) on the next call writes be, which
        // pa() returns.
        info.b(object.optString(PrimaryStringDecoder.decode(new byte[]{}, 106), SecondaryStringDecoder.decode(new byte[]{}, 213)));
        info.fc(object.optString(PrimaryStringDecoder.decode(new byte[]{}, 4),
                PrimaryStringDecoder.decode(new byte[]{}, 162)));
        // n(String) writes buttonText.
        info.n(object.optString(PrimaryStringDecoder.decode(new byte[]{}, 145), ""));
        // The boolean overload m(boolean) writes yq, which fb() returns. The earlier m(String)
        // call wrote g instead.
        info.m(object.optBoolean(PrimaryStringDecoder.decode(new byte[]{}, 203), false));
        info.p(object.optString(SecondaryStringDecoder.decode(new byte[]{},
                237), ""));
        // The nested object supplies four values. If it is missing, the int fields f and i and the
        // double fields pa and dj stay 0. If it is present, any absent inner key also yields 0.
        JSONObject trackingInfo = object.optJSONObject(SecondaryStringDecoder.decode(new byte[]{}, 223));
        if (trackingInfo != null) {
            info.uv(trackingInfo.optInt(PrimaryStringDecoder.decode(new byte[]{}, 18), 0));
            info.ei(trackingInfo.optInt(SecondaryStringDecoder.decode(new byte[]{}, 48), 0));
            info.qv(trackingInfo.optDouble(PrimaryStringDecoder.decode(new byte[]{}, 99), 0.0));
            info.cy(trackingInfo.optDouble(PrimaryStringDecoder.decode(new byte[]{}, 215), 0.0));
        }
        info.g(object.optString(SecondaryStringDecoder.decode(new byte[]{}, 95), ""));
        // cy(int) writes ol, which uv() returns, and stores -1 when the key is absent. This is a
        // different field from dj, which the nested cy(double) above wrote.
        info.cy(object.optInt(SecondaryStringDecoder.decode(new byte[]{}, 200), -1));
        info.kk(object.optString(PrimaryStringDecoder.decode(new byte[]{}, 111),
                PrimaryStringDecoder.decode(new byte[]{},
                245)));
        info.xg(object.optString(PrimaryStringDecoder.decode(new byte[]{}, 46),
                PrimaryStringDecoder.decode(new byte[]{},
                65)));
        // optDouble without a fallback gives NaN for a missing key. s(double) stores the result in
        // fc, and the list loop later reads it through u(). This call must therefore stay ahead of
        // the list parsing.
        info.s(object.optDouble(SecondaryStringDecoder.decode(new byte[]{}, 124)));
        // m(double) writes n, which tt() returns. It is NaN when the key is absent.
        info.m(object.optDouble(PrimaryStringDecoder.decode(new byte[]{}, 110)));
        // The float cast is what selects the float overloads. qv((float) value) writes the float
        // field qv, whereas qv(double) writes pa. Dropping a cast in this block silently moves the
        // value to another field: s(double), for example, would overwrite the offset fc instead of
        // s.
        info.qv((float) object.optDouble(PrimaryStringDecoder.decode(new byte[]{}, 199), 0.0));
        info.m((float) object.optDouble(SecondaryStringDecoder.decode(new byte[]{}, 72), 0.0));
        info.vf((float) object.optDouble(PrimaryStringDecoder.decode(new byte[]{}, 109), 0.0));
        info.s((float) object.optDouble(SecondaryStringDecoder.decode(new byte[]{}, 99), 0.0));
        // s(boolean) writes cy, which p() returns. A boolean argument picks yet another field
        // under the same method name.
        info.s(object.optBoolean(PrimaryStringDecoder.decode(new byte[]{}, 137), false));
        info.v((float) object.optDouble(PrimaryStringDecoder.decode(new byte[]{}, 38), 0.0));
        info.cy((float) object.optDouble(PrimaryStringDecoder.decode(new byte[]{}, 111), 0.0));
        info.x((float) object.optDouble(PrimaryStringDecoder.decode(new byte[]{}, 107), 0.0));
        info.uv((float) object.optDouble(PrimaryStringDecoder.decode(new byte[]{}, 241), 0.0));
        info.ei((float) object.optDouble(SecondaryStringDecoder.decode(new byte[]{}, 227), 0.0));
        // qv(boolean) writes hs, which yn() returns.
        info.qv(object.optBoolean(SecondaryStringDecoder.decode(new byte[]{}, 47), false));
        info.v(object.optInt(PrimaryStringDecoder.decode(new byte[]{}, 136),
                0));
        // x(double) writes yn, which af() returns. It stores 1.2 when the key is absent.
        info.x(object.optDouble(SecondaryStringDecoder.decode(new byte[]{}, 254), 1.2));
        info.g(object.optInt(SecondaryStringDecoder.decode(new byte[]{}, 206), 0));
        info.cy(object.optBoolean(PrimaryStringDecoder.decode(new byte[]{}, 73), false));
        // Calls without a second argument use the library defaults: 0 for optInt and false for
        // optBoolean.
        info.d(object.optInt(PrimaryStringDecoder.decode(new byte[]{}, 18)));
        info.x(object.optBoolean(SecondaryStringDecoder.decode(new byte[]{}, 203)));
        info.q(object.optInt(PrimaryStringDecoder.decode(new byte[]{}, 56)));
        info.u(object.optString(PrimaryStringDecoder.decode(new byte[]{}, 42)));
        // These four boolean setters write de, ff, ty and yt, which z(), db(), jr() and ap()
        // return.
        info.uv(object.optBoolean(SecondaryStringDecoder.decode(new byte[]{}, 16)));
        info.ei(object.optBoolean(PrimaryStringDecoder.decode(new byte[]{}, 6)));
        info.v(object.optBoolean(SecondaryStringDecoder.decode(new byte[]{}, 244)));
        info.b(object.optBoolean(PrimaryStringDecoder.decode(new byte[]{},
                203)));
        info.tt(object.optString(SecondaryStringDecoder.decode(new byte[]{}, 186)));
        // s(JSONObject) keeps a reference to the nested object itself, which mb() returns. It
        // stores null when the key is absent or its value is not an object.
        info.s(object.optJSONObject(SecondaryStringDecoder.decode(new byte[]{}, 123)));
        info.n(object.optInt(PrimaryStringDecoder.decode(new byte[]{}, 64)));
        info.p(object.optInt(SecondaryStringDecoder.decode(new byte[]{}, 116)));
        info.b(object.optInt(SecondaryStringDecoder.decode(new byte[]{}, 27)));
        info.fc(object.optInt(SecondaryStringDecoder.decode(new byte[]{}, 219)));
        info.kk(object.optInt(PrimaryStringDecoder.decode(new byte[]{}, 220)));
        // fc(boolean) writes db, which jl() returns. The fc(int) just above wrote mh.
        info.fc(object.optBoolean(SecondaryStringDecoder.decode(new byte[]{}, 99)));
        info.xg(object.optInt(PrimaryStringDecoder.decode(new byte[]{}, 64)));
        info.u(object.optInt(PrimaryStringDecoder.decode(new byte[]{}, 206)));
        info.tt(object.optInt(SecondaryStringDecoder.decode(new byte[]{}, 200)));
        info.bz(object.optInt(PrimaryStringDecoder.decode(new byte[]{}, 38)));
        info.be(object.optInt(SecondaryStringDecoder.decode(new byte[]{}, 197)));
        // setMaxLength writes jl, which fg() returns.
        info.setMaxLength(object.optInt(PrimaryStringDecoder.decode(new byte[]{}, 203)));
        info.bz(object.optString(PrimaryStringDecoder.decode(new byte[]{}, 88), SecondaryStringDecoder.decode(new byte[]{}, 37)));
        info.be(object.optString(PrimaryStringDecoder.decode(new byte[]{}, 192),
                ""));
        // vf(boolean) writes hp, which vf() returns.
        info.vf(object.optBoolean(SecondaryStringDecoder.decode(new byte[]{}, 116), false));
        info.ia(object.optInt(PrimaryStringDecoder.decode(new byte[]{}, 11)));
        info.dj(object.optInt(PrimaryStringDecoder.decode(new byte[]{}, 162)));
        info.yq(object.optInt(SecondaryStringDecoder.decode(new byte[]{}, 114)));
        info.p(object.optBoolean(PrimaryStringDecoder.decode(new byte[]{}, 96)));
        info.g(object.optBoolean(PrimaryStringDecoder.decode(new byte[]{}, 202)));
        // vf(String) writes jm, which b() returns.
        info.vf(object.optString(SecondaryStringDecoder.decode(new byte[]{}, 189)));
        info.fb(object.optInt(SecondaryStringDecoder.decode(new byte[]{}, 112)));
        info.bj(object.optInt(PrimaryStringDecoder.decode(new byte[]{}, 202), 0));
        // hs(int) writes h. The fallback is 0 when the static qv.vf() call returns true and 120
        // otherwise.
        info.hs(object.optInt(PrimaryStringDecoder.decode(new byte[]{}, 138),
                com.bytedance.sdk.component.adexpress.qv.vf() ? 0 : 120));
        info.xg(object.optBoolean(PrimaryStringDecoder.decode(new byte[]{}, 83), false));
        // Both nested objects kept here are only stored. kc() replays w and ci() replays hl
        // through the key mapper, so their values take effect only when those methods are called.
        info.m(object.optJSONObject(PrimaryStringDecoder.decode(new byte[]{}, 255)));
        info.qv(object.optJSONObject(PrimaryStringDecoder.decode(new byte[]{}, 119)));
        info.k(object.optInt(PrimaryStringDecoder.decode(new byte[]{}, 94)));
        info.d(object.optBoolean(SecondaryStringDecoder.decode(new byte[]{}, 167)));
        info.j(object.optInt(SecondaryStringDecoder.decode(new byte[]{}, 131)));
        info.q(object.optBoolean(PrimaryStringDecoder.decode(new byte[]{}, 121), false));
        info.kk(object.optBoolean(PrimaryStringDecoder.decode(new byte[]{}, 31), false));
        // Without a cast the default 0.0 is a double, so vf(double) writes nw, which ei() returns,
        // rather than vf(float).
        info.vf(object.optDouble(SecondaryStringDecoder.decode(new byte[]{}, 233), 0.0));
        info.x(object.optInt(SecondaryStringDecoder.decode(new byte[]{}, 108), 0));
        info.s(object.optInt(PrimaryStringDecoder.decode(new byte[]{}, 82), 0));
        // vf(int) writes qk, which s() returns. qv(int) and m(int) on the next two calls write bm
        // and y.
        info.vf(object.optInt(SecondaryStringDecoder.decode(new byte[]{}, 96), 0));
        info.qv(object.optInt(PrimaryStringDecoder.decode(new byte[]{}, 74), 0));
        info.m(object.optInt(PrimaryStringDecoder.decode(new byte[]{}, 32), 0));
        info.cy(object.optJSONObject(PrimaryStringDecoder.decode(new byte[]{}, 156)));
        info.ia(object.optString(PrimaryStringDecoder.decode(new byte[]{}, 28)));
        info.yq(object.optString(PrimaryStringDecoder.decode(new byte[]{}, 69)));
        info.mp(object.optInt(SecondaryStringDecoder.decode(new byte[]{}, 253)));
        // setImageUrl writes am, which gh() returns.
        info.setImageUrl(object.optString(PrimaryStringDecoder.decode(new byte[]{}, 98)));
        info.n(object.optBoolean(SecondaryStringDecoder.decode(new byte[]{},
                129)));
        info.f(object.optInt(PrimaryStringDecoder.decode(new byte[]{}, 133)));
        info.pa(object.optInt(SecondaryStringDecoder.decode(new byte[]{}, 130)));
        info.i(object.optInt(PrimaryStringDecoder.decode(new byte[]{}, 115)));
        // i(String) writes pf, the raw value that sa() checks.
        info.i(object.optString(PrimaryStringDecoder.decode(new byte[]{}, 251)));
        info.u(object.optBoolean(PrimaryStringDecoder.decode(new byte[]{}, 164)));
        // The list is stored only when the object has this key and the array read is non-null.
        // Each element is converted with optString.
        if (object.has(SecondaryStringDecoder.decode(new byte[]{}, 137))) {
            ArrayList<String> list = new ArrayList<>();
            JSONArray array = object.optJSONArray(SecondaryStringDecoder.decode(new byte[]{}, 170));
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    list.add(array.optString(i));
                }
                info.s(list);
            }
        }
        // Everything from here to the catch can throw. Any exception skips the rest of this block,
        // leaving both the list and the guarded long unset, while fields parsed above are kept.
        try {
            JSONArray array = object.optJSONArray(PrimaryStringDecoder.decode(new byte[]{}, 9));
            if (array != null) {
                ArrayList<vf> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws for an element that is not an object, which ends the
                    // loop through the catch. Entries parsed before that element are dropped,
                    // because the list is stored only after the loop.
                    JSONObject jsonObject = array.getJSONObject(i);
                    vf config = new vf();
                    config.m(jsonObject.optString(SecondaryStringDecoder.decode(new byte[]{}, 216)));
                    config.vf(jsonObject.optDouble(PrimaryStringDecoder.decode(new byte[]{}, 99)));
                    config.s(jsonObject.optDouble(PrimaryStringDecoder.decode(new byte[]{}, 173)));
                    config.m(jsonObject.optDouble(SecondaryStringDecoder.decode(new byte[]{}, 108)));
                    config.qv(jsonObject.optString(SecondaryStringDecoder.decode(new byte[]{}, 4)));
                    config.qv(jsonObject.optDouble(PrimaryStringDecoder.decode(new byte[]{}, 202)));
                    config.x(jsonObject.optInt(SecondaryStringDecoder.decode(new byte[]{}, 56)));
                    config.cy(jsonObject.optString(SecondaryStringDecoder.decode(new byte[]{}, 129)));
                    config.cy(jsonObject.optDouble(SecondaryStringDecoder.decode(new byte[]{}, 192)));
                    config.vf(jsonObject.optInt(SecondaryStringDecoder.decode(new byte[]{}, 48)));
                    config.vf(jsonObject.optLong(SecondaryStringDecoder.decode(new byte[]{}, 118)));
                    config.s(jsonObject.optInt(PrimaryStringDecoder.decode(new byte[]{}, 186)));
                    // This read stores 1 when the key is absent. The other entry reads use the
                    // library defaults: 0, NaN or an empty string.
                    config.m(jsonObject.optInt(PrimaryStringDecoder.decode(new byte[]{}, 19), 1));
                    config.qv(jsonObject.optInt(SecondaryStringDecoder.decode(new byte[]{}, 87)));
                    config.cy(jsonObject.optInt(SecondaryStringDecoder.decode(new byte[]{}, 139)));
                    config.s(jsonObject.optString(SecondaryStringDecoder.decode(new byte[]{}, 41)));
                    config.vf(jsonObject.optString(SecondaryStringDecoder.decode(new byte[]{}, 169)));
                    config.uv(jsonObject.optInt(SecondaryStringDecoder.decode(new byte[]{}, 122)));
                    config.ei(jsonObject.optInt(PrimaryStringDecoder.decode(new byte[]{}, 117)));
                    config.x(jsonObject.optString(SecondaryStringDecoder.decode(new byte[]{}, 209)));
                    config.v(jsonObject.optInt(SecondaryStringDecoder.decode(new byte[]{}, 88)));
                    // Shift each entry by the model's offset when one is set
                    if (info.u() > 0.0) {
                        // For example, with config.g() at 10.0 and fc at 2.5, config.qv receives
                        // 12.5. A NaN, zero or negative fc means config.qv is not called here.
                        config.qv(config.g() + info.u());
                    }
                    list.add(config);
                }
                // Reached only after every element converted successfully.
                info.vf(list);
            }
            // The string and the long are read only when the guard key exists. Without it,
            // f(String) is not called and o() keeps returning -1.
            if (object.has(PrimaryStringDecoder.decode(new byte[]{}, 171))) {
                info.f(object.optString(SecondaryStringDecoder.decode(new byte[]{}, 131), SecondaryStringDecoder.decode(new byte[]{}, 135)));
                info.vf(object.optLong(PrimaryStringDecoder.decode(new byte[]{},
                        199), 0L));
            }
        } catch (Exception e) {
            // The exception is handed to the utility and the method carries on, returning the
            // partly filled instance.
            com.bytedance.sdk.component.utils.n.vf(e);
        }
        return info;
    }

    /**
     * Returns ni, which be(int) writes both during parsing and in the override replay.
     */
    public int a() {
        return ni;
    }

    /**
     * Scans the entry list in order for the first entry whose v() equals the constant and whose
     * uv() is negative, and returns that value's magnitude: -3 gives 3. A null list, no matching
     * entry or a non-negative uv() gives 0, and later matches are ignored.
     */
    public int aa() {
        List<vf> tb = this.tb;
        if (tb != null) {
            for (vf config : tb) {
                if (SecondaryStringDecoder.decode(new byte[]{}, 124).equals(config.v())
                        && config.uv() < 0) {
                    return -config.uv();
                }
            }
        }
        return 0;
    }

    public double af() {
        return yn;
    }

    public boolean am() {
        return lq;
    }

    public boolean ap() {
        return yt;
    }

    /**
     * Returns jm, which vf(String) writes.
     */
    public String b() {
        return jm;
    }

    public String be() {
        return q;
    }

    public int bj() {
        return f;
    }

    public int bk() {
        return ym;
    }

    public boolean bm() {
        return vz;
    }

    public String bz() {
        return d;
    }

    public String c() {
        return o;
    }

    /**
     * Replays the override object hl onto this instance, and does nothing when hl is null. Values
     * are overwritten, so calling this after kc() lets hl win for keys both objects contain.
     */
    public void ci() {
        vf(this, hl);
    }

    public int cr() {
        return kc;
    }

    public int cy() {
        return bm;
    }

    /**
     * Returns uv, which x(float) writes.
     */
    public float d() {
        return uv;
    }

    public boolean db() {
        return ff;
    }

    public int de() {
        return nf;
    }

    public String dj() {
        return buttonText;
    }

    public double ei() {
        return nw;
    }

    public int eq() {
        return gu;
    }

    public String f() {
        return u;
    }

    public boolean fb() {
        return yq;
    }

    /**
     * Returns the float field vf, which vf(float) writes.
     */
    public float fc() {
        return vf;
    }

    public boolean ff() {
        return bk;
    }

    public int fg() {
        return jl;
    }

    public String fp() {
        return yc;
    }

    /**
     * Returns x, which cy(float) writes.
     */
    public float g() {
        return x;
    }

    public String gh() {
        return am;
    }

    public String gu() {
        return pc;
    }

    public int h() {
        return ci;
    }

    public String hl() {
        return jj;
    }

    public int hp() {
        return sr;
    }

    public double hs() {
        return dj;
    }

    public String i() {
        return bz;
    }

    public String ia() {
        return xg;
    }

    public int ib() {
        return jr;
    }

    /**
     * Returns kk, which x(String) writes.
     */
    public String getTag() {
        return kk;
    }

    public double j() {
        return pa;
    }

    public boolean jj() {
        return cr;
    }

    public boolean jl() {
        return db;
    }

    public boolean jr() {
        return ty;
    }

    public int k() {
        return i;
    }

    /**
     * Replays the override object w onto this instance, and does nothing when w is null. Because
     * values are overwritten, the later of kc() and ci() decides any key both objects contain.
     */
    public void kc() {
        vf(this, w);
    }

    public float kk() {
        return v;
    }

    public int km() {
        return h;
    }

    public int l() {
        return yr;
    }

    public boolean lq() {
        return fp;
    }

    public int m() {
        return sg;
    }

    public JSONObject mb() {
        return pl;
    }

    public String mh() {
        return bj;
    }

    public String mp() {
        return ia;
    }

    public int mq() {
        return a;
    }

    public float n() {
        return s;
    }

    public int nf() {
        return sf;
    }

    public int ni() {
        return z;
    }

    public int nw() {
        return fg;
    }

    /**
     * Returns -1 when no long has been stored.
     */
    public long o() {
        return sa;
    }

    public int og() {
        return mb;
    }

    public int ol() {
        return km;
    }

    public boolean p() {
        return cy;
    }

    public int pc() {
        return ap;
    }

    public boolean pf() {
        return za;
    }

    public JSONObject pk() {
        return hl;
    }

    public String pl() {
        return af;
    }

    public String px() {
        return c;
    }

    /**
     * Returns ei, which uv(float) writes.
     */
    public float q() {
        return ei;
    }

    public int qk() {
        return mq;
    }

    public int qp() {
        return og;
    }

    public int qv() {
        return y;
    }

    public int r() {
        return qp;
    }

    /**
     * Returns the stored list itself, or null when parsing found none.
     */
    public List<String> rr() {
        return ks;
    }

    public int rv() {
        return un;
    }

    public int s() {
        return qk;
    }

    /** Returns pf when it is one of the two accepted values, else a fallback value. */
    public String sa() {
        // A null pf fails both equality checks and also gets the fallback. Putting the constant on
        // the left avoids calling equals on null.
        if (!PrimaryStringDecoder.decode(new byte[]{}, 120).equals(pf)
                && !PrimaryStringDecoder.decode(new byte[]{}, 28).equals(pf)) {
            return SecondaryStringDecoder.decode(new byte[]{}, 149);
        }
        return pf;
    }

    public String sf() {
        return mp;
    }

    public boolean sg() {
        return wu;
    }

    public String sr() {
        return rv;
    }

    public int sw() {
        return mh;
    }

    public String tb() {
        return ib;
    }

    public double tt() {
        return n;
    }

    public int ty() {
        return sw;
    }

    /**
     * Returns fc, the offset added to list entries at parse time. It is NaN when parsing found no
     * value.
     */
    public double u() {
        return fc;
    }

    public int un() {
        return zg;
    }

    public int uv() {
        return ol;
    }

    public int v() {
        return r;
    }

    public int vz() {
        return px;
    }

    public boolean w() {
        return aa;
    }

    public boolean wu() {
        return pk;
    }

    public JSONObject x() {
        return eq;
    }

    public float xg() {
        return b;
    }

    public int y() {
        return gh;
    }

    /**
     * Returns the internal list, so changes callers make to it also show up in aa().
     */
    public List<vf> yc() {
        return tb;
    }

    public String ym() {
        return fb;
    }

    public boolean yn() {
        return hs;
    }

    public String yq() {
        return rr;
    }

    public String yr() {
        return k;
    }

    public boolean yt() {
        return l;
    }

    public boolean z() {
        return de;
    }

    public String zg() {
        return j;
    }

    /**
     * Setters are overloaded by argument type, and each overload writes its own field: b(String)
     * writes bz, b(int) writes ym and b(boolean) writes yt. A call's argument type, including
     * casts and the return type of the JSON getter, decides which field changes.
     */
    public void b(String bz) {
        this.bz = bz;
    }

    public void be(int ni) {
        this.ni = ni;
    }

    public void bj(int qp) {
        this.qp = qp;
    }

    public void bz(int mb) {
        this.mb = mb;
    }

    public void cy(int ol) {
        this.ol = ol;
    }

    public void d(String fb) {
        this.fb = fb;
    }

    public void dj(int fg) {
        this.fg = fg;
    }

    public void ei(float v) {
        this.v = v;
    }

    public void f(int px) {
        this.px = px;
    }

    public void fb(int gu) {
        this.gu = gu;
    }

    public void fc(String be) {
        this.be = be;
    }

    public void g(String mp) {
        this.mp = mp;
    }

    public void hs(int h) {
        this.h = h;
    }

    public void i(int kc) {
        this.kc = kc;
    }

    public void ia(int og) {
        this.og = og;
    }

    /**
     * Writes jl, which fg() returns.
     */
    public void setMaxLength(int jl) {
        this.jl = jl;
    }

    public void j(int gh) {
        this.gh = gh;
    }

    public void k(int mq) {
        this.mq = mq;
    }

    public void kk(String k) {
        this.k = k;
    }

    public void m(int y) {
        this.y = y;
    }

    public void mp(int km) {
        this.km = km;
    }

    public void n(String buttonText) {
        this.buttonText = buttonText;
    }

    public void p(String ia) {
        this.ia = ia;
    }

    /**
     * Returns be, which fc(String) writes. It is unrelated to the pa setters.
     */
    public String pa() {
        return be;
    }

    public void q(String bj) {
        this.bj = bj;
    }

    public void qv(int bm) {
        this.bm = bm;
    }

    public void s(int sg) {
        this.sg = sg;
    }

    public void tt(String rv) {
        this.rv = rv;
    }

    public void u(String af) {
        this.af = af;
    }

    public void uv(float ei) {
        this.ei = ei;
    }

    public void v(float b) {
        this.b = b;
    }

    public void x(int r) {
        this.r = r;
    }

    public void xg(String j) {
        this.j = j;
    }

    public void yq(int a) {
        this.a = a;
    }

    public void b(int ym) {
        this.ym = ym;
    }

    public void be(String pc) {
        this.pc = pc;
    }

    public void bz(String ib) {
        this.ib = ib;
    }

    public void cy(float x) {
        this.x = x;
    }

    public void d(int sw) {
        this.sw = sw;
    }

    public void ei(String u) {
        this.u = u;
    }

    public void f(String o) {
        this.o = o;
    }

    public void fc(int mh) {
        this.mh = mh;
    }

    public void g(int nf) {
        this.nf = nf;
    }

    public void i(String pf) {
        this.pf = pf;
    }

    public void ia(String jj) {
        this.jj = jj;
    }

    public void setImageUrl(String am) {
        this.am = am;
    }

    public void kk(int z) {
        this.z = z;
    }

    public void m(float m) {
        this.m = m;
    }

    public void n(int yr) {
        this.yr = yr;
    }

    public void p(int zg) {
        this.zg = zg;
    }

    public void pa(int ci) {
        this.ci = ci;
    }

    public void q(int un) {
        this.un = un;
    }

    public void qv(float qv) {
        this.qv = qv;
    }

    public void s(float s) {
        this.s = s;
    }

    public void tt(int sr) {
        this.sr = sr;
    }

    public void u(int ap) {
        this.ap = ap;
    }

    public void uv(String xg) {
        this.xg = xg;
    }

    public void v(String tt) {
        this.tt = tt;
    }

    public void x(float uv) {
        this.uv = uv;
    }

    public void xg(int jr) {
        this.jr = jr;
    }

    public void yq(String c) {
        this.c = c;
    }

    public void b(boolean yt) {
        this.yt = yt;
    }

    public void cy(String q) {
        this.q = q;
    }

    public void d(boolean wu) {
        this.wu = wu;
    }

    public void ei(int i) {
        this.i = i;
    }

    public void fc(boolean db) {
        this.db = db;
    }

    public void g(boolean aa) {
        this.aa = aa;
    }

    public void kk(boolean cr) {
        this.cr = cr;
    }

    public void m(double n) {
        this.n = n;
    }

    public void n(boolean pk) {
        this.pk = pk;
    }

    public void p(boolean fp) {
        this.fp = fp;
    }

    public void q(boolean vz) {
        this.vz = vz;
    }

    public void qv(String d) {
        this.d = d;
    }

    public void s(boolean cy) {
        this.cy = cy;
    }

    public void u(boolean za) {
        this.za = za;
    }

    public void uv(int f) {
        this.f = f;
    }

    public void v(int sf) {
        this.sf = sf;
    }

    public void x(String kk) {
        this.kk = kk;
    }

    public void xg(boolean lq) {
        this.lq = lq;
    }

    public void cy(double dj) {
        this.dj = dj;
    }

    public void ei(boolean ff) {
        this.ff = ff;
    }

    public void m(String g) {
        this.g = g;
    }

    public void qv(double pa) {
        this.pa = pa;
    }

    /**
     * Writes the offset that u() returns. Changing it after parsing does not re-shift entries
     * already in the list.
     */
    public void s(double fc) {
        this.fc = fc;
    }

    public void uv(boolean de) {
        this.de = de;
    }

    public void v(boolean ty) {
        this.ty = ty;
    }

    public void x(double yn) {
        this.yn = yn;
    }

    public void cy(boolean bk) {
        this.bk = bk;
    }

    public void m(boolean yq) {
        this.yq = yq;
    }

    public void qv(boolean hs) {
        this.hs = hs;
    }

    public void s(String p) {
        this.p = p;
    }

    public void x(boolean l) {
        this.l = l;
    }

    public void cy(JSONObject eq) {
        this.eq = eq;
    }

    /**
     * The object stored here is what kc() replays.
     */
    public void m(JSONObject w) {
        this.w = w;
    }

    /**
     * The object stored here is what ci() replays.
     */
    public void qv(JSONObject hl) {
        this.hl = hl;
    }

    public void s(JSONObject pl) {
        this.pl = pl;
    }

    /**
     * Stores the given list reference as is, so later changes to that list are visible through
     * rr().
     */
    public void s(List<String> ks) {
        this.ks = ks;
    }

    public boolean vf() {
        return hp;
    }

    public void vf(boolean hp) {
        this.hp = hp;
    }

    public void vf(int qk) {
        this.qk = qk;
    }

    public void vf(double nw) {
        this.nw = nw;
    }

    public void vf(String jm) {
        this.jm = jm;
    }

    public void vf(float vf) {
        this.vf = vf;
    }

    /**
     * Stores the given list reference as is. aa() and yc() then work on that same list.
     */
    public void vf(List<vf> tb) {
        this.tb = tb;
    }

    /**
     * Replaces the -1 starting value that o() returns.
     */
    public void vf(long sa) {
        this.sa = sa;
    }

    /** Overrides fields of the given instance with the values found under known keys of the JSON. */
    private void vf(x info, JSONObject object) {
        // Does nothing when either argument is null. Keys are processed in the JSON object's
        // iteration order, and each recognized key overwrites one field of info.
        if (info != null && object != null) {
            Iterator<String> iterator = object.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Map the key to a setter index; unknown keys end up as -1
                int i = 12;
                // The labelled block lets a confirmed match leave with break l2 and skip the -1
                // assignment below. An ordinary break leaves only the switch and falls into that
                // assignment.
                l2: {
                    // The hash code picks a candidate and equals confirms it. A different string
                    // with the same hash code is therefore still treated as unknown.
                    switch (key.hashCode()) {
                        case -2067713583:
                            if (key.equals(PrimaryStringDecoder.decode(new byte[]{}, 147))) {
                                i = 14;
                                break l2;
                            }
                            break;
                        case -1965619659:
                            if (key.equals(SecondaryStringDecoder.decode(new byte[]{}, 158))) {
                                i = 2;
                                break l2;
                            }
                            break;
                        case -1912831834:
                            if (key.equals(PrimaryStringDecoder.decode(new byte[]{},
                                    244))) {
                                i = 64;
                                break l2;
                            }
                            break;
                        case -1885934767:
                            if (key.equals(PrimaryStringDecoder.decode(new byte[]{}, 29))) {
                                i = 8;
                                break l2;
                            }
                            break;
                        case -1822062213:
                            if (key.equals(PrimaryStringDecoder.decode(new byte[]{}, 25))) {
                                i = 33;
                                break l2;
                            }
                            break;
                        case -1821293778:
                            if (key.equals(SecondaryStringDecoder.decode(new byte[]{}, 139))) {
                                i = 0;
                                break l2;
                            }
                            break;
                        case -1813937113:
                            if (key.equals(SecondaryStringDecoder.decode(new byte[]{}, 61))) {
                                i = 38;
                                break l2;
                            }
                            break;
                        case -1578250488:
                            if (key.equals(SecondaryStringDecoder.decode(new byte[]{}, 151))) {
                                i = 15;
                                break l2;
                            }
                            break;
                        case -1501175880:
                            if (key.equals(SecondaryStringDecoder.decode(new byte[]{},
                                    252))) {
                                i = 29;
                                break l2;
                            }
                            break;
                        case -1422965251:
                            if (key.equals(PrimaryStringDecoder.decode(new byte[]{}, 108))) {
                                i = 1;
                                break l2;
                            }
                            break;
                        case -1383228885:
                            if (key.equals(SecondaryStringDecoder.decode(new byte[]{}, 252))) {
                                i = 57;
                                break l2;
                            }
                            break;
                        case -1224696685:
                            if (key.equals(PrimaryStringDecoder.decode(new byte[]{}, 21))) {
                                i = 4;
                                break l2;
                            }
                            break;
                        case -1221029593:
                            if (key.equals(PrimaryStringDecoder.decode(new byte[]{}, 82))) {
                                i = 23;
                                break l2;
                            }
                            break;
                        case -1065511464:
                            // Here the index is set before the check. If equals fails, the
                            // ordinary break still falls through to the -1 assignment, so the
                            // outcome matches the other cases.
                            i = 5;
                            if (key.equals(SecondaryStringDecoder.decode(new byte[]{}, 254))) {
                                break l2;
                            }
                            break;
                        case -1063257157:
                            if (key.equals(SecondaryStringDecoder.decode(new byte[]{}, 180))) {
                                i = 58;
                                break l2;
                            }
                            break;
                        case -1046708884:
                            if (key.equals(SecondaryStringDecoder.decode(new byte[]{}, 157))) {
                                i = 26;
                                break l2;
                            }
                            break;
                        case -1044792121:
                            if (key.equals(SecondaryStringDecoder.decode(new byte[]{}, 216))) {
                                i = 48;
                                break l2;
                            }
                            break;
                        case -1019884910:
                            if (key.equals(SecondaryStringDecoder.decode(new byte[]{}, 79))) {
                                i = 44;
                                break l2;
                            }
                            break;
                        case -1005195314:
                            if (key.equals(SecondaryStringDecoder.decode(new byte[]{}, 156))) {
                                i = 65;
                                break l2;
                            }
                            break;
                        case -962590849:
                            if (key.equals(PrimaryStringDecoder.decode(new byte[]{}, 61))) {
                                i = 59;
                                break l2;
                            }
                            break;
                        case -912366651:
                            if (key.equals(PrimaryStringDecoder.decode(new byte[]{}, 139))) {
                                i = 50;
                                break l2;
                            }
                            break;
                        case -848877971:
                            if (key.equals(PrimaryStringDecoder.decode(new byte[]{}, 254))) {
                                i = 63;
                                break l2;
                            }
                            break;
                        case -836058546:
                            if (key.equals(SecondaryStringDecoder.decode(new byte[]{}, 49))) {
                                i = 43;
                                break l2;
                            }
                            break;
                        case -734428249:
                            if (key.equals(PrimaryStringDecoder.decode(new byte[]{}, 76))) {
                                i = 37;
                                break l2;
                            }
                            break;
                        case -731417480:
                            if (key.equals(SecondaryStringDecoder.decode(new byte[]{}, 249))) {
                                i = 61;
                                break l2;
                            }
                            break;
                        case -709393864:
                            if (key.equals(PrimaryStringDecoder.decode(new byte[]{}, 110))) {
                                i = 20;
                                break l2;
                            }
                            break;
                        case -515807685:
                            if (key.equals(PrimaryStringDecoder.decode(new byte[]{}, 103))) {
                                i = 34;
                                break l2;
                            }
                            break;
                        case -321658193:
                            if (key.equals(PrimaryStringDecoder.decode(new byte[]{}, 139))) {
                                i = 53;
                                break l2;
                            }
                            break;
                        case -295409451:
                            if (key.equals(PrimaryStringDecoder.decode(new byte[]{}, 55))) {
                                i = 42;
                                break l2;
                            }
                            break;
                        case -289173127:
                            if (key.equals(PrimaryStringDecoder.decode(new byte[]{}, 156))) {
                                i = 49;
                                break l2;
                            }
                            break;
                        case -204859874:
                            // As with the earlier case, a failed equals here still ends at -1.
                            i = 7;
                            if (key.equals(SecondaryStringDecoder.decode(new byte[]{}, 38))) {
                                break l2;
                            }
                            break;
                        case -191748762:
                            if (key.equals(SecondaryStringDecoder.decode(new byte[]{}, 7))) {
                                i = 67;
                                break l2;
                            }
                            break;
                        case -148259282:
                            if (key.equals(PrimaryStringDecoder.decode(new byte[]{}, 87))) {
                                i = 41;
                                break l2;
                            }
                            break;
                        case -51738487:
                            // A match here keeps the starting value 12, which dispatches to
                            // fc(String) and writes be.
                            if (key.equals(PrimaryStringDecoder.decode(new byte[]{}, 37))) {
                                break l2;
                            }
                            break;
                        case 115029:
                            if (key.equals(PrimaryStringDecoder.decode(new byte[]{}, 121))) {
                                i = 56;
                                break l2;
                            }
                            break;
                        case 3076010:
                            if (key.equals(PrimaryStringDecoder.decode(new byte[]{}, 246))) {
                                i = 45;
                                break l2;
                            }
                            break;
                        case 3317767:
                            if (key.equals(SecondaryStringDecoder.decode(new byte[]{}, 77))) {
                                i = 54;
                                break l2;
                            }
                            break;
                        case 3327652:
                            if (key.equals(PrimaryStringDecoder.decode(new byte[]{}, 220))) {
                                i = 60;
                                break l2;
                            }
                            break;
                        case 90130308:
                            if (key.equals(SecondaryStringDecoder.decode(new byte[]{}, 201))) {
                                i = 31;
                                break l2;
                            }
                            break;
                        case 92903173:
                            if (key.equals(SecondaryStringDecoder.decode(new byte[]{}, 179))) {
                                i = 40;
                                break l2;
                            }
                            break;
                        case 94842723:
                            if (key.equals(SecondaryStringDecoder.decode(new byte[]{}, 251))) {
                                i = 6;
                                break l2;
                            }
                            break;
                        case 108511772:
                            if (key.equals(PrimaryStringDecoder.decode(new byte[]{}, 135))) {
                                i = 55;
                                break l2;
                            }
                            break;
                        case 113126854:
                            if (key.equals(SecondaryStringDecoder.decode(new byte[]{}, 57))) {
                                i = 22;
                                break l2;
                            }
                            break;
                        case 164611121:
                            if (key.equals(SecondaryStringDecoder.decode(new byte[]{}, 111))) {
                                i = 21;
                                break l2;
                            }
                            break;
                        case 202355100:
                            if (key.equals(SecondaryStringDecoder.decode(new byte[]{}, 11))) {
                                i = 28;
                                break l2;
                            }
                            break;
                        case 247204452:
                            if (key.equals(PrimaryStringDecoder.decode(new byte[]{}, 161))) {
                                i = 51;
                                break l2;
                            }
                            break;
                        case 302841174:
                            if (key.equals(PrimaryStringDecoder.decode(new byte[]{}, 62))) {
                                i = 66;
                                break l2;
                            }
                            break;
                        case 365601008:
                            if (key.equals(SecondaryStringDecoder.decode(new byte[]{}, 159))) {
                                i = 27;
                                break l2;
                            }
                            break;
                        case 428975654:
                            if (key.equals(SecondaryStringDecoder.decode(new byte[]{}, 8))) {
                                i = 19;
                                break l2;
                            }
                            break;
                        case 439444041:
                            if (key.equals(SecondaryStringDecoder.decode(new byte[]{}, 236))) {
                                i = 62;
                                break l2;
                            }
                            break;
                        case 713848971:
                            if (key.equals(SecondaryStringDecoder.decode(new byte[]{}, 26))) {
                                i = 30;
                                break l2;
                            }
                            break;
                        case 722830999:
                            if (key.equals(PrimaryStringDecoder.decode(new byte[]{}, 81))) {
                                i = 9;
                                break l2;
                            }
                            break;
                        case 737768677:
                            if (key.equals(PrimaryStringDecoder.decode(new byte[]{}, 93))) {
                                i = 10;
                                break l2;
                            }
                            break;
                        case 747804969:
                            if (key.equals(PrimaryStringDecoder.decode(new byte[]{}, 106))) {
                                i = 39;
                                break l2;
                            }
                            break;
                        case 791643104:
                            if (key.equals(SecondaryStringDecoder.decode(new byte[]{}, 80))) {
                                i = 36;
                                break l2;
                            }
                            break;
                        case 975087886:
                            if (key.equals(PrimaryStringDecoder.decode(new byte[]{}, 135))) {
                                i = 47;
                                break l2;
                            }
                            break;
                        case 1110826708:
                            if (key.equals(SecondaryStringDecoder.decode(new byte[]{}, 74))) {
                                i = 18;
                                break l2;
                            }
                            break;
                        case 1122368895:
                            if (key.equals(SecondaryStringDecoder.decode(new byte[]{}, 195))) {
                                i = 16;
                                break l2;
                            }
                            break;
                        case 1188229042:
                            if (key.equals(PrimaryStringDecoder.decode(new byte[]{}, 37))) {
                                i = 32;
                                break l2;
                            }
                            break;
                        case 1332036739:
                            if (key.equals(SecondaryStringDecoder.decode(new byte[]{},
                                    169))) {
                                i = 13;
                                break l2;
                            }
                            break;
                        case 1332055696:
                            if (key.equals(PrimaryStringDecoder.decode(new byte[]{}, 52))) {
                                i = 17;
                                break l2;
                            }
                            break;
                        case 1349188574:
                            if (key.equals(SecondaryStringDecoder.decode(new byte[]{},
                                    73))) {
                                i = 24;
                                break l2;
                            }
                            break;
                        case 1360828714:
                            if (key.equals(SecondaryStringDecoder.decode(new byte[]{},
                                    157))) {
                                i = 3;
                                break l2;
                            }
                            break;
                        case 1490178922:
                            if (key.equals(PrimaryStringDecoder.decode(new byte[]{}, 2))) {
                                i = 11;
                                break l2;
                            }
                            break;
                        case 1761274325:
                            if (key.equals(PrimaryStringDecoder.decode(new byte[]{}, 231))) {
                                i = 52;
                                break l2;
                            }
                            break;
                        case 1824903757:
                            if (key.equals(PrimaryStringDecoder.decode(new byte[]{}, 43))) {
                                i = 25;
                                break l2;
                            }
                            break;
                        case 1970934485:
                            if (key.equals(SecondaryStringDecoder.decode(new byte[]{}, 17))) {
                                i = 46;
                                break l2;
                            }
                            break;
                        case 2111078717:
                            if (key.equals(SecondaryStringDecoder.decode(new byte[]{}, 208))) {
                                i = 35;
                                break l2;
                            }
                            break;
                        default:
                            break;
                    }
                    // Reached after any ordinary break from the switch, whether the hash is
                    // unknown or equals failed, so the key is ignored.
                    i = -1;
                }
                // Each index calls one setter with the JSON getter whose return type selects that
                // setter's overload. continue moves on to the next key.
                switch (i) {
                    case 0:
                        // Index 0 writes lq through xg(boolean).
                        info.xg(object.optBoolean(key));
                        continue;
                    case 1:
                        info.s(object.optString(key));
                        continue;
                    case 2:
                        info.d(object.optString(key));
                        continue;
                    case 3:
                        info.q(object.optString(key));
                        continue;
                    case 4:
                        info.m(object.optString(key));
                        continue;
                    case 5:
                        info.qv(object.optString(key));
                        continue;
                    case 6:
                        info.cy(object.optString(key));
                        continue;
                    case 7:
                        info.x(object.optString(key));
                        continue;
                    case 8:
                        info.uv(object.optString(key));
                        continue;
                    case 9:
                        info.ei(object.optString(key));
                        continue;
                    case 10:
                        info.v(object.optString(key));
                        continue;
                    case 11:
                        info.b(object.optString(key));
                        continue;
                    case 12:
                        info.fc(object.optString(key));
                        continue;
                    case 13:
                        info.n(object.optString(key));
                        continue;
                    case 14:
                        // This boolean read states a false fallback, which the single-argument
                        // optBoolean uses anyway.
                        info.m(object.optBoolean(key, false));
                        continue;
                    case 15:
                        info.p(object.optString(key));
                        continue;
                    case 16:
                        {
                            // A value that is not an object gives null and leaves the four nested
                            // values unchanged. A present object sets any missing inner value to
                            // 0.
                            JSONObject trackingInfo = object.optJSONObject(key);
                            if (trackingInfo != null) {
                                info.uv(trackingInfo.optInt(SecondaryStringDecoder.decode(new byte[]{}, 116), 0));
                                info.ei(trackingInfo.optInt(SecondaryStringDecoder.decode(new byte[]{}, 82), 0));
                                info.qv(trackingInfo.optDouble(PrimaryStringDecoder.decode(new byte[]{}, 96), 0.0));
                                info.cy(trackingInfo.optDouble(SecondaryStringDecoder.decode(new byte[]{}, 202), 0.0));
                            }
                            continue;
                        }
                    case 17:
                        info.g(object.optString(key));
                        continue;
                    case 18:
                        info.kk(object.optString(key));
                        continue;
                    case 19:
                        info.xg(object.optString(key));
                        continue;
                    case 20:
                        // optDouble without a fallback gives NaN when the value is not numeric.
                        // This writes fc, but entries already in the list keep the offset applied
                        // during parsing.
                        info.s(object.optDouble(key));
                        continue;
                    case 21:
                        info.m(object.optDouble(key));
                        continue;
                    case 22:
                        // The casts keep the float overloads, matching parsing. Removing one would
                        // send the value to the double overload's field.
                        info.qv((float) object.optDouble(key));
                        continue;
                    case 23:
                        info.m((float) object.optDouble(key));
                        continue;
                    case 24:
                        info.vf((float) object.optDouble(key));
                        continue;
                    case 25:
                        info.s((float) object.optDouble(key));
                        continue;
                    case 26:
                        info.s(object.optBoolean(key));
                        continue;
                    case 27:
                        info.v((float) object.optDouble(key));
                        continue;
                    case 28:
                        info.cy((float) object.optDouble(key));
                        continue;
                    case 29:
                        info.x((float) object.optDouble(key));
                        continue;
                    case 30:
                        info.uv((float) object.optDouble(key));
                        continue;
                    case 31:
                        info.ei((float) object.optDouble(key));
                        continue;
                    case 32:
                        info.qv(object.optBoolean(key));
                        continue;
                    case 33:
                        info.v(object.optInt(key));
                        continue;
                    case 34:
                        // There is no 1.2 fallback here, so a value that is not numeric stores NaN
                        // in yn.
                        info.x(object.optDouble(key));
                        continue;
                    case 35:
                        info.g(object.optInt(key));
                        continue;
                    case 36:
                        info.cy(object.optBoolean(key));
                        continue;
                    case 37:
                        info.d(object.optInt(key));
                        continue;
                    case 38:
                        info.x(object.optBoolean(key));
                        continue;
                    case 39:
                        info.q(object.optInt(key));
                        continue;
                    case 40:
                        info.u(object.optString(key));
                        continue;
                    case 41:
                        info.uv(object.optBoolean(key));
                        continue;
                    case 42:
                        info.ei(object.optBoolean(key));
                        continue;
                    case 43:
                        info.v(object.optBoolean(key));
                        continue;
                    case 44:
                        info.b(object.optBoolean(key));
                        continue;
                    case 45:
                        info.tt(object.optString(key));
                        continue;
                    case 46:
                        info.n(object.optInt(key));
                        continue;
                    case 47:
                        info.p(object.optInt(key));
                        continue;
                    case 48:
                        info.b(object.optInt(key));
                        continue;
                    case 49:
                        info.fc(object.optInt(key));
                        continue;
                    case 50:
                        info.kk(object.optInt(key));
                        continue;
                    case 51:
                        info.fc(object.optBoolean(key));
                        continue;
                    case 52:
                        info.xg(object.optInt(key));
                        continue;
                    case 53:
                        info.u(object.optInt(key));
                        continue;
                    case 54:
                        info.tt(object.optInt(key));
                        continue;
                    case 55:
                        info.bz(object.optInt(key));
                        continue;
                    case 56:
                        info.be(object.optInt(key));
                        continue;
                    case 57:
                        // Writes jl through setMaxLength.
                        info.setMaxLength(object.optInt(key));
                        continue;
                    case 58:
                        info.bz(object.optString(key));
                        continue;
                    case 59:
                        info.be(object.optString(key));
                        continue;
                    case 60:
                        info.vf(object.optBoolean(key));
                        continue;
                    case 61:
                        info.ia(object.optInt(key));
                        continue;
                    case 62:
                        info.dj(object.optInt(key));
                        continue;
                    case 63:
                        info.yq(object.optInt(key));
                        continue;
                    case 64:
                        info.f(object.optString(key));
                        continue;
                    case 65:
                        // Unlike parsing, no guard key is needed here, so the long goes straight
                        // into sa.
                        info.vf(object.optLong(key));
                        continue;
                    case 66:
                        // Indices 66 and 67 both write aa. When the object has both keys, the one
                        // iterated later decides the value.
                        info.g(object.optBoolean(key));
                        continue;
                    case 67:
                        info.g(object.optBoolean(key));
                        continue;
                    default:
                        // Index -1 lands here and the key is ignored.
                        continue;
                }
            }
        }
    }
}
