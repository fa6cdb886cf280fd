/*
 * Runs an alignment step on a plugin archive and can report the outcome as an event.
 * loadWithReport opens the file at path with ZipReader and passes the resulting config to
 * AnimationConfig.align. It returns false if any Throwable escapes that step and true otherwise.
 * When reportType is nonzero, it picks a result code from reportType and from whether the step
 * failed, logs a message, and hands code, plugin name, version, elapsed time and error to
 * reportResult. reportResult packs them into three JSON objects dispatched as ALIGN_RESULT_EVENT.
 */
package com.bytedance.pangle.util.align;

import app.codec.format.builder.MessageFormatter;
import app.codec.strings.decoder.core.StringDecoder;

import com.bytedance.pangle.event.EventDispatcher;
import com.bytedance.pangle.log.LogValueFormatter;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.align.model.PluginConfig;
import com.bytedance.pangle.util.align.zip.ZipReader;
import com.bytedance.sdk.openadsdk.api.ErrorLogger;
import com.text.codec.alt.AltStringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class PluginLoadReporter {

    /**
     * category carries the code, plugin name and version; metric carries the formatted duration;
     * extra carries the message followed by the formatted error. A JSONException is logged and the
     * event is still dispatched with whatever fields were set.
     */
    private static void reportResult(int resultCode, String pluginName, int pluginVersion, long duration, Throwable error, String message) {
        JSONObject category = new JSONObject();
        JSONObject extra = new JSONObject();
        JSONObject metric = new JSONObject();

        try {
            category.putOpt(StringDecoder.decode(new byte[]{}, 130), LogValueFormatter.format(Integer.valueOf(resultCode)));
            category.putOpt(AltStringDecoder.decode(new byte[]{}, 147), LogValueFormatter.format(pluginName));
            category.putOpt(AltStringDecoder.decode(new byte[]{}, 171), LogValueFormatter.format(Integer.valueOf(pluginVersion)));
            metric.putOpt(AltStringDecoder.decode(new byte[]{}, 54), LogValueFormatter.formatDuration(duration));
            extra.putOpt(AltStringDecoder.decode(new byte[]{}, 103), message + LogValueFormatter.format(error));
        } catch (JSONException e) {
            ErrorLogger.log(e);
        }

        EventDispatcher.getInstance().dispatchEvent(EventDispatcher.ALIGN_RESULT_EVENT, category, metric, extra);
    }

    /**
     * reportType 0 sends no report. Types 1 and 2 select different code pairs (codeMinusOne or
     * code1, and codeMinusTwo or code2). Any other value reports code 0. Elapsed time is measured
     * from entry.
     */
    public static boolean loadWithReport(String path, boolean alignFlag, boolean extraAlignFlag, String pluginName, int pluginVersion, int reportType) {
        long startTime = System.currentTimeMillis();
        EventDispatcher.EventCode resultCodes = null;

        boolean result = true;
        int resultCode = 0;

        try {
            PluginConfig config = new ZipReader().open(path);
            (new AnimationConfig(config)).align(alignFlag, extraAlignFlag);
        } catch (Throwable error) {
            // If logging the failure itself throws, the failure is still reported before that
            // logging error is rethrown, so the caller gets the exception instead of false.
            try {
                ZeusLogger.errReport(AltStringDecoder.decode(new byte[]{}, 237),
                        new StringBuilder(AltStringDecoder.decode(new byte[]{}, 40)).append(path)
                        .append(StringDecoder.decode(new byte[]{}, 29)).append(alignFlag)
                        .append(AltStringDecoder.decode(new byte[]{}, 6)).append(extraAlignFlag)
                        .toString(), error);
            } catch (Throwable reportError) {
                if (reportType != 0) {
                    if (reportType != 1) {
                        if (reportType == 2) {
                            resultCode = resultCodes.codeMinusTwo;
                        }
                    } else {
                        resultCode = resultCodes.codeMinusOne;
                    }

                    StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 49)).append(extraAlignFlag);
                    String message = MessageFormatter.build(new byte[]{}, 111, builder, alignFlag);
                    ZeusLogger.d(AltStringDecoder.decode(new byte[]{}, 54),
                            StringDecoder.decode(new byte[]{}, 29).concat(String.valueOf(message)));
                    reportResult(resultCode, pluginName, pluginVersion, System.currentTimeMillis() - startTime, error, message);
                }

                throw reportError;
            }

            if (reportType != 0) {
                // Example: a failed step with reportType 2 reports codeMinusTwo, and reportType 3
                // reports 0.
                int failureCode = reportType == 1 ? resultCodes.codeMinusOne : reportType == 2 ? resultCodes.codeMinusTwo : 0;
                StringBuilder builder = new StringBuilder(AltStringDecoder.decode(new byte[]{}, 241)).append(extraAlignFlag);
                String message = MessageFormatter.build(new byte[]{}, 43, builder, alignFlag);
                ZeusLogger.d(StringDecoder.decode(new byte[]{}, 150),
                        AltStringDecoder.decode(new byte[]{}, 154).concat(String.valueOf(message)));
                reportResult(failureCode, pluginName, pluginVersion, System.currentTimeMillis() - startTime, error, message);
            }

            return false;
        }

        // Success path: the error passed on is null, so extra holds the message followed by
        // whatever LogValueFormatter.format gives for null.
        if (reportType != 0) {
            if (reportType == 1) {
                resultCode = resultCodes.code1;
            } else if (reportType == 2) {
                resultCode = resultCodes.code2;
            }

            StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 138)).append(extraAlignFlag);
            String message = MessageFormatter.build(new byte[]{}, 200, builder, alignFlag);
            ZeusLogger.d(StringDecoder.decode(new byte[]{}, 109),
                    StringDecoder.decode(new byte[]{}, 118).concat(String.valueOf(message)));
            reportResult(resultCode, pluginName, pluginVersion, System.currentTimeMillis() - startTime, (Throwable)null, message);
        }

        // result is never reassigned, so this path always returns true; every failure path has
        // already returned false or thrown.
        return result;
    }
}
