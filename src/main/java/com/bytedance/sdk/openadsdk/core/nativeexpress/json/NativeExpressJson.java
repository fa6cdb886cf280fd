/*
 * Builds the JSON payloads that template rendering reads from an AdModel. toAdJson flattens the
 * ad's id, creatives, template size, video data and render flags into one object, and both
 * buildFullAdJson and buildDeviceSizeJson nest that object beside session, extra, slot and size
 * data. Smaller helpers build width/height objects from floats or from a View measured in dp, read
 * cached template JSON, and cut a payload down to a whitelist of keys. All methods are static and
 * keep no state of their own, and every JSON key is produced at run time by a StringDecoder or
 * StringCodec call.
 */
package com.bytedance.sdk.openadsdk.core.nativeexpress.json;

import app.codec.text.strings.StringDecoder;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.component.adexpress.model.CacheItem;
import com.bytedance.sdk.component.adexpress.cache.WebResourceCache;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.live.LiveManager;
import com.bytedance.sdk.openadsdk.core.nativeexpress.cache.ExpressCacheManager;
import com.bytedance.sdk.openadsdk.core.settings.AdConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdConfig2;
import com.bytedance.sdk.openadsdk.core.settings.AdCreative;
import com.bytedance.sdk.openadsdk.core.settings.AdExtraInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AdRenderConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdRequestConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdVideoInfo;
import com.bytedance.sdk.openadsdk.core.settings.RenderConfig;
import com.bytedance.sdk.openadsdk.core.settings.VideoPlayConfig;
import com.bytedance.sdk.openadsdk.core.video.metrics.LiveMetricsHelper;
import com.bytedance.sdk.openadsdk.layout.VideoSizeConfig;
import com.alvotec.text.strings.StringCodec;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拼装模板渲染所需要的json数据
 */
public class NativeExpressJson {
    /**
     * Returns null both for a null model and for a model with no creatives, so callers must
     * null-check. Null creatives are skipped, a later creative with a duplicate key overwrites an
     * earlier one, and each value is cast to String, so a non-String value throws
     * ClassCastException.
     */
    public static Map<String, String> buildMetaMap(AdModel adModel) {
        Map<String, String> map = null;
        if(adModel == null){
            return map;
        }
        List<AdCreative> creatives = adModel.getCreatives();
        if(creatives != null && creatives.size() > 0){
            map = new HashMap<>();
            for (AdCreative creative: creatives) {
                if(creative != null){
                    map.put(creative.getKey(), (String) creative.getValue());
                }
            }
        }
        return map;
    }

    public static boolean isTemplateAd(AdModel adModel) {
        if(adModel == null){
            return false;
        }
        // Only a getRetryCount result of exactly 2 counts as a template ad; any other value,
        // including 0, gives false, as does a null model.
        return AdConfig2.getRetryCount(adModel) == 2;
    }

    public static String getMaterialId(AdModel adModel) {
        // getTemplateInfo is called twice; a missing template info yields null instead of
        // throwing.
        return AdRenderConfig.getTemplateInfo(adModel) == null ? null : AdRenderConfig.getTemplateInfo(adModel).getTemplateId();
    }

    /**
     * Any exception while building makes the method return null instead of a partial object. That
     * includes a NullPointerException from a null model or a null creative in the list, so the two
     * builders that embed this result may receive null.
     */
    public static JSONObject toAdJson(AdModel adModel) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, 168), adModel.getAdId());
            // Unlike the ad id above, the slot id key is left out entirely when the slot id is
            // null.
            if(adModel.getAdSlotId() != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, 226), adModel.getAdSlotId());
            }
            JSONArray creativesArray = new JSONArray();
            if(adModel.getCreatives() != null){
                // Each creative becomes an object with four entries, taken from its type, format,
                // key and value, kept in list order.
                for (int i = 0; i < adModel.getCreatives().size(); i++) {
                    AdCreative creative = adModel.getCreatives().get(i);
                    JSONObject creativeJson = new JSONObject();
                    creativeJson.put(StringDecoder.decode(new byte[]{}, 19), creative.getType());
                    creativeJson.put(StringCodec.decode(new byte[]{}, 104), creative.getFormat());
                    creativeJson.put(StringCodec.decode(new byte[]{}, 207), creative.getKey());
                    creativeJson.put(StringDecoder.decode(new byte[]{}, 76), creative.getValue());
                    creativesArray.put(creativeJson);
                }
            }
            jsonObject.put(StringCodec.decode(new byte[]{}, 131), creativesArray);
            jsonObject.put(StringCodec.decode(new byte[]{}, 26), adModel.getAdSlotType());
            jsonObject.put(StringCodec.decode(new byte[]{}, 216), adModel.getTimestamp());
            // Stores the boolean from isTemplateAd, which repeats the retry-count check.
            jsonObject.put(StringCodec.decode(new byte[]{}, 244), isTemplateAd(adModel));
            jsonObject.put(StringDecoder.decode(new byte[]{}, 30), adModel.getDuration());
            jsonObject.put(StringCodec.decode(new byte[]{}, 189), adModel.getLayoutType());
            jsonObject.put(StringCodec.decode(new byte[]{}, 212), adModel.getSourceName());
            // Width, height, scale and ratio are copied only when a template object exists;
            // otherwise these keys are absent.
            if(adModel.getTemplate() != null) {
                jsonObject.put(StringCodec.decode(new byte[]{}, 235), adModel.getTemplate().getWidth());
                jsonObject.put(StringCodec.decode(new byte[]{}, 118), adModel.getTemplate().getHeight());
                jsonObject.put(StringDecoder.decode(new byte[]{}, 18), adModel.getTemplate().getScale());
                jsonObject.put(StringCodec.decode(new byte[]{}, 54), adModel.getTemplate().getRatio());
            }
            // getOrCreateVideoMeta serves only as the presence test, while the content is read
            // through getVideoMeta and wrapped in a new JSONObject before the edits below.
            if (AdVideoInfo.getOrCreateVideoMeta(adModel) != null) {
                JSONObject video = new JSONObject(AdVideoInfo.getVideoMeta(adModel).toJson());
                // When the ad mode is 2 and the video duration is above 60.0, one entry of the
                // video object is set to 60. For example, a duration of 75.5 triggers the
                // override, while exactly 60.0 does not because the test is strictly greater.
                if(adModel.getAdMode() == 2 && AdVideoInfo.getVideoDuration(adModel) > 60.0){
                    video.put(StringDecoder.decode(new byte[]{}, 13), 60);
                }
                // Video width and height are added only if the size config is enabled, the size
                // array has at least two entries and the size is not marked ignored; index 0 and
                // index 1 go under separate keys.
                if (VideoSizeConfig.isEnabled(adModel)) {
                    int [] videoSize = AdVideoInfo.getVideoSize(adModel);
                    if (videoSize != null && videoSize.length >= 2) {
                        if (!VideoSizeConfig.isSizeIgnored(adModel)) {
                            video.put(StringDecoder.decode(new byte[]{}, 90), videoSize[0]);
                            video.put(StringDecoder.decode(new byte[]{}, 100), videoSize[1]);
                        }
                    }
                }
                jsonObject.put(StringDecoder.decode(new byte[]{}, 167), video);
            }
            // When the interstitial check passes, the refresh seconds and a constant 1 are added
            // under two further keys.
            if(AdConfig.isInterstitialReady(adModel)){
                jsonObject.put(StringCodec.decode(new byte[]{}, 103), AdConfig.getRefreshSeconds(adModel));
                jsonObject.put(StringDecoder.decode(new byte[]{}, 225), 1);
            }
            // The mute flag is written for every ad, whatever the interstitial check above
            // returned.
            jsonObject.put(StringDecoder.decode(new byte[]{}, 103), AdConfig.isMuted(adModel));

            if(AdRenderConfig.getTemplateInfo(adModel) != null) {
                String url = AdRenderConfig.getTemplateInfo(adModel).getUrl();
                jsonObject.put(StringCodec.decode(new byte[]{}, 166), url);
            } 
            jsonObject.put(StringCodec.decode(new byte[]{}, 118), buildVideoJson(adModel));
            // addVideoExtra fills jsonObject in place instead of returning a value.
            addVideoExtra(adModel, jsonObject);
            
            // Live ads get the value 2 and other ads the value 1, each under a key produced by its
            // own decode call.
            if(LiveManager.getInstance().isLiveAd(adModel)){
                jsonObject.put(StringCodec.decode(new byte[]{}, 217), 2);
            } else {
                jsonObject.put(StringDecoder.decode(new byte[]{}, 27), 1);
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, 62), adModel.getTrimmedR());
            // Putting a null value through JSONObject.put removes the mapping, so a missing deep
            // link leaves no key.
            jsonObject.put(StringDecoder.decode(new byte[]{}, 235), adModel.getDeepLink());

        } catch (Exception e) {
            return null;
        }
        return jsonObject;
    }

    /**
     * Returns an empty object for a null model or when checkEnabled is false. An exception partway
     * through is swallowed, so the result can hold only the entries written before the failure.
     */
    private static JSONObject buildVideoJson(AdModel adModel) {
        JSONObject jsonObject = new JSONObject();
        if (adModel == null) {
            return jsonObject;
        }
        if (AdRequestConfig.checkEnabled(adModel)) {
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, 241), AdRequestConfig.getTimeoutSeconds(adModel));
                jsonObject.put(StringCodec.decode(new byte[]{}, 152), AdRequestConfig.getEndpoint(adModel));
                // Max retry and min interval are included only when strictly positive, so 0 or a
                // negative value leaves their keys out; the other entries are written whatever
                // their value.
                if (AdRequestConfig.getMaxRetry(adModel) > 0) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, 19), AdRequestConfig.getMaxRetry(adModel));
                }
                if (AdRequestConfig.getMinInterval(adModel) > 0) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, 2), AdRequestConfig.getMinInterval(adModel));
                }
                jsonObject.put(StringCodec.decode(new byte[]{}, 43), AdRequestConfig.getLabel(adModel));
                jsonObject.put(StringCodec.decode(new byte[]{}, 33), AdRequestConfig.getSource(adModel));
                jsonObject.put(StringCodec.decode(new byte[]{}, 123), AdRequestConfig.getTemplate(adModel));
                jsonObject.put(StringDecoder.decode(new byte[]{}, 248), AdRequestConfig.getReportUrl(adModel));
                jsonObject.put(StringDecoder.decode(new byte[]{}, 234), AdRequestConfig.getDelay(adModel));
                jsonObject.put(StringDecoder.decode(new byte[]{}, 168), AdRequestConfig.getCount(adModel));
                jsonObject.put(StringCodec.decode(new byte[]{}, 97), AdRequestConfig.getPriority(adModel));
                jsonObject.put(StringCodec.decode(new byte[]{}, 230), AdRequestConfig.getWeight(adModel));
            } catch (Exception e) {
            }
        }
        return jsonObject;
    }
    

    /**
     * Builds a width/height object from floats the caller has already computed. The third, flag
     * entry is added only when isExpress is true and is never written as false. Returns null if a
     * put fails, for instance on a NaN or infinite value, which JSONObject rejects.
     */
    public static JSONObject buildSizeJson(float width, float height, boolean isExpress) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, 127), width);
            jsonObject.put(StringCodec.decode(new byte[]{}, 222), height);
            if (isExpress) {
                jsonObject.put(StringCodec.decode(new byte[]{}, 112), true);
            }
        } catch (Exception e) {
            LogUtils2.printException(e);
            return null;
        }
        return jsonObject;
    }

    /**
     * Name, version and description are each added only when non-empty by TextUtils.isEmpty, so
     * null and empty strings both drop the key. A JSONException is logged and whatever was
     * collected so far is still returned.
     */
    private static JSONObject buildExtraJson(AdModel nativeExpressAd) {
        JSONObject jsonObject = new JSONObject();
        try {
            String sdkName = nativeExpressAd.getSdkName();
            if (!TextUtils.isEmpty(sdkName)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, 175), sdkName);
            }
            String sdkVersion = nativeExpressAd.getSdkVersion();
            if (!TextUtils.isEmpty(sdkVersion)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, 5), sdkVersion);
            }
            String adDesc = AdUtils.getAdDesc(nativeExpressAd);
            if (!TextUtils.isEmpty(adDesc)) {
                jsonObject.put(StringCodec.decode(new byte[]{}, 156), adDesc);
            }
            // The render type is added only when isTypeThreeWithId holds.
            if (RenderConfig.isTypeThreeWithId(nativeExpressAd)) {
                jsonObject.put(StringCodec.decode(new byte[]{}, 227), RenderConfig.getRenderType(nativeExpressAd));
            }
        } catch (JSONException e) {
            LogUtils2.printException(e);
        }
        return jsonObject;
    }


    /**
     * Converts the view's current pixel size to dp using the SDK context, not the view's own
     * context. A view that has not been laid out yet reports 0 for both sides, which gives 0 dp.
     * Returns null for a null view or when a put fails.
     */
    public static JSONObject buildViewSizeJson(View view) {
        if (view == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            int width = view.getWidth();
            int height = view.getHeight();
            Context context = SdkContext.getContext();

            // Multiplying by 1.0f only forces float arithmetic; it does not change the value.
            float widthF = ScreenUtils2.pxToDpByContext(context,width) * 1.0f;
            float heightF = ScreenUtils2.pxToDpByContext(context,height) *
                    1.0f;

            jsonObject.put(StringDecoder.decode(new byte[]{}, 1), widthF);
            jsonObject.put(StringCodec.decode(new byte[]{}, 195), heightF);
        } catch (Exception e) {
            LogUtils2.printException(e);
            return null;
        }
        return jsonObject;
    }

    /**
     * Resolves template JSON in two tiers. A non-empty string from the native info's
     * getPackageName is parsed directly; otherwise the express cache is looked up by a fixed first
     * argument plus the info's name and URL. A missing cache entry logs a warning, a parse failure
     * is logged, and both cases, like missing native info, end in null.
     */
    public static JSONObject getCachedTemplateJson(AdModel ad) {
        AdExtraInfo extraInfo = AdRenderConfig.getNativeInfo(ad);
        if(extraInfo != null){


            String ad_id = extraInfo.getPackageName();
            try {
                if(!TextUtils.isEmpty(ad_id)){
                    // new JSONObject throws JSONException on malformed text, which the catch below
                    // turns into a logged null result.
                    return new JSONObject(ad_id);
                } else {
                    String ad_value = ExpressCacheManager.getInstance().getAdValue(StringDecoder.decode(new byte[]{}, 102), extraInfo.getName(), extraInfo.getUrl());
                    if(!TextUtils.isEmpty(ad_value)){
                        return new JSONObject(ad_value);
                    } else {
                        LogUtils2.logWarn(StringCodec.decode(new byte[]{}, 82), StringDecoder.decode(new byte[]{}, 169));
                    }
                }
            } catch (Exception e) {
                LogUtils2.printException(e);
            }
        }

        return null;
    }

    /**
     * Writes into the object returned by adModel.getJson() and returns that same reference.
     * getJson is called outside the try, so a null model throws to the caller. A failure inside
     * the try is only logged, and the object keeps the entries put before it.
     */
    public static JSONObject buildFullAdJson(AdModel adModel, JSONObject nativeFullJson, JSONObject adSlotJson, boolean supportDensity) {
        JSONObject fullJson = adModel.getJson();
        try {
            JSONObject adSession = AdSession.buildSessionInfo(adModel, null);
            fullJson.put(StringCodec.decode(new byte[]{}, 186), adSession);

            JSONObject extraJson = buildExtraJson(adModel);
            fullJson.put(StringCodec.decode(new byte[]{}, 18), extraJson);

            // A new session object is filled by fillSessionInfo and given one more fixed entry
            // before it is attached.
            JSONObject session = new JSONObject();
            AdSession.fillSessionInfo(session);
            session.put(StringDecoder.decode(new byte[]{}, 113), StringCodec.decode(new byte[]{}, 239));
            fullJson.put(StringCodec.decode(new byte[]{}, 103), session);
            // toAdJson may return null, and putting null removes the mapping, so the ad key can be
            // absent.
            fullJson.put(StringDecoder.decode(new byte[]{}, 253), toAdJson(adModel));
            // Slot JSON and native JSON are optional and are skipped when null.
            if (adSlotJson != null) {
                fullJson.put(StringDecoder.decode(new byte[]{}, 13), adSlotJson);
            }
            if (nativeFullJson != null) {
                fullJson.put(StringDecoder.decode(new byte[]{}, 27), nativeFullJson);
            }

            // The size block nests the screen width and height, converted from pixels to dp,
            // beside the native JSON and one fixed string entry.
            JSONObject sizeJson = new JSONObject();
            JSONObject screenSize = new JSONObject();
            Context context = SdkContext.getContext();
            screenSize.put(StringCodec.decode(new byte[]{}, 165), ScreenUtils2.pxToDpByContext(context, ScreenUtils2.getScreenWidth(context)));
            screenSize.put(StringCodec.decode(new byte[]{}, 80), ScreenUtils2.pxToDpByContext(context, ScreenUtils2.getScreenHeight(context)));
            sizeJson.put(StringDecoder.decode(new byte[]{}, 88), screenSize);
            sizeJson.put(StringDecoder.decode(new byte[]{}, 195), nativeFullJson);
            sizeJson.put(StringDecoder.decode(new byte[]{}, 134), StringCodec.decode(new byte[]{}, 202));
            fullJson.put(StringDecoder.decode(new byte[]{}, 177), sizeJson);

            // True only when the caller supports density and preloading is enabled in settings;
            // with supportDensity false, short-circuit evaluation skips the settings call.
            boolean usePf = supportDensity && SdkContext.getSettings().isPreloadEnabled2();
            fullJson.put(StringDecoder.decode(new byte[]{}, 33), usePf);
        } catch (Exception e) {
            LogUtils2.printException(e);
        }

        return fullJson;
    }

    /**
     * Assembles a fixed type entry, a nested size object, the toAdJson object, the template path
     * and version, and the slot extra. Any exception yields null, including a NullPointerException
     * from a null model, which is reached at getSlotExtra at the latest.
     */
    public static JSONObject buildDeviceSizeJson(float deviceWidth, float deviceHeight, boolean ratio, AdModel adModel) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, 216), StringCodec.decode(new byte[]{}, 85));
            JSONObject size = new JSONObject();
            // With a positive ratio setting, each dimension is multiplied by the context's density
            // and then passed with the system density to the rounding divide helper. With a ratio
            // of 0 or below, the raw values are written under keys produced by different decode
            // calls.
            if (SdkContext.getSettings().getRatio() > 0.0F) {
                float deviceDensity = SdkContext.getContext().getResources().getDisplayMetrics().density;
                float designDensity = Resources.getSystem().getDisplayMetrics().density;
                size.put(StringCodec.decode(new byte[]{}, 40), ScreenUtils2.divideRounded(designDensity, ScreenUtils2.multiplyRounded(deviceDensity, deviceWidth)));
                size.put(StringDecoder.decode(new byte[]{}, 30), ScreenUtils2.divideRounded(designDensity, ScreenUtils2.multiplyRounded(deviceDensity, deviceHeight)));
            } else {
                size.put(StringDecoder.decode(new byte[]{}, 247), deviceWidth);
                size.put(StringDecoder.decode(new byte[]{}, 226), deviceHeight);
            }


            // The ratio flag is stored only when true.
            if (ratio) {
                size.put(StringDecoder.decode(new byte[]{}, 88), true);
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, 83), size);
            jsonObject.put(StringCodec.decode(new byte[]{}, 166), toAdJson(adModel));

            String templatePath = null;
            String version = null;
            if(AdRenderConfig.getTemplateInfo(adModel) != null) {
                templatePath = AdRenderConfig.getTemplateInfo(adModel).getTemplatePath();
                version = AdRenderConfig.getTemplateInfo(adModel).getVersion();
            }

            // When the template info has no path, the path falls back to a WebResourceCache entry
            // found by template id. Without template info or a cached entry the path stays null,
            // and putting null leaves the key absent, while the version still comes from the
            // template info.
            if(TextUtils.isEmpty(templatePath)){
                if(AdRenderConfig.getTemplateInfo(adModel) != null) {
                    CacheItem item = WebResourceCache.loadEntry(AdRenderConfig.getTemplateInfo(adModel).getTemplateId());
                    if(item!=null) {
                        templatePath = item.getPath();
                    } else {
                        templatePath = null;
                    }

                }
            }

            jsonObject.put(StringCodec.decode(new byte[]{}, 169), templatePath);
            jsonObject.put(StringCodec.decode(new byte[]{}, 83), version);
            jsonObject.put(StringDecoder.decode(new byte[]{}, 233), adModel.getSlotExtra());
        } catch (Exception e) {
            return null;
        }
        return jsonObject;
    }

    /**
     * 过滤 json 内容，如 filterJson 无内容，则返回原 json
     */
    public static JSONObject filterJson(JSONObject json, JSONObject filterJson) {
        // A null filter returns the input object itself, while a null input with a non-null filter
        // returns a new empty object.
        if (filterJson == null) {
            return json;
        }
        JSONObject targetJson = new JSONObject();
        if (json == null) {
            return targetJson;
        }
        try {

            // The whitelist is one array entry of filterJson; if it is missing or empty, the code
            // falls through and returns the original json.
            JSONArray jsonArray = filterJson.optJSONArray(StringDecoder.decode(new byte[]{}, 221));
            if (jsonArray != null && jsonArray.length() > 0) {
                int i = 0;
                while (i < jsonArray.length()) {
                    //key 值存在 filterJson 中，值存在 json 中
                    String key = jsonArray.optString(i);
                    // Keys missing from json are skipped, and duplicate keys in the list rewrite
                    // the same entry.
                    if (json.has(key)) {
                        Object val   = json.opt(key);
                        targetJson.put(key, val);
                    }

                    i++;
                }

                // After the whitelist, five values are always carried across, each read from one
                // key and written under a key from a separate decode call; a missing source value
                // makes put remove the target key.
                Object val;
                val = json.opt(StringCodec.decode(new byte[]{}, 193));
                targetJson.put(StringCodec.decode(new byte[]{}, 201), val);
                val = json.opt(StringDecoder.decode(new byte[]{}, 255));
                targetJson.put(StringCodec.decode(new byte[]{}, 231), val);
                val = json.opt(StringCodec.decode(new byte[]{}, 140));
                targetJson.put(StringCodec.decode(new byte[]{}, 158), val);
                val = json.opt(StringDecoder.decode(new byte[]{}, 131));
                targetJson.put(StringDecoder.decode(new byte[]{}, 109), val);
                val = json.opt(StringDecoder.decode(new byte[]{}, 155));
                targetJson.put(StringDecoder.decode(new byte[]{}, 97), val);

                return targetJson;
            }
        } catch (Exception e) {

        }
        // filterJson 出现异常也返回原 json
        return json;
    }
    /**
     * Acts only for ad type 7 with the video play config enabled, and then hands resultJson to the
     * model's extra info through putInto.
     */
    private static void addVideoExtra(AdModel nativeExpressAd, JSONObject resultJson) {
        if(AdUtils.getAdType(nativeExpressAd) != 7){
            return;
        }

        if(!VideoPlayConfig.isEnabled(nativeExpressAd)){
            return;
        }

        nativeExpressAd.getExtraInfo().putInto(resultJson);
    }

    /**
     * Scans the creatives in order and returns the value of the first one whose key matches,
     * whereas in buildMetaMap a later duplicate wins. TextUtils.equals treats two nulls as equal,
     * so a null key matches a creative whose key is null. The value is cast to String.
     */
    public static String getMetaValue(AdModel adModel, String key) {
        if(adModel == null){
            return null;
        }
        List<AdCreative> creatives = adModel.getCreatives();
        if(creatives != null && creatives.size() > 0){
            for (AdCreative creative: creatives) {
                if(creative != null && TextUtils.equals(key, creative.getKey())){
                    return (String) creative.getValue();
                }
            }
        }
        return null;
    }

}
