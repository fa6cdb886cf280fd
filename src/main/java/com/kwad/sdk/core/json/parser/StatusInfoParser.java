/*
 * Converts a StatusInfo between model and JSON: two ints (code, type), two nested models
 * (splashAdInfo, nativeAdRequestInfo) and a list of AdStatusInfo. Nested values are parsed by the
 * child model's own parseJson and written with JsonUtils.putModel, while the list goes through
 * JsonUtils.putValue as one value.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.AdStatusInfo;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.strings.codec.impl.TextDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StatusInfoParser implements JsonParser2 {
	

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFields((StatusInfo)model, json);
	}

	
	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeFields((StatusInfo)model, json);
	}

	
	private static void readFields(StatusInfo info, JSONObject json) {
		if (json != null) {
			info.code = json.optInt(TextDecoder.decode(new byte[]{}, 176));
			info.type = json.optInt(TextDecoder.decode(new byte[]{}, 106));
			// Both nested objects and the list are created anew on every read, even when their
			// keys are missing; in that case the child receives null from optJSONObject.
			info.splashAdInfo = new StatusInfo.SplashAdInfo();
			info.splashAdInfo.parseJson(json.optJSONObject(TextDecoder.decode(new byte[]{}, 121)));
			info.nativeAdRequestInfo = new StatusInfo.NativeAdRequestInfo();
			info.nativeAdRequestInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 95)));
			info.adInfos = new ArrayList();
			JSONArray array = json.optJSONArray(StringDecoder.decode(new byte[]{}, 132));
			// A missing array leaves adInfos empty; each index adds one AdStatusInfo, even for a
			// non-object element.
			if (array != null) {
				for(int i = 0; i < array.length(); ++i) {
					AdStatusInfo adInfo = new AdStatusInfo();
					adInfo.parseJson(array.optJSONObject(i));
					info.adInfos.add(adInfo);
				}
			}

		}
	}

	
	private static JSONObject writeFields(StatusInfo info, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		// Only the ints are skipped at 0; the nested models and the list are handed to JsonUtils
		// every time.
		if (info.code != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 43), info.code);
		}

		if (info.type != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 64), info.type);
		}

		com.kwad.sdk.utils.JsonUtils.putModel(json, TextDecoder.decode(new byte[]{}, 240), info.splashAdInfo);
		com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 4), info.nativeAdRequestInfo);
		com.kwad.sdk.utils.JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 104), info.adInfos);
		return json;
	}
}
