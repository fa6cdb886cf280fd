/*
 * Parses the script's parameters into a TachikomaWebPage and passes it to handleObject, an empty
 * hook for subclasses to override. The bridge callback is never answered. If params are not valid
 * JSON, the stack trace is printed and the hook is not called.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaWebPage;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.runtime.codec.strings.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ObjectHandler implements BridgeHandler {
	@Override
	@NonNull
	public final String getKey() {
		return StringDecoder.decode(new byte[]{}, 68);
	}

	@Override
	public final void handle(String params, @NonNull ResponseCallback callback) {

		TachikomaWebPage tachikomaWebPage = new TachikomaWebPage();
		try {
			tachikomaWebPage.parseJson(new JSONObject(params));
			handleObject(tachikomaWebPage);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void handleObject(TachikomaWebPage webPage) {

	}

	@Override
	public final void onDestroy() {

	}
}
