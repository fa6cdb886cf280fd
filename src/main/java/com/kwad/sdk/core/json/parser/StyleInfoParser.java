/*
 * Reads and writes the title string of AdMatrixInfo.StyleInfo as a single JSON entry; parseJson
 * and toJson cast the model and delegate to the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.strings.codec.impl.TextDecoder;

import org.json.JSONObject;

public final class StyleInfoParser implements JsonParser2 {
	

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFields((AdMatrixInfo.StyleInfo)model, json);
	}

	
	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeFields((AdMatrixInfo.StyleInfo)model, json);
	}

	
	private static void readFields(AdMatrixInfo.StyleInfo info, JSONObject json) {
		if (json != null) {
			info.title = json.optString(StringDecoder.decode(new byte[]{}, 238));
			// A JSON null, seen by optString as "null", becomes "", the same as a missing title.
			if (JSONObject.NULL.toString().equals(info.title)) {
				info.title = "";
			}

		}
	}

	
	private static JSONObject writeFields(AdMatrixInfo.StyleInfo info, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		// A null or empty title is left out of the output.
		if (info.title != null && !info.title.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 102), info.title);
		}

		return json;
	}
}
