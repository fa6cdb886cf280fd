/*
 * Converts a ThreadTimerConfig's count, maxCount and interval to and from a JSONObject through
 * JsonParser2 overrides that cast the model. Reading uses optInt and optLong, which give 0 for
 * absent keys, and writing includes each field only when it is nonzero.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.decode.core.StringDecoder;

import com.alvotec.strings.text.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.threads.ThreadTimerConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ThreadTimerConfigParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel model, JSONObject jSONObject) {
		readFields((ThreadTimerConfig) model, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
		return writeFields((ThreadTimerConfig) model, jSONObject);
	}

	private static void readFields(ThreadTimerConfig threadTimerConfig, JSONObject jSONObject) {
		// A null source returns at once and leaves the existing counts and interval unchanged.
		if (jSONObject == null) {
			return;
		}
		threadTimerConfig.count = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 90));
		threadTimerConfig.maxCount = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 176));
		threadTimerConfig.interval = jSONObject.optLong(TextDecoder.decode(new byte[]{}, 214));
	}

	private static JSONObject writeFields(ThreadTimerConfig threadTimerConfig, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		// Each field is tested on its own, so for example count 3, maxCount 0 and interval 500
		// give an object with only the count and interval entries.
		if (threadTimerConfig.count != 0) {
			JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 47), threadTimerConfig.count);
		}
		if (threadTimerConfig.maxCount != 0) {
			JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 38), threadTimerConfig.maxCount);
		}
		if (threadTimerConfig.interval != 0) {
			JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 89), threadTimerConfig.interval);
		}
		return jSONObject;
	}
}
