/*
 * Builds scene-level commercial reports from a SceneImpl and passes them to CommercialReporter.
 * The four scene methods each fill a ReportInfo with an action string plus ad counts, position id
 * or extra text, then hand it to submit. submit runs the report on the common executor, so the
 * caller does not wait for it. reportError instead reports at once on the calling thread with a
 * ratio of 1.0 and an error code converted by CommercialUtils.toErrorCode. Every public method
 * catches Throwable and forwards it to ServiceProvider.reportSdkCaughtException, so a reporting
 * failure does not reach the caller.
 */
package com.kwad.sdk.commercial.actions;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.commercial.CommercialUtils;
import com.kwad.sdk.commercial.model.CommercialInfo;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;
import com.text.codec.runtime.StringDecoder;
import secure.text.codec.strings.table.TableStringDecoder;

/**
 * 专注于上报数据
 */
public final class SceneReporter {

    /**
     * Reports the scene's ad number and position id. impl is used before submit is reached, so a
     * null impl throws here and is caught below rather than reaching the pool.
     */
    public static void reportAdNum(final SceneImpl impl) {
        try {
            submit(impl,
                    ReportInfo.create()
                            .setAction(StringDecoder.decode(new byte[]{}, 253))
                            .setAdNum(impl.getAdNum())
                            .setPosId(impl.getPosId()));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Same shape as reportExtra but also carries subAction, under its own action string.
     */
    public static void reportExtras(final SceneImpl impl, final String extra, final String subAction) {
        try {
            submit(impl,
                    ReportInfo.create()
                            .setAction(StringDecoder.decode(new byte[]{}, 161))
                            .setAdNum(impl.getAdNum())
                            .setExtra(extra)
                            .setSubAction(subAction)
                            .setPosId(impl.getPosId()));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportExtra(final SceneImpl impl, final String extra) {
        try {
            submit(impl,
                    ReportInfo.create()
                            .setAction(StringDecoder.decode(new byte[]{}, 231))
                            .setAdNum(impl.getAdNum())
                            .setExtra(extra)
                            .setPosId(impl.getPosId()));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * The count argument is stored as the ad number in place of impl.getAdNum(), and no position
     * id is set. impl is still needed because submit reads its ad style.
     */
    public static void reportCount(final SceneImpl impl, int count) {
        try {
            submit(impl,
                    ReportInfo.create()
                            .setAction(StringDecoder.decode(new byte[]{}, 90))
                            .setAdNum(count));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    // Sends the report on the shared thread pool.
    private static void submit(final SceneImpl impl, final CommercialInfo info) {
        // impl is captured by the task, and getAdStyle is read only when the task runs, so the
        // style reported is the one impl has at that moment, not at the time of the call.
        GlobalThreadPools.getCommonExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                // The callers' try blocks have already returned by the time this runs on the pool
                // thread, so this catch is the only one that sees failures in building or sending
                // the report.
                try {
                    // Uses a ratio of 0.001, a thousandth of the 1.0 that reportError passes.
                    CommercialReporter.report(
                            ReportBuilder.newBuilder()
                                    .setCategory(TableStringDecoder.decode(new byte[]{}, 156))
                                    .setRatio(0.001d)
                                    .setBusinessType(CommercialUtils.getBusinessTypeByStyle(impl.getAdStyle()))
                                    .setTags(TableStringDecoder.decode(new byte[]{}, 150), TableStringDecoder.decode(new byte[]{}, 170))
                                    .setMessage(info));
                } catch (Throwable e) {
                    ServiceProvider.reportSdkCaughtException(e);
                }
            }
        });
    }

    /**
     * Takes a raw ad style instead of a SceneImpl and reports on the calling thread. subAction is
     * stored as the extra field and extra as the error message.
     */
    public static void reportError(int adStyle, int errorCode, String extra, String subAction) {
        try {
            // Ratio 1.0 here, against 0.001 for the scene reports sent through submit.
            CommercialReporter.report(
                    ReportBuilder.newBuilder()
                            .setCategory(StringDecoder.decode(new byte[]{}, 125))
                            .setRatio(1.0d)
                            .setBusinessType(CommercialUtils.getBusinessTypeByStyle(adStyle))
                            .setTags(StringDecoder.decode(new byte[]{}, 117), StringDecoder.decode(new byte[]{}, 132))
                            .setMessage(
                                    ReportInfo.create()
                                            .setAction(TableStringDecoder.decode(new byte[]{}, 243))
                                            .setExtra(subAction)
                                            .setErrorCode(CommercialUtils.toErrorCode(errorCode))
                                            .setErrorMsg(extra)
                            )
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }
}
