package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaMessage;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.guard.strings.decoder.StringDecoder;
import guard.strings.codec.alternate.decoder.AlternateStringDecoder;

import org.json.JSONObject;

public final class TachikomaMessageJsonParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		parseJson((TachikomaMessage) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return toJson((TachikomaMessage) model, json);
	}

	private static void parseJson(TachikomaMessage message, JSONObject json) {
		if (json==null){
			return;
		}
		// A missing key gives "", and a JSON null, which optString renders as "null", is also
		// mapped to "".
		message.message = json.optString(StringDecoder.decode(new byte[]{},255-76));
		if (JSONObject.NULL.toString().equals(message.message)) {
			message.message = "";
		}
	}

	private static JSONObject toJson(TachikomaMessage message, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// Null or empty text writes no key, matching what parsing produces for an absent one.
		if (message.message != null && !message.message.equals("")) {
			JsonUtils.putValue(json, AlternateStringDecoder.decode(new byte[]{},255-95), message.message);
		}
		return json;
	}
}
