/*
 * Reports commercial action events for an ad. Each public method builds a ReportInfo carrying one
 * fixed action tag. The private sendEvent then attaches the AdTemplate, wraps the info in a
 * ReportBuilder with a fixed category, tag pair, 0.001 sample rate and the template's business
 * info, and hands it to CommercialReporter.report. No state is kept between calls; the AdTemplate
 * is passed in each time. Every public method catches any Throwable and forwards it to
 * ServiceProvider.reportSdkCaughtException, so a failed report never reaches the caller.
 */
package com.kwad.sdk.commercial.actions;

import app.codec.StringDecoder;

import com.app.text.codec.TextDecoder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.commercial.CommercialUtils;
import com.kwad.sdk.commercial.model.CommercialInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

public final class ActionReporter {
    /**
     * Shared by every public method here, and it has no try block of its own, so it relies on its
     * callers to catch failures. setAdTemplate runs before the builder, so the info already holds
     * the template when CommercialReporter receives it. The same model also feeds
     * CommercialUtils.getBusinessInfo.
     */
    private static void sendEvent(AdTemplate model, CommercialInfo info) {
        info.setAdTemplate(model);
        // Category, tag pair and sample rate are the same for every action in this class, so
        // actions are told apart only by the action tag set on ReportInfo. The 0.001 rate is a
        // hundredth of the 0.1 that AdEventReporter uses for ordinary ad events.
        CommercialReporter.report(ReportBuilder.create()
                .setCategory(StringDecoder.decode(new byte[]{}, 128))
                //默认抽样率
                .setSampleRate(0.001)
                .setBusinessInfo(CommercialUtils.getBusinessInfo(model))
                .setTag(StringDecoder.decode(new byte[]{}, 51), TextDecoder.decode(new byte[]{}, 85))
                .setInfo(info));
    }

    /**
     * Each reportSlot method has this same shape: build a fresh ReportInfo, set its one action
     * tag, send. Because the info is built inside the try, a failure in ReportInfo, the decoder or
     * the reporter is caught here as well.
     */
    public static void reportSlotA(AdTemplate model) {
        try {
            sendEvent(model, ReportInfo.newInstance().setActionTag(StringDecoder.decode(new byte[]{}, 190)));
        } catch (Throwable e) {
            // Catching Throwable rather than Exception also takes in Errors. The failure goes to
            // the SDK's own exception reporting and is not rethrown.
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportSlotB(AdTemplate model) {
        try {
            sendEvent(model, ReportInfo.newInstance().setActionTag(StringDecoder.decode(new byte[]{}, 224)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportSlotC(AdTemplate model) {
        try {
            sendEvent(model, ReportInfo.newInstance().setActionTag(StringDecoder.decode(new byte[]{}, 127)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportSlotD(AdTemplate model) {
        try {
            sendEvent(model, ReportInfo.newInstance().setActionTag(StringDecoder.decode(new byte[]{}, 148)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportSlotE(AdTemplate model) {
        try {
            sendEvent(model, ReportInfo.newInstance().setActionTag(TextDecoder.decode(new byte[]{}, 113)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportSlotF(AdTemplate model) {
        try {
            sendEvent(model, ReportInfo.newInstance().setActionTag(StringDecoder.decode(new byte[]{}, 32)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportSlotG(AdTemplate model) {
        try {
            sendEvent(model, ReportInfo.newInstance().setActionTag(TextDecoder.decode(new byte[]{}, 226)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportSlotH(AdTemplate model) {
        try {
            sendEvent(model, ReportInfo.newInstance().setActionTag(StringDecoder.decode(new byte[]{}, 213)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportSlotI(AdTemplate model) {
        try {
            sendEvent(model, ReportInfo.newInstance().setActionTag(TextDecoder.decode(new byte[]{}, 81)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportSlotJ(AdTemplate model) {
        try {
            sendEvent(model, ReportInfo.newInstance().setActionTag(TextDecoder.decode(new byte[]{}, 223)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportSlotO(AdTemplate model) {
        try {
            sendEvent(model, ReportInfo.newInstance().setActionTag(TextDecoder.decode(new byte[]{}, 196)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportSlotP(AdTemplate model) {
        try {
            sendEvent(model, ReportInfo.newInstance().setActionTag(TextDecoder.decode(new byte[]{}, 141)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportSlotQ(AdTemplate model) {
        try {
            sendEvent(model, ReportInfo.newInstance().setActionTag(TextDecoder.decode(new byte[]{}, 48)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportSlotR(AdTemplate model) {
        try {
            sendEvent(model, ReportInfo.newInstance().setActionTag(StringDecoder.decode(new byte[]{}, 20)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportSlotS(AdTemplate model) {
        try {
            sendEvent(model, ReportInfo.newInstance().setActionTag(TextDecoder.decode(new byte[]{}, 88)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportSlotT(AdTemplate model) {
        try {
            sendEvent(model, ReportInfo.newInstance().setActionTag(StringDecoder.decode(new byte[]{}, 184)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportSlotU(AdTemplate model) {
        try {
            sendEvent(model, ReportInfo.newInstance().setActionTag(StringDecoder.decode(new byte[]{}, 192)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportSlotV(AdTemplate model) {
        try {
            sendEvent(model, ReportInfo.newInstance().setActionTag(StringDecoder.decode(new byte[]{}, 189)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportSlotW(AdTemplate model) {
        try {
            sendEvent(model, ReportInfo.newInstance().setActionTag(TextDecoder.decode(new byte[]{}, 98)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportSlotX(AdTemplate model) {
        try {
            sendEvent(model, ReportInfo.newInstance().setActionTag(StringDecoder.decode(new byte[]{}, 247)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportSlotY(AdTemplate model) {
        try {
            sendEvent(model, ReportInfo.newInstance().setActionTag(TextDecoder.decode(new byte[]{}, 152)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Like the other slot methods, this one differs from its neighbours only in which decoder and
     * argument produce its action tag. Adding a new action means copying this shape with a new
     * tag.
     */
    public static void reportSlotZ(AdTemplate model) {
        try {
            sendEvent(model, ReportInfo.newInstance().setActionTag(StringDecoder.decode(new byte[]{}, 91)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Uses the same action path as the slot methods, and also sets the caller's isFlagged value on
     * the info after the tag. True and false are sent alike.
     */
    public static void reportFlagged(AdTemplate model, boolean isFlagged) {
        try {
            sendEvent(model, ReportInfo.newInstance().setActionTag(StringDecoder.decode(new byte[]{}, 9)).setFlagged(isFlagged));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }
}
