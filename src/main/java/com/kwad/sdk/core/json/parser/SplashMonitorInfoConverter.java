/*
 * Converts a SplashMonitorInfo to and from an org.json JSONObject for the JsonParser2 interface,
 * field by field. The interface methods cast the model and hand off to the static fromJson and
 * toJson, which share no state. Reading fills the model from a JSONObject, defaulting missing keys
 * to zero, false, empty string or an empty list. Writing omits numbers equal to zero, booleans
 * that are false and strings that are null or empty, while the list fields are passed to
 * JsonUtils.putValue unconditionally. A model whose scalar fields hold those defaults therefore
 * writes without their keys, and reading that object back yields the same defaults.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.text.strings.util.StringDecoder;

import com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.alvotec.keys.text.KeyDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields, so one instance can serve any number of conversions; all work happens in the
 * static helpers below.
 */
public final class SplashMonitorInfoConverter implements JsonParser2 {

	/**
	 * The cast throws ClassCastException if the model is not a SplashMonitorInfo, before any field
	 * is touched.
	 */
	@Override
	public final void parseJson(JsonModel info, JSONObject json) {
		fromJson((SplashMonitorInfo) info, json);
	}

	/**
	 * Same cast rule as parseJson; the returned object is whatever the static toJson returns,
	 * which is the passed object when it is non-null.
	 */
	@Override
	public final JSONObject toJson(JsonModel info, JSONObject json) {
		return toJson((SplashMonitorInfo) info, json);
	}

	/**
	 * Overwrites every listed field of info in place, so values set on the model beforehand are
	 * replaced, with defaults where a key is absent.
	 */
	private static void fromJson(SplashMonitorInfo info, JSONObject json) {
		// A null object leaves the model completely unchanged, including its list fields, rather
		// than resetting them to defaults.
		if (json == null) return;
		
		// optInt yields 0 when the key is missing or its value cannot be read as a number, so 0
		// doubles as "not present" for every int field here.
		info.status = json.optInt(StringDecoder.decode(new byte[]{}, 26));
		info.type = json.optInt(StringDecoder.decode(new byte[]{}, 83));
		info.preloadId = json.optString(KeyDecoder.decode(new byte[]{}, 74));
		// A JSON null read through optString comes back as the text "null"; turning that into ""
		// keeps the model's no-value string as empty, matching what toJson skips. A real string
		// value "null" is also turned into "".
		if (JSONObject.NULL.toString().equals(info.preloadId)) {
			info.preloadId = "";
		}
		info.checkStatus = json.optInt(KeyDecoder.decode(new byte[]{}, 56));
		info.loadDataTime = json.optLong(StringDecoder.decode(new byte[]{}, 179));
		info.beforeLoadDataTime = json.optLong(KeyDecoder.decode(new byte[]{}, 84));
		info.checkDataTime = json.optLong(StringDecoder.decode(new byte[]{}, 145));
		info.loadAndCheckDataTime = json.optLong(KeyDecoder.decode(new byte[]{}, 154));
		info.costTime = json.optLong(KeyDecoder.decode(new byte[]{}, 248));
		// A fresh list is allocated before reading, so a missing or non-array key leaves an empty
		// list instead of null or the previous contents.
		info.ids = new ArrayList<>();
		JSONArray idsJSONArray = json.optJSONArray(KeyDecoder.decode(new byte[]{}, 108));
		if (idsJSONArray != null) {
			for (int i = 0; i < idsJSONArray.length(); i++) {
				// Each element is cast to String, so a numeric or nested element throws
				// ClassCastException and aborts the rest of the read; a JSON null element passes
				// the cast and is stored as a null entry.
				info.ids.add((String) idsJSONArray.opt(i));
			}
		}
		info.count = json.optInt(StringDecoder.decode(new byte[]{}, 51));
		info.cacheValidTime = json.optLong(KeyDecoder.decode(new byte[]{}, 173));
		info.size = json.optLong(StringDecoder.decode(new byte[]{}, 83));
		info.url = json.optString(StringDecoder.decode(new byte[]{}, 114));
		if (JSONObject.NULL.toString().equals(info.url)) {
			info.url = "";
		}
		info.creativeId = json.optLong(KeyDecoder.decode(new byte[]{}, 220));
		info.materialType = json.optInt(KeyDecoder.decode(new byte[]{}, 82));
		info.totalCount = json.optInt(StringDecoder.decode(new byte[]{}, 89));
		// Rebuilt the same way as ids: always a new list, left empty when the array is absent.
		info.creativeIds = new ArrayList<>();
		JSONArray creativeCountJSONArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 170));
		if (creativeCountJSONArray != null) {
			for (int i = 0; i < creativeCountJSONArray.length(); i++) {
				info.creativeIds.add((String) creativeCountJSONArray.opt(i));
			}
		}
		info.preloadIds = new ArrayList<>();
		JSONArray preloadCountJSONArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 247));
		if (preloadCountJSONArray != null) {
			for (int i = 0; i < preloadCountJSONArray.length(); i++) {
				info.preloadIds.add((String) preloadCountJSONArray.opt(i));
			}
		}
		// Holds Integer elements, unlike the string lists above.
		info.materialTypes = new ArrayList<>();
		JSONArray materialTypeCountJSONArray = json.optJSONArray(KeyDecoder.decode(new byte[]{}, 70));
		if (materialTypeCountJSONArray != null) {
			for (int i = 0; i < materialTypeCountJSONArray.length(); i++) {
				// The Integer cast throws when the parser produced another number type, for
				// example a Long for a value beyond the int range or a Double for 1.5.
				info.materialTypes.add((Integer) materialTypeCountJSONArray.opt(i));
			}
		}
		info.updateType = json.optInt(KeyDecoder.decode(new byte[]{}, 137));
		info.clearCount = json.optInt(KeyDecoder.decode(new byte[]{}, 20));
		info.clearImageCount = json.optInt(KeyDecoder.decode(new byte[]{}, 231));
		info.clearVideoCount = json.optInt(KeyDecoder.decode(new byte[]{}, 86));
		info.requestType = json.optInt(StringDecoder.decode(new byte[]{}, 248));
		info.loadType = json.optInt(StringDecoder.decode(new byte[]{}, 156));
		info.posId = json.optLong(StringDecoder.decode(new byte[]{}, 183));
		info.viewSource = json.optInt(KeyDecoder.decode(new byte[]{}, 214));
		// Rebuilt empty first and filled with Integer elements under the same cast rule as
		// materialTypes.
		info.elementTypes = new ArrayList<>();
		JSONArray elementTypeJSONArray = json.optJSONArray(KeyDecoder.decode(new byte[]{}, 22));
		if (elementTypeJSONArray != null) {
			for (int i = 0; i < elementTypeJSONArray.length(); i++) {
				info.elementTypes.add((Integer) elementTypeJSONArray.opt(i));
			}
		}
		// Same "null"-to-empty rule as preloadId and url, applied again for both style strings.
		info.interactiveStyle = json.optString(KeyDecoder.decode(new byte[]{}, 125));
		if (JSONObject.NULL.toString().equals(info.interactiveStyle)) {
			info.interactiveStyle = "";
		}
		info.interactivityDefaultStyle = json.optString(StringDecoder.decode(new byte[]{}, 154));
		if (JSONObject.NULL.toString().equals(info.interactivityDefaultStyle)) {
			info.interactivityDefaultStyle = "";
		}
		info.showEndTime = json.optLong(StringDecoder.decode(new byte[]{}, 183));
		// optBoolean returns false when the key is absent, so false is the default that toJson
		// also leaves out.
		info.isRotateComposeTimeout = json.optBoolean(StringDecoder.decode(new byte[]{}, 153));
		info.tkDefaultTimeout = json.optLong(KeyDecoder.decode(new byte[]{}, 13));
		info.soSource = json.optInt(StringDecoder.decode(new byte[]{}, 78));
		info.soLoadTime = json.optLong(StringDecoder.decode(new byte[]{}, 182));
		info.offlineSource = json.optInt(StringDecoder.decode(new byte[]{}, 136));
		info.offlineLoadTime = json.optLong(KeyDecoder.decode(new byte[]{}, 68));
		info.tkFileLoadTime = json.optLong(StringDecoder.decode(new byte[]{}, 183));
		info.tkInitTime = json.optLong(StringDecoder.decode(new byte[]{}, 218));
		info.tkRenderTime = json.optLong(KeyDecoder.decode(new byte[]{}, 253));
		info.nativeLoadTime = json.optLong(StringDecoder.decode(new byte[]{}, 53));
		info.isWebTimeout = json.optBoolean(StringDecoder.decode(new byte[]{}, 255));
		info.webLoadTime = json.optLong(KeyDecoder.decode(new byte[]{}, 84));
		// Another string field given the "null"-to-empty treatment, keeping it consistent with the
		// non-empty check in toJson.
		info.templateId = json.optString(StringDecoder.decode(new byte[]{}, 154));
		if (JSONObject.NULL.toString().equals(info.templateId)) {
			info.templateId = "";
		}
		info.templateVersionCode = json.optInt(KeyDecoder.decode(new byte[]{}, 71));
		info.tkTotalTime = json.optLong(StringDecoder.decode(new byte[]{}, 252));
		info.actionType = json.optInt(KeyDecoder.decode(new byte[]{}, 114));
		info.callbackType = json.optInt(StringDecoder.decode(new byte[]{}, 247));
		info.tkRenderType = json.optLong(KeyDecoder.decode(new byte[]{}, 142));
		info.loadProcessType = json.optLong(KeyDecoder.decode(new byte[]{}, 251));
		// rootVisible and parentVisible are read independently; absence of either leaves it false.
		info.rootVisible = json.optBoolean(KeyDecoder.decode(new byte[]{}, 90));
		info.parentVisible = json.optBoolean(KeyDecoder.decode(new byte[]{}, 86));
		info.addLoadTime = json.optLong(KeyDecoder.decode(new byte[]{}, 26));
		info.buriedPointOptimizeType = json.optInt(KeyDecoder.decode(new byte[]{}, 135));
		info.visibleCheckDelayTime = json.optLong(KeyDecoder.decode(new byte[]{}, 197));
		info.requestLoadTime = json.optLong(KeyDecoder.decode(new byte[]{}, 100));
		info.showType = json.optInt(StringDecoder.decode(new byte[]{}, 32));
		info.showDurationMs = json.optLong(KeyDecoder.decode(new byte[]{}, 25));
		info.hasUnbind = json.optBoolean(StringDecoder.decode(new byte[]{}, 22));
	}

	/**
	 * Writes only non-default scalar values, so the output contains just the fields that were set
	 * to something other than zero, false, null or empty.
	 */
	private static JSONObject toJson(SplashMonitorInfo info, JSONObject json) {
		// With no target supplied a new object is created; otherwise keys are added to the
		// caller's object, which is mutated and returned.
		if (json == null) json = new JSONObject();
		
		// Zero is treated as unset and not written; for example status 3 writes its key with 3,
		// while status 0 writes nothing and reads back as 0 through optInt.
		if (info.status != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 254), info.status);
		}
		if (info.type != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 193), info.type);
		}
		// Both null and "" count as unset, so neither produces a key; fromJson maps a missing key
		// back to "".
		if (info.preloadId != null && !info.preloadId.equals("")) {
			JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 255), info.preloadId);
		}
		if (info.checkStatus != 0) {
			JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 204), info.checkStatus);
		}
		if (info.loadDataTime != 0) {
			JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 59), info.loadDataTime);
		}
		if (info.beforeLoadDataTime != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 243), info.beforeLoadDataTime);
		}
		if (info.checkDataTime != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 92), info.checkDataTime);
		}
		if (info.loadAndCheckDataTime != 0) {
			JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 130), info.loadAndCheckDataTime);
		}
		if (info.costTime != 0) {
			JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 184), info.costTime);
		}
		// Lists are passed on without an emptiness or null check, unlike the scalar fields around
		// them; how an empty or null list is stored is left to JsonUtils.putValue.
		JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 81), info.ids);
		if (info.count != 0) {
			JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 147), info.count);
		}
		if (info.cacheValidTime != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 114), info.cacheValidTime);
		}
		if (info.size != 0) {
			JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 202), info.size);
		}
		if (info.url != null && !info.url.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 32), info.url);
		}
		if (info.creativeId != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 50), info.creativeId);
		}
		if (info.materialType != 0) {
			JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 166), info.materialType);
		}
		if (info.totalCount != 0) {
			JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 58), info.totalCount);
		}
		// The three lists here are handed over unconditionally, in the same way as ids.
		JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 42), info.creativeIds);
		JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 229), info.preloadIds);
		JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 25), info.materialTypes);
		if (info.updateType != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 246), info.updateType);
		}
		if (info.clearCount != 0) {
			JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 122), info.clearCount);
		}
		if (info.clearImageCount != 0) {
			JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 243), info.clearImageCount);
		}
		if (info.clearVideoCount != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 59), info.clearVideoCount);
		}
		if (info.requestType != 0) {
			JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 163), info.requestType);
		}
		if (info.loadType != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 57), info.loadType);
		}
		if (info.posId != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 109), info.posId);
		}
		if (info.viewSource != 0) {
			JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 57), info.viewSource);
		}
		// elementTypes is also written unconditionally, mirroring fromJson, which always rebuilds
		// it.
		JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 7), info.elementTypes);
		if (info.interactiveStyle != null && !info.interactiveStyle.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 247), info.interactiveStyle);
		}
		if (info.interactivityDefaultStyle != null && !info.interactivityDefaultStyle.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 249), info.interactivityDefaultStyle);
		}
		if (info.showEndTime != 0) {
			JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 171), info.showEndTime);
		}
		// Booleans are written only when true, so false values disappear and read back as false
		// through optBoolean.
		if (info.isRotateComposeTimeout) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 24), info.isRotateComposeTimeout);
		}
		if (info.tkDefaultTimeout != 0) {
			JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 254), info.tkDefaultTimeout);
		}
		if (info.soSource != 0) {
			JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 78), info.soSource);
		}
		if (info.soLoadTime != 0) {
			JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 71), info.soLoadTime);
		}
		if (info.offlineSource != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 142), info.offlineSource);
		}
		if (info.offlineLoadTime != 0) {
			JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 32), info.offlineLoadTime);
		}
		if (info.tkFileLoadTime != 0) {
			JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 87), info.tkFileLoadTime);
		}
		if (info.tkInitTime != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 251), info.tkInitTime);
		}
		if (info.tkRenderTime != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 107), info.tkRenderTime);
		}
		if (info.nativeLoadTime != 0) {
			JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 213), info.nativeLoadTime);
		}
		if (info.isWebTimeout) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 85), info.isWebTimeout);
		}
		if (info.webLoadTime != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 107), info.webLoadTime);
		}
		// Same null-or-empty skip as the other strings, so templateId "" round-trips as a missing
		// key.
		if (info.templateId != null && !info.templateId.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 110), info.templateId);
		}
		if (info.templateVersionCode != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 11), info.templateVersionCode);
		}
		if (info.tkTotalTime != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 74), info.tkTotalTime);
		}
		if (info.actionType != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 131), info.actionType);
		}
		if (info.callbackType != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 118), info.callbackType);
		}
		if (info.tkRenderType != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 68), info.tkRenderType);
		}
		if (info.loadProcessType != 0) {
			JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 85), info.loadProcessType);
		}
		// Each visibility flag is written only when true, independently of the other.
		if (info.rootVisible) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 77), info.rootVisible);
		}
		if (info.parentVisible) {
			JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 84), info.parentVisible);
		}
		if (info.addLoadTime != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 204), info.addLoadTime);
		}
		if (info.buriedPointOptimizeType != 0) {
			JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 232), info.buriedPointOptimizeType);
		}
		if (info.visibleCheckDelayTime != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 185), info.visibleCheckDelayTime);
		}
		if (info.requestLoadTime != 0) {
			JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 163), info.requestLoadTime);
		}
		if (info.showType != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 64), info.showType);
		}
		if (info.showDurationMs != 0) {
			JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 152), info.showDurationMs);
		}
		// The last optional field; after it the same object, either the caller's or the new one,
		// is returned.
		if (info.hasUnbind) {
			JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 196), info.hasUnbind);
		}
		return json;
	}
}
