/*
 * Reads a probe block out of the app configuration and, when it is enabled, loads a configured
 * class by reflection, calls a static getter on it, and reads version and source strings from the
 * object that getter returns. startAsync hands the work to TaskExecutor, while runProbe calls
 * probeAndReport on the current thread. probeAndReport parses the block into ProbeConfig, gathers
 * a ProbeResult through collectInfo and passes it to CommercialReporter with a sampling ratio of
 * 0.01. A missing block, a parse failure, a disabled flag or an unloadable class each ends the run
 * without a report.
 */
package com.kwad.sdk.probe;

import app.codec.StringDecoder;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.commercial.model.CommercialInfo;
import com.kwad.sdk.core.config.ConfigHosts;
import com.kwad.sdk.function.ResultMapper;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ReflectUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwai.adclient.kscommerciallogger.model.LogCategory;
import com.support.strings.codec.TextDecoder;

import org.json.JSONObject;

/**
 * SDK 版本探针
 * 读取实际加载的 SDK 版本并上报
 */
public class VersionProbe {

    /**
     * 异步执行上报
     */
    public static void startAsync() {
        TaskExecutor.execute(new Task() {
            @Override
            public void doTask() {
                // Runs on the executor's thread, so the caller of startAsync does not wait for the
                // config lookup or the reflective calls.
                runProbe();
            }
        });
    }

    private static void probeAndReport() {
        // The mapper pulls one nested object out of the config data; a null result means there is
        // no probe block, and the run stops.
        JSONObject configJson = ServiceProvider.get(com.kwad.sdk.service.api.ConfigService2.class).getAppConfigData(null,
                (ResultMapper) o -> {
                    JSONObject data = (JSONObject) o;
                    return data.optJSONObject(TextDecoder.decode(new byte[]{}, 213));
                });
        if (configJson == null) {
            return;
        }
        ProbeConfig config = new ProbeConfig();
        // Any Throwable from parsing is swallowed, so a malformed block only skips the probe.
        try {
            config.parseJson(configJson);
        } catch (Throwable ignored) {
            return;
        }
        // Only the exact value 1 enables the probe; 0, the unset default, and any other number
        // stop here.
        if (config.enabled != 1) {
            return;
        }
        // The context's class loader is used, so cfg.className resolves the way the host app's own
        // code would load it.
        ClassLoader classLoader = ServiceProvider.getContext().getClassLoader();
        ProbeResult result = collectInfo(classLoader, config);
        if (result == null) {
            return;
        }
        CommercialReporter.report(ReportBuilder.create()
                .category(StringDecoder.decode(new byte[]{}, 112))
                .ratio(0.01)
                .tags(StringDecoder.decode(new byte[]{}, 244), TextDecoder.decode(new byte[]{}, 165))
                .data(result)
                .logCategory(LogCategory.DEFAULT));
    }

    /**
     * Returns null only when cfg.className cannot be loaded. Otherwise classExists becomes 1 or 0
     * depending on whether cfg.probeClassName resolves, and version and source come from two
     * instance calls on the getter's result, each cast to String.
     */
    @Nullable
    private static ProbeResult collectInfo(ClassLoader cl, ProbeConfig cfg) {
        Class<?> cls = ReflectUtils.loadClass(cfg.className, cl);
        if (cls == null) {
            return null;
        }
        ProbeResult result = new ProbeResult();
        result.classExists = ReflectUtils.classExists(cfg.probeClassName) ? 1 : 0;
        Object instance = ReflectUtils.callStaticMethod(cls, cfg.getterMethodName);
        result.sdkVersion = (String) ReflectUtils.callMethod(instance, cfg.versionMethodName);
        result.sdkSource = (String) ReflectUtils.callMethod(instance, cfg.sourceMethodName);
        return result;
    }

    public static void runProbe() {
        probeAndReport();
    }

    /**
     * Filled by parseJson from the config block: enabled gates the whole probe, and the string
     * fields name the classes and methods used in collectInfo.
     */
    @KsJson
    public static class ProbeConfig extends CommercialInfo {
        public int enabled;
        public String className;
        public String probeClassName;
        public String getterMethodName;
        public String versionMethodName;
        public String sourceMethodName;
    }

    /**
     * Sent as the report's data; classExists holds 1 or 0 rather than a boolean.
     */
    @KsJson
    public static class ProbeResult extends CommercialInfo {
        public String sdkVersion;
        public String sdkSource;
        public int classExists;
    }
}
