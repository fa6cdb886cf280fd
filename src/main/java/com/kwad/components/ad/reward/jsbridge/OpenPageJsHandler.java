/*
 * Opens the ad's landing page when the web side asks, either as an in-app landing page or as a
 * separate web-view activity. handle parses the payload into OpenData and passes it to openPage.
 * The context, ad template and page context are captured at construction and cleared by onDestroy,
 * so a call after onDestroy reaches openPage with null fields.
 */
package com.kwad.components.ad.reward.jsbridge;

import app.codec.strings.runtime.text.StringDecoder;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.reward.RewardPageContext;
import com.kwad.components.ad.reward.presenter.RewardPresenterHelper;
import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.json.JsonModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;

import org.json.JSONObject;

public final class OpenPageJsHandler implements BridgeHandler {
    private Context mContext;
    private AdTemplate mAdTemplate;
    private RewardPageContext presenter;

    public OpenPageJsHandler(Context context, RewardPageContext rewardPageContext) {
        this.mContext = context;
        // The template reference is read from the page context now, so a later reassignment of
        // that field on the page context is not seen here.
        mAdTemplate = rewardPageContext.mAdTemplate;
        this.presenter = rewardPageContext;
    }

    @Override
    public final void handle(String str, @NonNull ResponseCallback responseCallback) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            OpenData openData = new OpenData();
            openData.parseJson(jsonObject);
            openPage(openData);
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 249);
    }

    @Override
    public final void onDestroy() {
        this.presenter = null;
        this.mContext = null;
        this.mAdTemplate = null;
    }

    private void openPage(OpenData openData) {
        // True routes to the reward page's own landing page; otherwise the separate activity is
        // started with the stored context and template.
        if (openData.openInApp) {
            RewardPresenterHelper.openAdLandingPage(presenter);
        } else {
            AdWebViewActivityProxy.launch(this.mContext, mAdTemplate);
        }
    }

    @KsJson
    public static class OpenData extends JsonModel {
        public boolean openInApp;
    }
}
