/*
 * Answers each call with the TKLayoutInfo given at construction, ignoring the request parameters.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import app.codec.text.runtime.support.TextDecoder;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TKLayoutInfo;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;

public final class ViewHandler implements BridgeHandler {
	/**
	 * Set once in the constructor, so every call returns the same instance.
	 */
	private TKLayoutInfo view;

	public ViewHandler(TKLayoutInfo tkLayoutInfo) {
		view = tkLayoutInfo;
	}

	@Override
	@NonNull
	public final String getKey() {
		return TextDecoder.decode(new byte[]{}, 17);
	}

	@Override
	public final void handle(String params, @NonNull ResponseCallback callback) {
		// With a null layout, the callback is never answered and the script gets no reply.
		TKLayoutInfo tkLayoutInfo = view;
		if (tkLayoutInfo != null) {
			callback.onSuccess(tkLayoutInfo);
		}
	}

	@Override
	public final void onDestroy() {
	}
}
