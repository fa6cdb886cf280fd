/*
 * Forwards TachikomaEventData to the inherited respond method while the enable flag is set. handle
 * only defers to BaseHandler.handle.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaEventData;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.runtime.codec.strings.StringDecoder;

public final class EnableHandler extends BaseHandler {
	private boolean enable = true;

	@Override
	@NonNull
	public final String getKey() {
		return StringDecoder.decode(new byte[]{}, 109);
	}

	@Override
	public final void handle(String params, @NonNull ResponseCallback callback) {
		super.handle(params, callback);
	}

	public final void dispatch(TachikomaEventData eventData) {
		// When enable is false, the event is dropped, not queued.
		if (enable) {
			super.respond(eventData);
		}
	}
}
