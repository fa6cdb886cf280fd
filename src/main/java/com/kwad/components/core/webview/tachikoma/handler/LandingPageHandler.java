/*
 * Opens the ad landing page when the script asks. handle parses the params as JSON and may build
 * an AdTemplate from a nested JSON string. It passes either that template or the one bound at
 * construction to jumpToLandingPage, then reports success with no data. jumpToLandingPage forces
 * the landing-page flag and shows CallButtonPresenter with the dialog skipped, reporting on and
 * coupon off.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.ad.action.CallButtonPresenter;
import com.kwad.components.core.ad.action.params.AdConfirmParams;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.runtime.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class LandingPageHandler implements BridgeHandler {
	public final JsBridgeContext bridgeContext;
	private AdTemplate mAdTemplate;

	public LandingPageHandler(@NonNull JsBridgeContext bridgeContext, @NonNull AdTemplate adTemplate) {
		this.bridgeContext = bridgeContext;
		mAdTemplate = adTemplate;
	}

	private void jumpToLandingPage(AdTemplate adTemplate) {
		// The flag is set on the template passed in. On the fallback path, the bound mAdTemplate
		// keeps the flag after the call.
		adTemplate.mIsForceJumpLandingPage = true;
		CallButtonPresenter.show(new AdConfirmParams(bridgeContext.host.getContext())
				.setAdTemplate(adTemplate).setSceneType(1)
				.setSkipDialog(true).setNeedReport(true).setShowCoupon(false));
	}

	@Override
	@NonNull
	public final String getKey() {
		return StringDecoder.decode(new byte[]{}, 113);
	}

	@Override
	public final void handle(String params, @NonNull ResponseCallback callback) {

		// Any exception, such as invalid JSON, is logged and leaves the callback unanswered.
		try {
			JSONObject jsonObject = new JSONObject(params);

			String adTemplateString;
			// Filled only when params carry the nested template string.
			AdTemplate adTemplate = new AdTemplate();
			if (jsonObject.has(StringDecoder.decode(new byte[]{}, 48))) {
				adTemplateString = jsonObject.getString(StringDecoder.decode(new byte[]{}, 141));
				adTemplate.parseJson(new JSONObject(adTemplateString));
			}

			// Falls back to the bound template when the request carries no ads
			if (adTemplate.adInfoList.size() != 0) {
				jumpToLandingPage(adTemplate);
			} else {
				jumpToLandingPage(mAdTemplate);
			}

			callback.onSuccess(null);
		} catch (Exception e) {
			Logger2.printStackTrace(e);
		}


	}

	@Override
	public final void onDestroy() {
	}
}
