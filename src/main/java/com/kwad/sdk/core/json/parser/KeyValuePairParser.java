/*
 * Maps a KeyValuePair model to and from a JSONObject holding two string entries, key and value,
 * whose JSON key names come from decode calls. parseJson and toJson only cast the model and
 * delegate to the private static helpers, so any other JsonModel type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.components.core.webview.jshandler.KeyValueHandler.KeyValuePair;
import com.strings.codec.impl.TextDecoder;

import org.json.JSONObject;

public final class KeyValuePairParser implements JsonParser2 {
	

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFields((KeyValuePair)model, json);
	}

	
	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeFields((KeyValuePair)model, json);
	}

	
	private static void readFields(KeyValuePair pair, JSONObject json) {
		if (json != null) {
			pair.key = json.optString(StringDecoder.decode(new byte[]{}, 19));
			// optString returns the text "null" for a JSON null, so that case becomes "", the same
			// result as a missing key.
			if (JSONObject.NULL.toString().equals(pair.key)) {
				pair.key = "";
			}

			pair.value = json.optString(TextDecoder.decode(new byte[]{}, 128));
			if (JSONObject.NULL.toString().equals(pair.value)) {
				pair.value = "";
			}
		}
	}

	
	private static JSONObject writeFields(KeyValuePair pair, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		// A null or empty field is left out, so a pair read from missing keys writes back as an
		// empty object.
		if (pair.key != null && !pair.key.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 75), pair.key);
		}

		if (pair.value != null && !pair.value.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 156), pair.value);
		}

		return json;
	}
}
