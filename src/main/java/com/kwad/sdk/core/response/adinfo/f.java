/*
 * Web bridge handler that parses the page's JSON params into a status b and hands it to the
 * listener d on the UI thread. onDestroy clears the listener, so deliveries still queued then are
 * skipped.
 */
package com.kwad.sdk.core.response.adinfo;

import app.shared.codec.text.impl.StringDecoder;

import androidx.annotation.NonNull;

import com.kwad.sdk.utils.bg;
import com.kwad.sdk.utils.bw;

import org.json.JSONException;
import org.json.JSONObject;

public final class f implements com.kwad.sdk.core.webview.c.a {

    public f(d listener) {
        this.qL = listener;
    }

    private d qL;

    public static d a(f handler) {
        return handler.qL;
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 143);
    }

    @Override
    public final void onDestroy() {
        qL = null;
    }

    @Override
    public final void a(String params, @NonNull com.kwad.sdk.core.webview.c.c jsCallback) {
        try {
            b info = new b();
            // Malformed JSON only prints the stack trace; nothing reaches the listener, and
            // jsCallback is never answered.
            info.parseJson(new JSONObject(params));
            bw.runOnUiThread(new bg() {
                @Override
                public final void doTask() {
                    // Checked again on the UI thread because onDestroy may clear qL after the task
                    // was posted.
                    if (qL != null) {
                        qL.a(info);
                    }
                }
            });

        } catch (JSONException e) {
            com.kwad.sdk.core.d.c.printStackTraceOnly(e);
        }
    }
}
