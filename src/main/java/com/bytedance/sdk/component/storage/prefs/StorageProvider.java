/*
 * Serves content-provider style requests by mapping them onto PrefsStore. The file name comes from
 * a query parameter and the routing from URI path segments. Each method splits the path on a
 * decoded separator, reads the element at index 2 as an operation or type tag, and reads the
 * element at index 3 as the preference key. getType returns one value as text, query returns all
 * entries as key, type and value rows, insert and update write one value, and delete clears a file
 * or removes one key.
 */
package com.bytedance.sdk.component.storage.prefs;

import guard.strings.codec.keyed.decoder.StringDecoder;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.textguard.codec.bytes.ByteDecoder;

import java.util.Iterator;
import java.util.Map;

public class StorageProvider {
    public int delete(Uri uri, String str, String[] strArr) {
        String[] split = uri.getPath().split(ByteDecoder.decode(new byte[]{}, 66));
        if (split.length < 3) {
            return 0;
        }
        // When index 2 matches the decoded clear tag, the whole named file is cleared. Only in the
        // other case is a fourth element needed to pick a single key. Every path returns 0, so
        // callers cannot learn how many entries were affected.
        if (split[2].equals(ByteDecoder.decode(new byte[]{}, 196))) {
            PrefsStore.clear(uri.getQueryParameter(ByteDecoder.decode(new byte[]{}, 224)));
            return 0;
        }
        if (split.length < 4) {
            return 0;
        }
        String key = split[3];
        if (PrefsStore.contains(uri.getQueryParameter(StringDecoder.decode(new byte[]{}, 177)), key)) {
            PrefsStore.remove(uri.getQueryParameter(ByteDecoder.decode(new byte[]{}, 176)), key);
        }
        return 0;
    }

    public String getType(Uri uri) {
        String[] split = uri.getPath().split(ByteDecoder.decode(new byte[]{}, 11));
        if (split.length < 4) {
            return null;
        }
        String str = split[2];
        String str2 = split[3];
        // One decoded tag answers whether the key exists, as "true" or "false". Any other value at
        // index 2 is passed to PrefsStore.get as the type name, so the stored value comes back as
        // text, or as "null" when it is absent.
        if (str.equals(ByteDecoder.decode(new byte[]{}, 123))) {
            return new StringBuilder().append(PrefsStore.contains(uri.getQueryParameter(ByteDecoder.decode(new byte[]{}, 17)), str2)).toString();
        }
        return new StringBuilder().append(PrefsStore.get(uri.getQueryParameter(ByteDecoder.decode(new byte[]{}, 216)), str2, str)).toString();
    }

    public Uri insert(Uri uri, ContentValues contentValues) {
        if (contentValues == null) {
            return null;
        }
        String[] split = uri.getPath().split(ByteDecoder.decode(new byte[]{}, 163));
        if (split.length < 4) {
            return null;
        }
        String key = split[3];
        // The value is read from one decoded column of contentValues. A missing column skips the
        // write, and the method returns null in every case rather than a new URI.
        Object obj2 = contentValues.get(StringDecoder.decode(new byte[]{}, 204));
        if (obj2 != null) {
            PrefsStore.put(uri.getQueryParameter(StringDecoder.decode(new byte[]{}, 126)), key, obj2);
        }
        return null;
    }

    public Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        String[] split = uri.getPath().split(ByteDecoder.decode(new byte[]{}, 89));
        if (split.length < 3) {
            return null;
        }
        String str3 = split[2];
        if (str3.equals(StringDecoder.decode(new byte[]{}, 155))) {
            Map all = PrefsStore.getAll(uri.getQueryParameter(ByteDecoder.decode(new byte[]{}, 145)));
            if (all != null) {
                MatrixCursor matrixCursor = new MatrixCursor(new String[]{"key", "type", "value"});
                Iterator it = all.keySet().iterator();
                // Each row holds the key, a type tag and the stored value
                while (it.hasNext()) {
                    Object[] objArr = new Object[3];
                    objArr[0] = (String) it.next();
                    objArr[2] = all.get(objArr[0]);
                    // A value of any other type leaves the type column of its row null.
                    if (objArr[2] instanceof Boolean) {
                        objArr[1] = StringDecoder.decode(new byte[]{}, 53);
                    } else if (objArr[2] instanceof String) {
                        objArr[1] = StringDecoder.decode(new byte[]{}, 2);
                    } else if (objArr[2] instanceof Integer) {
                        objArr[1] = ByteDecoder.decode(new byte[]{}, 27);
                    } else if (objArr[2] instanceof Long) {
                        objArr[1] = StringDecoder.decode(new byte[]{}, 161);
                    } else if (objArr[2] instanceof Float) {
                        objArr[1] = StringDecoder.decode(new byte[]{}, 34);
                    }
                    matrixCursor.addRow(objArr);
                }
                return matrixCursor;
            }
        }
        return null;
    }

    public int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        if (contentValues == null) {
            return 0;
        }
        // An update is handled exactly like an insert of the same key and value, and it also
        // reports 0 rows.
        insert(uri, contentValues);
        return 0;
    }

    public String getProviderTag() {
        return StringDecoder.decode(new byte[]{}, 51);
    }
}
