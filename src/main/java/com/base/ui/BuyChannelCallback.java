/*
 * Turns the buy-channel response into a report. The body is parsed as JSON; when its status field
 * is 200 and the channel field decodes to a non-empty string, that string goes to the adapter's
 * setBuyChannel together with the task's adId. Every other outcome (empty body, another code,
 * empty field, parse failure) reports an empty string instead. Each path then calls the static
 * attribution result listener, if one is set, and writes a true flag to MmkvStore.
 */
package com.base.ui;

import app.assets.Logger2;
import app.assets.MmkvStore;
import app.assets.Base64Strings;
import app.http.client.HttpHelper;
import app.http.client.HttpResponse;
import app.util3.AppUtils;

import android.text.TextUtils;

import com.common.text.codec.StringDecoder;

import org.json.JSONObject;

public class BuyChannelCallback implements HttpHelper.ResponseCallback {

    public final AttributionPostTask attributionPostTask;
    public final String requestUrl;

    public BuyChannelCallback(AttributionPostTask task, String requestUrl) {
        this.attributionPostTask = task;
        this.requestUrl = requestUrl;
    }

    @Override
    public void onResponse(HttpResponse response) {
        // getMessage is used as the response body; TextUtils.isEmpty also treats null as empty,
        // which sends control to the final else branch.
        String responseData = response.getMessage();
        Logger2.logDebugMessage(app.codec.StringDecoder.decode(new byte[]{}, 169), 
            AppUtils.buildMessage(new byte[]{}, 2, new StringBuilder().append(app.codec.StringDecoder.decode(new byte[]{}, 197)).append(requestUrl), responseData)
        );
        
        if (!TextUtils.isEmpty(responseData)) {
            try {
                JSONObject json = new JSONObject(responseData);
                // optInt yields 0 when the field is missing or not numeric, so such bodies take
                // the non-200 branch.
                int code = json.optInt(app.codec.StringDecoder.decode(new byte[]{}, 202));
                if (code == 200) {
                    // optString returns an empty string for a missing field, which leads to the
                    // empty-channel branch below.
                    String encryBuyChannel = json.optString(app.codec.StringDecoder.decode(new byte[]{}, 0));
                    Logger2.logDebugMessage(app.codec.StringDecoder.decode(new byte[]{}, 127), app.codec.StringDecoder.decode(new byte[]{}, 84)+encryBuyChannel);
                    
                    if (!TextUtils.isEmpty(encryBuyChannel)) {
                        String realBuyChannel = Base64Strings.decode(encryBuyChannel);
                        Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 101), app.codec.StringDecoder.decode(new byte[]{}, 229)+realBuyChannel);

                        if (!TextUtils.isEmpty(realBuyChannel)) {
                            // adId here holds the accountId read in parseJson, because of the
                            // crosswise assignment in AttributionPostTask's constructor. The
                            // report therefore pairs that account with the decoded channel.
                            attributionPostTask.adapter.setBuyChannel(attributionPostTask.adId, realBuyChannel);
                        } else {
                            Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 209), app.codec.StringDecoder.decode(new byte[]{}, 71));
                            attributionPostTask.adapter.setBuyChannel(attributionPostTask.adId, "");
                        }
                    } else {
                        Logger2.logDebugChecked(app.codec.StringDecoder.decode(new byte[]{}, 145), app.codec.StringDecoder.decode(new byte[]{}, 100));
                        attributionPostTask.adapter.setBuyChannel(attributionPostTask.adId, "");
                    }
                } else {
                    Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 24), 
                        app.codec.StringDecoder.decode(new byte[]{}, 31) + code
                    );
                    attributionPostTask.adapter.setBuyChannel(attributionPostTask.adId, "");
                }
                // This is reached after all three JSON outcomes, so a waiting listener is released
                // even when no channel was found.
                if (SolarEngineAdapter.mSolarAttributionResultListener != null) {
                    SolarEngineAdapter.mSolarAttributionResultListener.onFinish();
                    Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 231), app.codec.StringDecoder.decode(new byte[]{}, 176));
                }
                MmkvStore.putBoolean3(app.codec.StringDecoder.decode(new byte[]{}, 50), true);
            } catch (Throwable tr) {
                tr.printStackTrace();
                Logger2.logDebug(StringDecoder.decode(new byte[]{}, 215), 
                    app.codec.StringDecoder.decode(new byte[]{}, 93)+tr.getMessage()
                );
                attributionPostTask.adapter.setBuyChannel(attributionPostTask.adId, "");
                if (SolarEngineAdapter.mSolarAttributionResultListener != null) {
                    SolarEngineAdapter.mSolarAttributionResultListener.onFinish();
                }
                MmkvStore.putBoolean3(app.codec.StringDecoder.decode(new byte[]{}, 50), true);
            }
        } else {
            // Empty body: the same fallback as a failed parse, without touching JSON.
            Logger2.logDebugChecked(app.codec.StringDecoder.decode(new byte[]{}, 102), StringDecoder.decode(new byte[]{}, 57));
            attributionPostTask.adapter.setBuyChannel(attributionPostTask.adId, "");
            if (SolarEngineAdapter.mSolarAttributionResultListener != null) {
                SolarEngineAdapter.mSolarAttributionResultListener.onFinish();
            }
            MmkvStore.putBoolean3(app.codec.StringDecoder.decode(new byte[]{}, 50), true);
        }

    }
}
