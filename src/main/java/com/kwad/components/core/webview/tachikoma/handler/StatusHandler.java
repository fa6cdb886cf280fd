/*
 * Sends screen orientation to the script. setOrientation wraps the value in a TachikomaConfig and
 * passes it to the inherited respond method. handle only defers to BaseHandler.handle.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaConfig;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.runtime.codec.strings.StringDecoder;

public final class StatusHandler extends BaseHandler {

	@Override
	@NonNull
	public final String getKey() {
		return StringDecoder.decode(new byte[]{}, 1);
	}

	@Override
	public final void handle(String params, @NonNull ResponseCallback callback) {
		super.handle(params, callback);
	}

	public final void setOrientation(int orientation) {
		TachikomaConfig config = new TachikomaConfig();
		config.orientation = orientation;
		super.respond(config);
	}
}
