/*
 * Converts an AdInfo.DownloadSafeInfo model to and from a JSONObject with twelve text fields, a
 * package size, four flags and a nested ComplianceInfo. The public fromJson and toJson cast the
 * model and hand off to readFields and writeFields. Those two share some conventions: a null
 * source leaves the model as it is, a null target is replaced by a new object, and most empty,
 * zero or false values are left out of the output. Reading changes the model in place, and nothing
 * is kept between calls.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.decode.impl.StringDecoder;

import com.alvotec.strings.text.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class DownloadSafeInfoParser implements JsonParser2 {

	@Override
	public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
		readFields((AdInfo.DownloadSafeInfo) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		return writeFields((AdInfo.DownloadSafeInfo) jsonModel, jSONObject);
	}

	/**
	 * Every field is overwritten when JSON is given. An absent key resets a text field to the
	 * empty string that optString returns rather than keeping its earlier value.
	 */
	private static void readFields(AdInfo.DownloadSafeInfo downloadSafeInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		// A JSON null read through optString arrives as the text "null"; such values are stored as empty strings.
		downloadSafeInfo.permissionInfo =
				jSONObject.optString(StringDecoder.decode(new byte[]{}, 44));
		if (JSONObject.NULL.toString().equals(downloadSafeInfo.permissionInfo)) {
			downloadSafeInfo.permissionInfo = "";
		}
		downloadSafeInfo.appName = jSONObject.optString(StringDecoder.decode(new byte[]{}, 83));
		if (JSONObject.NULL.toString().equals(downloadSafeInfo.appName)) {
			downloadSafeInfo.appName = "";
		}
		downloadSafeInfo.corporationName =
				jSONObject.optString(StringDecoder.decode(new byte[]{}, 153));
		if (JSONObject.NULL.toString().equals(downloadSafeInfo.corporationName)) {
			downloadSafeInfo.corporationName = "";
		}
		// optLong gives 0 when the key is missing or not numeric, which is the same value
		// writeFields treats as having no size.
		downloadSafeInfo.packageSize = jSONObject.optLong(TextDecoder.decode(new byte[]{}, 188));
		downloadSafeInfo.appVersion = jSONObject.optString(TextDecoder.decode(new byte[]{}, 13));
		if (JSONObject.NULL.toString().equals(downloadSafeInfo.appVersion)) {
			downloadSafeInfo.appVersion = "";
		}
		downloadSafeInfo.appPrivacyUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 76));
		if (JSONObject.NULL.toString().equals(downloadSafeInfo.appPrivacyUrl)) {
			downloadSafeInfo.appPrivacyUrl = "";
		}
		downloadSafeInfo.appPermissionInfoUrl = jSONObject.optString(TextDecoder.decode(new byte[]{}, 54));
		if (JSONObject.NULL.toString().equals(downloadSafeInfo.appPermissionInfoUrl)) {
			downloadSafeInfo.appPermissionInfoUrl = "";
		}
		downloadSafeInfo.introductionInfo = jSONObject.optString(TextDecoder.decode(new byte[]{}, 194));
		if (JSONObject.NULL.toString().equals(downloadSafeInfo.introductionInfo)) {
			downloadSafeInfo.introductionInfo = "";
		}
		downloadSafeInfo.introductionInfoUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 48));
		if (JSONObject.NULL.toString().equals(downloadSafeInfo.introductionInfoUrl)) {
			downloadSafeInfo.introductionInfoUrl = "";
		}
		// These two flags fall back to false when their key is absent or not a boolean.
		downloadSafeInfo.secWindowPopNoWifiSwitch = jSONObject.optBoolean(TextDecoder.decode(new byte[]{}, 179));
		downloadSafeInfo.secWindowPopSwitch = jSONObject.optBoolean(TextDecoder.decode(new byte[]{}, 5));
		// Unlike the flags above, an absent key here falls back to a decoded text passed through
		// the Boolean String constructor. That constructor yields true only for the text true in
		// any letter case, and false for anything else, including null.
		downloadSafeInfo.downloadPauseEnable = jSONObject.optBoolean(TextDecoder.decode(new byte[]{}, 72),
				new Boolean(TextDecoder.decode(new byte[]{}, 103)).booleanValue());
		downloadSafeInfo.windowPopUrl = jSONObject.optString(TextDecoder.decode(new byte[]{}, 71));
		if (JSONObject.NULL.toString().equals(downloadSafeInfo.windowPopUrl)) {
			downloadSafeInfo.windowPopUrl = "";
		}
		// Uses the same fallback scheme as downloadPauseEnable, with its own decoded text.
		downloadSafeInfo.webPageTipbarSwitch = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 254),
				new Boolean(TextDecoder.decode(new byte[]{}, 164)).booleanValue());
		downloadSafeInfo.webPageTipbarText =
				jSONObject.optString(StringDecoder.decode(new byte[]{}, 137));
		if (JSONObject.NULL.toString().equals(downloadSafeInfo.webPageTipbarText)) {
			downloadSafeInfo.webPageTipbarText = "";
		}
		downloadSafeInfo.autoDownloadUrl =
				jSONObject.optString(StringDecoder.decode(new byte[]{}, 158));
		if (JSONObject.NULL.toString().equals(downloadSafeInfo.autoDownloadUrl)) {
			downloadSafeInfo.autoDownloadUrl = "";
		}
		// Each read replaces any earlier ComplianceInfo with a new one. This happens even when the
		// nested object is absent and optJSONObject hands parseJson a null.
		downloadSafeInfo.complianceInfo = new AdInfo.ComplianceInfo();
		downloadSafeInfo.complianceInfo.parseJson(jSONObject.optJSONObject(TextDecoder.decode(new byte[]{}, 121)));
		downloadSafeInfo.recordNumber = jSONObject.optString(StringDecoder.decode(new byte[]{}, 172));
		if (JSONObject.NULL.toString().equals(downloadSafeInfo.recordNumber)) {
			downloadSafeInfo.recordNumber = "";
		}
	}

	/**
	 * Returns the object it was given, or a new one when passed null, after adding only the fields
	 * that carry a value.
	 */
	private static JSONObject writeFields(AdInfo.DownloadSafeInfo downloadSafeInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		// Text fields are skipped when null or empty, so a field read as empty from a JSON null
		// adds no key on output.
		if (downloadSafeInfo.permissionInfo != null && !downloadSafeInfo.permissionInfo.equals("")) {
			JsonUtils.putValue(jSONObject,
					StringDecoder.decode(new byte[]{}, 227), downloadSafeInfo.permissionInfo);
		}
		if (downloadSafeInfo.appName != null && !downloadSafeInfo.appName.equals("")) {
			JsonUtils.putValue(jSONObject,
					StringDecoder.decode(new byte[]{}, 8),
					downloadSafeInfo.appName);
		}
		if (downloadSafeInfo.corporationName != null && !downloadSafeInfo.corporationName.equals("")) {
			JsonUtils.putValue(jSONObject,
					TextDecoder.decode(new byte[]{}, 80),
					downloadSafeInfo.corporationName);
		}
		// A size of 0 writes nothing; a size of 1048576 would be written as a long.
		if (downloadSafeInfo.packageSize != 0L) {
			JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 203),
					downloadSafeInfo.packageSize);
		}
		if (downloadSafeInfo.appVersion != null && !downloadSafeInfo.appVersion.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 166),
					downloadSafeInfo.appVersion);
		}
		if (downloadSafeInfo.appPrivacyUrl != null && !downloadSafeInfo.appPrivacyUrl.equals("")) {
			JsonUtils.putValue(jSONObject,
					TextDecoder.decode(new byte[]{}, 172),
					downloadSafeInfo.appPrivacyUrl);
		}
		if (downloadSafeInfo.appPermissionInfoUrl != null && !downloadSafeInfo.appPermissionInfoUrl.equals("")) {
			JsonUtils.putValue(jSONObject,
					StringDecoder.decode(new byte[]{}, 248),
					downloadSafeInfo.appPermissionInfoUrl);
		}
		if (downloadSafeInfo.introductionInfo != null && !downloadSafeInfo.introductionInfo.equals("")) {
			JsonUtils.putValue(jSONObject,
					TextDecoder.decode(new byte[]{}, 99),
					downloadSafeInfo.introductionInfo);
		}
		if (downloadSafeInfo.introductionInfoUrl != null && !downloadSafeInfo.introductionInfoUrl.equals("")) {
			JsonUtils.putValue(jSONObject,
					StringDecoder.decode(new byte[]{}, 254),
					downloadSafeInfo.introductionInfoUrl);
		}
		// Flags are written only when true, so in the output a false flag and a missing one look
		// the same.
		if (downloadSafeInfo.secWindowPopNoWifiSwitch) {
			JsonUtils.putValue(jSONObject,
					StringDecoder.decode(new byte[]{}, 117),
					downloadSafeInfo.secWindowPopNoWifiSwitch);
		}
		if (downloadSafeInfo.secWindowPopSwitch) {
			JsonUtils.putValue(jSONObject,
					StringDecoder.decode(new byte[]{}, 190),
					downloadSafeInfo.secWindowPopSwitch);
		}
		// Written even when false, because the reader's fallback for an absent key need not be
		// false. False is therefore stated outright instead of being left to that fallback.
		JsonUtils.putValue(jSONObject,
				TextDecoder.decode(new byte[]{}, 154),
				downloadSafeInfo.downloadPauseEnable);
		if (downloadSafeInfo.windowPopUrl != null && !downloadSafeInfo.windowPopUrl.equals("")) {
			JsonUtils.putValue(jSONObject,
					TextDecoder.decode(new byte[]{}, 21),
					downloadSafeInfo.windowPopUrl);
		}
		// Also written unconditionally, for the same reason as downloadPauseEnable.
		JsonUtils.putValue(jSONObject,
				TextDecoder.decode(new byte[]{}, 107),
				downloadSafeInfo.webPageTipbarSwitch);
		if (downloadSafeInfo.webPageTipbarText != null && !downloadSafeInfo.webPageTipbarText.equals("")) {
			JsonUtils.putValue(jSONObject,
					StringDecoder.decode(new byte[]{}, 156),
					downloadSafeInfo.webPageTipbarText);
		}
		if (downloadSafeInfo.autoDownloadUrl != null && !downloadSafeInfo.autoDownloadUrl.equals("")) {
			JsonUtils.putValue(jSONObject,
					StringDecoder.decode(new byte[]{}, 154),
					downloadSafeInfo.autoDownloadUrl);
		}
		// The nested compliance model is passed to putModel without a null check here, so what
		// happens to a null complianceInfo depends on JsonUtils.
		JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 152),
				downloadSafeInfo.complianceInfo);
		if (downloadSafeInfo.recordNumber != null && !downloadSafeInfo.recordNumber.equals("")) {
			JsonUtils.putValue(jSONObject,
					StringDecoder.decode(new byte[]{}, 213),
					downloadSafeInfo.recordNumber);
		}
		return jSONObject;
	}
}
