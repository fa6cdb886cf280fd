/*
 * Adapts a JsCallable call into a typed handle call. If the first argument is a String, it is
 * parsed as JSON into JsHandler.JsHandlerParams and passed to the subclass's handle.
 */
package com.kwad.components.core.webview.tachikoma.js;

import app.codec.text.runtime.support.TextDecoder;

import androidx.annotation.Nullable;

import com.kwad.components.core.webview.jshandler.JsHandler;
import com.kwad.sdk.components.JsCallable;
import com.kwad.sdk.core.log.Logger2;

import org.json.JSONObject;

public abstract class BaseJsHandler implements JsCallable {

	@Override
	public final Object call(@Nullable Object... args) {
		try {
			// Default used when args is null or empty, or its first element is not a String.
			String jsonParam = TextDecoder.decode(new byte[]{}, 34);
			if (args != null && args.length > 0 && args[0] instanceof String) {
				jsonParam = (String) args[0];
			}
			JsHandler.JsHandlerParams params = new JsHandler.JsHandlerParams();
			params.parseJson(new JSONObject(jsonParam));
			handle(params);
		} catch (Throwable e) {
			Logger2.printStackTraceOnly(e);
		}
		// Always returns null. Exceptions, including ones thrown by handle, are only logged.
		return null;
	}

	public abstract void handle(JsHandler.JsHandlerParams param);

}
