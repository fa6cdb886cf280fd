/*
 * Builds the block-monitor settings from a JSON string on a background task and starts the block
 * monitor once per process. init hands the work to TaskExecutor; the task logs the input, runs
 * parseConfig, logs the parsed result as JSON and passes its monitorConfig to BlockMonitor.start.
 * parseConfig falls back to a default config with a five-second interval when the string is empty
 * or the JSON cannot be parsed.
 */
package com.kwad.sdk.crash.online.monitor;

import app.runtime.codec.strings.decode.StringDecoder;
import app.util3.AppUtils;

import android.text.TextUtils;

import com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;
import com.kwad.sdk.crash.online.monitor.block.BlockMonitor;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;
import com.runtime.strings.cipher.TextDecoder;

import org.json.JSONObject;

public final class CrashMonitorInit {
    /**
     * Set only after BlockMonitor.start returns; volatile so a task on another thread sees the
     * change.
     */
    private static volatile boolean hasInit = false;

    private static CrashMonitorInfo createDefaultConfig() {
        CrashMonitorInfo mCrashMonitorInfo = new CrashMonitorInfo();
        mCrashMonitorInfo.monitorConfig = new MonitorConfig();
        // Only the interval is set, so flags stays 0 and every list keeps its empty initial value.
        mCrashMonitorInfo.monitorConfig.intervalSeconds = 5;
        return mCrashMonitorInfo;
    }

    public static void init(final String str) {
        TaskExecutor.execute(new Task() {
            @Override
            public final void doTask() {
                if (CrashMonitorInit.hasInit) {
                    return;
                }
                String tag = TextDecoder.decode(new byte[]{}, 43);
                AppUtils.appendAndLog(new StringBuilder(StringDecoder.decode(new byte[]{}, 188)), str, tag);
                CrashMonitorInfo c = CrashMonitorInit.parseConfig(str);
                Logger.d(StringDecoder.decode(new byte[]{}, 42), c.toJson().toString());
                BlockMonitor.start(c.monitorConfig);
                // Set last, so if logging or starting throws, a later init call tries again.
                CrashMonitorInit.hasInit = true;
            }
        });
    }

    public static CrashMonitorInfo parseConfig(String str) {
        if (TextUtils.isEmpty(str)) {
            return createDefaultConfig();
        }
        try {
            JSONObject jSONObject = new JSONObject(str);
            CrashMonitorInfo mCrashMonitorInfo = new CrashMonitorInfo();
            mCrashMonitorInfo.parseJson(jSONObject);
            return mCrashMonitorInfo;
        } catch (Exception e) {
            Logger.w(TextDecoder.decode(new byte[]{}, 93), e);
            return createDefaultConfig();
        }
    }
}
