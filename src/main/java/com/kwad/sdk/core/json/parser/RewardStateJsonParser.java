/*
 * Reads and writes the single openInApp flag of an OpenPageJsHandler.OpenData model against a
 * JSONObject, through the JsonParser2 entry points, which cast the generic model and hand it to
 * the private static overloads.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.jsbridge.OpenPageJsHandler.OpenData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.guard.strings.decoder.StringDecoder;

import org.json.JSONObject;

public final class RewardStateJsonParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		parseJson((OpenData) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return toJson((OpenData) model, json);
	}

	private static void parseJson(OpenData rewardState, JSONObject json) {
		if (json==null){
			return;
		}
		// optBoolean yields false when the key is missing, matching toJson, which writes the flag
		// only when it is true.
		rewardState.openInApp = json.optBoolean(StringDecoder.decode(new byte[]{},255-148));
	}

	private static JSONObject toJson(OpenData rewardState, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		if (rewardState.openInApp) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},255-167), rewardState.openInApp);
		}
		return json;
	}
}
