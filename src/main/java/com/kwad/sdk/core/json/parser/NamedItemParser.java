/*
 * Converts a NamedItem's two string fields, name and value, between the model and a JSONObject;
 * parseJson and toJson cast the model and delegate to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.m.report.event.NamedItem;
import com.strings.codec.impl.TextDecoder;

import org.json.JSONObject;

public final class NamedItemParser implements JsonParser2 {
	

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFields((NamedItem)model, json);
	}

	
	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeFields((NamedItem)model, json);
	}

	
	private static void readFields(NamedItem item, JSONObject json) {
		// A null json leaves the item unchanged rather than resetting its fields.
		if (json != null) {
			item.name = json.optString(TextDecoder.decode(new byte[]{}, 148));
			// Turns the "null" text that optString gives for a JSON null into "", the same result
			// as a missing key.
			if (JSONObject.NULL.toString().equals(item.name)) {
				item.name = "";
			}

			item.value = json.optString(StringDecoder.decode(new byte[]{}, 69));
			if (JSONObject.NULL.toString().equals(item.value)) {
				item.value = "";
			}
		}
	}

	
	private static JSONObject writeFields(NamedItem item, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		// Null and empty strings are skipped, so reading a written object back gives "" for them
		// either way.
		if (item.name != null && !item.name.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 185), item.name);
		}

		if (item.value != null && !item.value.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 12), item.value);
		}

		return json;
	}
}
