/*
 * Decides whether a given Context should be blocked, using a rule set loaded once in the
 * background from app config. initAsync installs an empty rule set at the start of a worker task,
 * then asks the config service for data and parses it into that same object; any error is
 * swallowed, so the empty set stays in place. isBlocked returns true only when the context's class
 * name matches a blocked class pattern and some frame of the current thread's stack matches a
 * class-and-method rule. Both lists must be non-empty, and until a rule set is installed nothing
 * is blocked.
 */
package com.kwad.sdk.context;

import app.codec.plain.impl.TextDecoder;

import android.content.Context;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.JsonModel;
import com.kwad.sdk.function.ResultMapper;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService2;
import com.kwad.sdk.utils.CheckUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;
import com.strings.codec.core.StringDecoder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class BlockRuleManager {
    /**
     * Set before the task runs, so only the first initAsync call schedules loading and a failed
     * load is never retried.
     */
    private static final AtomicBoolean initStarted = new AtomicBoolean(false);
    /**
     * Read by isBlocked without locking; null until the background task installs a rule set.
     */
    private static BlockRules currentConfig;

    public static void initAsync() {
        if (BlockRuleManager.initStarted.getAndSet(true)) {
            return; // init once.
        }

        TaskExecutor.execute(new Task() {
            @Override
            public void doTask() {
                // Installed before fetching, so while loading or after a failure isBlocked sees a
                // non-null config with null lists and returns false.
                BlockRuleManager.setCurrentConfig(new BlockRules());
                try {
                    ConfigService2 configService = ServiceProvider.get(ConfigService2.class);
                    JSONObject configData = configService.getAppConfigData(null, new ResultMapper<JSONObject>() {
                        @Override
                        public JSONObject apply(JSONObject result) {
                            JSONObject data = null;
                            if (result != null) {
                                result.optJSONObject(StringDecoder.decode(new byte[]{}, 45));
                            }
                            return data;
                        }
                    });
                    // Parses into the object installed above rather than replacing it, so callers
                    // already holding it see the lists once they are filled.
                    BlockRuleManager.getCurrentConfig().parseJson(configData);
                } catch (Throwable t) { // ignore exception.
                }
            }
        });
    }

    public static BlockRules getCurrentConfig() {
        return currentConfig;
    }

    public static BlockRules setCurrentConfig(BlockRules config) {
        currentConfig = config;
        return currentConfig;
    }

    public static boolean isBlocked(Context context) {
        // Copied once so the null check tests a single read of the field.
        final BlockRules rules = currentConfig;
        if (rules == null) {
            return false;
        }
        if (CheckUtils.isNullOrEmpty(rules.blockedClassNames)
                || CheckUtils.isNullOrEmpty(currentConfig.blockedStackRules)) {
            return false;
        }

        // The stack walk happens only after the context class has matched.
        if (!isBlockedClass(context, currentConfig)) {
            return false;
        }

        // The trace includes this method's own frames as well as its callers, and a rule may match
        // a frame at any depth.
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        for (StackTraceElement stackTraceElement : stackTrace) {
            if (isBlockedStackElement(stackTraceElement, currentConfig)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isBlockedClass(Context context, BlockRules rules) {
        final String contextClassName = context.getClass().getName();
        // Loops over a copy, so changes to the rule list during the loop do not affect it.
        CopyOnWriteArrayList<String> blockedClassNames = new CopyOnWriteArrayList<>(rules.blockedClassNames);
        for (String prefixClassName : blockedClassNames) {
            if (CheckUtils.isMatch(prefixClassName, contextClassName)) {
                Logger2.debug(TextDecoder.decode(new byte[]{}, 192), TextDecoder.decode(new byte[]{}, 62));
                return true;
            }
        }
        return false;
    }

    private static boolean isBlockedStackElement(StackTraceElement stackTraceElement, BlockRules rules) {
        final String stackClassName = stackTraceElement.getClassName();
        final String stackMethodName = stackTraceElement.getMethodName();

        CopyOnWriteArrayList<BlockRules.MethodRule> blockedStackRules = new CopyOnWriteArrayList<>(rules.blockedStackRules);
        for (BlockRules.MethodRule rule : blockedStackRules) {
            final String ruleClassName = rule.className;
            final String ruleMethodName = rule.methodName;
            // A single rule must match both class and method; a class match in one rule and a
            // method match in another do not count.
            if (CheckUtils.isMatch(ruleClassName, stackClassName) && CheckUtils.isMatch(ruleMethodName, stackMethodName)) {
                Logger2.debug(StringDecoder.decode(new byte[]{}, 25), TextDecoder.decode(new byte[]{}, 125));
                return true;
            }
        }

        return false;
    }

    @KsJson
    public static class BlockRules extends JsonModel {
        public List<String> blockedClassNames;
        public List<MethodRule> blockedStackRules;

        @KsJson
        public static class MethodRule extends JsonModel {
            public String className;
            public String methodName;
        }
    }
}
