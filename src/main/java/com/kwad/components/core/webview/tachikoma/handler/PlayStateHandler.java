/*
 * Relays play state between host and script. A handle call goes through BaseHandler.handle and
 * then notifies the PlayStateListener, passing this handler itself. notifyPlayState sends the
 * state through the inherited respond method. onDestroy drops the listener so later handle calls
 * notify no one.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import app.codec.text.runtime.support.TextDecoder;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

public final class PlayStateHandler extends BaseHandler {
	private PlayStateListener listener;

	public interface PlayStateListener {
		void onPlayStateChanged(PlayStateHandler handler);
	}

	@KsJson
	public static class PlayStateParams extends BaseJsonModel {
		public int state;
	}

	@Override
	@NonNull
	public final String getKey() {
		return TextDecoder.decode(new byte[]{}, 19);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		listener = null;
	}

	@Override
	public final void handle(String params, @NonNull ResponseCallback callback) {
		super.handle(params, callback);
		if (listener != null) {
			listener.onPlayStateChanged(this);
		}
	}

	public final void notifyPlayState(boolean show) {
		PlayStateParams playStateParams = new PlayStateParams();
		// true maps to 1 and false to 2; for example, notifyPlayState(false) sends state 2.
		playStateParams.state = show ? 1 : 2;
		respond(playStateParams);
	}

	public final void setListener(PlayStateListener listener) {
		this.listener = listener;
	}
}
