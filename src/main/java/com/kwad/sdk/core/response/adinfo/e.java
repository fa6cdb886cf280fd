/*
 * Web bridge handler that keeps the latest callback from the page and, when hq is called, sends it
 * a fixed result string wrapped in the nested a object. onDestroy drops the callback, after which
 * hq sends nothing.
 */
package com.kwad.sdk.core.response.adinfo;

import app.shared.codec.text.impl.StringDecoder;
import com.strings.codec.impl.TextDecoder;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;

public final class e implements com.kwad.sdk.core.webview.c.a {
    private com.kwad.sdk.core.webview.c.c nV;

    public e() {
        com.kwad.sdk.core.d.c.d(TAG, TextDecoder.decode(new byte[]{}, 7));
    }

    /**
     * Instance field initializers run before the constructor body, so the constructor's log
     * already sees this tag.
     */
    private String TAG = TextDecoder.decode(new byte[]{}, 58) + hashCode();

    /**
     * 给H5传递现在的结果
     *
     * @param result 传递的结果
     */
    private void A(String result) {
        // Empty or null results are not sent.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Without a callback from the page, or after onDestroy, the result is dropped.
        if (nV != null) {
            a statusResult = new a();
            statusResult.rX = result;
            nV.a(statusResult);
        }
    }

    @Override
    public final void a(String params, @NonNull com.kwad.sdk.core.webview.c.c jsCallback) {
        com.kwad.sdk.core.d.c.d(TAG, TextDecoder.decode(new byte[]{}, 42) + jsCallback);
        // The params are ignored; each call replaces the previous callback.
        this.nV = jsCallback;
    }

    @NonNull
    @Override
    public final String getKey() {
        return TextDecoder.decode(new byte[]{}, 128);
    }

    public final void hq() {
        com.kwad.sdk.core.d.c.d(TAG, StringDecoder.decode(new byte[]{}, 18));
        A(StringDecoder.decode(new byte[]{}, 107));
    }

    @Override
    public final void onDestroy() {
        com.kwad.sdk.core.d.c.d(TAG, TextDecoder.decode(new byte[]{}, 235));
        nV = null;
    }

    @KsJson
    public static class a extends com.kwad.sdk.core.response.a.a {
        public String rX;
    }
}
