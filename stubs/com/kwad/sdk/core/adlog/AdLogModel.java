// Stand-in for the SDK class com.kwad.sdk.core.adlog.AdLogModel, which this repository lacks: the ad event log; it sends nothing
// (no stand-in reaches the network). Only the members its callers use.
package com.kwad.sdk.core.adlog;

import com.kwad.sdk.core.response.model.AdTemplate;

public class AdLogModel {
    public static void reportEvent(AdTemplate adTemplate, Object event) { }
    public static void reportEvent(AdTemplate adTemplate, Object event, Object extra) { }
    public static void reportEventWithExt(AdTemplate adTemplate, int event, Object extData) { }
    public static void reportAdEvent(AdTemplate adTemplate, int event, Object extra) { }
    public static void reportAction(AdTemplate adTemplate, int action, Object extra) { }
    public static void reportAction(AdTemplate adTemplate, int action) { }
    public static void reportShow(AdTemplate adTemplate, int showType, Object extData) { }
    public static void reportClick(AdTemplate adTemplate, int clickType) { }
    public static void reportVideoSkip(AdTemplate adTemplate, Object extData) { }
    public static void reportWithBuilder(AdTemplate adTemplate, Object extData, Object builder) { }
    public static void reportEndCardShow(AdTemplate adTemplate, Object extData) { }
    public static void reportEndCardClose(AdTemplate adTemplate, Object extData) { }
    public static void reportInterceptHandled(AdTemplate adTemplate, boolean fromClose) { }
    public static void reportInterceptNotHandled(AdTemplate adTemplate, boolean fromClose) { }
    public static void reportBackPressed(AdTemplate adTemplate) { }
    public static void reportDialogClose(AdTemplate adTemplate) { }
    public static void reportSuccess(AdTemplate adTemplate, String url, int type, Object extra) { }
    public static void reportFailure(AdTemplate adTemplate, String url, int type, Object extra) { }

    // The server's answer to a log upload.
    public static class AdLogResult implements com.kwad.sdk.core.JsonModel {
        public int code;
        public String msg;
    }
}
