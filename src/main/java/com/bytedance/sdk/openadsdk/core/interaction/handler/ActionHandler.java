/*
 * Turns an ad click for a landing-page URL into loading work. buildCallback reports the web event,
 * stamps the shared params map, then either starts the flow load at once or returns a deferred
 * ReportCallback that tries the cache first. isAllowedType makes that choice through the
 * dispatcher inherited from AdLoader. createLoadStrategy decides on click whether to send the
 * params through that dispatcher or open the URL in a WebPageLauncher. The params map is changed
 * in place, so callers see the keys added and removed.
 */
package com.bytedance.sdk.openadsdk.core.interaction.handler;

import app.codec.StringDecoder;
import app.util3.AppUtils;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.device2.ParamMap;
import com.bytedance.sdk.openadsdk.core.download.request.LoadStrategy;
import com.bytedance.sdk.openadsdk.core.download.request.ReportCallback;
import com.bytedance.sdk.openadsdk.core.fc.prompt.guard.DownloadPromptController;
import com.bytedance.sdk.openadsdk.core.feedback.tracking.AdStatsReporter;
import com.bytedance.sdk.openadsdk.core.webpage.launch.WebPageLauncher;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.strings.codec.text.TextDecoder;

import java.util.HashMap;
import java.util.Map;

public class ActionHandler extends AdLoader {
    /**
     * Landing-page URL, used as both URLs of the reported web event and handed to WebPageLauncher,
     * which also derives its ad type from it.
     */
    private String url;

    public ActionHandler(AdModel ad, Context context, String url, DownloadPromptController resultCallback, String slotId) {
        this.adInfo = ad;
        this.context = context;
        this.url = url;
        this.loader = resultCallback;
        this.codeId = slotId;
    }


    @Override
    public ReportCallback buildCallback(final Map<String, Object> params) {
        final int type = getAdType(params);
        AdStatsReporter.reportWebEvent(url, url, AdUtils.getJson(adInfo), type);
        params.put(TextDecoder.decode(new byte[]{}, 116), 2);
        if(adInfo != null && !TextUtils.isEmpty(adInfo.getPriceText())) {
            // The price text is parsed as a double and truncated, so "12.7" stores 12L; text that
            // is not numeric makes Double.valueOf throw NumberFormatException out of
            // buildCallback.
            params.put(StringDecoder.decode(new byte[]{}, 162), Double.valueOf(adInfo.getPriceText()).longValue());
        }
        // A disallowed type loads immediately and returns no callback, so callers must handle
        // null.
        if (!isAllowedType(type)) {
            loadWithFlow(params, true);
            return null;
        }
        ReportCallback ca = new ReportCallback() {

            @Override
            public void execute() {
                if (params == null) {
                    return;
                }
                AdStatsReporter.reportVideoProgress(0, type);
                loader.initHandler(createFetcher(type), adInfo);
                params.remove(StringDecoder.decode(new byte[]{}, 181));
                // The cache is tried first, with null for the first two arguments; the flow load
                // runs only when it returns false.
                if (!loadWithCache(null, null, params)) {
                    loadWithFlow(params, true);
                }
            }

            @Override
            public void onComplete(boolean include) {}

        };
        AdStatsReporter.putAdInfo(params, ca);
        return ca;
    }

    @Override
    public boolean isAllowedType(int adType) {
        // True only when a dispatcher is present and its queried value for adType equals 2; a null
        // dispatcher always gives false.
        return dispatcher != null && AdStatsReporter.queryIntValue(dispatcher, adType) == 2;
    }

    @Override
    public void applyResult(boolean success, int adType) {
        AdStatsReporter.reportRenderResult(success, AdStatsReporter.createInterceptor(adInfo, paused), adType);
    }


    @Override
    public LoadStrategy createLoadStrategy(final Map<String, Object> params, final ParamMap<String, Object> paramMap) {
        final int adType = AdLoader.getAdType(paramMap.toMap());
        return new LoadStrategy() {

            @Override
            public void onItemClick() {
                // The dispatcher path runs while a request is in progress or live is enabled for
                // the ad, and request type 17 carries paramMap at index 0. Otherwise a new
                // launcher with extras enabled opens the URL with an empty params map.
                if (requesting || com.bytedance.sdk.openadsdk.core.video.metrics.LiveMetricsHelper.isLiveEnabled(adInfo)) {
                    AdStatsReporter.reportDuration(1, adType);
                    paramMap.toMap().remove(StringDecoder.decode(new byte[]{}, 225));
                    dispatcher.apply(com.bytedance.sdk.openadsdk.bridge.RequestBuilder.create().type(17).returnType(Void.class).put(0, paramMap).build());
                } else {
                    WebPageLauncher webPageLauncher = new WebPageLauncher(adInfo, context, url, AdUtils.parseAdType(url));
                    webPageLauncher.setExtrasEnabled(true);
                    webPageLauncher.launchPage(new HashMap<String, Object>());
                }
            }

        };
    }

}
