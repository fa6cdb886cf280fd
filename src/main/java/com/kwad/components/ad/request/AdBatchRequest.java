/*
 * Builds a request to the batch URL. The constructor puts the type and the scene id list, as a
 * JSON array, into the body. buildBaseBody adds fixed fields plus the API version name and code
 * from ConfigService. buildBaseHeader adds one extra header only when DebugFlags.isDebug is set.
 */
package com.kwad.components.ad.request;

import app.codec.StringDecoder;

import com.kwad.framework.config.DebugFlags;
import com.kwad.sdk.RequestUrls;
import com.kwad.sdk.components.ComponentCenter;
import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.core.network.BaseRequest;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;

import java.util.List;

import org.json.JSONArray;

public final class AdBatchRequest extends BaseRequest {
	
	public AdBatchRequest(String type, List<String> adSceneIdList) {
		putBody(StringDecoder.decode(new byte[]{},146), type);

		// JSONArray keeps the list order, so the ids go out in the order given.
		JSONArray array = new JSONArray(adSceneIdList);
		putBody(StringDecoder.decode(new byte[]{},108), array);
	}

	@Override
	public final String getUrl() {
		return RequestUrls.getBatchUrl();
	}

	@Override
	public final void buildBaseBody() {
		putBody(StringDecoder.decode(new byte[]{},17), com.text.decoder.StringDecoder.decode(new byte[]{},220));
		putBody(StringDecoder.decode(new byte[]{},244), com.text.decoder.StringDecoder.decode(new byte[]{},81));
		putBody(StringDecoder.decode(new byte[]{},25), 3037605);
		// Both version values come from the ConfigService found through ServiceProvider at build
		// time, not at construction.
		putBody(StringDecoder.decode(new byte[]{},106), ServiceProvider.get(ConfigService.class).getApiVersion());
		putBody(com.text.decoder.StringDecoder.decode(new byte[]{},177), ServiceProvider.get(ConfigService.class).getApiVersionCode());
		putBody(com.text.decoder.StringDecoder.decode(new byte[]{},188), 1);
	}

	@Override
	public final void buildBaseHeader() {
		if (DebugFlags.isDebug) {
			ComponentCenter.getComponent(DevelopMangerComponents.class);
			addHeader(com.text.decoder.StringDecoder.decode(new byte[]{},114),
					com.text.decoder.StringDecoder.decode(new byte[]{},20));
		}
	}
}
