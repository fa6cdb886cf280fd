/*
 * Converts a coupon activity config to and from org.json objects. Parsing copies the integer and
 * string fields, then creates fresh TemplateConfig and ActivityInfo objects and passes each one
 * its own sub-object. Writing puts back only the non-default scalars and always hands the three
 * nested models to JsonUtils.putJsonModel. Both public methods cast the generic JsonModel to
 * SdkConfigData.CouponActiveConfig, so any other model type fails with ClassCastException before a
 * field is touched.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.support.strings.codec.TextDecoder;

import org.json.JSONObject;

public final class CouponActiveConfigJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseCouponActiveConfig((SdkConfigData.CouponActiveConfig) jsonModel, jSONObject);
    }

    private static void parseCouponActiveConfig(SdkConfigData.CouponActiveConfig couponActiveConfig, JSONObject jSONObject) {
        // A null JSON object returns early and leaves every field of the model as it was, rather
        // than resetting the fields to defaults.
        if (jSONObject == null) {
            return;
        }
        // optInt returns 0 when the key is absent or its value can't be read as a number, so 0
        // also means "not configured" here.
        couponActiveConfig.popUpShowTimeSeconds = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 123));
        couponActiveConfig.title = jSONObject.optString(TextDecoder.decode(new byte[]{}, 204));
        // optString returns the text "null" for an explicit JSON null. Comparing against
        // JSONObject.NULL.toString() turns that back into "", so a missing key and a null value
        // both end up as an empty title.
        if (JSONObject.NULL.toString().equals(couponActiveConfig.title)) {
            couponActiveConfig.title = "";
        }
        couponActiveConfig.secondTitle = jSONObject.optString(TextDecoder.decode(new byte[]{}, 245));
        if (JSONObject.NULL.toString().equals(couponActiveConfig.secondTitle)) {
            couponActiveConfig.secondTitle = "";
        }
        couponActiveConfig.bottomTitle = jSONObject.optString(StringDecoder.decode(new byte[]{}, 114));
        if (JSONObject.NULL.toString().equals(couponActiveConfig.bottomTitle)) {
            couponActiveConfig.bottomTitle = "";
        }
        couponActiveConfig.videoThreshold = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 146));
        couponActiveConfig.videoSeconds = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 130));
        // The nested models are created even when their sub-object is missing, in which case
        // optJSONObject passes null. After parsing these three fields are therefore never null,
        // and what they hold in that case is decided by each model's own parseJson.
        couponActiveConfig.couponOpenConfig = new TemplateConfig();
        couponActiveConfig.couponOpenConfig.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 212)));
        couponActiveConfig.couponInfoConfig = new TemplateConfig();
        couponActiveConfig.couponInfoConfig.parseJson(jSONObject.optJSONObject(TextDecoder.decode(new byte[]{}, 192)));
        couponActiveConfig.activityInfo = new ActivityInfo();
        couponActiveConfig.activityInfo.parseJson(jSONObject.optJSONObject(TextDecoder.decode(new byte[]{}, 86)));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toCouponActiveConfigJson((SdkConfigData.CouponActiveConfig) jsonModel, jSONObject);
    }

    private static JSONObject toCouponActiveConfigJson(SdkConfigData.CouponActiveConfig couponActiveConfig, JSONObject jSONObject) {
        // With a null argument a new object is built. Otherwise keys are merged into the caller's
        // object, and that same instance is returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero numbers and null or empty strings are skipped, matching the parse defaults. A field
        // that was never set is therefore left out of the output rather than written as 0 or "".
        if (couponActiveConfig.popUpShowTimeSeconds != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 79), couponActiveConfig.popUpShowTimeSeconds);
        }
        String str = couponActiveConfig.title;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 216), couponActiveConfig.title);
        }
        String str2 = couponActiveConfig.secondTitle;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 28), couponActiveConfig.secondTitle);
        }
        String str3 = couponActiveConfig.bottomTitle;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 204), couponActiveConfig.bottomTitle);
        }
        if (couponActiveConfig.videoThreshold != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 6), couponActiveConfig.videoThreshold);
        }
        if (couponActiveConfig.videoSeconds != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 198), couponActiveConfig.videoSeconds);
        }
        // The nested models are written without any check here, so how a null nested model is
        // handled depends only on JsonUtils.putJsonModel.
        JsonUtils.putJsonModel(jSONObject, TextDecoder.decode(new byte[]{}, 227), couponActiveConfig.couponOpenConfig);
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(new byte[]{}, 187), couponActiveConfig.couponInfoConfig);
        JsonUtils.putJsonModel(jSONObject, TextDecoder.decode(new byte[]{}, 172), couponActiveConfig.activityInfo);
        return jSONObject;
    }
}
