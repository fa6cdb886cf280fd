/*
 * Opens an ad's click URL through an Android Intent and, after three seconds, reports whether it
 * worked. intercept runs handleDeepLink, which acts only when AdConfig2.getMaxAge(ad) is 3 and the
 * URL is non-empty. A failed start is reported at once, and a successful one is judged later by
 * the countdown. setAd and setTag should be called before intercept, because the ad feeds the
 * config check and both go into every reported event.
 */
package com.bytedance.sdk.openadsdk.core.interaction.handler;

import app.codec.StringDecoder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.ActivityUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.interaction.LinkInterceptor;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdConfig2;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AppDownloadInfo;
import com.strings.codec.text.TextDecoder;

import java.util.Map;

public class DeepLinkOpener implements LinkInterceptor {

    private String tag;

    private AppDownloadInfo clickInfo;

    private Context context;

    private AdModel ad;

    public DeepLinkOpener(AppDownloadInfo clickInfo, Context context) {
        this.clickInfo = clickInfo;
        this.context = context;
    }

    @Override
    public boolean intercept(Map<String, Object> stringObjectMap) {
        return handleDeepLink();
    }

    public void setAd(AdModel ad) {
        this.ad = ad;
    }

    public boolean openUrl(String url) {
        // Any Throwable from parsing or starting the activity is swallowed and gives false, so the
        // result is true only when startActivity returned.
        if (context == null) return false;
        boolean result = false;
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 81));
            intent.setData(uri);
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which a non-Activity context needs in
            // order to start an activity.
            intent.addFlags(268435456);
            intent.putExtra(TextDecoder.decode(new byte[]{}, 145), url);
            ActivityUtils.startActivity(context, intent, TextUtils.equals(TextDecoder.decode(new byte[]{}, 66), StringDecoder.decode(new byte[]{}, 53)));
            result = true;
        } catch (final Throwable ignore) {
        }
        return result;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }


    private boolean handleDeepLink() {
        if (clickInfo == null) return false;
        boolean result = false;
        String url = clickInfo.getUrl();
        if(AdConfig2.getMaxAge(ad) == 3 && !TextUtils.isEmpty(url)  )
        {
            result = openUrl(url);
            if (result){
                startCountdown();
            }else {
                reportResult(result);
            }
        }
        return result;
    }

    private void reportResult(boolean success) {
        if(success){
            AdEventReporter.sendBlankEvent(ad,tag, StringDecoder.decode(new byte[]{}, 47));
        }else{
            AdEventReporter.sendBlankEvent(ad,tag, StringDecoder.decode(new byte[]{}, 5));
        }
    }

    private void startCountdown() {
        // With the interval equal to the total of 3000 ms, onTick does no work and onFinish fires
        // once after three seconds. An app still in the foreground then counts as failure; an app
        // in the background, or no state monitor at all, counts as success.
        new CountDownTimer(3000, 3000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (AdSdkManager.getAppStateMonitor() != null && !AdSdkManager.getAppStateMonitor().isInBackground()) {
                    reportResult(false);
                }else {
                    reportResult(true);
                }

            }
        }.start();
    }

}
