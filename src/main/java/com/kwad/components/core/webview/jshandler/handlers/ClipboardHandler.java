/*
 * Copies text supplied by the web page into the device clipboard. handle parses the page's JSON
 * parameters into ClipboardParams and passes its text field to ClipboardUtils.copyText, along with
 * the weakly held Context. A true result answers onSuccess with no data, and false answers onError
 * with code -1.
 */
package com.kwad.components.core.webview.jshandler.handlers;

import android.content.Context;

import androidx.annotation.NonNull;

import app.codec.text.runtime.support.TextDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.utils.ClipboardUtils;
import com.runtime.codec.strings.StringDecoder;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class ClipboardHandler implements BridgeHandler {

	@KsJson
	public static class ClipboardParams extends BaseJsonModel {
		public String text;
	}

	/**
	 * Held weakly so the handler does not keep the Context alive. Once the Context is cleared,
	 * handle does nothing and never answers the callback.
	 */
	private final WeakReference<Context> contextRef;

	public ClipboardHandler(Context context) {
		contextRef = new WeakReference<>(context);
	}

	@Override
	@NonNull
	public final String getKey() {
		return TextDecoder.decode(new byte[]{}, 108);
	}

	@Override
	public final void handle(String params, @NonNull ResponseCallback callback) {
		// Any exception, including one from params that are not valid JSON, ends handling without
		// answering the callback.
		try {
			Context context = contextRef.get() != null ? contextRef.get() : null;
			if (context != null) {
				ClipboardParams clipboardParams = new ClipboardParams();
				clipboardParams.parseJson(new JSONObject(params));
				if (ClipboardUtils.copyText(context, StringDecoder.decode(new byte[]{}, 6), clipboardParams.text)) {
					callback.onSuccess(null);
				} else {
					callback.onError(-1, StringDecoder.decode(new byte[]{}, 247));
				}
			}
		} catch (Throwable ignored) {
		}

	}

	@Override
	public final void onDestroy() {
	}
}
