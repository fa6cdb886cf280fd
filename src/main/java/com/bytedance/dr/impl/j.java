/*
 * Obtains an identifier by calling a method on a content provider rather than querying rows. The
 * provider's Bundle reply carries a status int, an optional error message and the identifier. Only
 * status 0 yields a result. support limits use to SDK levels above 28.
 */
package com.bytedance.dr.impl;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.dr.OaidApi;
import com.guard.text.codec.StringDecoder;

public final class j implements OaidApi {
    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 200);
    }

    @Override
    public OaidApi.a getOaid(@NonNull Context context) {
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, 119));
        try {
            // acquireContentProviderClient returns null when no provider matches the URI's
            // authority, and the lookup then ends with null.
            ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(uri);
            if (client == null) {
                return null;
            }
            Bundle bundle = client.call(app.codec.strings.runtime.core.StringDecoder.decode(new byte[]{}, 40), null, null);
            // The client is closed as soon as call returns. If call throws, the catch block logs
            // the exception and returns null.
            client.close();
            if (bundle == null) {
                return null;
            }
            // A missing status key defaults to -1, so an absent status counts as an error. Any
            // nonzero status logs the provider's message when it is non-empty and returns null.
            if (bundle.getInt(app.codec.strings.runtime.core.StringDecoder.decode(new byte[]{}, 71), -1) != 0) {
                String message = bundle.getString(StringDecoder.decode(new byte[]{}, 53));
                if (!TextUtils.isEmpty(message)) {
                    LoggerImpl.global().error(1, message, new Object[0]);
                }
                return null;
            }
            OaidApi.a result = new OaidApi.a();
            result.a = bundle.getString(app.codec.strings.runtime.core.StringDecoder.decode(new byte[]{}, 143));
            return result;
        } catch (Exception e) {
            LoggerImpl.global().error(1, StringDecoder.decode(new byte[]{}, 33), e, new Object[0]);
            return null;
        }
    }

    @Override
    public boolean support(Context context) {
        // For example, level 29 and above pass, while 28 and below fail.
        if (Build.VERSION.SDK_INT > 28) {
            return true;
        }
        return false;
    }
}
