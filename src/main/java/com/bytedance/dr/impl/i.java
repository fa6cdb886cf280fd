/*
 * Reads an identifier from a content provider. support uses the m5 probe in field a to check
 * whether the package manager can resolve the provider's authority. getOaid queries the provider's
 * URI, moves to the first row and reads one named column. Any Throwable during the query is logged
 * and turns into a null result. The cursor is passed to k0.a on every exit path.
 */
package com.bytedance.dr.impl;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.k0;
import com.bytedance.bdtracker.m5;
import com.bytedance.dr.OaidApi;
import com.guard.text.codec.StringDecoder;

public final class i implements OaidApi {
    public final m5<Boolean> a = new m5() {
        @Override
        public Object a(Object[] args) {
            // A missing package manager or any thrown Throwable yields false rather than
            // propagating.
            boolean found = false;
            try {
                PackageManager packageManager = ((Context) args[0]).getPackageManager();
                if (packageManager != null) {
                    // A non-null ProviderInfo is the only signal used; flags 0 requests no extra
                    // provider metadata.
                    ProviderInfo providerInfo = packageManager.resolveContentProvider(StringDecoder.decode(new byte[]{}, 106), 0);
                    if (providerInfo != null) {
                        found = true;
                    }
                    return Boolean.valueOf(found);
                }
            } catch (Throwable ignored) {
            }
            return Boolean.valueOf(false);
        }
    };


    @Override
    public OaidApi.a getOaid(@NonNull Context context) {
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, 77));
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // A null selection with empty selection arguments filters nothing, so the provider
            // alone decides which rows come back.
            cursor = contentResolver.query(uri, null, null, new String[]{}, null);
            if (cursor == null) {
                return null;
            }
            OaidApi.a result = new OaidApi.a();
            String oaid;
            if (!cursor.isClosed()) {
                // Only the first row is read. getColumnIndex returns -1 when the column is absent,
                // and that case gives a null identifier instead of an exception.
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 96));
                oaid = columnIndex >= 0 ? cursor.getString(columnIndex) : null;
            } else {
                oaid = null;
            }
            result.a = oaid;
            return result;
        } catch (Throwable e) {
            LoggerImpl.global().error(1, app.codec.strings.runtime.core.StringDecoder.decode(new byte[]{}, 249), e, new Object[0]);
            return null;
        } finally {
            // k0.a receives the cursor on every path, including the early null returns and the
            // caught Throwable, where the cursor may still be null.
            k0.a(cursor);
        }
    }

    @Override
    public String getName() {
        return app.codec.strings.runtime.core.StringDecoder.decode(new byte[]{}, 63);
    }

    @Override
    public boolean support(Context context) {
        if (context == null) {
            return false;
        }
        // A null context is rejected before the probe runs, because the probe casts args[0] to
        // Context.
        return this.a.b(context).booleanValue();
    }
}
