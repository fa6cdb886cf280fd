/*
 * Converts AdMatrixInfo.Styles to and from JSON through templateList, the only field this parser
 * maps. Each array element becomes a MatrixTemplate that parses itself, and toJson passes the
 * whole list to JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.strings.codec.impl.TextDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StylesParser implements JsonParser2 {
	

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFields((AdMatrixInfo.Styles)model, json);
	}

	
	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeFields((AdMatrixInfo.Styles)model, json);
	}

	
	private static void readFields(AdMatrixInfo.Styles styles, JSONObject json) {
		if (json != null) {
			// The list is reset before the lookup, so an absent array yields an empty list rather
			// than keeping the old templates.
			styles.templateList = new ArrayList();
			JSONArray array = json.optJSONArray(StringDecoder.decode(new byte[]{}, 73));
			if (array != null) {
				for(int i = 0; i < array.length(); ++i) {
					AdMatrixInfo.MatrixTemplate template = new AdMatrixInfo.MatrixTemplate();
					// One template is added per index; a non-object element is passed to parseJson
					// as null.
					template.parseJson(array.optJSONObject(i));
					styles.templateList.add(template);
				}
			}

		}
	}

	
	private static JSONObject writeFields(AdMatrixInfo.Styles styles, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		com.kwad.sdk.utils.JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 117), styles.templateList);
		return json;
	}
}
