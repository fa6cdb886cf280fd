package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.guard.strings.decoder.StringDecoder;
import guard.strings.codec.alternate.decoder.AlternateStringDecoder;

import org.json.JSONObject;

public final class ShakeInfoJsonParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		parseJson((AdMatrixInfo.ShakeInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return toJson((AdMatrixInfo.ShakeInfo) model, json);
	}

	/**
	 * A null json returns at once; otherwise all six fields are overwritten, with absent keys
	 * giving "", 0 or false.
	 */
	private static void parseJson(AdMatrixInfo.ShakeInfo shakeInfo, JSONObject json) {
		if (json==null){
			return;
		}
		shakeInfo.title = json.optString(StringDecoder.decode(new byte[]{},255-102));
		// Turns the "null" text that optString yields for a JSON null into an empty string.
		if (JSONObject.NULL.toString().equals(shakeInfo.title)) {
			shakeInfo.title = "";
		}shakeInfo.subtitle = json.optString(AlternateStringDecoder.decode(new byte[]{},255-226));
		if (JSONObject.NULL.toString().equals(shakeInfo.subtitle)) {
			shakeInfo.subtitle = "";
		}shakeInfo.acceleration = json.optInt(StringDecoder.decode(new byte[]{},255-142));
		shakeInfo.clickDisabled = json.optBoolean(StringDecoder.decode(new byte[]{},255-211));
		shakeInfo.componentIndex = json.optInt(StringDecoder.decode(new byte[]{},255-171));
		shakeInfo.enable = json.optBoolean(StringDecoder.decode(new byte[]{},255-200));
	}

	private static JSONObject toJson(AdMatrixInfo.ShakeInfo shakeInfo, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// Each field is written only when it differs from its parse default, so for example
		// acceleration 0 or enable false leaves no key.
		if (shakeInfo.title != null && !shakeInfo.title.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},255-35), shakeInfo.title);
		}
		if (shakeInfo.subtitle != null && !shakeInfo.subtitle.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},255-58), shakeInfo.subtitle);
		}
		if (shakeInfo.acceleration != 0) {
			JsonUtils.putValue(json, AlternateStringDecoder.decode(new byte[]{},255-37), shakeInfo.acceleration);
		}
		// Only a true clickDisabled is stored; false is represented by the key's absence.
		if (shakeInfo.clickDisabled) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},255-25), shakeInfo.clickDisabled);
		}
		if (shakeInfo.componentIndex != 0) {
			JsonUtils.putValue(json, AlternateStringDecoder.decode(new byte[]{},255-1), shakeInfo.componentIndex);
		}
		if (shakeInfo.enable) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},255-109), shakeInfo.enable);
		}
		return json;
	}
}
