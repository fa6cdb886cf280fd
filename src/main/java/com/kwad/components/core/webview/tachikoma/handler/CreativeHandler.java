/*
 * Subscribes the script to creative-change notifications from CallButtonPresenter. A handle call
 * stores the callback and registers the listener, and onDestroy unregisters it. Each
 * onCreativeChanged builds a CreativeParams on the UI thread and sends it through the stored
 * callback. Calling handle again replaces the callback, so only the most recent one receives
 * updates.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.codec.text.runtime.support.TextDecoder;
import com.kwad.components.core.ad.action.CallButtonPresenter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.utils.ExceptionUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.Task;
import com.runtime.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class CreativeHandler extends BaseHandler {

	public interface CreativeListener {
		void onCreativeChanged(long creativeId);
	}

	/**
	 * Used only as outgoing payload: toJson writes creativeId, while parseJson reads nothing.
	 */
	public static final class CreativeParams implements JsonModel {
		public long creativeId;

		private CreativeParams() {
		}

		@Override
		public final void parseJson(@Nullable JSONObject json) {

		}

		@Override
		public final JSONObject toJson() {
			JSONObject jsonObject = new JSONObject();
			JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 149), creativeId);
			return jsonObject;
		}
	}

	private ResponseCallback callback;
	public CreativeListener listener = new CreativeListener() {
		@Override
		public final void onCreativeChanged(long creativeId) {
			// Before the first handle call there is no callback, so changes reported then are
			// dropped.
			if (callback != null) {
				// Delivery is posted to the UI thread whatever thread reported the change.
				ExceptionUtils.runOnUiThread(new Task() {
					@Override
					public final void doTask() {
						CreativeParams creativeParams = new CreativeParams();
						creativeParams.creativeId = creativeId;
						callback.onSuccess(creativeParams);
					}
				});
			}
		}
	};

	@NonNull
	@Override
	public final String getKey() {
		return StringDecoder.decode(new byte[]{}, 216);
	}

	@Override
	public final void onDestroy() {
		CallButtonPresenter.unregister(listener);
	}

	@Override
	public final void handle(String params, @NonNull ResponseCallback callback) {
		this.callback = callback;
		CallButtonPresenter.register(listener);
	}
}
