/*
 * Converts AdMatrixInfo.StyleComponentInfo to and from JSON: two ComponentTemplateInfo children,
 * playCardInfo and endCardInfo, plus the boolean styleComponentFlag. The children parse themselves
 * from their nested objects and are written back through JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.strings.codec.impl.TextDecoder;

import org.json.JSONObject;

public final class StyleComponentInfoParser implements JsonParser2 {
	

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFields((AdMatrixInfo.StyleComponentInfo)model, json);
	}

	
	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeFields((AdMatrixInfo.StyleComponentInfo)model, json);
	}

	
	private static void readFields(AdMatrixInfo.StyleComponentInfo info, JSONObject json) {
		if (json != null) {
			// Fresh children are built on each read, so earlier card info is dropped; a missing or
			// non-object entry reaches parseJson as null.
			info.playCardInfo = new AdMatrixInfo.ComponentTemplateInfo();
			info.playCardInfo.parseJson(json.optJSONObject(TextDecoder.decode(new byte[]{}, 65)));
			info.endCardInfo = new AdMatrixInfo.ComponentTemplateInfo();
			info.endCardInfo.parseJson(json.optJSONObject(TextDecoder.decode(new byte[]{}, 82)));
			// optBoolean yields false for an absent key or one it cannot read as a boolean.
			info.styleComponentFlag = json.optBoolean(TextDecoder.decode(new byte[]{}, 4));
		}
	}

	
	private static JSONObject writeFields(AdMatrixInfo.StyleComponentInfo info, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 143), info.playCardInfo);
		com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 227), info.endCardInfo);
		// false is not written, matching the false default on read.
		if (info.styleComponentFlag) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 156), info.styleComponentFlag);
		}

		return json;
	}
}
