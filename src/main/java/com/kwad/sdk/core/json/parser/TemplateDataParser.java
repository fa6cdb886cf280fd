/*
 * Converts an AdMatrixInfo.TemplateData model to and from a JSONObject, covering two long timing
 * fields and a string data field. parseJson and toJson cast the JsonModel and pass it to helpers.
 * Reading takes each value with opt* defaults, and writing leaves out zero times and a null or
 * empty data string.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.decode.core.StringDecoder;

import com.alvotec.strings.text.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TemplateDataParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel model, JSONObject jSONObject) {
		readFields((AdMatrixInfo.TemplateData) model, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
		return writeFields((AdMatrixInfo.TemplateData) model, jSONObject);
	}

	private static void readFields(AdMatrixInfo.TemplateData templateData, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		// optLong returns 0 for a missing or non-numeric key, and the writer drops 0, so a stored
		// 0 cannot be told apart from an absent entry.
		templateData.templateShowTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 246));
		templateData.templateDelayTime = jSONObject.optLong(TextDecoder.decode(new byte[]{}, 12));
		templateData.data = jSONObject.optString(TextDecoder.decode(new byte[]{}, 71));
		// Maps the "null" text that optString gives for a JSON null back to "".
		if (JSONObject.NULL.toString().equals(templateData.data)) {
			templateData.data = "";
		}
	}

	private static JSONObject writeFields(AdMatrixInfo.TemplateData templateData, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		if (templateData.templateShowTime != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 230), templateData.templateShowTime);
		}
		if (templateData.templateDelayTime != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 237), templateData.templateDelayTime);
		}
		String str = templateData.data;
		// An empty data string is skipped just like null, matching the "" the reader produces for
		// a missing or null entry.
		if (str != null && !str.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 240), templateData.data);
		}
		return jSONObject;
	}
}
