/*
 * Exposes the mute state to the script in two ways. handle answers directly with a TachikomaState
 * built from the MuteProvider, and sendMuteState pushes a given state through the inherited
 * respond method. Without a provider set by setMuteProvider, handle goes through
 * BaseHandler.handle but sends no direct answer.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaState;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.runtime.codec.strings.StringDecoder;

public final class MuteStateHandler extends BaseHandler {

	public interface MuteProvider {
		boolean isMuted();
	}

	private MuteProvider muteProvider;

	@Override
	@NonNull
	public final String getKey() {
		return StringDecoder.decode(new byte[]{}, 115);
	}

	@Override
	public final void handle(String param, @NonNull ResponseCallback callback) {
		super.handle(param, callback);

		if (muteProvider != null) {
			TachikomaState tachikomaState = new TachikomaState();
			tachikomaState.muted = muteProvider.isMuted();
			callback.onSuccess(tachikomaState);
		}
	}

	public final void setMuteProvider(MuteProvider provider) {
		this.muteProvider = provider;
	}

	public final void sendMuteState(TachikomaState tachikomaState) {
		super.respond(tachikomaState);
	}
}
