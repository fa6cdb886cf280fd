/*
 * Converts SplashWebMonitorInfo between its fields and a JSONObject: three strings (event, url,
 * sceneId), two ints (status, timeType) and a long durationMs. Reading fills defaults for missing
 * keys, and writing drops any field at its default, so default values and absent keys stand for
 * the same thing across a round trip.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.components.ad.splashscreen.monitor.SplashWebMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.strings.codec.impl.TextDecoder;

import org.json.JSONObject;

public final class SplashWebMonitorInfoParser implements JsonParser2 {
	

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFields((SplashWebMonitorInfo)model, json);
	}

	
	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeFields((SplashWebMonitorInfo)model, json);
	}

	
	private static void readFields(SplashWebMonitorInfo info, JSONObject json) {
		if (json != null) {
			info.event = json.optString(TextDecoder.decode(new byte[]{}, 196));
			if (JSONObject.NULL.toString().equals(info.event)) {
				info.event = "";
			}

			// optInt gives 0 when the key is missing; a string such as "12" is coerced to 12, and
			// one that cannot be read as a number gives 0.
			info.status = json.optInt(StringDecoder.decode(new byte[]{}, 26));
			info.url = json.optString(TextDecoder.decode(new byte[]{}, 15));
			if (JSONObject.NULL.toString().equals(info.url)) {
				info.url = "";
			}

			info.sceneId = json.optString(StringDecoder.decode(new byte[]{}, 175));
			if (JSONObject.NULL.toString().equals(info.sceneId)) {
				info.sceneId = "";
			}

			// optLong likewise falls back to 0L for a missing or unreadable value.
			info.durationMs = json.optLong(TextDecoder.decode(new byte[]{}, 75));
			info.timeType = json.optInt(TextDecoder.decode(new byte[]{}, 215));
		}
	}

	
	private static JSONObject writeFields(SplashWebMonitorInfo info, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		if (info.event != null && !info.event.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 7), info.event);
		}

		// Zero status, durationMs and timeType are omitted, so a real 0 cannot be told apart from
		// an absent value when read back.
		if (info.status != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 129), info.status);
		}

		if (info.url != null && !info.url.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 142), info.url);
		}

		if (info.sceneId != null && !info.sceneId.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 238), info.sceneId);
		}

		if (info.durationMs != 0L) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 240), info.durationMs);
		}

		if (info.timeType != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 189), info.timeType);
		}

		return json;
	}
}
