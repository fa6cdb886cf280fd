/*
 * Acquires a client for a content provider at a decoded URI, invokes a decoded provider method
 * with no argument or extras, and reads the ID from the returned Bundle only when its status code
 * is zero; otherwise, or on any exception, the empty string is returned.
 */
package com.kwad.sdk.core.oaid;

import app.codec.text.decode.impl.StringDecoder;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.strings.guard.codec.TextDecoder;

public final class OaidProviderClient {
    private Context mContext;

    public OaidProviderClient(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String str = "";
        try {
            Uri parse = Uri.parse(TextDecoder.decode(new byte[]{}, 215));
            ContentProviderClient acquireContentProviderClient = this.mContext.getContentResolver().acquireContentProviderClient(parse);
            Bundle call = acquireContentProviderClient.call(StringDecoder.decode(new byte[]{}, 65), null, null);
            acquireContentProviderClient.close();
            if (call != null) {
                // The default of -1 treats a missing status key as failure, so a Bundle with
                // status 1 or with no status keeps the result empty.
                if (call.getInt(TextDecoder.decode(new byte[]{}, 101), -1) == 0) {
                    str = call.getString(TextDecoder.decode(new byte[]{}, 36));
                }
                String string = call.getString(TextDecoder.decode(new byte[]{}, 166));
                StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 248));
                sb.append(str);
                sb.append(StringDecoder.decode(new byte[]{}, 39));
                sb.append(string);
            }
            return str;
        } catch (Exception unused) {
            return str;
        }
    }
}
