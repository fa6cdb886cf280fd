/*
 * Keeps a per-key cache of entries, each stored as a JSON string inside a string set held by the
 * static store vf_4. The updating methods read the set under the key built by m into a local copy,
 * rebuild it, then write it back with vf_4.vf. The nested class vf parses and serializes one entry
 * and decides whether it is expired or usable. The private vf picks one entry in the order that
 * rules.qv() asks for. Insertion is capped by rules.m() and evicts the entry with the lowest
 * timestamp.
 */
package com.bytedance.sdk.openadsdk.core.cy.qv;

import app.codec.text.strings.impl.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.device2.mp;
import com.alvotec.text.impl.TextDecoder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

public class m implements com.bytedance.sdk.openadsdk.core.cy.qv.vf {

  /**
   * Static, so every m instance reads and writes the same stored sets.
   */
  private static final com.bytedance.sdk.component.qv.vf.s vf_4 =
          mp.vf(StringDecoder.decode(new byte[]{}, 213));

  /**
   * Builds the storage key: a null or empty key is replaced by a fixed default, so both share one
   * slot, and then a fixed prefix is put in front.
   */
  private String m(String key) {
    String safeKey = TextUtils.isEmpty(key)
                     ? StringDecoder.decode(new byte[]{}, 45)
                     : key;
    return StringDecoder.decode(new byte[]{}, 224)
                        .concat(String.valueOf(safeKey));
  }

  @Override
  public void s(String key) {
    CopyOnWriteArraySet<String> s = new CopyOnWriteArraySet<String>();
    // The fresh set is also the default passed to vf_4.s, and addAll copies the result so later
    // edits act on this local set.
    s.addAll(vf_4.s(m(key), s));
    CopyOnWriteArraySet<String> u = new CopyOnWriteArraySet<String>();
    for (String json : s) {
      vf e = vf.vf(json);
      // Clears the enabled flag on every entry, so vf(ctx) rejects all of them until the
      // three-argument tag method turns them back on; the entries stay stored.
      e.m = false;
      u.add(e.toString());
    }
    vf_4.vf(m(key), u);
  }

  @Override
  public void vf(String key, cy.s en, boolean q,
      long dt, cy.vf rules) {
    CopyOnWriteArraySet<String> s = new CopyOnWriteArraySet<String>();
    s.addAll(vf_4.s(m(key), s));

    // A non-positive limit makes the call a no-op, so nothing is stored.
    if (rules.m() <= 0) return;

    // when full, drop the entry with the smallest (oldest) timestamp
    if (rules.m() > 0 && s.size() >= rules.m()) {
      // Linear scan for the smallest vf timestamp; victim == null lets the first entry seed the
      // minimum. Example: stamps 100, 50 and 200 with limit 3 remove the 50 entry, and the new
      // entry brings the size back to 3.
      long oldest = 0;
      String victim = null;
      for (String json : s) {
        vf e = vf.vf(json);
        if (victim == null || oldest > e.vf) {
          oldest = e.vf;
          victim = json;
        }
      }
      s.remove(victim);
    }

    // en.m becomes qv, en.vf the timestamp vf, en.s the deadline s, q the enabled flag m, en.cy
    // the tag x and dt the order key uv; the six-argument constructor sets cy to 7010.
    vf n = new vf(
        en.m, en.vf, en.s, q, en.cy, dt);
    s.add(n.toString());
    vf_4.vf(m(key), s);
  }

  @Override
  public cy.s vf(String key,
      cy.vf rules, long minTs) {
    CopyOnWriteArraySet<String> s = new CopyOnWriteArraySet<String>();
    s.addAll(vf_4.s(m(key), s));
    return vf(s, rules, minTs, null);
  }

  @Override
  public cy.s vf(String key,
      cy.vf rules, long minTs, List<String> skipTags) {
    CopyOnWriteArraySet<String> s = new CopyOnWriteArraySet<String>();
    s.addAll(vf_4.s(m(key), s));
    return vf(s, rules, minTs, skipTags);
  }

  /**
   * An entry passes when it is usable under rules, its tag is not in skipTags and, if minTs > 0,
   * its vf is at least minTs. The chosen entry is rebuilt as cy.s from qv, vf, s and x, or null is
   * returned when nothing passes.
   */
  private cy.s vf(
      CopyOnWriteArraySet<String> s,
      cy.vf rules, long minTs, List<String> skipTags) {
    vf picked = null;
    for (String json : s) {
      vf e = vf.vf(json);
      if (!e.vf(rules)) continue;
      String tg = e.x;
      if (skipTags != null && tg != null
          && skipTags.contains(tg)) continue;
      if (minTs > 0 && e.vf < minTs) continue;
      boolean better = false;
      // NEWEST keeps the highest vf and RECENT the highest uv. The comparisons are strict, so on a
      // tie the entry met first in iteration wins. Any other order returns the first entry that
      // passes.
      switch (rules.qv()) {
        case NEWEST:
          better = (picked == null
              || picked.vf < e.vf);
          break;
        case RECENT:
          better = (picked == null
              || picked.uv < e.uv);
          break;
        default:
          return new cy.s(
              e.qv, e.vf, e.s, e.x);
      }
      if (better) picked = e;
    }
    if (picked != null) {
      return new cy.s(
          picked.qv, picked.vf,
          picked.s, picked.x);
    }
    return null;
  }

  @Override
  public void vf(String key) {
    vf_4.vf(m(key));
  }

  @Override
  public void vf(cy.vf rules) {
    vf_4.vf();
  }

  @Override
  public void vf(String key,
      cy.vf rules) {
    CopyOnWriteArraySet<String> s = new CopyOnWriteArraySet<String>();
    s.addAll(vf_4.s(m(key), s));
    CopyOnWriteArraySet<String> keep = new CopyOnWriteArraySet<String>();
    for (String json : s) {
      vf e = vf.vf(json);
      // Drops the entries that s(rules) reports as expired; the survivors are re-serialized rather
      // than kept as read.
      if (!e.s(rules)) keep.add(e.toString());
    }
    vf_4.vf(m(key), keep);
  }

  @Override
  public void vf(String key, String tg) {
    CopyOnWriteArraySet<String> s = new CopyOnWriteArraySet<String>();
    s.addAll(vf_4.s(m(key), s));
    CopyOnWriteArraySet<String> keep = new CopyOnWriteArraySet<String>();
    for (String json : s) {
      // Entries whose tag equals tg are dropped, and TextUtils.equals treats two nulls as equal.
      // Kept entries keep their original JSON text.
      if (!TextUtils.equals(
          vf.vf(json).x, tg)) {
        keep.add(json);
      }
    }
    vf_4.vf(m(key), keep);
  }

  @Override
  public void vf(String key, String tg, boolean a) {
    CopyOnWriteArraySet<String> s = new CopyOnWriteArraySet<String>();
    s.addAll(vf_4.s(m(key), s));
    CopyOnWriteArraySet<String> keep = new CopyOnWriteArraySet<String>();
    for (String json : s) {
      vf e = vf.vf(json);
      // Only entries with a matching tag get the new flag and are re-serialized; the others are
      // kept as read.
      if (TextUtils.equals(e.x, tg)) {
        e.m = a;
        keep.add(e.toString());
      } else {
        keep.add(json);
      }
    }
    vf_4.vf(m(key), keep);
  }

  /**
   * One cache entry: vf is the timestamp used for eviction and NEWEST, s an expiry time compared
   * with currentTimeMillis, m the enabled flag, qv a string that must be non-empty, x the tag, uv
   * the RECENT order key and cy a code compared with 7010.
   */
  public static class vf {

    public long vf;
    public long s;
    public boolean m;
    public String qv;
    public String x;
    public long uv;
    public int cy;

    public vf(String d, long t, long e, boolean en,
        String g, long la) {
      this(d, t, e, en, g, la, 7010);
    }

    public vf(String d, long t, long e, boolean en,
        String g, long la, int c) {
      this.vf = t;
      this.s = e;
      this.m = en;
      this.qv = d;
      this.x = g;
      this.uv = la;
      this.cy = c;
    }

    public static vf vf(String json) {
      // If the JSONObject constructor throws, the locals keep these defaults, so unparseable text
      // gives enabled true, cy 0 and an empty qv, and the empty qv makes s() report the entry
      // expired. Keys missing from valid JSON give 0, false or empty.
      long t = 0, e = 0;
      boolean en = true;
      String d = "", g = "";
      long la = 0;
      int c = 0;
      try {
        JSONObject o = new JSONObject(json);
        t = o.optLong(TextDecoder.decode(new byte[]{}, 123), 0);
        e = o.optLong(TextDecoder.decode(new byte[]{}, 181), 0);
        en = o.optBoolean(StringDecoder.decode(new byte[]{}, 196), false);
        d = o.optString(TextDecoder.decode(new byte[]{}, 182), "");
        c = o.optInt(TextDecoder.decode(new byte[]{}, 163), 0);
        g = o.optString(TextDecoder.decode(new byte[]{}, 50), "");
        la = o.optLong(TextDecoder.decode(new byte[]{}, 233), 0);
      } catch (JSONException x) {
        // best-effort parse
      }
      return new vf(d, t, e, en, g, la, c);
    }

    public boolean s(cy.vf ctx) {
      // Expired when the deadline s has passed, when qv is empty, or when ctx.s() holds and cy is
      // not 7010; an entry parsed without a cy key gets 0 and fails that last test.
      if (System.currentTimeMillis() > s) return true;
      if (TextUtils.isEmpty(qv)) return true;
      if (ctx.s() && 7010 != cy) return true;
      return false;
    }

    public boolean vf(cy.vf ctx) {
      // Usable means not expired and enabled.
      if (s(ctx)) return false;
      if (!m) return false;
      return true;
    }

    @Override
    public String toString() {
      // If a put throws, the fields added so far are still serialized and returned.
      JSONObject o = new JSONObject();
      try {
        o.put(TextDecoder.decode(new byte[]{}, 198), vf);
        o.put(TextDecoder.decode(new byte[]{}, 97), s);
        o.put(TextDecoder.decode(new byte[]{}, 54), m);
        o.put(TextDecoder.decode(new byte[]{}, 85), qv);
        o.put(StringDecoder.decode(new byte[]{}, 198), cy);
        o.put(TextDecoder.decode(new byte[]{}, 141), x);
        o.put(TextDecoder.decode(new byte[]{}, 29), uv);
      } catch (JSONException ignored) {
        // best-effort serialization
      }
      return o.toString();
    }

  }

}
