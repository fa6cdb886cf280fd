/*
 * Builds commercial telemetry events for an ad and passes them to ReportSender. Each public method
 * fills a CommercialEvent with a numeric type, a message and a value, then routes it through
 * sendEventWithFlag. That method attaches the ad template, ad info, a fixed event name and tags,
 * and picks the sample rate from the error flag. Types 1, 2, 4 and 5 are plain events, while types
 * 3 and 6 carry an error code and message. Each public method catches any Throwable and hands it
 * to ServiceProvider.reportSdkCaughtException instead of rethrowing.
 */
package com.kwad.sdk.commercial.event;

import app.codec.text.strings.impl.StringDecoder;

import com.alvotec.strings.bytes.ByteStringDecoder;
import com.kwad.sdk.commercial.CommercialUtils;
import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.commercial.ReportSender;
import com.kwad.sdk.commercial.model.CommercialInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

public final class CommercialReporter {
    /**
     * Non-error path: passes false so the event gets the 0.01 sample rate rather than the error
     * rate.
     */
    private static void sendEvent(AdTemplate adTemplate, CommercialInfo commercialInfo) {
        sendEventWithFlag(adTemplate, false, commercialInfo);
    }

    public static void reportEventType1(AdTemplate adTemplate, int value, String message) {
        try {
            // The four reportEventType methods differ only in the type number they set.
            sendEvent(adTemplate, CommercialEvent.create().setType(1).setMessage(message).setValue(value));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportEventType2(AdTemplate adTemplate, int value, String message) {
        try {
            sendEvent(adTemplate, CommercialEvent.create().setType(2).setMessage(message).setValue(value));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportEventType4(AdTemplate adTemplate, int value, String message) {
        try {
            sendEvent(adTemplate, CommercialEvent.create().setType(4).setMessage(message).setValue(value));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportEventType5(AdTemplate adTemplate, int value, String message) {
        try {
            sendEvent(adTemplate, CommercialEvent.create().setType(5).setMessage(message).setValue(value));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    private static void sendEventWithFlag(AdTemplate adTemplate, boolean isError, CommercialInfo commercialInfo) {
        // The template is stored on the payload and also used to build the ad info, so both
        // describe the same ad; a null payload throws here and is caught by the public caller.
        commercialInfo.setAdTemplate(adTemplate);
        ReportSender.send(ReportBuilder.create()
                .setEventName(ByteStringDecoder.decode(new byte[]{}, 219))
                // error events are sampled at a higher rate
                .setSampleRate(isError ? 0.1d : 0.01d).setAdInfo(CommercialUtils.buildAdInfo(adTemplate))
                .setTags(StringDecoder.decode(new byte[]{}, 255), StringDecoder.decode(new byte[]{}, 166)).setPayload(commercialInfo));
    }

    public static void reportError(AdTemplate adTemplate, int value, String message, String errorMsg) {
        try {
            // Type 3 always carries the fixed error code 100009; use reportErrorWithCode when the
            // caller needs to choose the code.
            sendEventWithFlag(adTemplate, true, CommercialEvent.create().setType(3).setMessage(message).setValue(value).setErrorCode(100009).setErrorMsg(errorMsg));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportErrorWithCode(AdTemplate adTemplate, int value, String message, int errorCode, String errorMsg) {
        try {
            // Type 6 is the error variant whose code comes from the caller; it shares the higher
            // error sample rate with type 3.
            sendEventWithFlag(adTemplate, true, CommercialEvent.create().setType(6).setMessage(message).setValue(value).setErrorCode(errorCode).setErrorMsg(errorMsg));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }
}
