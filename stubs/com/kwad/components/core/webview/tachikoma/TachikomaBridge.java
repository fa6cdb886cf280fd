// Stand-in for the SDK type com.kwad.components.core.webview.tachikoma.TachikomaBridge, which this repository lacks: joins a Tachikoma card to its page. The script engine isn't rebuilt, so no card runs: binding registers the page's handlers and nothing more arrives.
package com.kwad.components.core.webview.tachikoma;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.webview.JsBridgeContext;

public class TachikomaBridge {
    private final long timeoutMs;
    private TachikomaListener listener;

    public TachikomaBridge(long timeoutMs, Context context) {
        this.timeoutMs = timeoutMs;
    }

    public void bind(Activity activity, Object adResultData, TachikomaListener listener) {
        this.listener = listener;
        listener.registerHandlers(new ComponentRegistry(), new JsBridgeContext());
    }

    public void release() {
        listener = null;
    }
}
