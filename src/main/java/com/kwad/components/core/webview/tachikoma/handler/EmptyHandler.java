/*
 * Accepts calls under its key and does nothing with them. handle never answers the callback unless
 * a subclass overrides it, and onDestroy is final and empty.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.runtime.codec.strings.StringDecoder;

public class EmptyHandler implements BridgeHandler {

	@Override
	@NonNull
	public final String getKey() {
		return StringDecoder.decode(new byte[]{}, 180);
	}

	@Override
	public void handle(String params, @NonNull ResponseCallback callback) {
	}

	@Override
	public final void onDestroy() {
	}
}
