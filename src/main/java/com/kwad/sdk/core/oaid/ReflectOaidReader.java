/*
 * Loads a class by decoded name through ReflectUtils and calls a decoded method with the Context,
 * returning its String result, or the empty string on any exception.
 */
package com.kwad.sdk.core.oaid;

import app.codec.text.decode.impl.StringDecoder;

import android.content.Context;

import com.kwad.sdk.utils.ReflectUtils;

public final class ReflectOaidReader {
    private Context mContext;

    public ReflectOaidReader(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String str = "";
        try {
            // A null result is returned as null, not as the empty string.
            str = (String) ReflectUtils.callMethod(ReflectUtils.loadClass(StringDecoder.decode(new byte[]{}, 20)), StringDecoder.decode(new byte[]{}, 97), this.mContext);
            StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 10));
            sb.append(str);
        } catch (Exception unused) {
        }
        return str;
    }
}
