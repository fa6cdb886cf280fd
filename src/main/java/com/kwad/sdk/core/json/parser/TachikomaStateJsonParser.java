package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaState3;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.guard.strings.decoder.StringDecoder;
import guard.strings.codec.alternate.decoder.AlternateStringDecoder;

import org.json.JSONObject;

public final class TachikomaStateJsonParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		parseJson((TachikomaState3) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return toJson((TachikomaState3) model, json);
	}

	private static void parseJson(TachikomaState3 tachikomaState3, JSONObject json) {
		if (json==null){
			return;
		}
		// With a null json nothing changes; otherwise absent keys read as false and 0.
		tachikomaState3.enabled = json.optBoolean(AlternateStringDecoder.decode(new byte[]{},255-246));
		tachikomaState3.type = json.optInt(AlternateStringDecoder.decode(new byte[]{},255-57));
	}

	/**
	 * Returns the passed object after adding to it, or a new one when it is null.
	 */
	private static JSONObject toJson(TachikomaState3 tachikomaState3, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// Defaults are left out: enabled false or type 0 add no key, which parsing turns back into
		// the same values.
		if (tachikomaState3.enabled) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},255-59), tachikomaState3.enabled);
		}
		if (tachikomaState3.type != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},255-72), tachikomaState3.type);
		}
		return json;
	}
}
