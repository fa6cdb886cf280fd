/*
 * A config request built on BaseAdRequest from an AdRequest; its constructor adds the current time
 * in milliseconds to the body, and getUrl points it at the config URL.
 */
package com.kwad.components.ad.request;

import app.codec.StringDecoder;

import com.kwad.components.core.request.BaseAdRequest;
import com.kwad.components.core.request.model.AdRequest;
import com.kwad.sdk.RequestUrls;

public final class AdConfigRequest extends BaseAdRequest {
	
	@Override
	public final String getUrl() {
		return RequestUrls.getConfigUrl();
	}

	public AdConfigRequest(AdRequest request) {
		super(request);

		putBody(StringDecoder.decode(new byte[]{},231), System.currentTimeMillis());
	}

}
