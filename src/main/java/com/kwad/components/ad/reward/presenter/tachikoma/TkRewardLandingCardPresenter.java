/*
 * Runs the same card flow as its base presenter for the landing card, supplying its own scene name
 * and reading the landing-card template id from the ad template through PresenterContext.
 */
package com.kwad.components.ad.reward.presenter.tachikoma;

import com.strings.codec.util.TextDecoder;

import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.mvp.PresenterContext;

public class TkRewardLandingCardPresenter extends TkCardBasePresenter {

	@Override
	public String getTKReaderScene() {
		return TextDecoder.decode(new byte[]{}, 143);
	}

	@Override
	public String getTkTemplateId() {
		return AdInfoHelper.getLandingCardTemplateId(((PresenterContext) mCallerContext).mAdTemplate);
	}
}
