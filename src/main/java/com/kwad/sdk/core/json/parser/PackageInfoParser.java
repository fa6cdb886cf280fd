/*
 * Reads and writes the single packageName string of a PackageInfo2 model as one JSON entry; the
 * public methods cast the model and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.PackageInfoHandler.PackageInfo2;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.strings.codec.impl.TextDecoder;

import org.json.JSONObject;

public final class PackageInfoParser implements JsonParser2 {
	

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFields((PackageInfo2)model, json);
	}

	
	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeFields((PackageInfo2)model, json);
	}

	
	private static void readFields(PackageInfo2 info, JSONObject json) {
		if (json != null) {
			info.packageName = json.optString(TextDecoder.decode(new byte[]{}, 242));
			// optString gives "null" for a JSON null, so it is mapped to "" like a missing key; a
			// real string "null" is mapped to "" too.
			if (JSONObject.NULL.toString().equals(info.packageName)) {
				info.packageName = "";
			}
		}
	}

	
	private static JSONObject writeFields(PackageInfo2 info, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		// A null or empty packageName adds nothing, so the returned object may be empty.
		if (info.packageName != null && !info.packageName.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 31), info.packageName);
		}

		return json;
	}
}
