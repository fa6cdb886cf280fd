/*
 * Maps a BlockEvent.BlockDetail model to and from a JSONObject for the JsonParser2 interface,
 * casting the JsonModel in parseJson and toJson and passing it to private static helpers. Reading
 * fills five fields with opt* lookups. Writing skips zero, false and empty values, except the
 * repeat count, which is always written.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.decode.core.StringDecoder;

import com.alvotec.strings.text.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class BlockEventParser2 implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel model, JSONObject jSONObject) {
		readFields((BlockEvent.BlockDetail) model, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
		return writeFields((BlockEvent.BlockDetail) model, jSONObject);
	}

	private static void readFields(BlockEvent.BlockDetail blockDetail, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		blockDetail.blockDurationMillis = jSONObject.optLong(TextDecoder.decode(new byte[]{}, 104));
		// The fallback for a missing or non-numeric repeat count comes from parsing a decoded
		// string with new Integer, which throws NumberFormatException if that string is not an
		// integer, and it is then unboxed for optInt.
		blockDetail.repeatCount = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 211), new Integer(TextDecoder.decode(new byte[]{}, 95)));
		blockDetail.isBlocking = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 120));
		blockDetail.stackTrace = jSONObject.optString(TextDecoder.decode(new byte[]{}, 49));
		// optString turns a JSON null into the text "null", and this check maps that text back to
		// an empty string so the writer later omits it.
		if (JSONObject.NULL.toString().equals(blockDetail.stackTrace)) {
			blockDetail.stackTrace = "";
		}
		blockDetail.occurTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 92));
	}

	private static JSONObject writeFields(BlockEvent.BlockDetail blockDetail, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		if (blockDetail.blockDurationMillis != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 205), blockDetail.blockDurationMillis);
		}
		// Unlike the other fields, repeatCount is put with no zero check, so a count of 0 still
		// appears in the output.
		JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 1), blockDetail.repeatCount);
		if (blockDetail.isBlocking) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 130), blockDetail.isBlocking);
		}
		String str = blockDetail.stackTrace;
		if (str != null && !str.equals("")) {
			JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 21), blockDetail.stackTrace);
		}
		if (blockDetail.occurTime != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 113), blockDetail.occurTime);
		}
		return jSONObject;
	}
}
