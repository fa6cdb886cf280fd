package com.bytedance.sdk.openadsdk.core.interaction.handler;

import app.codec.StringDecoder;
import app.util3.AppUtils;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.device2.ParamMap;
import com.bytedance.sdk.openadsdk.core.download.callback.ItemClickListener;
import com.bytedance.sdk.openadsdk.core.download.callback.ReportCallback;
import com.bytedance.sdk.openadsdk.core.fc.prompt.guard.DownloadPromptController;
import com.bytedance.sdk.openadsdk.core.feedback.tracking.AdStatsReporter;
import com.bytedance.sdk.openadsdk.core.webpage.launch.WebPageLauncher;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.strings.codec.text.TextDecoder;

import java.util.HashMap;
import java.util.Map;

public class ActionHandler extends AdLoader {

    public ActionHandler(AdModel ad, Context context, String url, DownloadPromptController resultCallback, String slotId) {
        this.ad = ad;
        this.context = context;
        this.url = url;
        this.resultCallback = resultCallback;
        this.slotId = slotId;
    }


    @Override
    public ReportCallback buildCallback(final Map<String, Object> params) {
        final int type = getAdType(params);
        AdStatsReporter.reportWebEvent(url, url, AdUtils.getJson(ad), type);
        params.put(TextDecoder.decode(new byte[]{}, 116), 2);
        if(ad != null && !TextUtils.isEmpty(ad.getPrice())) {
            params.put(StringDecoder.decode(new byte[]{}, 162), Double.valueOf(ad.getPrice()).longValue());
        }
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
                resultCallback.onResult(createFetcher(type));
                params.remove(StringDecoder.decode(new byte[]{}, 181));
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
        return eventHandler != null && AdStatsReporter.queryIntValue(eventHandler, adType) == 2;
    }

    @Override
    public void applyResult(boolean success, int adType) {
        AdStatsReporter.reportRenderResult(success, AdStatsReporter.createInterceptor(ad, paused), adType);
    }


    @Override
    public ItemClickListener createLoadStrategy(final Map<String, Object> params, final ParamMap<String, Object> paramMap) {
        final int adType = AdLoader.getAdType(paramMap);
        return new ItemClickListener() {

            @Override
            public void onItemClick() {
                if (requesting || ad.isLiveAd()) {
                    AdStatsReporter.reportDuration(1, adType);
                    paramMap.remove(StringDecoder.decode(new byte[]{}, 225));
                    eventHandler.apply(AppUtils.obtain(17, Void.class).put(0, paramMap).build());
                } else {
                    WebPageLauncher webPageLauncher = new WebPageLauncher(ad, context, url, AdUtils.parseAdType(url));
                    webPageLauncher.setExtrasEnabled(true);
                    webPageLauncher.launchPage(new HashMap<String, Object>());
                }
            }

        };
    }

}
