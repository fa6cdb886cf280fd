/*
 * Answers every call with the SDK configuration data from ConfigHosts.getSdkConfigData and ignores
 * the request parameters. It keeps no state, so onDestroy has nothing to release.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import app.codec.text.runtime.support.TextDecoder;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.config.ConfigHosts;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;

public final class ConfigHandler implements BridgeHandler {

	@Override
	@NonNull
	public final String getKey() {
		return TextDecoder.decode(new byte[]{}, 148);
	}

	@Override
	public final void handle(String params, @NonNull ResponseCallback callback) {
		callback.onSuccess(ConfigHosts.getSdkConfigData());
	}

	@Override
	public final void onDestroy() {
	}
}
