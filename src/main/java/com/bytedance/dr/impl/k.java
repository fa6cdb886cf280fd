/*
 * Reads an identifier from a content provider, gated on a system property. support runs the static
 * probe a, which compares a property value read through a(key, default) with a fixed string.
 * getOaid queries the provider URI and reads one named column from the first row. The result
 * object is always returned; its identifier stays null when the query throws or finds no rows.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemProperties;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.k0;
import com.bytedance.bdtracker.m5;
import com.bytedance.dr.OaidApi;
import com.guard.text.codec.StringDecoder;

public final class k implements OaidApi {
    public static final m5<Boolean> a = new m5() {
        @Override
        public Object a(Object[] args) {
            // The constant is the receiver of equals, so a null property value compares false
            // rather than throwing.
            return app.codec.strings.runtime.core.StringDecoder.decode(new byte[]{}, 234).equals(k.a(StringDecoder.decode(new byte[]{}, 21), app.codec.strings.runtime.core.StringDecoder.decode(new byte[]{}, 241)));
        }
    };

    /**
     * SystemProperties is a hidden platform API, so any Throwable from reaching it, such as a
     * linkage or security error, falls back to defaultValue.
     */
    public static String a(String key, String defaultValue) {
        try {
            return SystemProperties.get(key, defaultValue);
        } catch (Throwable th) {
            return defaultValue;
        }
    }

    @Override
    public String getName() {
        return app.codec.strings.runtime.core.StringDecoder.decode(new byte[]{}, 189);
    }

    @Override
    public OaidApi.a getOaid(@NonNull Context context) {
        OaidApi.a result = new OaidApi.a();
        Uri uri = Uri.parse(app.codec.strings.runtime.core.StringDecoder.decode(new byte[]{}, 83));
        Cursor cursor = null;
        String oaid = null;
        if (uri != null) {
            try {
                cursor = context.getContentResolver().query(uri, null, null, null, null);
                // On a fresh cursor, moveToNext moves to the first row; it returns false for an
                // empty result and leaves oaid null.
                if (cursor != null && cursor.moveToNext()) {
                    oaid = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 30)));
                }
            } catch (Exception e) {
                // A failed query is only logged; execution continues and returns the result with a
                // null identifier.
                LoggerImpl.global().error(1, app.codec.strings.runtime.core.StringDecoder.decode(new byte[]{}, 96), e, new Object[0]);
            } finally {
                // k0.a gets the cursor in finally, whether the query succeeded, found no row or
                // threw.
                k0.a(cursor);
            }
        }
        result.a = oaid;
        return result;
    }

    @Override
    public boolean support(Context context) {
        return a.b(new Object[0]).booleanValue();
    }
}
