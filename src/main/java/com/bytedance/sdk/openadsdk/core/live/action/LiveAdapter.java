/*
 * LiveAdapter turns live-streaming ad operations into calls on the inherited callback, each packed
 * by RequestBuilder. For the calls built with an argument count of 3, argument 0 is an integer
 * code: 1 reads ad status, 2 reports play time, 3 reads live state, 4 reads the room id, 5
 * notifies an action and 6 sends a message. requestAd checks live status through isLive, passes
 * buildUrl's URL to the callback, may then open a link with DeepLinkOpener, and reports the
 * outcome. buildParams feeds both the URL and the play-progress reports, which run on
 * ThreadPoolHelper rather than the caller's thread.
 */
package com.bytedance.sdk.openadsdk.core.live.action;

import app.util3.AppUtils;
import app.common.codec.text.strings.StringDecoder;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.android.metrics.ActionType;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.call.RequestBuilder;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.live.LiveUrlUtils;
import com.bytedance.sdk.openadsdk.core.live.deeplink.DeepLinkOpener;
import com.bytedance.sdk.openadsdk.core.live.plugin.LivePlugin;
import com.bytedance.sdk.openadsdk.core.settings.AdLinkInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.video.metrics.LiveMetricsHelper;
import com.bytedance.sdk.openadsdk.crash.TypeHolder;
import com.bytedance.sdk.openadsdk.playback.ThreadPoolHelper;
import com.strings.text.codec.TextDecoder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LiveAdapter extends LiveAdAction {

    /**
     * Appends every entry from buildParams as a query parameter onto a URL parsed from a decoded
     * constant, using LiveUrlUtils. It returns an empty string for a null model or when parsing or
     * appending throws. buildParams runs before the try, so an exception from it reaches the
     * caller.
     */
    private String buildUrl(AdModel adModel, Map<String, Object> params) {
        if (adModel == null) {
            return "";
        }
        final Map<String, String> paramsMap = buildParams(adModel, params);
        final StringBuilder builder = new StringBuilder();
        // The base address is fixed; the ad model contributes only through the parameter map.
        builder.append(TextDecoder.decode(new byte[]{}, 7));
        try {
            final Uri uri = LiveUrlUtils.appendParams(Uri.parse(builder.toString()), paramsMap);
            LogUtils2.d(TextDecoder.decode(new byte[]{}, 110),
                    StringDecoder.decode(new byte[]{}, 58) + uri.toString());
            return uri.toString();
        } catch (Throwable e) {
            LogUtils2.e(e);
        }
        // Reached only after a Throwable, because the try block returns on success.
        LogUtils2.i(TextDecoder.decode(new byte[]{}, 148), StringDecoder.decode(new byte[]{}, 193));
        return "";
    }

    @Override
    public boolean isAvailable(AdModel adModel) {
        // Needs both the inherited validity check and a callback; it does not query live status,
        // so it can be true while isLive is false.
        return isValidAd(adModel) && callback != null;
    }

    @Override
    public int startAd(Context c, AdModel adModel, Map<String, Object> params) {
        // Returns -1 for every input; this adapter does nothing on this path.
        return -1;
    }

    @Override
    public int requestAd(Context c, AdModel adModel, Map<String, Object> params) {
        // A null context or model gives -1 before the callback or the report is touched.
        if (c == null || adModel == null) {
            return -1;
        }
        if (!isValidAd(adModel)) {
            LogUtils2.d(StringDecoder.decode(new byte[]{}, 227), StringDecoder.decode(new byte[]{}, 105));
            return -1;
        }
        // A null params map gives an empty cover, but a map without the key gives null. A
        // non-String value there throws ClassCastException.
        final String cover = params != null ? (String) params.get(StringDecoder.decode(new byte[]{}, 32)) : "";
        int adType = adModel.getAdSubType();
        // isLive asks the callback for status code 2. A null callback makes the status 0, so that
        // case also takes the early not-live return below.
        boolean isLive = isLive();
        if (!isLive) {
            // Not live: reports with 1 in the fourth argument and a result of 1 for subtype 7 or 2
            // for any other subtype, then returns 1 without building the URL.
            reportEvent(adModel, cover, adType, 1, adType == 7 ? 1 : 2);
            return 1;
        }
        int ret;
        int errCode = 1;
        if (callback != null) {
            ret = 0;
            // The URL goes in as argument 0 with an argument count of 0. A null reply counts as 0,
            // meaning success, and a non-Integer reply throws ClassCastException out of this
            // method.
            final Object result = callback.apply(RequestBuilder.newBuilder().setArgCount(0).setReturnType(Integer.class)
                    .addArg(0, buildUrl(adModel, params))
                    .build());
            errCode = result != null ? (Integer) result : 0;
            if (errCode == 0) {
                // Link opening is tried only when isLiveType(adModel, 0) holds; otherwise ret
                // stays 0. DeepLinkOpener runs only when tryOpenLink returns 0, and any exception
                // from it turns ret into 3.
                if (isLiveType(adModel, 0)) {
                    ret = tryOpenLink(adModel);
                    if (ret == 0) {
                        try {
                            new DeepLinkOpener().setUrl(cover).open(c, adModel);
                        } catch (Exception e) {
                            LogUtils2.e(e);
                            ret = 3; //尝试跳转的异常,表示失败
                        }
                    }
                }
            } else {
                // The caller gets errCode, while ret goes only into the report. A callback reply
                // of 5 reports 3 and returns 5.
                ret = 3;
            }
            LogUtils2.d(TextDecoder.decode(new byte[]{}, 125),
                    errCode == 0 ? StringDecoder.decode(new byte[]{}, 227)
                            : StringDecoder.decode(new byte[]{}, 105) + errCode);
        } else {
            ret = 1;
        }

        // Every path that reaches the callback ends here, so each request is reported once with
        // its ret value.
        reportEvent(adModel, cover, adType, adType, ret);
        return errCode;
    }

    /**
     * Builds a JSON event from device info, selected buildParams entries, a fixed pair and
     * waitTime as text, then passes tag and the JSON to the callback with an argument count of 4.
     * Any Throwable, including one from buildParams, is swallowed and logged only in debug builds.
     */
    private void reportEvent(String tag, AdModel adModel, long waitTime) {
        try {
            if (callback == null) {
                return;
            }

            final Map<String, String> params = buildParams(adModel, null);
            // Wrapping in a new HashMap keeps the puts below off the map returned by the helper.
            final Map<String, Object> logInfo = new HashMap<>(LiveMetricsHelper.getDeviceInfo(SdkContext.getContext()));
            logInfo.put(StringDecoder.decode(new byte[]{}, 14), params.get(StringDecoder.decode(new byte[]{}, 51)));
            logInfo.put(StringDecoder.decode(new byte[]{}, 0), params.get(TextDecoder.decode(new byte[]{}, 100)));
            logInfo.put(TextDecoder.decode(new byte[]{}, 192), params.get(TextDecoder.decode(new byte[]{}, 33)));
            logInfo.put(StringDecoder.decode(new byte[]{}, 23), params.get(TextDecoder.decode(new byte[]{}, 38)));
            logInfo.put(StringDecoder.decode(new byte[]{}, 144), StringDecoder.decode(new byte[]{}, 253));
            logInfo.put(TextDecoder.decode(new byte[]{}, 194), params.get(StringDecoder.decode(new byte[]{}, 67)));
            logInfo.put(StringDecoder.decode(new byte[]{}, 191), "" + waitTime);
            logInfo.put(TextDecoder.decode(new byte[]{}, 73), StringDecoder.decode(new byte[]{}, 35));
            logInfo.put(StringDecoder.decode(new byte[]{}, 71), params.get(TextDecoder.decode(new byte[]{}, 224)));
            final JSONObject eventJson = new JSONObject();
            // A key missing from params maps to null here. JSONObject.put with a null value
            // removes the mapping, so such keys are absent from the event instead of appearing as
            // null.
            for (Map.Entry<String, Object> entry : logInfo.entrySet()) {
                eventJson.put(entry.getKey(), entry.getValue());
            }

            // The reply is ignored; the request declares a Void return type.
            callback.apply(RequestBuilder.newBuilder()
                    .setArgCount(4)
                    .setReturnType(Void.class)
                    .addArg(0, tag)
                    .addArg(1, eventJson)
                    .build());

        } catch (Throwable e) {
            if (LogUtils2.isDebug()) {
                LogUtils2.e(StringDecoder.decode(new byte[]{}, 35), StringDecoder.decode(new byte[]{}, 28), e);
            }
        }
    }


    @Override
    public void onPlayProgress(String event, AdModel adModel, long progress) {
        // Moves the report, including the callback calls inside buildParams, onto the pool thread.
        // The event becomes the tag and progress becomes waitTime.
        ThreadPoolHelper.execute(new NamedRunnable(StringDecoder.decode(new byte[]{}, 32)) {
            @Override
            public void run() {
                runReport(LiveAdapter.this, event, adModel, progress);
            }
        });
    }


    /**
     * Forwards its arguments unchanged to the private reportEvent of the given adapter.
     */
    public static void runReport(LiveAdapter adapter, String tag, AdModel adModel, long waitTime) {
        adapter.reportEvent(tag, adModel, waitTime);
    }

    @Override
    public int notifyAction(AdModel adModel, ActionType action, String params) {
        // Each failed precondition returns -1 before a Bundle is built.
        if (adModel == null) {
            return -1;
        }
        if (TextUtils.isEmpty(adModel.getCreativeId())) {
            return -1;
        }
        if (callback == null) {
            return -1;
        }
        try {
            final Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(new byte[]{}, 4), adModel.getCreativeId());
            // Code 5 carries a Bundle holding only the creative id. An Integer reply is returned
            // as is, a null reply gives 4, and any other reply or a Throwable falls through to -1.
            final Object ok = callback.apply(RequestBuilder.newBuilder()
                    .setArgCount(3)
                    .setReturnType(Object.class)
                    .addArg(0, 5)
                    .addArg(1, bundle)
                    .build());
            if (ok != null) {
                if (ok instanceof Integer) {
                    return (int) ok;
                }
            } else {
                return 4;
            }
        } catch (Throwable ignored) {
        }
        return -1;
    }

    @Override
    public int sendMessage(String message) {
        // There is no callback check. A null callback throws inside the try and is absorbed, so
        // the result is 0, the same as for a non-Integer reply.
        try {
            final Bundle bundle = new Bundle();
            bundle.putString(TextDecoder.decode(new byte[]{}, 56), message);
            final Object ok = callback.apply(RequestBuilder.newBuilder()
                    .setArgCount(3)
                    .setReturnType(Object.class)
                    .addArg(0, 6)
                    .addArg(1, bundle)
                    .build());
            if (ok instanceof Integer) {
                return (int) ok;
            }
        } catch (Throwable ignored) {
        }
        return 0;
    }

    @Override
    public int onPlayTime(AdModel adModel) {
        // Without a callback this returns 0. An ad id that parses to 0 returns 1 before any
        // request is made.
        if (callback == null) {
            return 0;
        }
        final long adId = parseAdId(adModel);
        if (adId == 0) {
            return 1;
        }

        try {
            final Bundle bundle = new Bundle();
            bundle.putLong(StringDecoder.decode(new byte[]{}, 202), adId);
            // Code 2 sends the parsed ad id as a long in the Bundle. Only an Integer reply changes
            // the 0 fallback.
            final Object ok = callback.apply(RequestBuilder.newBuilder()
                    .setArgCount(3)
                    .setReturnType(Object.class)
                    .addArg(0, 2)
                    .addArg(1, bundle)
                    .build());
            if (ok instanceof Integer) {
                return (int) ok;
            }
        } catch (Throwable err) {
            LogUtils2.e(StringDecoder.decode(new byte[]{}, 121), err);
        }
        return 0;
    }

    @Override
    public int onEvent(LivePlugin livePlugin, boolean isFullScreen) {
        // Not used
        return 0;
    }

    @Override
    public void onStateChanged(String state, boolean isForeground) {
        // Not used
    }

    @Override
    public boolean isLive() {
        // Status code 2 is the only live value, so the 0 fallback from getAdStatus reads as not
        // live.
        return getAdStatus() == 2;
    }

    @Override
    public int getAdStatus() {
        // Stays 0 when there is no callback, when the reply is not an Integer, or when the call
        // throws.
        int ret = 0;
        if (callback != null) {
            try {
                final Object ok = callback.apply(RequestBuilder.newBuilder()
                        .setArgCount(3)
                        .setReturnType(Object.class)
                        .addArg(0, 1)
                        .build());
                if (ok instanceof Integer) {
                    ret = (int) ok;
                }
            } catch (Throwable err) {
                LogUtils2.e(TextDecoder.decode(new byte[]{}, 78), err);
            }
        }
        return ret;
    }

    @Override
    public int getLiveState() {
        // A Boolean true reply maps to 2. False, a non-Boolean reply, no callback or a thrown
        // error all map to 1, so this never returns 0.
        boolean ret = false;
        if (callback != null) {
            try {
                final Object ok = callback.apply(RequestBuilder.newBuilder()
                        .setArgCount(3)
                        .setReturnType(Object.class)
                        .addArg(0, 3)
                        .build());
                if (ok instanceof Boolean) {
                    ret = (boolean) ok;
                }
            } catch (Throwable err) {
                LogUtils2.e(TextDecoder.decode(new byte[]{}, 12), err);
            }
        }
        return ret ? 2 : 1;
    }

    @Override
    public void release() {
        // Not used
    }

    @Override
    public void setListener(TypeHolder holder) {
        // Not used
    }

    @Override
    public JSONObject getExtras() {
        // Returns the inherited object itself, so a caller's edits change what later callers see.
        return extraJson;
    }


    @Override
    public String getRoomId() {
        // Code 4 asks for the room id. Only a String reply is returned; every other outcome gives
        // null.
        if (callback != null) {
            try {
                final Object ack = callback.apply(RequestBuilder.newBuilder()
                        .setArgCount(3)
                        .setReturnType(Object.class)
                        .addArg(0, 4)
                        .build());
                if (ack instanceof String) {
                    return (String) ack;
                }
            } catch (Throwable err) {
                LogUtils2.e(StringDecoder.decode(new byte[]{}, 25), err);
            }

        }

        return null;
    }

    /**
     * 需要直接打开
     */
    @Override
    public boolean shouldOpenDirect() {
        return true;
    }

    /**
     * Always holds the request id. With a callback it also holds two strings looked up by ad type,
     * the second also passing the live-enabled flag. Two fixed pairs, the merged extra and fields
     * from the link URL are added after that. A null model yields an empty map.
     */
    public Map<String, String> buildParams(AdModel adModel, Map<String, Object> params) {
        final Map<String, String> p = new HashMap<>();
        if (adModel == null) {
            return p;
        }
        p.put(TextDecoder.decode(new byte[]{}, 121), adModel.getRequestId());
        if (callback != null) {
            final int adType = AdUtils.getAdType(adModel);
            // These casts and calls sit outside any try, so a throwing callback or a non-String
            // reply leaves buildParams. requestAd does not catch it; reportEvent does.
            final String value = (String) callback.apply(RequestBuilder.newBuilder().setArgCount(1).setReturnType(String.class)
                    .addArg(0, adType)
                    .build());
            final String liveEnable = (String) callback.apply(RequestBuilder.newBuilder().setArgCount(2).setReturnType(String.class)
                    .addArg(0, adType)
                    .addArg(1, LiveMetricsHelper.isLiveEnabled(adModel))
                    .build());
            p.put(StringDecoder.decode(new byte[]{}, 38), value);
            p.put(TextDecoder.decode(new byte[]{}, 132), liveEnable);
        }
        p.put(TextDecoder.decode(new byte[]{}, 116), StringDecoder.decode(new byte[]{}, 210));
        p.put(StringDecoder.decode(new byte[]{}, 114), StringDecoder.decode(new byte[]{}, 174));
        // mergeExtra combines the model, its tag and the caller's params. An empty result is
        // skipped rather than stored.
        final String extra = mergeExtra(adModel, adModel.getAdTag(), params);
        if (!TextUtils.isEmpty(extra)) {
            p.put(StringDecoder.decode(new byte[]{}, 14), extra);
        }
        final AdLinkInfo linkInfo = adModel.getAdLinkInfo();
        if (linkInfo != null) {
            if (!TextUtils.isEmpty(linkInfo.getUrl())) {
                try {
                    final Uri uri = Uri.parse(linkInfo.getUrl());

                    // If this query parameter is absent or not valid JSON, the constructor throws.
                    // The catch then leaves p without any link-derived entries, keeping only what
                    // was added above.
                    final JSONObject replay = new JSONObject(uri.getQueryParameter(StringDecoder.decode(new byte[]{}, 178)));
                    final String replay_ext = replay.optString(TextDecoder.decode(new byte[]{}, 109));
                    final JSONObject logExObject = new JSONObject();
                    if (!TextUtils.isEmpty(replay_ext)) {
                        final JSONObject repObj = new JSONObject(replay_ext);
                        // The same key expression is written again below with the app id, and put
                        // replaces an existing mapping, so the app id is the value that remains.
                        repObj.put(TextDecoder.decode(new byte[]{}, 145), replay.optString(TextDecoder.decode(new byte[]{}, 122)));
                        repObj.put(StringDecoder.decode(new byte[]{}, 10),
                                LiveUrlUtils.getQueryParam(uri, StringDecoder.decode(new byte[]{}, 147)));
                        repObj.put(TextDecoder.decode(new byte[]{}, 225),
                                LiveUrlUtils.getQueryParam(uri, StringDecoder.decode(new byte[]{}, 50)));
                        repObj.put(TextDecoder.decode(new byte[]{}, 254),
                                LiveUrlUtils.getQueryParam(uri, TextDecoder.decode(new byte[]{}, 13)));
                        repObj.put(TextDecoder.decode(new byte[]{}, 145), AdSdkManager.getInstance().getAppId());
                        repObj.put(StringDecoder.decode(new byte[]{}, 216), StringDecoder.decode(new byte[]{}, 215));
                        String fromValue = repObj.toString();
                        p.put(StringDecoder.decode(new byte[]{}, 188), fromValue);
                        logExObject.put(StringDecoder.decode(new byte[]{}, 57), fromValue);
                    }
                    // optString returns an empty string for a missing key, so replayLid is never
                    // null and both puts always happen.
                    final String replayLid = replay.optString(TextDecoder.decode(new byte[]{}, 7));
                    logExObject.put(TextDecoder.decode(new byte[]{}, 164), replayLid);
                    p.put(StringDecoder.decode(new byte[]{}, 215), replayLid);
                    p.put(TextDecoder.decode(new byte[]{}, 228), logExObject.toString());
                    final String lid = LiveUrlUtils.getQueryParam(uri, StringDecoder.decode(new byte[]{}, 73));
                    // The first query parameter wins. The second is read only when the first is
                    // null or empty.
                    final String rtLid = TextUtils.isEmpty(lid)
                            ? LiveUrlUtils.getQueryParam(uri, TextDecoder.decode(new byte[]{}, 80)) : lid;
                    p.put(TextDecoder.decode(new byte[]{}, 106), rtLid);
                    final String rpcTraceId = LiveUrlUtils.getQueryParam(uri, TextDecoder.decode(new byte[]{}, 118));
                    // The trace id is added only when non-empty, but the last entry below is put
                    // whatever its value.
                    if (!TextUtils.isEmpty(rpcTraceId)) {
                        p.put(TextDecoder.decode(new byte[]{}, 12), rpcTraceId);
                    }

                    p.put(TextDecoder.decode(new byte[]{}, 72),
                            LiveUrlUtils.getQueryParam(uri, TextDecoder.decode(new byte[]{}, 162)));
                } catch (Exception e) {
                    LogUtils2.e(e);
                }
            }
        }
        return p;
    }
}
