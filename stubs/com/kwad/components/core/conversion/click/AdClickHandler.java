// Stand-in for the SDK class com.kwad.components.core.conversion.click.AdClickHandler, which this repository lacks: handles a click on
// an ad. The SDK's conversion (landing page, app download) isn't rebuilt; the click is handed to the params' listener.
package com.kwad.components.core.conversion.click;

import android.content.Context;

import com.kwad.components.core.download.apk.ApkDownloadHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

public class AdClickHandler {
    public AdClickHandler() {
    }

    public static void handleClick(AdConfirmParams params) {
        if (params.listener != null) {
            params.listener.onAdClicked();
        }
    }

    public static class AdConfirmParams {
        public Context context;
        public AdTemplate adTemplate;
        public ApkDownloadHelper apkDownloadHelper;
        public boolean requireConfirm;
        public int clickArea;
        public OnAdClickListener listener;

        public AdConfirmParams() {
        }
        public AdConfirmParams(Object p0) {
            context = p0 instanceof Context ? (Context) p0 : null;
        }
        public AdConfirmParams setAdTemplate(AdTemplate p0) { adTemplate = p0; return this; }
        public AdConfirmParams setApkDownloadHelper(ApkDownloadHelper p0) { apkDownloadHelper = p0; return this; }
        public AdConfirmParams setRequireConfirm(boolean p0) { requireConfirm = p0; return this; }
        public AdConfirmParams setClickArea(int p0) { clickArea = p0; return this; }
        public AdConfirmParams setOnAdClickListener(OnAdClickListener p0) { listener = p0; return this; }
    }

    public static class OnAdClickListener {
        public OnAdClickListener() {
        }
        public void onAdClicked() {
        }
    }
}
