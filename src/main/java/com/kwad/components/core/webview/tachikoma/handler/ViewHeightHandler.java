/*
 * Lets the script query a view height. handle asks the HeightProvider given at construction for
 * getHeight and answers with a HeightResult whose toJson writes that single int. The callback is
 * not answered when the provider is null. handle overrides BaseHandler.handle without calling it.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.utils.JsonUtils;
import com.runtime.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class ViewHeightHandler extends BaseHandler {
	private final HeightProvider heightProvider;

	public ViewHeightHandler(HeightProvider heightProvider) {
		this.heightProvider = heightProvider;
	}

	@NonNull
	@Override
	public final String getKey() {
		return StringDecoder.decode(new byte[]{}, 221);
	}

	@Override
	public final void handle(String params, @NonNull ResponseCallback callback) {
		HeightResult heightResult = new HeightResult();
		HeightProvider localHeightProvider = this.heightProvider;
		if (localHeightProvider != null) {
			heightResult.height = localHeightProvider.getHeight();
			callback.onSuccess(heightResult);
		}
	}

	@Override
	public final void onDestroy() {
	}

	/**
	 * Marked MainThread. handle calls it directly, so bridge calls reaching handle must arrive on
	 * the main thread.
	 */
	public interface HeightProvider {
		@MainThread
		int getHeight();
	}

	public static final class HeightResult implements JsonModel {
		public int height;

		private HeightResult() {
		}

		@Override
		public final void parseJson(@Nullable JSONObject json) {
		}

		@Override
		public final JSONObject toJson() {
			JSONObject jsonObject = new JSONObject();
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 93), height);
			return jsonObject;
		}
	}
}
