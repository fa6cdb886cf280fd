/*
 * Base behaviour for live-stream ad actions: opening an ad's link, working out its numeric id,
 * checking validity, and merging extra JSON into a base payload. tryOpenLink gates on a live
 * switch, a link check and a permission check before firing an intent, and reports the result as
 * an int code. parseAdId and isValidAd both depend on the model's id, with parseAdId falling back
 * to a parameter taken from the link URL. Subclasses supply shouldOpenDirect, which flows into
 * reportEvent, and can override the empty lifecycle hooks.
 */
package com.bytedance.sdk.openadsdk.core.live.action;

import app.codec.StringDecoder;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.settings.AdLinkInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.ExtraConfigMap;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.device2.UrlParamUtils;
import com.bytedance.sdk.openadsdk.core.live.LiveManager;
import com.bytedance.sdk.openadsdk.core.live.guard.SchemeChecker;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report2.EventReporter;
import com.strings.codec.TextDecoder;

import java.util.Iterator;
import java.util.Map;
import java.util.function.Function;

import org.json.JSONObject;

public abstract class LiveAdAction implements LiveAdCallback {
    public JSONObject extraJson;
    /**
     * Set from outside this class and returned as is by getRequestId, which gives null until it is
     * assigned.
     */
    public volatile String sessionId;
    public volatile Function<SparseArray<Object>, Object> callback = null;

    public abstract boolean shouldOpenDirect();

    /**
     * Result codes: 2 when the live switch is not 1, 3 when the link check fails, 4 when no
     * handler opens the intent, and 0 otherwise. That includes a null model, a failed permission
     * check, and a missing link or URL, where no intent is sent.
     */
    public int tryOpenLink(AdModel adModel) {
        if (1 != LiveManager.getInstance().getLiveSwitch()) {
            return 2;
        }
        if (!SchemeChecker.hasValidLink(adModel)) {
            return 3;
        }
        if (adModel != null && AdUtils.checkStoragePermission(SdkContext.getContext())) {
            AdLinkInfo linkInfo = adModel.getLinkInfo();
            if (linkInfo != null) {
                String url = linkInfo.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    Uri parse = Uri.parse(url);
                    Intent intent = new Intent(TextDecoder.decode(new byte[]{}, 13));
                    intent.setData(parse);
                    // 4 when no handler opens the link
                    if (AdUtils.openIntent(SdkContext.getContext(), intent, true)) {
                        return 0;
                    }
                    return 4;
                }
            }
        }
        return 0;
    }

    /**
     * Returns 0 for a null model. An empty id falls back to the URL parameter, and an id that
     * cannot be parsed, including a null one, also gives 0.
     */
    public long parseAdId(AdModel adModel) {
        if (adModel == null) {
            return 0L;
        }
        long j = 0;
        String adId = adModel.getAdId();
        if (TextUtils.isEmpty(adId)) {
            adId = extractUrlParam(adModel.getLinkInfo());
        }
        try {
            j = Long.parseLong(adId);
        } catch (Exception e) {
            // not a number: keep 0
        }
        return j;
    }

    @Override
    public long getProgress() {
        return -1L;
    }

    @Override
    public void setCallback(Function<SparseArray<Object>, Object> function) {
        // A null argument is ignored, so an earlier callback stays in place.
        if (function == null) {
            return;
        }
        this.callback = function;
    }

    public boolean isValidAd(AdModel adModel) {
        if (adModel == null) {
            return false;
        }
        return isIdValid(adModel.getAdId(), adModel.getType());
    }

    @Override
    public boolean isIdValid(String str, int i) {
        // Valid means a positive long together with a type from 2 to 8. For example, "123" with
        // type 7 is valid, while "0", "-5" or "abc" are rejected whatever the type.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        try {
            if (Long.parseLong(str) <= 0) {
                return false;
            }
            return i == 2 || i == 3 || i == 4 || i == 5 || i == 6 || i == 7 || i == 8;
        } catch (Exception e) {
            return false;
        }
    }

    public String extractUrlParam(AdLinkInfo linkInfo) {
        if (linkInfo != null) {
            String url = linkInfo.getUrl();
            // Reads the parameter only from URLs that start with one of the two prefixes. Any
            // other URL, a failed parse or an absent parameter gives null.
            if (!TextUtils.isEmpty(url) && (url.startsWith(StringDecoder.decode(new byte[]{}, 109)) || url.startsWith(StringDecoder.decode(new byte[]{}, 231)))) {
                Map<String, String> params = UrlParamUtils.parseParams(url);
                if (params != null) {
                    return params.get(TextDecoder.decode(new byte[]{}, 148));
                }
            }
        }
        return null;
    }

    /**
     * Looks up an extra JSON string through the map's value and copies its keys over the base. For
     * a base of {"a":1,"b":2} and extra {"b":3}, the result is {"a":1,"b":3}. A missing map, key
     * or extra returns the base unchanged.
     */
    public String mergeExtra(AdModel adModel, String str, Map map) {
        if (map == null) {
            return str;
        }
        try {
            String str2 = (String) map.get(TextDecoder.decode(new byte[]{}, 11));
            if (TextUtils.isEmpty(str2)) {
                return str;
            }
            String subtitle = ExtraConfigMap.getSubtitle(adModel, str2);
            if (TextUtils.isEmpty(subtitle)) {
                return str;
            }
            JSONObject jSONObject = new JSONObject(str);
            JSONObject jSONObject2 = new JSONObject(subtitle);
            Iterator<String> keys = jSONObject2.keys();
            // copy every extra key over the base JSON
            while (true) {
                if (!keys.hasNext()) {
                    break;
                }
                String next = keys.next();
                // The key comes from the extra object itself, so opt finds a value and putOpt
                // writes it, replacing any base value with that key.
                jSONObject.putOpt(next, jSONObject2.opt(next));
            }
            return jSONObject.toString();
        } catch (Exception e) {
            // Invalid JSON in either string, or a non-string map value, ends up here. The error is
            // logged and reported, and the base string is returned.
            LogUtils2.logError(StringDecoder.decode(new byte[]{}, 192), e);
            EventReporter.getInstance().reportError(TextDecoder.decode(new byte[]{}, 115), e);
            return str;
        }
    }

    public void reportEvent(AdModel adModel, String str, int i, int i2, int i3) {
        AdEventReporter.reportVideoEvent(adModel, str, i, i2, i3, shouldOpenDirect());
    }

    public boolean isLiveType(AdModel adModel, int i) {
        // True for model type 7 or when the caller passes 103. The model is dereferenced first, so
        // it must not be null.
        return adModel.getType() == 7 || i == 103;
    }

    public String getRequestId() {
        return sessionId;
    }

    public int getStatusCode(AdModel adModel) {
        // The model is ignored, and the result depends only on getAdStatus.
        return getAdStatus();
    }

    /**
     * This hook and the three below it do nothing by default, so subclasses override only the
     * events they need.
     */
    public void onStatusChanged(String str) {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onAdShow(AdModel adModel) {
    }

    @Override
    public void onPlayProgress(String str, AdModel adModel, long j) {
    }
}
