/*
 * Parses the script's parameters into a TemplateResponse and hands it to the InfoCallback given at
 * construction. A JSON parse failure is logged but not fatal: the callback still receives a
 * response that was not filled from params. The bridge ResponseCallback is never answered.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.handler.model.TemplateResponse;
import com.runtime.codec.strings.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class InfoHandler implements BridgeHandler {
	private InfoCallback callback;

	@Override
	@NonNull
	public final String getKey() {
		return StringDecoder.decode(new byte[]{}, 22);
	}

	@Override
	public final void handle(String params, @NonNull ResponseCallback callback) {
		TemplateResponse response = new TemplateResponse();
		try {
			response.parseJson(new JSONObject(params));
		} catch (JSONException e) {
			Logger2.printStackTrace(e);
		}

		// With a null InfoCallback, handle does nothing beyond parsing.
		if (this.callback != null) {
			this.callback.onInfo(response);
		}
	}

	@Override
	public final void onDestroy() {
	}

	public interface InfoCallback {
		void onInfo(TemplateResponse response);
	}

	public InfoHandler(InfoCallback callback) {
		this.callback = callback;
	}
}
