/*
 * Abstract handler that parses the script's parameters into a TachikomaActionInfo and passes it to
 * handleTemplate, which each subclass must implement. The bridge callback is never answered.
 * Invalid JSON prints a stack trace and skips handleTemplate.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaActionInfo;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.runtime.codec.strings.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class TemplateDataHandler implements BridgeHandler {

	@Override
	@NonNull
	public final String getKey() {
		return StringDecoder.decode(new byte[]{}, 119);
	}

	@Override
	public final void handle(String params, @NonNull ResponseCallback callback) {
		TachikomaActionInfo tachikomaActionInfo = new TachikomaActionInfo();
		try {
			tachikomaActionInfo.parseJson(new JSONObject(params));
			handleTemplate(tachikomaActionInfo);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs synchronously on the thread that called handle, and only after parsing succeeded.
	 */
	public abstract void handleTemplate(TachikomaActionInfo actionInfo);

	@Override
	public final void onDestroy() {

	}
}
