// Stand-in for the SDK class com.kwad.sdk.commercial.CommercialUtils, which this repository lacks: the ad fields that commercial log entries carry.
package com.kwad.sdk.commercial;

import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

public class CommercialUtils {
    public static JSONObject buildAdInfo(AdTemplate adTemplate) {
        JSONObject info = new JSONObject();
        if (adTemplate != null) {
            try {
                info.put("llsid", adTemplate.llsid);
            } catch (Exception ignored) {
            }
        }
        return info;
    }

    public static JSONObject getBusinessInfo(AdTemplate adTemplate) {
        return buildAdInfo(adTemplate);
    }

    public static int getBusinessTypeByStyle(int adStyle) {
        return adStyle;
    }

    public static int getBusinessTypeByTemplate(AdTemplate adTemplate) {
        return adTemplate != null && adTemplate.mAdScene != null ? adTemplate.mAdScene.getAdStyle() : 0;
    }

    public static int toErrorCode(int errorCode) {
        return errorCode;
    }
}
