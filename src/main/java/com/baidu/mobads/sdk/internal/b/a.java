/*
 * Resolves Android drawable resource ids for SDK events. As an IOAdEventListener, run reads a
 * string key from the event's data map and picks a lookup method by comparing the event type
 * against strings decoded at runtime. It then stores that method's result back into the same map
 * under another decoded key. Because run returns void, the map is both the input and the only
 * channel for the answer. The outer class keeps no fields, and the nested a_2 only holds string
 * constants decoded once when that class is initialized.
 */
package com.baidu.mobads.sdk.internal.b;

import app.codec.text.runtime.strings.StringDecoder;

import com.baidu.mobads.proxy.R;
import com.baidu.mobads.sdk.api.IOAdEvent;
import com.baidu.mobads.sdk.api.IOAdEventListener;
import com.strings.codec.text.TextDecoder;

import java.util.Map;

/**
 * Holds no instance state, so each run call depends only on the event it is given and nothing
 * carries over from one event to the next; one instance can be registered and reused for any
 * number of events.
 */
public class a implements IOAdEventListener {
    /**
     * Walks an if/else-if chain, decoding one candidate string per step and comparing it with
     * drawableKey via String.equals, and returns the R.drawable id of the first branch that
     * matches. Because the chain stops at the first hit, a key equal to the strings of two
     * branches always yields the earlier branch's id. A null key matches nothing, since
     * String.equals(null) is false, so it falls through to the final null. The cost grows with the
     * key's position: a key matched near the end triggers a decode call for every branch before
     * it, on every lookup, because no decoded value is cached.
     */
    private Integer a(String drawableKey) {
        if (TextDecoder.decode(new byte[]{}, 95).equals(drawableKey)) {
            // The first eight branches return the bd_bg_ background drawables; the branches after
            // them return bd_ic_ icons, apart from the two bd_rsp_ heart drawables further down.
            return R.drawable.bd_bg_blur_white;
        } else if (StringDecoder.decode(new byte[]{}, 58).equals(drawableKey)) {
            return R.drawable.bd_bg_app_icon;
        } else if (StringDecoder.decode(new byte[]{}, 94).equals(drawableKey)) {
            return R.drawable.bd_bg_hot_recommendation;
        } else if (StringDecoder.decode(new byte[]{}, 134).equals(drawableKey)) {
            return R.drawable.bd_bg_black_round_rectangle;
        } else if (TextDecoder.decode(new byte[]{}, 175).equals(drawableKey)) {
            return R.drawable.bd_bg_red_rect;
        } else if (TextDecoder.decode(new byte[]{}, 178).equals(drawableKey)) {
            return R.drawable.bd_bg_red_circle;
        } else if (StringDecoder.decode(new byte[]{}, 61).equals(drawableKey)) {
            return R.drawable.bd_bg_red_ribbon_rect;
        } else if (TextDecoder.decode(new byte[]{}, 44).equals(drawableKey)) {
            return R.drawable.bd_bg_red_ribbon_circle;
        } else if (StringDecoder.decode(new byte[]{}, 231).equals(drawableKey)) {
            // Each branch pairs one decoder call (TextDecoder or StringDecoder, with its own
            // number) with one drawable id; the decoder choice is part of the key, so swapping
            // decoders while keeping the number may change which string is matched.
            return R.drawable.bd_ic_video_play;
        } else if (StringDecoder.decode(new byte[]{}, 231).equals(
                drawableKey)) {
            return R.drawable.bd_ic_stars;
        } else if (StringDecoder.decode(new byte[]{}, 213).equals(drawableKey)) {
            return R.drawable.bd_ic_fallback;
        } else if (TextDecoder.decode(new byte[]{}, 94).equals(drawableKey)) {
            return R.drawable.bd_ic_guide_circle;
        } else if (StringDecoder.decode(new byte[]{}, 94).equals(drawableKey)) {
            return R.drawable.bd_ic_guide_finger;
        } else if (TextDecoder.decode(new byte[]{}, 205).equals(drawableKey)) {
            return R.drawable.bd_ic_white_play;
        } else if (TextDecoder.decode(new byte[]{}, 249).equals(drawableKey)) {
            return R.drawable.bd_ic_white_pause;
        } else if (StringDecoder.decode(new byte[]{}, 49).equals(drawableKey)) {
            return R.drawable.bd_ic_white_apo;
        } else if (TextDecoder.decode(new byte[]{}, 242).equals(drawableKey)) {
            return R.drawable.bd_ic_white_dl;
        } else if (StringDecoder.decode(new byte[]{}, 161).equals(drawableKey)) {
            return R.drawable.bd_ic_white_link;
        } else if (TextDecoder.decode(new byte[]{}, 49).equals(drawableKey)) {
            return R.drawable.bd_ic_white_fullscreen_shrink;
        } else if (TextDecoder.decode(new byte[]{}, 162).equals(drawableKey)) {
            return R.drawable.bd_ic_white_fullscreen_stretch;
        } else if (TextDecoder.decode(new byte[]{}, 16).equals(drawableKey)) {
            return R.drawable.bd_ic_black_cross;
        } else if (TextDecoder.decode(new byte[]{}, 173).equals(drawableKey)) {
            return R.drawable.bd_ic_white_cross_dark_round;
        } else if (TextDecoder.decode(new byte[]{}, 221).equals(drawableKey)) {
            // The two bd_rsp_ heart drawables sit in the middle of the bd_ic_ icons; order in the
            // chain only matters for which branch wins when strings coincide, not for grouping.
            return R.drawable.bd_rsp_big_red_heart;
        } else if (StringDecoder.decode(new byte[]{}, 54).equals(drawableKey)) {
            return R.drawable.bd_rsp_small_red_heart;
        } else if (TextDecoder.decode(new byte[]{}, 178).equals(drawableKey)) {
            return R.drawable.bd_ic_gray_cross;
        } else if (StringDecoder.decode(new byte[]{}, 49).equals(drawableKey)) {
            return R.drawable.bd_ic_light_gray_cross;
        } else if (StringDecoder.decode(new byte[]{}, 108).equals(drawableKey)) {
            return R.drawable.bd_ic_white_cross;
        } else if (TextDecoder.decode(new byte[]{}, 159).equals(drawableKey)) {
            return R.drawable.bd_ic_gray_complaints;
        } else if (StringDecoder.decode(new byte[]{}, 83).equals(drawableKey)) {
            return R.drawable.bd_ic_gray_low_quality;
        } else if (TextDecoder.decode(new byte[]{}, 142).equals(drawableKey)) {
            return R.drawable.bd_ic_gray_repeat;
        } else if (StringDecoder.decode(new byte[]{}, 101).equals(drawableKey)) {
            return R.drawable.bd_ic_gray_unlike;
        } else if (TextDecoder.decode(new byte[]{}, 46).equals(drawableKey)) {
            return R.drawable.bd_ic_white_ad_logo_gray_bg;
        } else if (StringDecoder.decode(new byte[]{}, 221).equals(drawableKey)) {
            return R.drawable.bd_ic_white_bqt_logo_gray_bg;
        } else if (TextDecoder.decode(new byte[]{}, 169).equals(drawableKey)) {
            return R.drawable.bd_ic_white_shake_gesture;
        } else if (TextDecoder.decode(new byte[]{}, 235).equals(drawableKey)) {
            return R.drawable.bd_ic_arrow_up;
        } else if (StringDecoder.decode(new byte[]{}, 138).equals(drawableKey)) {
            return R.drawable.bd_ic_blue_no_ad;
        } else if (StringDecoder.decode(new byte[]{}, 75).equals(drawableKey)) {
            return R.drawable.bd_ic_fallback_gray;
        } else if (StringDecoder.decode(new byte[]{}, 230).equals(drawableKey)) {
            return R.drawable.bd_ic_gift_box;
        } else if (TextDecoder.decode(new byte[]{}, 246).equals(drawableKey)) {
            return R.drawable.bd_ic_gift_ribbon;
        } else if (TextDecoder.decode(new byte[]{}, 159).equals(drawableKey)) {
            return R.drawable.bd_ic_gold_star;
        } else if (TextDecoder.decode(new byte[]{}, 38).equals(drawableKey)) {
            return R.drawable.bd_ic_gray_left_quot;
        } else if (StringDecoder.decode(new byte[]{}, 78).equals(drawableKey)) {
            return R.drawable.bd_ic_gray_right_quot;
        } else if (TextDecoder.decode(new byte[]{}, 44).equals(drawableKey)) {
            return R.drawable.bd_ic_gray_star;
        } else if (TextDecoder.decode(new byte[]{}, 57).equals(drawableKey)) {
            return R.drawable.bd_ic_half_gold_star;
        } else if (TextDecoder.decode(new byte[]{}, 6).equals(drawableKey)) {
            return R.drawable.bd_ic_orange_cross;
        } else if (StringDecoder.decode(new byte[]{}, 237).equals(drawableKey)) {
            return R.drawable.bd_ic_twist_phone;
        } else if (StringDecoder.decode(new byte[]{}, 143).equals(drawableKey)) {
            return R.drawable.bd_ic_white_ad_logo;
        } else if (StringDecoder.decode(new byte[]{}, 213).equals(drawableKey)) {
            return R.drawable.bd_ic_white_answer_error;
        } else if (TextDecoder.decode(new byte[]{}, 205).equals(drawableKey)) {
            return R.drawable.bd_ic_white_answer_right;
        } else if (StringDecoder.decode(new byte[]{}, 68).equals(drawableKey)) {
            return R.drawable.bd_ic_white_cross_in_circle;
        } else if (TextDecoder.decode(new byte[]{}, 32).equals(drawableKey)) {
            return R.drawable.bd_ic_black_arrow_left;
        } else if (TextDecoder.decode(new byte[]{}, 181).equals(drawableKey)) {
            return R.drawable.bd_ic_black_three_points;
        } else if (StringDecoder.decode(new byte[]{}, 150).equals(drawableKey)) {
            return R.drawable.bd_ic_gray_ad;
        } else if (TextDecoder.decode(new byte[]{}, 151).equals(drawableKey)) {
            return R.drawable.bd_ic_gray_ad_logo;
        } else if (StringDecoder.decode(new byte[]{}, 0).equals(drawableKey)) {
            return R.drawable.bd_ic_gray_bqt_logo;
        } else if (TextDecoder.decode(new byte[]{}, 145).equals(drawableKey)) {
            return R.drawable.bd_ic_gray_cross_black_round;
        } else if (TextDecoder.decode(new byte[]{}, 78).equals(drawableKey)) {
            return R.drawable.bd_ic_gray_cross_white_oval;
        } else if (TextDecoder.decode(new byte[]{}, 138).equals(drawableKey)) {
            return R.drawable.bd_ic_gray_logo;
        } else if (TextDecoder.decode(new byte[]{}, 67).equals(drawableKey)) {
            return R.drawable.bd_ic_slide_arrow_duplicate;
        } else if (TextDecoder.decode(new byte[]{}, 81).equals(drawableKey)) {
            return R.drawable.bd_ic_slide_arrow_point;
        } else if (TextDecoder.decode(new byte[]{}, 230).equals(drawableKey)) {
            return R.drawable.bd_ic_white_ad_gray_bg;
        } else if (TextDecoder.decode(new byte[]{}, 157).equals(drawableKey)) {
            return R.drawable.bd_ic_white_arrow_left;
        } else if (TextDecoder.decode(new byte[]{}, 54).equals(drawableKey)) {
            return R.drawable.bd_ic_white_arrow_right;
        } else if (TextDecoder.decode(new byte[]{}, 246).equals(drawableKey)) {
            return R.drawable.bd_ic_white_bqt_gray_bg;
        } else if (StringDecoder.decode(new byte[]{}, 233).equals(drawableKey)) {
            return R.drawable.bd_ic_white_bqt_logo;
        } else if (TextDecoder.decode(new byte[]{}, 99).equals(drawableKey)) {
            return R.drawable.bd_ic_white_comments;
        } else if (TextDecoder.decode(new byte[]{}, 90).equals(drawableKey)) {
            return R.drawable.bd_ic_white_cross_circle_shadow;
        } else if (TextDecoder.decode(new byte[]{}, 180).equals(drawableKey)) {
            return R.drawable.bd_ic_white_finger_shadow;
        } else if (TextDecoder.decode(new byte[]{}, 25).equals(drawableKey)) {
            return R.drawable.bd_ic_white_logo;
        } else if (StringDecoder.decode(new byte[]{}, 152).equals(drawableKey)) {
            return R.drawable.bd_ic_white_logo_gray_bg;
        } else if (StringDecoder.decode(new byte[]{}, 130).equals(drawableKey)) {
            return R.drawable.bd_ic_white_pause_gray_round;
        } else if (StringDecoder.decode(new byte[]{}, 100).equals(drawableKey)) {
            return R.drawable.bd_ic_white_replay;
        } else if (StringDecoder.decode(new byte[]{}, 58).equals(drawableKey)) {
            return R.drawable.bd_ic_white_replay_gray_round;
        } else if (StringDecoder.decode(new byte[]{}, 13).equals(drawableKey)) {
            // These six branches return the playback speed icons for the 0.75x to 2.00x steps;
            // adding a new speed means adding a branch here, before the final null return.
            return R.drawable.bd_ic_white_speed075;
        } else if (StringDecoder.decode(new byte[]{}, 208).equals(drawableKey)) {
            return R.drawable.bd_ic_white_speed100;
        } else if (TextDecoder.decode(new byte[]{}, 1).equals(drawableKey)) {
            return R.drawable.bd_ic_white_speed125;
        } else if (StringDecoder.decode(new byte[]{}, 36).equals(drawableKey)) {
            return R.drawable.bd_ic_white_speed150;
        } else if (StringDecoder.decode(new byte[]{}, 95).equals(drawableKey)) {
            return R.drawable.bd_ic_white_speed175;
        } else if (TextDecoder.decode(new byte[]{}, 151).equals(drawableKey)) {
            return R.drawable.bd_ic_white_speed200;
        } else if (StringDecoder.decode(new byte[]{}, 61).equals(drawableKey)) {
            return R.drawable.bd_ic_white_three_points;
        } else if (TextDecoder.decode(new byte[]{}, 190).equals(drawableKey)) {
            return R.drawable.bd_ic_white_voice;
        } else if (TextDecoder.decode(new byte[]{}, 49).equals(drawableKey)) {
            return R.drawable.bd_ic_white_voice_mute;
        } else if (TextDecoder.decode(new byte[]{}, 212).equals(drawableKey)) {
            return R.drawable.bd_ic_yellow_dl_black_bg;
        } else if (StringDecoder.decode(new byte[]{}, 249).equals(drawableKey)) {
            return R.drawable.bd_ic_yellow_lp_black_bg;
        }
        // Reached when no branch matched, including a null or unrecognised key; run writes this
        // null into the data map, so callers must treat a missing id as "no drawable".
        return null;
    }

    /**
     * Entry point called with an SDK event: selects one of the four lookups by event type, applies
     * it to the key read from the event data, and writes the outcome back into that same data map.
     */
    @Override
    public void run(IOAdEvent event) {
        // A null event is ignored entirely: nothing is read, and no result key is written
        // anywhere.
        if (event != null) {
            String eventType = event.getType();
            // getData must return a map that accepts put, since the result is stored into it
            // below; the caller sees the answer only by reading this same map afterwards.
            Map<String, Object> data = event.getData();
            // The value under this key must be a String or absent; any other type makes the cast
            // throw ClassCastException before a lookup runs, and an absent value gives a null key,
            // which each lookup receives as-is.
            String drawableKey = (String) data.get(TextDecoder.decode(new byte[]{}, 127));
            /* 按事件类型查找资源id，结果写回data */
            Integer resourceId = null;
            // The event type is compared against four decoded strings in order, and the first
            // equal one decides which lookup runs; a null type matches none because
            // String.equals(null) is false, leaving resourceId null.
            if (TextDecoder.decode(new byte[]{}, 221).equals(
                    eventType)) {
                // For example, if the type matches this first string and drawableKey equals the
                // string decoded at the bd_ic_white_play branch, resourceId becomes
                // R.drawable.bd_ic_white_play and that id is what gets stored below.
                resourceId = a(drawableKey);
            } else if (StringDecoder.decode(new byte[]{}, 78).equals(
                    eventType)) {
                resourceId = b(drawableKey);
            } else if (TextDecoder.decode(new byte[]{}, 247).equals(
                    eventType)) {
                resourceId = c(drawableKey);
            } else if (StringDecoder.decode(new byte[]{}, 164).equals(
                    eventType)) {
                resourceId = d(drawableKey);
            }
            // Runs for every non-null event, even when no type matched or the lookup returned
            // null, so a previous value under this result key is always replaced, possibly by
            // null; the map implementation must accept null values for that case.
            data.put(TextDecoder.decode(new byte[]{}, 125), resourceId);
        }
    }

    /**
     * Selected by run for the second event type; whatever it returns is written to the data map
     * unchanged, exactly like the result of a.
     */
    private Integer b(String rawKey) {

        return null;
    }

    /**
     * Selected by run for the third event type, with the same key read from the event data; its
     * return value is stored under the same result key.
     */
    private Integer c(String layoutKey) {

        return null;
    }

    /**
     * Selected by run for the fourth event type; as with the other lookups, its result goes into
     * the data map without any further check.
     */
    private Integer d(String id) {
        return null;
    }

    /**
     * A holder of string constants with no methods. Each field is initialized with a method call
     * rather than a literal, so none is a compile-time constant in the Java sense: other classes
     * read them at run time instead of inlining them, and the first such read triggers a_2's class
     * initialization. During that initialization every decoder call below runs once, in
     * declaration order.
     */
    public static class a_2 {

        /**
         * Each constant is produced by one decoder call at class initialization and never
         * reassigned; the choice of TextDecoder or StringDecoder, together with the number,
         * determines the resulting string.
         */
        public static final String a = StringDecoder.decode(new byte[]{}, 178);

        public static final String b = TextDecoder.decode(new byte[]{}, 251);

        public static final String c = StringDecoder.decode(new byte[]{}, 117);

        public static final String d = TextDecoder.decode(new byte[]{}, 35);

        public static final String e = TextDecoder.decode(new byte[]{}, 72);

        public static final String f = TextDecoder.decode(new byte[]{}, 102);

        public static final String g = StringDecoder.decode(new byte[]{}, 2);

        public static final String h = TextDecoder.decode(new byte[]{}, 20);

        public static final String i = TextDecoder.decode(new byte[]{}, 76);

        public static final String j = TextDecoder.decode(new byte[]{}, 99);

        public static final String k = StringDecoder.decode(new byte[]{}, 111);

        public static final String l = TextDecoder.decode(new byte[]{}, 164);

        public static final String m = TextDecoder.decode(new byte[]{}, 129);

        public static final String n = TextDecoder.decode(new byte[]{}, 136);

        public static final String o = StringDecoder.decode(new byte[]{}, 142);

        public static final String p = TextDecoder.decode(new byte[]{}, 24);

        public static final String q = StringDecoder.decode(new byte[]{}, 13);

        public static final String r = TextDecoder.decode(new byte[]{}, 155);

        public static final String s = TextDecoder.decode(new byte[]{}, 250);

        public static final String t = StringDecoder.decode(new byte[]{}, 82);

        public static final String u = StringDecoder.decode(new byte[]{}, 118);

        public static final String v = TextDecoder.decode(new byte[]{}, 214);

        public static final String w = StringDecoder.decode(new byte[]{}, 106);

        public static final String x = TextDecoder.decode(new byte[]{}, 19);

        public static final String y = TextDecoder.decode(new byte[]{}, 161);

        public static final String z = StringDecoder.decode(new byte[]{}, 59);

        /**
         * After z the names continue with capital letters and then two-letter names starting with
         * a; they are built the same way, and case matters, so A and a are distinct fields.
         */
        public static final String A = StringDecoder.decode(new byte[]{}, 239);

        public static final String B = StringDecoder.decode(new byte[]{}, 86);

        public static final String C = TextDecoder.decode(new byte[]{}, 32);

        public static final String D = StringDecoder.decode(new byte[]{}, 80);

        public static final String E = StringDecoder.decode(new byte[]{}, 112);

        public static final String F = StringDecoder.decode(new byte[]{}, 232);

        public static final String G = StringDecoder.decode(new byte[]{}, 119);

        public static final String H = TextDecoder.decode(new byte[]{}, 197);

        public static final String I = TextDecoder.decode(new byte[]{}, 169);

        public static final String J = StringDecoder.decode(new byte[]{}, 60);

        public static final String K = TextDecoder.decode(new byte[]{}, 225);

        public static final String L = TextDecoder.decode(new byte[]{}, 238);

        public static final String M = TextDecoder.decode(new byte[]{}, 8);

        public static final String N = TextDecoder.decode(new byte[]{}, 204);

        public static final String O = StringDecoder.decode(new byte[]{}, 228);

        public static final String P = StringDecoder.decode(new byte[]{}, 44);

        public static final String Q = TextDecoder.decode(new byte[]{}, 166);

        public static final String R = TextDecoder.decode(new byte[]{}, 159);

        public static final String S = TextDecoder.decode(new byte[]{}, 170);

        public static final String T = TextDecoder.decode(new byte[]{}, 255);

        public static final String U = StringDecoder.decode(new byte[]{}, 213);

        public static final String V = StringDecoder.decode(new byte[]{}, 75);

        public static final String W = StringDecoder.decode(new byte[]{}, 2);

        public static final String X = TextDecoder.decode(new byte[]{}, 226);

        public static final String Y = TextDecoder.decode(new byte[]{}, 106);

        public static final String Z = TextDecoder.decode(new byte[]{}, 160);

        /**
         * Two-letter fields follow the same rule as the single-letter ones: decoded once during
         * a_2's static initialization, then fixed for the life of the class loader.
         */
        public static final String aa = StringDecoder.decode(new byte[]{}, 250);

        public static final String ab = StringDecoder.decode(new byte[]{}, 154);

        public static final String ac = StringDecoder.decode(new byte[]{}, 1);

        public static final String ad = StringDecoder.decode(new byte[]{}, 106);

        public static final String ae = StringDecoder.decode(new byte[]{}, 254);

        public static final String af = TextDecoder.decode(new byte[]{}, 75);

        public static final String ag = TextDecoder.decode(new byte[]{}, 23);

        public static final String ah = TextDecoder.decode(new byte[]{}, 197);

        public static final String ai = TextDecoder.decode(new byte[]{}, 137);

        public static final String aj = TextDecoder.decode(new byte[]{}, 208);

        public static final String ak = StringDecoder.decode(new byte[]{}, 27);

        public static final String al = StringDecoder.decode(new byte[]{}, 16);

        public static final String am = TextDecoder.decode(new byte[]{}, 166);

        public static final String an = StringDecoder.decode(new byte[]{}, 193);

        public static final String ao = StringDecoder.decode(new byte[]{}, 61);

        public static final String ap = StringDecoder.decode(new byte[]{}, 113);

        public static final String aq = TextDecoder.decode(new byte[]{}, 233);

        public static final String ar = TextDecoder.decode(new byte[]{}, 180);

        public static final String as = StringDecoder.decode(new byte[]{}, 211);

        public static final String at = TextDecoder.decode(new byte[]{}, 0);

        public static final String au = StringDecoder.decode(new byte[]{}, 227);

        public static final String av = TextDecoder.decode(new byte[]{}, 118);

        public static final String aw = TextDecoder.decode(new byte[]{}, 149);

        public static final String ax = TextDecoder.decode(new byte[]{}, 148);

        public static final String ay = StringDecoder.decode(new byte[]{}, 107);

        public static final String az = TextDecoder.decode(new byte[]{}, 33);

        public static final String aA = StringDecoder.decode(new byte[]{}, 186);

        public static final String aB = StringDecoder.decode(new byte[]{}, 51);

        public static final String aC = StringDecoder.decode(new byte[]{}, 47);

        public static final String aD = TextDecoder.decode(new byte[]{}, 252);

        public static final String aE = TextDecoder.decode(new byte[]{}, 79);

        /**
         * Last field initialized; only after this decoder call returns is a_2 fully initialized,
         * and a failure in any decoder call here or above would make a_2's initialization fail as
         * a whole.
         */
        public static final String aF = TextDecoder.decode(new byte[]{}, 247);
    }
}
