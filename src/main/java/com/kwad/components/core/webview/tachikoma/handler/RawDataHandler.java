/*
 * Parses the script's parameters into a TachikomaTemplate and hands it to handleRaw, an empty hook
 * that subclasses override. The bridge callback is never answered. Invalid JSON prints a stack
 * trace and skips the hook.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import app.codec.text.runtime.support.TextDecoder;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaTemplate;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class RawDataHandler implements BridgeHandler {


	@Override
	@NonNull
	public final String getKey() {
		return TextDecoder.decode(new byte[]{}, 90);
	}

	@Override
	public final void handle(String params, @NonNull ResponseCallback callback) {

		TachikomaTemplate tachikomaWebPage = new TachikomaTemplate();
		try {
			tachikomaWebPage.parseJson(new JSONObject(params));
			handleRaw(tachikomaWebPage);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called only after parsing succeeded.
	 */
	public void handleRaw(TachikomaTemplate tachikomaWebPage) {

	}

	@Override
	public final void onDestroy() {

	}
}
