/*
 * Forwards a page-script call to a listener on the UI thread; it ignores the call's parameter and
 * never answers the callback. onDestroy drops the listener, so calls made after it do nothing.
 */
package com.kwad.components.core.webview.jshandler.handlers;

import app.codec.text.strings.internal.StringDecoder;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.utils.ExceptionUtils;

public final class UiActionHandler implements BridgeHandler {
    private UiActionListener listener;

    public UiActionHandler(UiActionListener listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 139);
    }

    @Override
    public final void onDestroy() {
        listener = null;
    }

    @Override
    public final void handleJsCall(String param, @NonNull ResponseCallback callback) {
        // The null check runs inside the posted task, so a destroy that happens before the task
        // runs also suppresses the action.
        ExceptionUtils.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (listener != null) {
                    listener.onAction();
                }
            }
        });
    }
}
