/*
 * Relays an ad's display events to a JsonEventSender and reports rectangle and touch data through
 * ExpressEventHelper. The sender and the rect info are set after construction, and every instance
 * method that talks to the sender does nothing while it is null. fetchResultJson caches the
 * sender's event JSON, which sendResult later includes in its report alongside the rect info's
 * values.
 */
package com.bytedance.sdk.openadsdk.core.reporting;

import codec.strings.runtime.decode.impl.StringDecoder;

import android.content.Context;

import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.settings.AdDisplayConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.ugeno.component.interact.ExpressEventHelper;
import com.bytedance.sdk.openadsdk.view.event.JsonEventSender;
import com.alvotec.strings.alt.AltStringDecoder;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRectReporter {
    private AdModel adInfo;
    private JsonEventSender callback;
    private AdRectInfo rectInfo;
    private final Context context = SdkContext.getContext();
    private JSONObject resultJson;

    public AdRectReporter(AdModel adInfo) {
        this.adInfo = adInfo;
    }

    public Context getContext() {
        return context;
    }

    public void notifyClose() {
        if (!AdDisplayConfig.isSupportedVersion()) return;
        LogUtils2.debug(AltStringDecoder.decode(new byte[]{}, 18) , StringDecoder.decode(new byte[]{}, 147));
        if (null != callback) {
            callback.sendClose();
        }
    }

    public JSONObject fetchResultJson() {
        // Returns an empty object when the version is unsupported, no sender is set, or fetchEvent
        // throws; only a successful fetch replaces the cached field.
        JSONObject resultJson = new JSONObject();
        if (!AdDisplayConfig.isSupportedVersion()) return resultJson;
        try {
            if (null != callback) {
                this.resultJson = resultJson = callback.fetchEvent();
            }
        } catch (Exception e) {
            LogUtils2.error(StringDecoder.decode(new byte[]{}, 14) , e.getMessage());
        }
        return resultJson;
    }

    public void setCallback(JsonEventSender callback) {
        this.callback = callback;
    }

    public void setRectInfo(AdRectInfo rectInfo) {
        this.rectInfo = rectInfo;
    }

    public AdModel getAdInfo() {
        return adInfo;
    }

    public void reportAdState(AdModel adInfo) {
        // Unlike the other sender calls this is not gated on isSupportedVersion; the mode is sent
        // as a string, and a failed put still sends the map without it.
        if (null != callback) {
            JSONObject map = new JSONObject();
            try {
                map.put(StringDecoder.decode(new byte[]{}, 116), String.valueOf(AdDisplayConfig.getMode(adInfo)));
            } catch (JSONException e) {
                LogUtils2.logException(e);
            }
            callback.sendEvent(map);
        }
    }

    public void sendResult(boolean updateLater, JSONObject updateData) {
        if (!AdDisplayConfig.isSupportedVersion()) return;
        LogUtils2.debug(AltStringDecoder.decode(new byte[]{}, 81) , AltStringDecoder.decode(new byte[]{}, 244) + updateLater);
        if (null != callback) {
            // With updateLater the caller's data goes straight to the sender and nothing is
            // reported.
            if (updateLater) {
                callback.sendResult(updateData);
            } else {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put(StringDecoder.decode(new byte[]{}, 171), 0);
                // Holds the last JSON stored by fetchResultJson, or null if none has been stored
                // yet.
                hashMap.put(StringDecoder.decode(new byte[]{}, 103), resultJson);
                // rectInfo must have been set through setRectInfo before this branch runs, since
                // it is read without a null check.
                hashMap.put(AltStringDecoder.decode(new byte[]{}, 118), this.rectInfo.getMaxRectJson());
                hashMap.put(AltStringDecoder.decode(new byte[]{}, 100), this.rectInfo.getExceedAreaRate());
                hashMap.put(AltStringDecoder.decode(new byte[]{}, 148), this.rectInfo.getActualRectJson());
                String description = AdDisplayConfig.getDescription(adInfo);

                ExpressEventHelper.reportEventWithMap(adInfo, false, description, 2, hashMap);
                // The report is made before the sender is told to update.
                callback.sendUpdate(updateData);
            }
        }
    }

    /**
     * Builds a JSON body of a fixed 0 value plus the x and y coordinates and reports it for the
     * given ad type; if a put fails, the partly filled body is still reported.
     */
    public static void reportTouchPosition(AdModel adModel, float x, float y, int adType) {
        JSONObject hashMap = new JSONObject();
        try {
            hashMap.put(StringDecoder.decode(new byte[]{}, 197), 0);
            hashMap.put(AltStringDecoder.decode(new byte[]{}, 173), x);
            hashMap.put(StringDecoder.decode(new byte[]{}, 248), y);
        } catch (Exception e) {
            LogUtils2.debug(AltStringDecoder.decode(new byte[]{}, 186), StringDecoder.decode(new byte[]{}, 29) + e.getMessage());
        }

        ExpressEventHelper.reportEventWithJson(adModel, false, AdDisplayConfig.getDescription(adModel), adType, hashMap);
    }
}
