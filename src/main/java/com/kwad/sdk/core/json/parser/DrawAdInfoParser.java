/*
 * Carries the single forcedWatch flag of a DrawAdInfo between the model and a JSONObject. fromJson
 * and toJson cast the model and pass it to readFields or writeFields.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.decode.impl.StringDecoder;

import com.alvotec.strings.text.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class DrawAdInfoParser implements JsonParser2 {

	@Override
	public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
		readFields((AdStyleInfo.PlayDetailInfo.DrawAdInfo) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		return writeFields((AdStyleInfo.PlayDetailInfo.DrawAdInfo) jsonModel, jSONObject);
	}

	private static void readFields(AdStyleInfo.PlayDetailInfo.DrawAdInfo drawAdInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		// optBoolean gives false when the key is missing or its value is not a boolean.
		drawAdInfo.forcedWatch = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 54));
	}

	private static JSONObject writeFields(AdStyleInfo.PlayDetailInfo.DrawAdInfo drawAdInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		// Only true is written, so a false flag leaves this key out of the output.
		if (drawAdInfo.forcedWatch) {
			JsonUtils.putValue(jSONObject,
					TextDecoder.decode(new byte[]{}, 248),
					drawAdInfo.forcedWatch);
		}
		return jSONObject;
	}
}
