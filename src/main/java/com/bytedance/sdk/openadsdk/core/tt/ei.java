/*
 * Supplies fixed configuration strings through the x interface and lazily opens one database
 * shared by all callers. The database is created once under a lock on the class, from a helper
 * obtained through uv_2 with the context from if__2.getContext(), and the cached reference is
 * returned afterwards.
 */
package com.bytedance.sdk.openadsdk.core.tt;

import app.codec.strings.text.primary.StringDecoder;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.bytedance.sdk.openadsdk.core.ei_2;
import com.bytedance.sdk.openadsdk.core.if__2;
import com.bytedance.sdk.openadsdk.core.uv_2;
import com.alvotec.strings.secondary.SecondaryStringDecoder;

public class ei implements com.bytedance.sdk.component.ei.vf.x {
    public static final ei vf = new ei();
    /**
     * Volatile so the unlocked first check in vf(Context) sees a fully published reference.
     */
    private volatile SQLiteDatabase s;

    @Override
    public String vf() {
        return SecondaryStringDecoder.decode(new byte[]{}, 245);
    }

    @Override
    public String m() {
        return null;
    }

    @Override
    public String s() {
        return StringDecoder.decode(new byte[]{}, 158);
    }

    @Override
    public String cy() {
        return SecondaryStringDecoder.decode(new byte[]{}, 181);
    }

    @Override
    public String qv() {
        return StringDecoder.decode(new byte[]{}, 139);
    }

    @Override
    public String x() {
        return null;
    }

    /**
     * The context argument is not used, and the helper's vf() is called before s() yields the
     * database.
     */
    @Override
    public SQLiteDatabase vf(Context context) {
        if (s == null) {
            synchronized (ei.class) {
                if (s == null) {
                    ei_2.m helper = uv_2.vf(if__2.getContext()).vf();
                    helper.vf();
                    s = helper.s();
                }
            }
        }
        return s;
    }
}
