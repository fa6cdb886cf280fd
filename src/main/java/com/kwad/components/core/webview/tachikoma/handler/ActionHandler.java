/*
 * Ignores the script's parameters and callback and runs the onActionInvoked hook, which does
 * nothing here. Subclasses override the hook to react to the call.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import app.codec.text.runtime.support.TextDecoder;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;

public class ActionHandler implements BridgeHandler {

	@Override
	public final void handle(String params, @NonNull ResponseCallback callback) {
		onActionInvoked();
	}

	public void onActionInvoked() {
	}

	@Override
	@NonNull
	public final String getKey() {
		return TextDecoder.decode(new byte[]{}, 168);
	}

	@Override
	public final void onDestroy() {
	}
}
