/*
 * Converts a ThreadConfig model, made of a thread name and ten numeric settings for pool sizes,
 * timing, queue size and thread type, to and from a JSONObject. parseJson and toJson cast the
 * JsonModel and pass it to private static helpers. Reading sets every field with opt* lookups that
 * default to 0 or "". Writing adds only the fields that are nonzero or non-empty, so a config with
 * all default values writes an empty object.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.decode.core.StringDecoder;

import com.alvotec.strings.text.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.threads.ThreadConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ThreadConfigParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel model, JSONObject jSONObject) {
		readFields((ThreadConfig) model, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
		return writeFields((ThreadConfig) model, jSONObject);
	}

	private static void readFields(ThreadConfig threadConfig, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		// If the name is a JSON null, it reads back as "" rather than as the text "null" that
		// optString returns.
		threadConfig.name = jSONObject.optString(TextDecoder.decode(new byte[]{}, 46));
		if (JSONObject.NULL.toString().equals(threadConfig.name)) {
			threadConfig.name = "";
		}
		// Integer fields use optInt and the timing fields use optLong, and both return 0 for a
		// missing or non-numeric value, which the writer in turn treats as unset.
		threadConfig.priority = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 93));
		threadConfig.corePoolSize = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 139));
		threadConfig.maxPoolSize = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 19));
		threadConfig.keepAliveSeconds = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 154));
		threadConfig.timeoutMillis = jSONObject.optLong(TextDecoder.decode(new byte[]{}, 112));
		threadConfig.delayMillis = jSONObject.optLong(TextDecoder.decode(new byte[]{}, 171));
		threadConfig.interval = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 136));
		threadConfig.queueSize = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 46));
		threadConfig.periodMillis = jSONObject.optLong(TextDecoder.decode(new byte[]{}, 97));
		threadConfig.threadType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 168));
	}

	private static JSONObject writeFields(ThreadConfig threadConfig, JSONObject jSONObject) {
		// With a null target the writer builds and returns a new object; otherwise it fills the
		// caller's object in place and returns that same object.
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		String str = threadConfig.name;
		// The name is skipped when it is null or empty, matching the "" default the reader
		// produces.
		if (str != null && !str.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 220), threadConfig.name);
		}
		if (threadConfig.priority != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 33), threadConfig.priority);
		}
		if (threadConfig.corePoolSize != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 51), threadConfig.corePoolSize);
		}
		if (threadConfig.maxPoolSize != 0) {
			JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 29), threadConfig.maxPoolSize);
		}
		if (threadConfig.keepAliveSeconds != 0) {
			JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 32), threadConfig.keepAliveSeconds);
		}
		if (threadConfig.timeoutMillis != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 184), threadConfig.timeoutMillis);
		}
		if (threadConfig.delayMillis != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 180), threadConfig.delayMillis);
		}
		if (threadConfig.interval != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 170), threadConfig.interval);
		}
		if (threadConfig.queueSize != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 30), threadConfig.queueSize);
		}
		if (threadConfig.periodMillis != 0) {
			JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 94), threadConfig.periodMillis);
		}
		// threadType is written only when nonzero, so a type of 0 leaves no entry and reads back
		// through optInt as 0 anyway.
		if (threadConfig.threadType != 0) {
			JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 210), threadConfig.threadType);
		}
		return jSONObject;
	}
}
