/*
 * Builds and runs a background task that reports an ad event for a download model. The constructor
 * reads a tracking configuration from a JSON string nested in the model's extra data. On SDK
 * version codes of 4400 or higher, it also writes the model's own ad info into that
 * configuration's ad model when the two describe different ads. run() first offers the event to an
 * SDK-wide callback, which can suppress it by returning true. Otherwise it sends the event through
 * AdEventReporter when the skip flag is set or the tag matches a known value. Static helpers test
 * that membership, parse a nested JSON field and look for a marker substring.
 */
package com.bytedance.sdk.openadsdk.core.functioncall;

import app.codec.text.strings.decode.StringDecoder;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkVersion;
import com.bytedance.sdk.openadsdk.core.device2.ParamMap;
import com.bytedance.sdk.openadsdk.core.functioncall.tracking.model.TrackingInfo;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdConfig2;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.resources.strings.codec.StringCodec;

import java.util.function.Function;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告上报工具类
 */
public class AdReportUtils {
    
    /**
     * 广告上报任务
     */
    public static class AdReportTask extends NamedRunnable {
        
        /**
         * Model being reported; the constructor may replace it with a rebuilt model that carries
         * the merged ad JSON.
         */
        private DownloadModel adInfo;
        /**
         * Stays null when the extra data, its nested string or its inner object cannot produce a
         * configuration; run() then skips the reporting branch.
         */
        private TrackingInfo config;
        /**
         * Same object as config.adModel, so changes made through it also show in config.
         */
        private AdModel stats;
        /**
         * Captured once at construction, so a callback set on AdSdkManager later does not affect
         * this task.
         */
        private Function<SparseArray<Object>, Object> callback;
        /**
         * When true, shouldSkipSource returns true for any tag, so the report branch no longer
         * depends on the known-value list.
         */
        private boolean skipCheck = false;
        
        private AdReportTask(DownloadModel adInfo, boolean skipCheck) {
            super(StringCodec.decodeString(new byte[]{}, 224));
            this.adInfo = adInfo;
            this.skipCheck = skipCheck;
            this.callback = AdSdkManager.getInstance().getCallback();
            
            if (this.adInfo != null && this.adInfo.getExtra() != null) {
                JSONObject extraJson = this.adInfo.getExtra();
                if (extraJson == null) {
                    return;
                }
                // The extra holds a JSON string under one key; that string is parsed, and its
                // inner object becomes the tracking configuration.
                String h5ExtraStr = extraJson.optString(StringDecoder.decode(new byte[]{}, 220));
                if (TextUtils.isEmpty(h5ExtraStr)) {
                    return;
                }
                try {
                    JSONObject h5ExtraJson = new JSONObject(h5ExtraStr).optJSONObject(StringDecoder.decode(new byte[]{}, 151));
                    config = TrackingInfo.parse(h5ExtraJson);
                    if (config == null) {
                        return;
                    }
                    // Tag and label are copied from the incoming model onto the first parsed
                    // configuration.
                    config.setSourceTag(adInfo.getTag());
                    config.setLabel(this.adInfo.getLabel());
                    stats = config.adModel;

                    // 如果有广告内容，覆盖原有的广告内容相关 tag
                    if (SdkVersion.VERSION_CODE < 4400) {
                        return;
                    }
                    JSONObject adInfoJson = adInfo.getAdInfo();
                    if (adInfoJson == null || stats == null) {
                        return;
                    }
                    // 如果和原有的一样, 不需要覆盖
                    if (isSameAd(adInfoJson, stats.toJson())) {
                        return;
                    }

                    // Because stats is config.adModel, config already holds the new ad JSON and id
                    // even if the re-parse below fails.
                    stats.setAdJsonString(adInfoJson.toString());
                    stats.setAdId(String.valueOf(adInfoJson.optLong(StringDecoder.decode(new byte[]{}, 220))));
                    JSONObject statsJson = stats.toJson();

                    // 将完整的 stats 覆盖到 h5Extra 内
                    h5ExtraJson.put(StringDecoder.decode(new byte[]{}, 49), statsJson);
                    TrackingInfo newConfig = TrackingInfo.parse(h5ExtraJson);
                    if (newConfig == null) {
                        return;
                    }
                    // The re-parsed configuration gets the label set again; the source tag is not
                    // set on it here.
                    config = newConfig;
                    config.setLabel(adInfo.getLabel());

                    String tag = adInfo.getTag();
                    String label = adInfo.getLabel();
                    // Rebuilds the model with the same tag, label and extra, but with the merged
                    // model JSON as its ad info.
                    this.adInfo = DownloadModel.newBuilder().tag(tag).label(label)
                            .adInfo(statsJson).extra(extraJson);
                    stats = config.adModel;
                } catch (Exception ignored) {
                }
            }
        }
        
        private Context getContext() {
            return SdkContext.getContext();
        }
        
        public static AdReportTask create(DownloadModel adInfo, boolean skipCheck) {
            return new AdReportTask(adInfo, skipCheck);
        }
        
        @Override
        public void run() {
            // Every Throwable is swallowed, so a failed report never propagates out of the
            // runnable.
            try {
                if (adInfo == null) {
                    return;
                }
                String tag = adInfo.getTag();
                
                LogUtils2.logMessage(StringCodec.decodeString(new byte[]{}, 142), StringDecoder.decode(new byte[]{}, 170)
                        + adInfo.getLabel()
                        + StringDecoder.decode(new byte[]{}, 172)
                        + tag);
                
                // A non-empty configuration tag replaces the model's tag in the callback payload.
                if (config != null && !TextUtils.isEmpty(config.tag)) {
                    tag = config.tag;
                }
                if (callback != null) {
                    // 优先交给外部回调处理，回调返回 true 时不再上报
                    ParamMap params = new ParamMap<>()
                            .put(StringDecoder.decode(new byte[]{}, 194), tag)
                            .put(StringDecoder.decode(new byte[]{}, 143), adInfo.getLabel())
                            .put(StringCodec.decodeString(new byte[]{}, 62), stats.toJson().toString());
                    Object result = callback.apply(RequestBuilder.newBuilder()
                            .setCode(2)
                            .setResultType(Boolean.class)
                            .setParam(0, params)
                            .build());
                    // Only a Boolean true stops the task; null or false falls through to normal
                    // reporting.
                    if (result != null && (boolean) result) {
                        return;
                    }
                }

                // The tag and label checked here are the model's own, not the configuration's.
                if (config != null && stats != null &&
                        !TextUtils.isEmpty(adInfo.getTag()) &&
                        !TextUtils.isEmpty(adInfo.getLabel())) {
                    JSONObject extraJSONObj = parseNestedJson(adInfo.getExtra());
                    // The configuration tag is used as the event identifier passed to the
                    // reporter.
                    String adId = config.tag;
                    // The event is sent only when this check is true, either because of the skip
                    // flag or because the model's tag is a known value.
                    if (shouldSkipSource(adInfo.getTag())) {
                        String label = adInfo.getLabel();
                        // One specific label value is never reported on this path.
                        if (StringCodec.decodeString(new byte[]{}, 241).equals(label)) {
                            return;
                        }
                        // One key is dropped from the parsed extra, and a key built from the ad
                        // model is added; putOpt stores nothing when the built value is null.
                        extraJSONObj.remove(StringCodec.decodeString(new byte[]{}, 193));
                        extraJSONObj.putOpt(StringCodec.decodeString(new byte[]{}, 122),
                                AdConfig2.buildKey(stats));
                        AdEventReporter.sendObjectEvent(stats, adId, adInfo.getLabel(), extraJSONObj);
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        
        /**
         * Both creative ids must be equal and non-zero, and both group ids must be equal and
         * non-zero. For example, ids 5/5 and 7/7 with log extras "a"/"a" give true, while creative
         * ids 0/0 give false. When either log extra is empty, the ext strings are compared
         * instead.
         */
        private boolean isSameAd(JSONObject adInfo1, JSONObject adInfo2) {
            if (adInfo1 == null || adInfo2 == null) {
                return false;
            }
            // Each side is read with its own decoded key.
            long creativeId1 = adInfo1.optLong(StringDecoder.decode(new byte[]{}, 64));
            long creativeId2 = adInfo2.optLong(StringCodec.decodeString(new byte[]{}, 15));
            String ext1 = adInfo1.optString(StringDecoder.decode(new byte[]{}, 70));
            String ext2 = adInfo2.optString(StringCodec.decodeString(new byte[]{}, 5));
            long group1 = adInfo1.optLong(StringCodec.decodeString(new byte[]{}, 52));
            long group2 = adInfo2.optLong(StringCodec.decodeString(new byte[]{}, 138));
            String logExtra1 = adInfo1.optString(StringDecoder.decode(new byte[]{}, 47));
            String logExtra2 = adInfo2.optString(StringDecoder.decode(new byte[]{}, 131));

            if (creativeId1 == 0L || creativeId1 != creativeId2) {
                return false;
            }
            if (group1 == 0L || group1 != group2) {
                return false;
            }

            if (TextUtils.isEmpty(logExtra1) || TextUtils.isEmpty(logExtra2)) {
                return TextUtils.equals(ext1, ext2);
            }

            return TextUtils.equals(logExtra1, logExtra2);
        }

        /**
         * Returns true when skipCheck is set or the tag matches a known value.
         */
        private boolean shouldSkipSource(String source) {
            return skipCheck || isKnownValue(source);
        }
    }
    
    /**
     * 判断给定的值是否属于一组已知的取值
     * @param val 需要判定的字符串
     * @return true或者false
     */
    public static boolean isKnownValue(String val) {
        return matchesKnownValue(val);
    }
    
    private static boolean matchesKnownValue(String val) {
        // Null or empty input gives false; otherwise the value must exactly equal,
        // case-sensitively, one of the decoded constants.
        return !TextUtils.isEmpty(val) &&
                (StringDecoder.decode(new byte[]{}, 94).equals(val)
                        || StringDecoder.decode(new byte[]{}, 146).equals(val)
                        || StringCodec.decodeString(new byte[]{}, 83).equals(val)
                        || StringCodec.decodeString(new byte[]{}, 14).equals(val)
                        || StringDecoder.decode(new byte[]{}, 59).equals(val)
                        || StringCodec.decodeString(new byte[]{}, 114).equals(val)
                        || StringDecoder.decode(new byte[]{}, 237).equals(val)
                        || StringDecoder.decode(new byte[]{}, 67).equals(val)
                        || StringDecoder.decode(new byte[]{}, 214).equals(val)
                        || StringDecoder.decode(new byte[]{}, 254).equals(val)
                        || StringDecoder.decode(new byte[]{}, 35).equals(val)
                        || StringDecoder.decode(new byte[]{}, 245).equals(val)
                        || StringCodec.decodeString(new byte[]{}, 52).equals(val)
                        || StringCodec.decodeString(new byte[]{}, 31).equals(val)
                        || StringCodec.decodeString(new byte[]{}, 94).equals(val)
                        || StringCodec.decodeString(new byte[]{}, 39).equals(val)
                        || StringCodec.decodeString(new byte[]{}, 233).equals(val)
                        || StringDecoder.decode(new byte[]{}, 210).equals(val)
                        || StringCodec.decodeString(new byte[]{}, 247).equals(val)
                        || StringCodec.decodeString(new byte[]{}, 53).equals(val));
    }
    
    /**
     * 解析JSON字符串为JSONObject
     */
    public static JSONObject parseNestedJson(JSONObject json) {
        // Returns null when the input is null, when the field is missing or empty, or when its
        // text is not valid JSON. In that last case the parse error is logged. For instance, a
        // field holding "{\"k\":1}" yields an object with k = 1.
        String jsonStr;
        JSONObject result = null;
        if (json != null) {
            jsonStr = json.optString(StringDecoder.decode(new byte[]{}, 221));
            if (!TextUtils.isEmpty(jsonStr)) {
                try {
                    result = new JSONObject(jsonStr);
                } catch (JSONException e) {
                    LogUtils2.logThrowable(e);
                }
            }
        }
        return result;
    }

    /**
     * 检查字符串中是否包含特定字符串
     */
    public static boolean hasMarker(String jsonStr) {
        // Null or empty input is false; otherwise the result is a plain substring test for the
        // decoded marker.
        if (TextUtils.isEmpty(jsonStr)) {
            return false;
        }
        return jsonStr.contains(StringDecoder.decode(new byte[]{}, 248));
    }
}
