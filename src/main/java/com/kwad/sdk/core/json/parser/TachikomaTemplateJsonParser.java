package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaTemplate;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.guard.strings.decoder.StringDecoder;
import guard.strings.codec.alternate.decoder.AlternateStringDecoder;

import org.json.JSONObject;

public final class TachikomaTemplateJsonParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		parseJson((TachikomaTemplate) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return toJson((TachikomaTemplate) model, json);
	}

	private static void parseJson(TachikomaTemplate template, JSONObject json) {
		if (json==null){
			return;
		}
		// optString gives "" for a missing key and "null" for a JSON null; the check below maps
		// the latter to "" as well.
		template.templateId = json.optString(StringDecoder.decode(new byte[]{},255-186));
		if (JSONObject.NULL.toString().equals(template.templateId)) {
			template.templateId = "";
		}
	}

	/**
	 * Adds the id to the given object, or to a new one when json is null, and only when the id is
	 * non-null and non-empty.
	 */
	private static JSONObject toJson(TachikomaTemplate template, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		if (template.templateId != null && !template.templateId.equals("")) {
			JsonUtils.putValue(json, AlternateStringDecoder.decode(new byte[]{},255-77), template.templateId);
		}
		return json;
	}
}
