/*
 * Reports an ad template's status info to the script. A handle call first goes through
 * BaseHandler.handle, then responds at once with the template's current mAdStatusInfo. As an
 * Observer, it passes each later notification carrying a non-null AdStatusInfo to the same
 * inherited respond method.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import app.codec.text.runtime.support.TextDecoder;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;

import java.util.Observable;
import java.util.Observer;

public final class AdStatusHandler extends BaseHandler implements Observer {
	private AdTemplate mAdTemplate;

	public AdStatusHandler(AdTemplate adTemplate) {
		mAdTemplate = adTemplate;
	}

	@Override
	@NonNull
	public final String getKey() {
		return TextDecoder.decode(new byte[]{}, 157);
	}

	@Override
	public final void handle(String params, @NonNull ResponseCallback callback) {
		super.handle(params, callback);
		respond(mAdTemplate.mAdStatusInfo);
	}

	@Override
	public final void update(Observable observable, Object object) {
		// Any notification argument that is not an AdStatusInfo makes this cast throw.
		AdStatusInfo adStatusInfo = (AdStatusInfo) object;
		if (adStatusInfo != null) {
			respond(adStatusInfo);
		}
	}
}
