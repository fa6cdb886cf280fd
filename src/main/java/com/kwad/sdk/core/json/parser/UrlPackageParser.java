/*
 * Converts a URLPackage's page number and identity string to and from a JSONObject, using
 * JsonParser2 overrides that cast the model and pass it to helpers. Reading defaults page to 0 and
 * identity to "", and writing leaves out a page of 0 and a null or empty identity.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.decode.core.StringDecoder;

import com.alvotec.strings.text.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class UrlPackageParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel model, JSONObject jSONObject) {
		readFields((URLPackage) model, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
		return writeFields((URLPackage) model, jSONObject);
	}

	private static void readFields(URLPackage uRLPackage, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		// A missing or non-numeric page reads as 0, which the writer then omits.
		uRLPackage.page = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 239));
		uRLPackage.identity = jSONObject.optString(TextDecoder.decode(new byte[]{}, 116));
		// optString returns the text "null" for a JSON null identity, and it is turned into "" so
		// the writer drops it instead of emitting that text.
		if (JSONObject.NULL.toString().equals(uRLPackage.identity)) {
			uRLPackage.identity = "";
		}
	}

	private static JSONObject writeFields(URLPackage uRLPackage, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		if (uRLPackage.page != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 216), uRLPackage.page);
		}
		String str = uRLPackage.identity;
		if (str != null && !str.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 20), uRLPackage.identity);
		}
		return jSONObject;
	}
}
