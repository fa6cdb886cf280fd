/*
 * Sends two further action events in the same way as ActionReporter. A public method tags a fresh
 * ReportInfo and catches any Throwable, while the private sendEvent attaches the AdTemplate and
 * reports with its own category and tag pair at a 0.001 sample rate.
 */
package com.kwad.sdk.commercial.actions;

import app.codec.StringDecoder;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.commercial.CommercialUtils;
import com.kwad.sdk.commercial.model.CommercialInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

public final class ExtraActionReporter {
    private static void sendEvent(AdTemplate model, CommercialInfo info) {
        info.setAdTemplate(model);
        CommercialReporter.report(ReportBuilder.create()
                .setCategory(StringDecoder.decode(new byte[]{}, 240))
                //默认抽样率
                .setSampleRate(0.001)
                .setBusinessInfo(CommercialUtils.getBusinessInfo(model))
                .setTag(StringDecoder.decode(new byte[]{}, 86), StringDecoder.decode(new byte[]{}, 181))
                .setInfo(info));
    }

    /**
     * Only the action tag separates reportSlotK from reportSlotL. Both share the category and tag
     * pair set in sendEvent, so changing those affects both.
     */
    public static void reportSlotK(AdTemplate model) {
        try {
            sendEvent(model, ReportInfo.newInstance().setActionTag(StringDecoder.decode(new byte[]{}, 49)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportSlotL(AdTemplate model) {
        try {
            sendEvent(model, ReportInfo.newInstance().setActionTag(StringDecoder.decode(new byte[]{}, 106)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }


}
