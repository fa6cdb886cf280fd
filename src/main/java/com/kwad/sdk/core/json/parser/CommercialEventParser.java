/*
 * Reads and writes the keywords list of a FilterConfig as a JSON array, through JsonParser2
 * overrides that cast the model and pass it to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.decode.core.StringDecoder;

import com.alvotec.strings.text.TextDecoder;
import com.kwad.sdk.commercial.filter.FilterConfig;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CommercialEventParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel model, JSONObject jSONObject) {
		readFields((FilterConfig) model, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
		return writeFields((FilterConfig) model, jSONObject);
	}

	private static void readFields(FilterConfig filterConfig, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		// The list is replaced with a new empty one before reading, so a missing or non-array
		// entry leaves keywords empty rather than null or holding earlier items.
		filterConfig.keywords = new ArrayList<>();
		JSONArray optJSONArray = jSONObject.optJSONArray(TextDecoder.decode(new byte[]{}, 28));
		if (optJSONArray != null) {
			for (int i = 0; i < optJSONArray.length(); i++) {
				// Each element is cast to String, so every array element must be a string, and any
				// other type fails the cast with ClassCastException.
				filterConfig.keywords.add((String) optJSONArray.opt(i));
			}
		}
	}

	private static JSONObject writeFields(FilterConfig filterConfig, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		// keywords is written with no null or empty check, unlike the scalar fields handled by the
		// other parsers here.
		JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 144), filterConfig.keywords);
		return jSONObject;
	}
}
