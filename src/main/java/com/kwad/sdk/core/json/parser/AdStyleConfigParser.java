/*
 * Converts an AutoCloseController.CloseResult model to and from a JSONObject through the
 * JsonParser2 interface, where parseJson and toJson each cast the JsonModel and pass it to a
 * private static helper. Reading sets mode and remaining from the object, and writing adds each
 * one only when it is nonzero.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.decode.core.StringDecoder;

import com.alvotec.strings.text.TextDecoder;
import com.kwad.components.ad.interstitial.autoclose.AutoCloseController;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdStyleConfigParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel model, JSONObject jSONObject) {
		readFields((AutoCloseController.CloseResult) model, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
		return writeFields((AutoCloseController.CloseResult) model, jSONObject);
	}

	private static void readFields(AutoCloseController.CloseResult closeResult, JSONObject jSONObject) {
		// A null source returns at once and leaves the model's current mode and remaining values
		// as they were, rather than resetting them.
		if (jSONObject == null) {
			return;
		}
		// optInt returns 0 when the key is absent or not numeric, which is the same value the
		// writer treats as unset.
		closeResult.mode = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 82));
		closeResult.remaining = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 98));
	}

	private static JSONObject writeFields(AutoCloseController.CloseResult closeResult, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		if (closeResult.mode != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 189), closeResult.mode);
		}
		if (closeResult.remaining != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 41), closeResult.remaining);
		}
		return jSONObject;
	}
}
