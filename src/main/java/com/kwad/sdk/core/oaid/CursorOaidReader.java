/*
 * Queries a content provider at a decoded URI and returns the string in a decoded column of the
 * first row, or the empty string when the query yields null, no rows or an exception.
 */
package com.kwad.sdk.core.oaid;

import app.codec.text.decode.impl.StringDecoder;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.kwad.sdk.crash.utils.IoUtils;
import com.strings.guard.codec.TextDecoder;

public final class CursorOaidReader {
    private Context mContext;

    public CursorOaidReader(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String str = "";
        Cursor cursor = null;
        try {
            cursor = this.mContext.getContentResolver().query(Uri.parse(StringDecoder.decode(new byte[]{}, 107)), null, null, null, null);
            // Only the first row is read; any further rows are ignored.
            if (cursor != null && cursor.moveToNext()) {
                str = cursor.getString(cursor.getColumnIndex(TextDecoder.decode(new byte[]{}, 55)));
                StringBuilder sb = new StringBuilder(TextDecoder.decode(new byte[]{}, 191));
                sb.append(str);
            }
            // The cursor is closed on success, on a caught Exception and before rethrowing any
            // other Throwable.
            IoUtils.closeQuietly(cursor);
        } catch (Exception unused) {
            IoUtils.closeQuietly(cursor);
        } catch (Throwable th) {
            IoUtils.closeQuietly(cursor);
            throw th;
        }
        return str;
    }
}
