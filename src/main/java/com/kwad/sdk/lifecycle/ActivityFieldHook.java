/*
 * Counts how often activities matching a configured list of rules are created, keeping one count
 * per matched class name. register installs an activity-created callback only when rules exist.
 * That callback passes each new activity to hookActivities, which compares the activity's class
 * name with each rule's targetClass. On a prefix match with a fieldName, it reads that field
 * reflectively and uses the class name of its value instead. Each hit adds one to an integer kept
 * in preferences, so counts persist between runs, and errors are logged rather than thrown.
 */
package com.kwad.sdk.lifecycle;

import app.network.log.AppLog;
import app.util.strings.codec.decode.StringDecoder;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.activity.ActivityCallback;
import com.kwad.sdk.core.activity.ActivityCallbackManager;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.PreferenceUtils;
import com.kwad.sdk.utils.ReflectUtils;
import com.text.codec.alt.TextDecoder;

import java.util.List;

public final class ActivityFieldHook {
    public static final String TAG = StringDecoder.decode(new byte[]{}, 197) + ReflectCollector.class.getSimpleName();

    public static void register(@NonNull HookConfig config){
        final List<HookConfig.HookRule> rules = config.rules;
        // A null or empty list returns before ActivityCallbackManager is initialized, so no
        // callback is ever added.
        if (rules == null || rules.isEmpty()) {
            return;
        }
        ActivityCallbackManager.init();
        ActivityCallbackManager.addCallback(new ActivityCallback() {
            @Override
            public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                super.onActivityCreated(activity, savedInstanceState);

                // Errors are caught here so a failing rule does not propagate out of the lifecycle
                // callback.
                try {
                    hookActivities(activity, rules);
                } catch (Throwable e) {
                    Logger2.error(TAG, AppLog.stackTraceToString(e));
                }
            }
        });
    }

    /**
     * Returns the runtime class name of the named field's value, or an empty string when fieldName
     * is empty or the value is null; hookActivities treats an empty result as no hit.
     */
    private static String getFieldClassName(Object candidate, String fieldName) {
        if (!TextUtils.isEmpty(fieldName)) {
            Object field = ReflectUtils.getField(candidate, fieldName);
            if (field != null) {
                fieldName = field.getClass().getName();
                return fieldName;
            }
        }
        fieldName = "";
        return fieldName;
    }

    public static void hookActivities(Activity activity, @NonNull List<HookConfig.HookRule> rules) {
        try {
            for (HookConfig.HookRule rule : rules) {
                if (rule != null) {
                    String hitClazz = "";
                    // An exact name match counts under targetClass itself; otherwise a name merely
                    // starting with it, e.g. "com.a.MainActivity" for "com.a", counts under the
                    // field value's class.
                    if (TextUtils.equals(activity.getClass().getName(), rule.targetClass)) {
                        hitClazz = rule.targetClass;
                    } else if (!TextUtils.isEmpty(rule.fieldName)
                            && activity.getClass().getName().startsWith(rule.targetClass)) {
                        hitClazz = getFieldClassName(activity, rule.fieldName);
                    }
                    // An empty hitClazz means the rule did not match or its field read as null, so
                    // nothing is stored.
                    if (!TextUtils.isEmpty(hitClazz)) {
                        // Stored hit counter for the matched class, incremented by one
                        int nextCount = PreferenceUtils.getInt(StringDecoder.decode(new byte[]{}, 233), hitClazz, 0) + 1;
                        // A missing entry reads as 0, so the first hit for a class stores 1.
                        PreferenceUtils.putInt(TextDecoder.decode(new byte[]{}, 147), hitClazz, nextCount);
                        Logger2.debug(TAG, TextDecoder.decode(new byte[]{}, 192) + hitClazz + TextDecoder.decode(new byte[]{}, 63) + nextCount);
                    }
                }
            }
        } catch (Throwable e) {
            Logger2.error(TAG, TextDecoder.decode(new byte[]{}, 240) + AppLog.stackTraceToString(e));
        }
    }
}
