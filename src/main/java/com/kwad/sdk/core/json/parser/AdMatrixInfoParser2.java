/*
 * Converts between a JSONObject and the fields of an AdMatrixInfo.AdDataV2 model through the
 * JsonParser2 interface. parseJson and toJson only cast the model and hand it to two private
 * static helpers. parseAdData reads a list of template entries and then one nested object per
 * field, each filled by a freshly built model's own parseJson. buildAdJson writes those same
 * fields back into a JSONObject through JsonUtils. Every key passed to the JSON calls is produced
 * at call time by KeyDecoder.decode or StringDecoder.decode from a byte array and an int, and the
 * class holds no state, so its methods may be called in any order.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.text.keys.table.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.keys.codec.KeyDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Final and without fields, so one instance can serve any number of models: all work happens on
 * the arguments passed in.
 */
public final class AdMatrixInfoParser2 implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException when the model is not an AdMatrixInfo.AdDataV2, so
        // this parser must only be registered for that type; all filling of the model is left to
        // parseAdData.
        parseAdData((AdMatrixInfo.AdDataV2) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Hands back whatever buildAdJson returns: the caller's own object after fields are
        // written into it, or a new object when null was passed.
        return buildAdJson((AdMatrixInfo.AdDataV2) jsonModel, jsonObject);
    }

    // JSON keys are stored encoded and decoded at runtime.
    private static void parseAdData(AdMatrixInfo.AdDataV2 adDataV2, JSONObject jsonObject) {
        // A null source returns before anything is touched, so every field of the model keeps what
        // it held before, including a list or sub-object set by an earlier parse; nothing is
        // cleared in this case.
        if (jsonObject == null) {
            return;
        }
        // The list is replaced before the array is looked up, so a source without the array key,
        // or with a non-array value under it, still ends with an empty list rather than the
        // previous contents or null.
        adDataV2.templateDataList = new ArrayList();
        // optJSONArray returns null both when the key is absent and when its value is not a JSON
        // array, and the following check treats the two cases alike.
        JSONArray jsonArray = jsonObject.optJSONArray(KeyDecoder.decode(new byte[]{}, 64));
        if (jsonArray != null) {
            // Each index gets a new TemplateData appended in array order, even when the element is
            // not a JSON object; optJSONObject then yields null and that null is what
            // TemplateData.parseJson receives. For example, an array of 3 elements where the
            // second is a number still produces a list of 3 entries.
            for (int i = 0; i < jsonArray.length(); i++) {
                AdMatrixInfo.TemplateData templateData = new AdMatrixInfo.TemplateData();
                templateData.parseJson(jsonArray.optJSONObject(i));
                adDataV2.templateDataList.add(templateData);
            }
        }
        // Every remaining field follows one pattern: a new model is assigned first, then parsed
        // from optJSONObject, which returns null when the key is missing or holds a non-object.
        // Unless a call throws, no field is left null or holding data from an earlier parse once
        // this point is passed; how each model handles a null source is decided by its own
        // parseJson.
        adDataV2.bottomBannerInfo = new AdMatrixInfo.BottomBannerInfo();
        adDataV2.bottomBannerInfo.parseJson(jsonObject.optJSONObject(KeyDecoder.decode(new byte[]{}, 145)));
        adDataV2.actionBarInfo = new AdMatrixInfo.ActionBarInfoNew();
        adDataV2.actionBarInfo.parseJson(jsonObject.optJSONObject(KeyDecoder.decode(new byte[]{}, 210)));
        adDataV2.aggregationCardInfo = new AdMatrixInfo.AggregationCardInfo();
        adDataV2.aggregationCardInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 223)));
        // halfCardInfo and many later fields share the plain BaseMatrixTemplate type; only the key
        // passed to optJSONObject decides which JSON object fills each one, so swapping two keys
        // would silently swap their contents.
        adDataV2.halfCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.halfCardInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 102)));
        adDataV2.endCardInfo = new AdMatrixInfo.EndCardInfo();
        adDataV2.endCardInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 132)));
        adDataV2.interstitialCardInfo = new AdMatrixInfo.InterstitialCardInfo();
        adDataV2.interstitialCardInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 187)));
        adDataV2.feedInfo = new AdMatrixInfo.FeedInfo();
        adDataV2.feedInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 13)));
        adDataV2.feedTKCardInfo = new AdMatrixInfo.FeedTKInfo();
        adDataV2.feedTKCardInfo.parseJson(jsonObject.optJSONObject(KeyDecoder.decode(new byte[]{}, 109)));
        adDataV2.drawTKCardInfo = new AdMatrixInfo.DrawTKInfo();
        adDataV2.drawTKCardInfo.parseJson(jsonObject.optJSONObject(KeyDecoder.decode(new byte[]{}, 65)));
        // feedInfo, adUnionFeedLiveMediaInfo and adUnionFeedLiveTemplateInfo all use the FeedInfo
        // type but are separate instances read from separate keys, so changing one never affects
        // the other two.
        adDataV2.adUnionFeedLiveMediaInfo = new AdMatrixInfo.FeedInfo();
        adDataV2.adUnionFeedLiveMediaInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 91)));
        adDataV2.adUnionFeedLiveTemplateInfo = new AdMatrixInfo.FeedInfo();
        adDataV2.adUnionFeedLiveTemplateInfo.parseJson(jsonObject.optJSONObject(KeyDecoder.decode(new byte[]{}, 250)));
        adDataV2.nativeAdInfo = new AdMatrixInfo.NativeMatrixAdInfo();
        adDataV2.nativeAdInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 169)));
        adDataV2.complianceCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.complianceCardInfo.parseJson(jsonObject.optJSONObject(KeyDecoder.decode(new byte[]{}, 254)));
        adDataV2.downloadConfirmCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.downloadConfirmCardInfo.parseJson(jsonObject.optJSONObject(KeyDecoder.decode(new byte[]{}, 225)));
        // The blocks do not depend on one another: each reads only its own key and writes only its
        // own field, so their order could change without altering the result.
        adDataV2.splashInfo = new AdMatrixInfo.SplashInfo();
        adDataV2.splashInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 50)));
        adDataV2.neoVideoInfo = new AdMatrixInfo.NeoVideoInfo();
        adDataV2.neoVideoInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 128)));
        adDataV2.fullScreenInfo = new AdMatrixInfo.FullScreenInfo();
        adDataV2.fullScreenInfo.parseJson(jsonObject.optJSONObject(KeyDecoder.decode(new byte[]{}, 101)));
        adDataV2.middleTKCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.middleTKCardInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 122)));
        adDataV2.actionBarTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.actionBarTKInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 105)));
        adDataV2.topBarTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.topBarTKInfo.parseJson(jsonObject.optJSONObject(KeyDecoder.decode(new byte[]{}, 248)));
        adDataV2.splashPlayCardTKInfo = new AdMatrixInfo.SplashPlayCardTKInfo();
        adDataV2.splashPlayCardTKInfo.parseJson(jsonObject.optJSONObject(KeyDecoder.decode(new byte[]{}, 57)));
        adDataV2.splashEndCardTKInfo = new AdMatrixInfo.SplashEndCardTKInfo();
        adDataV2.splashEndCardTKInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 73)));
        adDataV2.topFloorTKInfo = new AdMatrixInfo.TopFloorTKInfo();
        adDataV2.topFloorTKInfo.parseJson(jsonObject.optJSONObject(KeyDecoder.decode(new byte[]{}, 15)));
        adDataV2.activityMiddlePageInfo = new AdMatrixInfo.ActivityMiddlePageInfo();
        adDataV2.activityMiddlePageInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 84)));
        adDataV2.bannerTKInfo = new AdMatrixInfo.AdBannerTKInfo();
        adDataV2.bannerTKInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 130)));
        adDataV2.confirmTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.confirmTKInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 209)));
        adDataV2.playendTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.playendTKInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 196)));
        adDataV2.activityTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.activityTKInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 85)));
        adDataV2.neoTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.neoTKInfo.parseJson(jsonObject.optJSONObject(KeyDecoder.decode(new byte[]{}, 73)));
        // Adding a field here also needs a matching putJsonModel line in buildAdJson; otherwise
        // the value is read on parse but never written on serialisation.
        adDataV2.rewardVideoInteractInfo = new AdMatrixInfo.RewardVideoInteractInfo();
        adDataV2.rewardVideoInteractInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 95)));
        adDataV2.rewardVideoTaskInfo = new AdMatrixInfo.RewardVideoTaskInfo();
        adDataV2.rewardVideoTaskInfo.parseJson(jsonObject.optJSONObject(KeyDecoder.decode(new byte[]{}, 243)));
        adDataV2.rewardWebTaskCloseInfo = new AdMatrixInfo.RewardWebTaskCloseInfo();
        adDataV2.rewardWebTaskCloseInfo.parseJson(jsonObject.optJSONObject(KeyDecoder.decode(new byte[]{}, 3)));
        adDataV2.merchantLiveReservationInfo = new AdMatrixInfo.MerchantLiveReservationInfo();
        adDataV2.merchantLiveReservationInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 167)));
        adDataV2.pushTKInfo = new AdMatrixInfo.PushTKInfo();
        adDataV2.pushTKInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 189)));
        adDataV2.splashActionBarInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.splashActionBarInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 9)));
        adDataV2.videoLiveTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.videoLiveTKInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 173)));
        adDataV2.preLandingPageTKInfo = new AdMatrixInfo.PreLandingPageTKInfo();
        adDataV2.preLandingPageTKInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 71)));
        adDataV2.installedActivateInfo = new AdMatrixInfo.InstalledActivateInfo();
        adDataV2.installedActivateInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 184)));
        adDataV2.videoImageTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.videoImageTKInfo.parseJson(jsonObject.optJSONObject(KeyDecoder.decode(new byte[]{}, 243)));
        adDataV2.dynamicAdStyleInfo = new AdMatrixInfo.DynamicAdStyleInfo();
        adDataV2.dynamicAdStyleInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 214)));
        adDataV2.styleComponentInfo = new AdMatrixInfo.StyleComponentInfo();
        adDataV2.styleComponentInfo.parseJson(jsonObject.optJSONObject(KeyDecoder.decode(new byte[]{}, 126)));
    }

    /**
     * Writes into the given object rather than a copy, so the caller's reference and the returned
     * one are the same object; only a null target causes a new JSONObject to be created.
     */
    private static JSONObject buildAdJson(AdMatrixInfo.AdDataV2 adDataV2, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // templateDataList goes through the general putValue helper while each single model below
        // goes through putJsonModel; what either helper does with a null field is left to
        // JsonUtils.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 230), adDataV2.templateDataList);
        // The fields are written in the same order parseAdData reads them, one key per field,
        // which lets the two methods be compared line by line when a field is added or renamed.
        JsonUtils.putJsonModel(jsonObject, KeyDecoder.decode(new byte[]{}, 238), adDataV2.bottomBannerInfo);
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 65), adDataV2.actionBarInfo);
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 14), adDataV2.aggregationCardInfo);
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 26), adDataV2.halfCardInfo);
        JsonUtils.putJsonModel(jsonObject, KeyDecoder.decode(new byte[]{}, 151), adDataV2.endCardInfo);
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 131), adDataV2.interstitialCardInfo);
        JsonUtils.putJsonModel(jsonObject, KeyDecoder.decode(new byte[]{}, 126), adDataV2.feedInfo);
        JsonUtils.putJsonModel(jsonObject, KeyDecoder.decode(new byte[]{}, 58), adDataV2.feedTKCardInfo);
        JsonUtils.putJsonModel(jsonObject, KeyDecoder.decode(new byte[]{}, 127), adDataV2.drawTKCardInfo);
        // Each of the three FeedInfo fields is written under its own key, mirroring how they are
        // kept apart on parse.
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 130), adDataV2.adUnionFeedLiveMediaInfo);
        JsonUtils.putJsonModel(jsonObject, KeyDecoder.decode(new byte[]{}, 207), adDataV2.adUnionFeedLiveTemplateInfo);
        JsonUtils.putJsonModel(jsonObject, KeyDecoder.decode(new byte[]{}, 104), adDataV2.nativeAdInfo);
        JsonUtils.putJsonModel(jsonObject, KeyDecoder.decode(new byte[]{}, 205), adDataV2.complianceCardInfo);
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 16), adDataV2.downloadConfirmCardInfo);
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 193), adDataV2.splashInfo);
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 105), adDataV2.neoVideoInfo);
        JsonUtils.putJsonModel(jsonObject, KeyDecoder.decode(new byte[]{}, 110), adDataV2.fullScreenInfo);
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 205), adDataV2.middleTKCardInfo);
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 19), adDataV2.actionBarTKInfo);
        JsonUtils.putJsonModel(jsonObject, KeyDecoder.decode(new byte[]{}, 229), adDataV2.topBarTKInfo);
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 157), adDataV2.splashPlayCardTKInfo);
        JsonUtils.putJsonModel(jsonObject, KeyDecoder.decode(new byte[]{}, 174), adDataV2.splashEndCardTKInfo);
        JsonUtils.putJsonModel(jsonObject, KeyDecoder.decode(new byte[]{}, 246), adDataV2.topFloorTKInfo);
        JsonUtils.putJsonModel(jsonObject, KeyDecoder.decode(new byte[]{}, 154), adDataV2.activityMiddlePageInfo);
        JsonUtils.putJsonModel(jsonObject, KeyDecoder.decode(new byte[]{}, 11), adDataV2.bannerTKInfo);
        JsonUtils.putJsonModel(jsonObject, KeyDecoder.decode(new byte[]{}, 225), adDataV2.confirmTKInfo);
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 249), adDataV2.playendTKInfo);
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 196), adDataV2.activityTKInfo);
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 111), adDataV2.neoTKInfo);
        JsonUtils.putJsonModel(jsonObject, KeyDecoder.decode(new byte[]{}, 237), adDataV2.rewardVideoInteractInfo);
        JsonUtils.putJsonModel(jsonObject, KeyDecoder.decode(new byte[]{}, 138), adDataV2.rewardVideoTaskInfo);
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 200), adDataV2.rewardWebTaskCloseInfo);
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 69), adDataV2.merchantLiveReservationInfo);
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 2), adDataV2.pushTKInfo);
        // splashActionBarInfo and videoLiveTKInfo are plain BaseMatrixTemplate models like many
        // others here; only the key distinguishes them in the output.
        JsonUtils.putJsonModel(jsonObject, KeyDecoder.decode(new byte[]{}, 255), adDataV2.splashActionBarInfo);
        JsonUtils.putJsonModel(jsonObject, KeyDecoder.decode(new byte[]{}, 118), adDataV2.videoLiveTKInfo);
        JsonUtils.putJsonModel(jsonObject, KeyDecoder.decode(new byte[]{}, 91), adDataV2.preLandingPageTKInfo);
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 233), adDataV2.installedActivateInfo);
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 86), adDataV2.videoImageTKInfo);
        JsonUtils.putJsonModel(jsonObject, KeyDecoder.decode(new byte[]{}, 88), adDataV2.dynamicAdStyleInfo);
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 204), adDataV2.styleComponentInfo);
        // The returned reference is the same target that toJson passes on, so a caller that
        // supplied its own object can ignore the result and keep using that object.
        return jsonObject;
    }
}
