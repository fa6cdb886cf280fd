/*
 * Reads and writes the nested UnDownloadRegionConf of an AdInfo.UnDownloadConf. On read the inner
 * object is passed to the nested model's own parseJson, and on write the nested model is passed to
 * JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.decode.core.StringDecoder;

import com.alvotec.strings.text.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class UnDownloadConfParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel model, JSONObject jSONObject) {
		readFields((AdInfo.UnDownloadConf) model, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
		return writeFields((AdInfo.UnDownloadConf) model, jSONObject);
	}

	private static void readFields(AdInfo.UnDownloadConf unDownloadConf, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		// A new region conf is created and attached on every read, even when the nested key is
		// missing; in that case optJSONObject passes null to its parseJson.
		AdInfo.UnDownloadRegionConf unDownloadRegionConf = new AdInfo.UnDownloadRegionConf();
		unDownloadConf.unDownloadRegionConf = unDownloadRegionConf;
		unDownloadRegionConf.parseJson(jSONObject.optJSONObject(TextDecoder.decode(new byte[]{}, 245)));
	}

	private static JSONObject writeFields(AdInfo.UnDownloadConf unDownloadConf, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		// The nested model is handed to putModel with no null check in this method.
		JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 215), unDownloadConf.unDownloadRegionConf);
		return jSONObject;
	}
}
