/*
 * Lets page script start one fixed activity. handleJsCall resolves a weakly held context and
 * builds an explicit intent to a component whose package and class names are decoded at run time.
 * It then reports success, or code -1 with a decoded message, to the callback. Once the context
 * has been collected, calls return without answering.
 */
package com.kwad.components.core.webview.jshandler.handlers;

import app.codec.text.strings.internal.StringDecoder;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;

import java.lang.ref.WeakReference;

public final class LaunchActivityHandler implements BridgeHandler {

    /**
     * A weak reference, so this handler does not keep the context from being collected.
     */
    private final WeakReference<Context> contextRef;

    public LaunchActivityHandler(final Context context) {
        contextRef = new WeakReference<>(context);
    }

    @SuppressLint("WrongConstant")
    private static boolean startTargetActivity(Context context) {
        // Starts true and becomes false only if building or starting the intent throws, for
        // example ActivityNotFoundException when no activity matches the component.
        boolean result = true;
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(
                    com.alvotec.text.support.StringDecoder.decode(new byte[]{}, 240),
                    StringDecoder.decode(new byte[]{}, 24)));
            intent.putExtra(com.alvotec.text.support.StringDecoder.decode(new byte[]{}, 77), true);
            intent.setFlags(335544320);
            intent.setAction(StringDecoder.decode(new byte[]{}, 155));
            context.startActivity(intent);
        } catch (Exception e) {

            result = false;
        }
        return result;
    }

    @Override
    public final void handleJsCall(String param, @NonNull ResponseCallback callback) {
        Context context = contextRef.get();
        // A collected context ends the call silently: the callback receives neither success nor
        // error.
        if (context == null) {
            return;
        }
        boolean isLaunched = startTargetActivity(contextRef.get());
        // The callback is answered synchronously on the calling thread, unlike the save handler,
        // which posts its callback.
        if (callback != null) {
            if (isLaunched) {
                callback.onSuccess(null);
            } else {
                callback.onError(-1, StringDecoder.decode(new byte[]{}, 117));
            }
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return com.alvotec.text.support.StringDecoder.decode(new byte[]{}, 248);
    }

    /**
     * Nothing to release, since only a weak reference is held.
     */
    @Override
    public final void onDestroy() {
    }
}
