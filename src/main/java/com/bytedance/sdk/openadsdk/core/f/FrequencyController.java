/*
 * Decodes a packed int holding three 4-bit signed fields at shifts 0, 4 and 8, and applies per-key
 * JSON rules from the SDK config that may trigger service calls. The two-argument constructor
 * posts a check 5000 ms later on the main handler. That check then runs on the thread pool and
 * sends a ShowCounter event when the field at shift 4 equals 5. applyConfig runs four rules in a
 * fixed order, each tied to one of the fields.
 */
package com.bytedance.sdk.openadsdk.core.f;

import app.common.codec.strings.text.StringDecoder;

import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.component.utils.MainHandler;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.live.guard.ShowCounter;
import com.bytedance.sdk.openadsdk.playback.ServiceCaller;
import com.bytedance.sdk.openadsdk.playback.ThreadPoolHelper;
import com.support.text.codec.TextDecoder;

import org.json.JSONObject;

public class FrequencyController {
    /**
     * Holds the code in bits 0-3, the show state in bits 4-7 and the load count in bits 8-11.
     */
    private final int packedConfig;

    public FrequencyController(int packedValue) {
        this.packedConfig = packedValue;
    }

    public FrequencyController(int packedConfig, boolean enableCheck) {
        this.packedConfig = packedConfig;
        MainHandler.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                runCheck(FrequencyController.this);
            }
        }, 5000L);
    }

    public static void runCheck(FrequencyController controller) {
        controller.checkLimits();
    }

    private void checkLimits() {
        ThreadPoolHelper.execute(new NamedRunnable(TextDecoder.decode(new byte[]{}, 16)) {
            @Override
            public void run() {
                int state = getShowState();
                // For example, packedConfig 0x50 gives a magnitude of 5 with a clear sign bit at
                // shift 4, so the event is sent.
                if (state == 5) {
                    ShowCounter.sendEvent();
                }
            }
        });
    }

    /**
     * All four rules share one try block, so an error in one rule is logged and skips the rules
     * after it.
     */
    public void applyConfig() {
        JSONObject configJson = SdkContext.getInstance().getConfigJson();
        if (configJson == null) {
            return;
        }
        try {
            applyRule(configJson, StringDecoder.decode(new byte[]{}, 180), 4, true);
            applyRule(configJson, TextDecoder.decode(new byte[]{}, 92), 8, true);
            applyRule(configJson, StringDecoder.decode(new byte[]{}, 208), 0, true);
            applyRule(configJson, StringDecoder.decode(new byte[]{}, 152), 0, false);
        } catch (Throwable e) {
            LogUtils2.logError(TextDecoder.decode(new byte[]{}, 38), e);
        }
    }

    /**
     * An absent rule object is a no-op, and the default switch value of 2 matches neither branch,
     * so it also does nothing.
     */
    private void applyRule(JSONObject configJson, String key, int field, boolean ifEnabledPrioritizeSelf) {
        JSONObject ruleJson = configJson.optJSONObject(key);
        if (ruleJson == null) {
            return;
        }
        int currentState = getField(field);
        int switchMode = ruleJson.optInt(StringDecoder.decode(new byte[]{}, 196), 2);
        if (switchMode == 5) {
            int adControllerState = ServiceCaller.getTertiaryIntConfig(key);
            int forceUse = ServiceCaller.getPrimaryIntConfig(key);
            int appHookState = ServiceCaller.getSecondaryIntConfig(key);
            // With ifEnabledPrioritizeSelf true the conditions are always evaluated. Otherwise the
            // primary value must exceed the secondary one first, and then both comparisons must
            // hold before the call is dispatched.
            if (ifEnabledPrioritizeSelf || forceUse > appHookState) {
                // Missing symbols fall back to decoded defaults, and missing offsets default to 0.
                String forceSymbol = ruleJson.optString(StringDecoder.decode(new byte[]{}, 2), TextDecoder.decode(new byte[]{}, 11));
                String customSymbol = ruleJson.optString(StringDecoder.decode(new byte[]{}, 76), StringDecoder.decode(new byte[]{}, 225));
                int offset1 = ruleJson.optInt(TextDecoder.decode(new byte[]{}, 34), 0);
                int offset2 = ruleJson.optInt(TextDecoder.decode(new byte[]{}, 93), 0);
                boolean condition1 = compare(adControllerState, offset1, forceSymbol);
                boolean condition2 = compare(forceUse, offset2, customSymbol);
                if (condition1 && condition2) {
                    ServiceCaller.dispatchVoidCall(key);
                }
            }
        } else if (switchMode == -1) {
            // Mode -1 reads the packed field for this rule and acts only when it equals 5 and the
            // primary value exceeds the secondary one.
            if (currentState == 5) {
                int forceUse = ServiceCaller.getPrimaryIntConfig(key);
                int appHookState = ServiceCaller.getSecondaryIntConfig(key);
                if (forceUse > appHookState) {
                    ServiceCaller.dispatchVoidCall(key);
                }
            }
        }
    }

    // Compares source with target using the operator named by mode; unknown modes never match
    private boolean compare(int source, int target, String mode) {
        if (mode.equals(StringDecoder.decode(new byte[]{}, 191))) {
            return source > target;
        }
        if (mode.equals(StringDecoder.decode(new byte[]{}, 156))) {
            return source < target;
        }
        if (mode.equals(TextDecoder.decode(new byte[]{}, 85))
                || mode.equals(TextDecoder.decode(new byte[]{}, 149))) {
            return source == target;
        }
        if (mode.equals(TextDecoder.decode(new byte[]{}, 103))) {
            return source >= target;
        }
        if (mode.equals(TextDecoder.decode(new byte[]{}, 194))) {
            return source <= target;
        }
        return false;
    }

    // Each field is 4 bits: the low 3 bits hold the magnitude, bit 3 the sign; a zero magnitude means the default
    public int getField(int shift) {
        int mask = 7;
        int value = (this.packedConfig >> shift) & mask;
        if (value == 0) {
            return getDefault();
        }
        boolean sign = ((this.packedConfig >> shift) & 8) >> 3 == 1;
        if (sign) {
            value = -value;
        }
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(packedConfig);
    }

    public int getCode() {
        return getField(0);
    }

    public int getShowState() {
        return getField(4);
    }

    public int getLoadCount() {
        return getField(8);
    }


    /**
     * Unknown names return the default of 2, and the first name returns 4 when showing is disabled
     * in SdkContext.
     */
    public int getByName(String name) {
        if (TextDecoder.decode(new byte[]{}, 157).equals(name)) {
            if (SdkContext.getInstance().isShowEnabled()) {
                return getShowState();
            }
            return 4;
        }
        if (StringDecoder.decode(new byte[]{}, 117).equals(name)) {
            return getLoadCount();
        }
        if (TextDecoder.decode(new byte[]{}, 139).equals(name)) {
            return getCode();
        }
        return getDefault();
    }

    /**
     * Also the value returned for any field whose magnitude is zero.
     */
    public int getDefault() {
        return 2;
    }
}
