/*
 * Converts an AdInfo to and from an org.json JSONObject, one field at a time. The two interface
 * methods cast the generic model to AdInfo and pass it to the static reader or writer. Reading
 * replaces each nested model on the AdInfo with a new instance filled from its child object. It
 * reads scalars with the opt* getters, so missing keys fall back to 0, false or an empty string.
 * Writing passes each nested model to JsonUtils and writes a scalar only when it differs from
 * those same defaults. Each JSON key is computed at call time by StringDecoder.decode or
 * TextDecoder.decode.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.string.decode.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.decode.TextDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has no fields, so one instance can serve any number of AdInfo objects.
 */
public final class AdInfoJsonHelper
		implements com.kwad.sdk.core.JsonParser2 {
	@Override
	public final void parseJson(com.kwad.sdk.core.JsonModel model, JSONObject json)
	{
		// Because of the cast, a JsonModel of any other class fails here with ClassCastException
		// before any field is touched.
		AdInfoJsonHelper.parseAdInfo((com.kwad.sdk.core.response.model.AdInfo)model, json);
	}

	@Override
	public final JSONObject toJson(com.kwad.sdk.core.JsonModel model,JSONObject json)
	{
		// Uses the same cast as parseJson. The result is the object toAdInfoJson filled, which is
		// the caller's json when one was passed.
		return AdInfoJsonHelper.toAdInfoJson((com.kwad.sdk.core.response.model.AdInfo)model, json);
	}
	
	private static void parseAdInfo(AdInfo info, JSONObject json)
	{
	    // A null source leaves every existing field of info unchanged, while a non-null source
	    // overwrites them all.
	    if (json == null) 
	    {
	    	return;
	    }
	    
	    // Each nested model is created fresh before parsing, so values from an earlier parse are
	    // dropped. When the key is absent or not an object, optJSONObject passes null to the
	    // nested parseJson.
	    info.adBaseInfo = new AdInfo.AdBaseInfo();
	    info.adBaseInfo.parseJson(json.optJSONObject(
	    		StringDecoder.decode(new byte[0],114)));
	    info.advertiserInfo = new AdInfo.AdvertiserInfo();
	    info.advertiserInfo.parseJson(json.optJSONObject(
	    		StringDecoder.decode(new byte[0], 79)));
	    info.adConversionInfo = new AdInfo.AdConversionInfo();
	    info.adConversionInfo.parseJson(json.optJSONObject(
	    		TextDecoder.decode(new byte[0], 75)));
	    info.adMaterialInfo = new AdInfo.AdMaterialInfo();
	    info.adMaterialInfo.parseJson(json.optJSONObject(
	    		TextDecoder.decode(new byte[0], 134)));
	    // The list is recreated on every non-null parse, so afterwards it is a non-null list even
	    // when the array key is missing.
	    info.adTrackInfoList = new ArrayList();
	    
	    // optJSONArray returns null both for a missing key and for a value that is not an array,
	    // and in either case the list stays empty.
	    JSONArray trackArray = json.optJSONArray(
	    		StringDecoder.decode(new byte[0], 59));
	    int i;
	    AdInfo.AdTrackInfo trackInfo;
	    if (trackArray != null)
	    {
	        for (i = 0; i < trackArray.length(); i += 1)
	        {
	        	trackInfo = new AdInfo.AdTrackInfo();
	            // A non-object element makes optJSONObject return null, but an AdTrackInfo is
	            // still added. So the list length always equals the array length: an array of 3
	            // entries gives 3 items.
	            trackInfo.parseJson(trackArray.optJSONObject(i));
	            info.adTrackInfoList.add(trackInfo);
	        }
	    }
	    
	    info.downloadSafeInfo = new AdInfo.DownloadSafeInfo();
	    info.downloadSafeInfo.parseJson(json.optJSONObject(
	    		TextDecoder.decode(new byte[0], 226)));
	    info.unDownloadConf = new AdInfo.UnDownloadConf();
	    info.unDownloadConf.parseJson(json.optJSONObject(
	    		StringDecoder.decode(new byte[0], 150)));
	    
	    // A missing or non-numeric value makes optInt return 0 and optLong return 0L. These are
	    // the same values toAdInfoJson treats as unset and leaves out.
	    info.status = json.optInt(
	    		StringDecoder.decode(new byte[0], 63));
	    info.progress = json.optInt(
	    		StringDecoder.decode(new byte[0], 133));
	    info.soFarBytes = json.optLong(
	    		TextDecoder.decode(new byte[0], 86));
	    info.totalBytes = json.optLong(
	    		TextDecoder.decode(new byte[0], 67));
	    
	    info.downloadFilePath = json.optString(
	    		StringDecoder.decode(new byte[0],125));
	    // optString returns a JSON null value as the text that JSONObject.NULL.toString()
	    // produces. Mapping that text to an empty string keeps {"key": null} from turning into a
	    // literal path. A real string with that same text is cleared the same way.
	    if (JSONObject.NULL.toString().equals(info.downloadFilePath)) {
	    	info.downloadFilePath = "";
	    }
	    
	    info.downloadId = json.optString(
	    		StringDecoder.decode(new byte[0],31));
	    if (JSONObject.NULL.toString().equals(info.downloadId)) {
	    	info.downloadId = "";
	    }
	    
	    info.mStartDownloadTime = json.optLong(
	    		StringDecoder.decode(new byte[0],20));
	    // optBoolean returns false for a missing key, which matches the writer: it emits these
	    // flags only when they are true.
	    info.isAllowVideoAutoPlay = json.optBoolean(
	    		TextDecoder.decode(new byte[0],11));
	    info.ksUaPattern = json.optBoolean(
	    		TextDecoder.decode(new byte[0], 109));
	    info.unionMark = json.optBoolean(
	    		TextDecoder.decode(new byte[0], 155));
	    
	    info.adPreloadInfo = new AdInfo.AdPreloadInfo();
	    info.adPreloadInfo.parseJson(json.optJSONObject(
	    		TextDecoder.decode(new byte[0], 60)));
	    info.adSplashInfo = new AdInfo.AdSplashInfo();
	    info.adSplashInfo.parseJson(json.optJSONObject(
	    		StringDecoder.decode(new byte[0], 191)));
	    info.adBannerInfo = new AdInfo.AdBannerInfo();
	    info.adBannerInfo.parseJson(json.optJSONObject(
	    		StringDecoder.decode(new byte[0], 254)));
	    info.adDrawInfo = new AdInfo.AdDrawInfo();
	    info.adDrawInfo.parseJson(json.optJSONObject(
	    		StringDecoder.decode(new byte[0], 121)));
	    
	    // adStyleInfo and adStyleInfo2 have the same type but are read from separate keys into
	    // separate instances.
	    info.adStyleInfo = new AdStyleInfo();
	    info.adStyleInfo.parseJson(json.optJSONObject(
	    		TextDecoder.decode(new byte[0], 143)));
	    info.adStyleInfo2 = new AdStyleInfo();
	    info.adStyleInfo2.parseJson(json.optJSONObject(
	    		TextDecoder.decode(new byte[0], 27)));
	    
	    info.adAggregateInfo = new AdInfo.AdAggregateInfo();
	    info.adAggregateInfo.parseJson(json.optJSONObject(
	    		StringDecoder.decode(new byte[0],3)));
	    info.adRewardInfo = new AdInfo.AdRewardInfo();
	    info.adRewardInfo.parseJson(json.optJSONObject(
	    		StringDecoder.decode(new byte[0], 126)));
	    
	    // Follows the same null-text rule as downloadFilePath.
	    info.serverExt = json.optString(
	    		TextDecoder.decode(new byte[0], 23));
	    if (JSONObject.NULL.toString().equals(info.serverExt)) {
	    	info.serverExt = "";
	    }
	    info.adStyleConfInfo = new AdInfo.AdStyleConfInfo();
	    info.adStyleConfInfo.parseJson(json.optJSONObject(
	    		StringDecoder.decode(new byte[0], 33)));
	    info.fullScreenVideoInfo = new AdInfo.FullScreenVideoInfo();
	    info.fullScreenVideoInfo.parseJson(json.optJSONObject(
	    		StringDecoder.decode(new byte[0], 149)));
	    info.adFeedInfo = new AdInfo.AdFeedInfo();
	    info.adFeedInfo.parseJson(json.optJSONObject(
	    		StringDecoder.decode(new byte[0], 138)));
	    
	    info.adInsertScreenInfo = new AdInfo.AdInsertScreenInfo();
	    info.adInsertScreenInfo.parseJson(json.optJSONObject(
	    		StringDecoder.decode(new byte[0], 99)));
	    
	    info.adProductInfo = new AdProductInfo();
	    info.adProductInfo.parseJson(json.optJSONObject(
	    		TextDecoder.decode(new byte[0], 124)));
	    info.ocpcActionType = json.optInt(
	    		StringDecoder.decode(new byte[0], 129));
	    
	    info.adMatrixInfo = new AdMatrixInfo();
	    info.adMatrixInfo.parseJson(json.optJSONObject(
	    		TextDecoder.decode(new byte[0], 195)));
	    
	    // Follows the same null-text rule. After parsing, trace, serverExt, downloadId and
	    // downloadFilePath each hold the stored text, or an empty string where the JSON had null.
	    info.trace = json.optString(
	    		StringDecoder.decode(new byte[0], 43));
	    if (JSONObject.NULL.toString().equals(info.trace)) {
	    	info.trace = "";
	    }
	}
	
	/**
	 * When the caller passes an object, keys already in it survive unless a key below overwrites
	 * them. When json is null, a new object is built and returned.
	 */
	private static JSONObject toAdInfoJson(AdInfo info, JSONObject json)
	{
	    if (json == null) {
	    	json = new JSONObject();
	    }
	    
	    // Every nested model is passed to JsonUtils.putJsonModel without a check, so that helper
	    // decides what a null model produces.
	    JsonUtils.putJsonModel(
	    		json, TextDecoder.decode(new byte[0], 203), info.adBaseInfo);
	    JsonUtils.putJsonModel(json,
	    		StringDecoder.decode(new byte[0], 203), info.advertiserInfo);
	    JsonUtils.putJsonModel(json,
	    		TextDecoder.decode(new byte[0], 64), info.adConversionInfo);
	    JsonUtils.putJsonModel(json,
	    		StringDecoder.decode(new byte[0], 133), info.adMaterialInfo);
	    
	    // The track list is written as a whole through putValue, whatever its size.
	    JsonUtils.putValue(json, 
	    		TextDecoder.decode(new byte[0], 141), info.adTrackInfoList);
	    JsonUtils.putJsonModel(json,
	    		StringDecoder.decode(new byte[0], 118), info.downloadSafeInfo);
	    JsonUtils.putJsonModel(json,
	    		StringDecoder.decode(new byte[0], 149), info.unDownloadConf);
	    
	    // Zero values are skipped. For example, status 0 writes nothing, and a later optInt on the
	    // missing key still gives 0, so no information is lost.
	    if (info.status != 0) {
	    	JsonUtils.putValue(json,
	    			TextDecoder.decode(new byte[0], 7), info.status);
	    }
	    if (info.progress != 0) {
	    	JsonUtils.putValue(json, 
	    			TextDecoder.decode(new byte[0], 187), info.progress);
	    }
	    if (info.soFarBytes != 0L) {
	    	JsonUtils.putValue(json, 
	    			TextDecoder.decode(new byte[0], 205), info.soFarBytes);
	    }
	    if (info.totalBytes != 0L) {
	    	JsonUtils.putValue(json, 
	    			StringDecoder.decode(new byte[0], 201), info.totalBytes);
	    }
	    
	    // Null and empty strings are both skipped. A path of "" produces no key, and optString
	    // would return "" for that missing key on the next parse.
	    String value = info.downloadFilePath;
	    if ((value != null) && (!value.equals(""))) {
	    	JsonUtils.putValue(json,
	    			StringDecoder.decode(new byte[0], 190), info.downloadFilePath);
	    }
	    
	    value = info.downloadId;
	    if ((value != null) && (!value.equals(""))) {
	    	JsonUtils.putValue(json,
	    			TextDecoder.decode(new byte[0], 118), info.downloadId);
	    }
	    
	    if (info.mStartDownloadTime != 0L) {
	    	JsonUtils.putValue(json,
	    			StringDecoder.decode(new byte[0], 31), info.mStartDownloadTime);
	    }
	    // Only true flags are written, since a missing key reads back as false through optBoolean.
	    if (info.isAllowVideoAutoPlay) {
	    	JsonUtils.putValue(json,
	    			TextDecoder.decode(new byte[0], 27), info.isAllowVideoAutoPlay);
	    }
	    if (info.ksUaPattern) {
	    	JsonUtils.putValue(json, 
	    			StringDecoder.decode(new byte[0], 20), info.ksUaPattern);
	    }
	    if (info.unionMark) {
	    	JsonUtils.putValue(json,
	    			TextDecoder.decode(new byte[0], 67), info.unionMark);
	    }
	    
	    JsonUtils.putJsonModel(json,
	    		StringDecoder.decode(new byte[0], 188), info.adPreloadInfo);
	    JsonUtils.putJsonModel(json,
	    		StringDecoder.decode(new byte[0], 216), info.adSplashInfo);
	    JsonUtils.putJsonModel(json, 
	    		StringDecoder.decode(new byte[0], 19), info.adBannerInfo);
	    JsonUtils.putJsonModel(json,
	    		StringDecoder.decode(new byte[0], 43), info.adDrawInfo);
	    
	    JsonUtils.putJsonModel(json,
	    		TextDecoder.decode(new byte[0], 249), info.adStyleInfo);
	    JsonUtils.putJsonModel(json, 
	    		StringDecoder.decode(new byte[0], 82), info.adStyleInfo2);
	    
	    JsonUtils.putJsonModel(json,
	    		TextDecoder.decode(new byte[0], 137), info.adAggregateInfo);
	    JsonUtils.putJsonModel(json,
	    		StringDecoder.decode(new byte[0], 201), info.adRewardInfo);
	    
	    // Follows the same null-or-empty rule as downloadFilePath.
	    String serverExt = info.serverExt;
	    if ((serverExt != null) && (!serverExt.equals(""))) {
	    	JsonUtils.putValue(json,
	    			StringDecoder.decode(new byte[0], 224), info.serverExt);
	    }
	    JsonUtils.putJsonModel(json,
	    		TextDecoder.decode(new byte[0], 225), info.adStyleConfInfo);
	    JsonUtils.putJsonModel(json,
	    		TextDecoder.decode(new byte[0], 22), info.fullScreenVideoInfo);
	    JsonUtils.putJsonModel(json,
	    		TextDecoder.decode(new byte[0], 20), info.adFeedInfo);
	    JsonUtils.putJsonModel(json,
	    		StringDecoder.decode(new byte[0], 120), info.adInsertScreenInfo);
	    
	    JsonUtils.putJsonModel(json,
	    		StringDecoder.decode(new byte[0], 85), info.adProductInfo);
	    // A zero action type is left out, like the other numeric fields.
	    if (info.ocpcActionType != 0) {
	    	JsonUtils.putValue(json, 
	    			TextDecoder.decode(new byte[0], 245),
	    			info.ocpcActionType);
	    }
	    JsonUtils.putJsonModel(json, 
	    		TextDecoder.decode(new byte[0], 234), info.adMatrixInfo);
	    
	    // Follows the same null-or-empty rule, applied to the last field written.
	    String trace = info.trace;
	    if ((trace != null) && (!trace.equals(""))) {
	    	JsonUtils.putValue(json, 
	    			StringDecoder.decode(new byte[0], 70), info.trace);
	    }
	    // Returns the same instance that was passed in, or the new one, so callers that passed
	    // null must use this return value.
	    return json;
	}
}
