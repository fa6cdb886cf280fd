package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;
import com.guard.strings.decoder.StringDecoder;
import guard.strings.codec.alternate.decoder.AlternateStringDecoder;

import org.json.JSONObject;

public final class SceneJsonParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		// A model that is not a SceneImpl fails here with ClassCastException before any field is
		// touched.
		parseJson((SceneImpl) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return toJson((SceneImpl) model, json);
	}

	/**
	 * Overwrites every listed field of scene; a null json leaves scene exactly as it was,
	 * including its nested models.
	 */
	private static void parseJson(SceneImpl scene, JSONObject json) {
		if (json==null){
			return;
		}
		// A new URLPackage replaces any previous one and is filled from the nested object, which
		// optJSONObject returns as null when the key is absent or not an object.
		scene.urlPackage = new URLPackage();
		scene.urlPackage.parseJson(json.optJSONObject(AlternateStringDecoder.decode(new byte[]{},255-56)));
		// Missing numeric keys read as 0, the same value toJson skips, so a round trip keeps them
		// at 0.
		scene.posId = json.optLong(AlternateStringDecoder.decode(new byte[]{},255-129));
		scene.entryScene = json.optLong(StringDecoder.decode(new byte[]{},255-163));
		scene.adNum = json.optInt(StringDecoder.decode(new byte[]{},255-240));
		scene.action = json.optInt(StringDecoder.decode(new byte[]{},255-32));
		scene.width = json.optInt(AlternateStringDecoder.decode(new byte[]{},255-193));
		scene.height = json.optInt(StringDecoder.decode(new byte[]{},255-251));
		scene.adStyle = json.optInt(AlternateStringDecoder.decode(new byte[]{},255-180));
		scene.screenOrientation = json.optInt(AlternateStringDecoder.decode(new byte[]{},255-241));
		// Like urlPackage, the label, splash and native extra data are replaced by new instances
		// before their own parseJson runs.
		scene.mKsAdLabel = new AdLabelImpl();
		scene.mKsAdLabel.parseJson(json.optJSONObject(AlternateStringDecoder.decode(new byte[]{},255-143)));
		scene.splashExtraData = new SplashExtraDataImpl();
		scene.splashExtraData.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{},255-124)));
		scene.nativeAdExtraData = new NativeAdExtraDataImpl();
		scene.nativeAdExtraData.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{},255-227)));
		scene.promoteId = json.optString(AlternateStringDecoder.decode(new byte[]{},255-102));
		// optString renders a JSON null as the text "null", which is turned into an empty string
		// here; the other string fields below get the same treatment.
		if (JSONObject.NULL.toString().equals(scene.promoteId)) {
			scene.promoteId = "";
		}scene.comment = json.optString(StringDecoder.decode(new byte[]{},255-143));
		if (JSONObject.NULL.toString().equals(scene.comment)) {
			scene.comment = "";
		}scene.userCommRateBuying = json.optLong(StringDecoder.decode(new byte[]{},255-37));
		scene.userCommRateSharing = json.optLong(StringDecoder.decode(new byte[]{},255-60));
		scene.backUrl = json.optString(StringDecoder.decode(new byte[]{},255-171));
		if (JSONObject.NULL.toString().equals(scene.backUrl)) {
			scene.backUrl = "";
		}scene.bidResponse = json.optString(AlternateStringDecoder.decode(new byte[]{},255-196));
		if (JSONObject.NULL.toString().equals(scene.bidResponse)) {
			scene.bidResponse = "";
		}scene.bidResponseV2 = json.optString(StringDecoder.decode(new byte[]{},255-96));
		if (JSONObject.NULL.toString().equals(scene.bidResponseV2)) {
			scene.bidResponseV2 = "";
		}
	}

	/**
	 * Writes into the given object, or into a new one when json is null, and returns it; entries
	 * already in a passed-in object stay unless a key here replaces them.
	 */
	private static JSONObject toJson(SceneImpl scene, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// Nested models are handed to putModel unconditionally, unlike the scalars, which are
		// skipped when zero.
		JsonUtils.putModel(json, AlternateStringDecoder.decode(new byte[]{},255-169), scene.urlPackage);
		// Zero is treated as unset: posId 0 adds no key, and parsing the result gives 0 again.
		if (scene.posId != 0) {
			JsonUtils.putValue(json, AlternateStringDecoder.decode(new byte[]{},255-173), scene.posId);
		}
		if (scene.entryScene != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},255-178), scene.entryScene);
		}
		if (scene.adNum != 0) {
			JsonUtils.putValue(json, AlternateStringDecoder.decode(new byte[]{},255-59), scene.adNum);
		}
		if (scene.action != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},255-174), scene.action);
		}
		if (scene.width != 0) {
			JsonUtils.putValue(json, AlternateStringDecoder.decode(new byte[]{},255-66), scene.width);
		}
		if (scene.height != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},255-221), scene.height);
		}
		if (scene.adStyle != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},255-182), scene.adStyle);
		}
		if (scene.screenOrientation != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},255-204), scene.screenOrientation);
		}
		JsonUtils.putModel(json, StringDecoder.decode(new byte[]{},255-25), scene.mKsAdLabel);
		JsonUtils.putModel(json, AlternateStringDecoder.decode(new byte[]{},255-48), scene.splashExtraData);
		JsonUtils.putModel(json, StringDecoder.decode(new byte[]{},255-46), scene.nativeAdExtraData);
		// Null and empty strings are both omitted, so a field parsed from a missing key ("") is
		// not written back.
		if (scene.promoteId != null && !scene.promoteId.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},255-144), scene.promoteId);
		}
		if (scene.comment != null && !scene.comment.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},255-98), scene.comment);
		}
		if (scene.userCommRateBuying != 0) {
			JsonUtils.putValue(json, AlternateStringDecoder.decode(new byte[]{},255-249), scene.userCommRateBuying);
		}
		if (scene.userCommRateSharing != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},255-133), scene.userCommRateSharing);
		}
		if (scene.backUrl != null && !scene.backUrl.equals("")) {
			JsonUtils.putValue(json, AlternateStringDecoder.decode(new byte[]{},255-123), scene.backUrl);
		}
		if (scene.bidResponse != null && !scene.bidResponse.equals("")) {
			JsonUtils.putValue(json, AlternateStringDecoder.decode(new byte[]{},255-62), scene.bidResponse);
		}
		if (scene.bidResponseV2 != null && !scene.bidResponseV2.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},255-224), scene.bidResponseV2);
		}
		return json;
	}
}
