/*
 * Decides whether a feature is allowed on this device from a configuration supplied by
 * ConfigService2, and stores the answer. init runs once on a background task. It reads the service
 * flag and JSON, then either parses the JSON into SwitchConfig and evaluates it, or copies the
 * flag into allowed when the flag is off or the JSON empty. Evaluation turns each configured
 * restriction into a bit, checks the device against each set bit, and writes the outcome to
 * preferences. isAllowed serves the in-memory value once init has started, and before that the
 * stored value, which defaults to true.
 */
package com.kwad.sdk.core.switches;

import android.text.TextUtils;

import app.codec.StringCodec;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.JsonModel;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService2;
import com.kwad.sdk.utils.DeviceInfo;
import com.kwad.sdk.utils.PreferenceUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class SwitchManager {
    /**
     * Set inside the background task, not in init itself, so several init calls queue several
     * tasks but only the first runs its body.
     */
    private static final AtomicBoolean initStarted = new AtomicBoolean(false);
    /**
     * Starts true and keeps its previous value if the init task throws before assigning it.
     */
    private static boolean allowed = true;
    private static boolean serviceEnabled;
    private static SwitchConfig config;

    public static void refreshSwitch() {
        evaluateSwitch();
    }

    public static void init() {
        TaskExecutor.execute(new Task() {
            @Override
            public void doTask() {
                if (initStarted.getAndSet(true)) return;
                // Any service or JSON parse error lands in the empty catch below.
                try {
                    config = new SwitchConfig();
                    serviceEnabled = ServiceProvider.get(ConfigService2.class).isSwitchEnabled();
                    String rawJson = ServiceProvider.get(ConfigService2.class).getSwitchJson();
                    if (serviceEnabled && !TextUtils.isEmpty(rawJson)) {
                        config.parseJson(new JSONObject(rawJson));
                        refreshSwitch();
                        return;
                    }
                    // Without usable JSON the service flag alone decides, and nothing is written
                    // to preferences.
                    allowed = serviceEnabled;
                } catch (Throwable exc) {
                }
            }
        });
    }

    private static void evaluateSwitch() {
        // Starts from allowed and lets applyReasons clear it; a null config returns before
        // anything is stored.
        allowed = true;
        if (config == null) return;
        applyReasons(computeReasonMask());
        PreferenceUtils.putBoolean(StringCodec.decode(new byte[]{}, 141),
                StringCodec.decode(new byte[]{}, 239), allowed);
    }

    // Each configured restriction sets its own bit
    private static int computeReasonMask() {
        int mask = 0;
        if (!config.deviceWhitelist.isEmpty()) mask |= 0x01;
        if (config.minLevel != 0) mask |= 0x02;
        if (!config.blockedKeys.isEmpty()) mask |= 0x04;
        if (!config.systemWhitelist.isEmpty()) mask |= 0x08;
        return mask;
    }

    /**
     * Filled by parseJson; each non-empty list or non-zero minLevel adds one restriction bit.
     */
    @KsJson
    public static class SwitchConfig extends JsonModel {
        public List<String> blockedKeys;
        public int minLevel;
        public List<String> systemWhitelist;
        public List<String> deviceWhitelist;
    }

    /**
     * Walks bits up to the highest set one; a zero mask still runs once (binary "0") and leaves
     * allowed true. Each set bit first clears allowed, then applyReason may restore it; the first
     * restriction the device does not match sets allowed back to true and ends the walk, so
     * allowed stays false only when every configured restriction matches. Example: mask 0x05
     * checks bit 0, skips bit 1, then checks bit 2.
     */
    private static void applyReasons(int statusCode) {
        for (int index = 0; index < Integer.toBinaryString(statusCode).length(); index++) {
            boolean bitSet = ((1 << index) & statusCode) != 0;
            if (bitSet) {
                allowed = false;
                applyReason(index);
                if (allowed) return;
            }
        }
    }

    /**
     * Leaves allowed false when the device matches the restriction: its model is in
     * deviceWhitelist, its API level is at most minLevel, the fixed key is in blockedKeys, or its
     * system name is in systemWhitelist.
     */
    private static void applyReason(int reasonType) {
        switch (reasonType) {
            case 0:
                if (!config.deviceWhitelist.contains(DeviceInfo.getDeviceModel())) {
                    allowed = true;
                }
                break;
            case 1:
                if (config.minLevel < DeviceInfo.getApiLevel()) {
                    allowed = true;
                    return;
                }
                break;
            case 2:
                if (!config.blockedKeys.contains(StringCodec.decode(new byte[]{}, 154))) {
                    allowed = true;
                    return;
                }
                break;
            case 3:
                if (config.systemWhitelist.contains(DeviceInfo.getSystemName())) return;
                allowed = true;
                break;
        }
    }

    public static AtomicBoolean getInitStarted() {
        return initStarted;
    }

    public static boolean isServiceEnabled() {
        return serviceEnabled;
    }

    public static SwitchConfig getConfig() {
        return config;
    }

    /**
     * These setters return the value just stored.
     */
    public static SwitchConfig setConfig(SwitchConfig configVal) {
        config = configVal;
        return config;
    }

    public static boolean setServiceEnabled(boolean enabled) {
        serviceEnabled = enabled;
        return serviceEnabled;
    }

    public static boolean setAllowed(boolean value) {
        allowed = value;
        return allowed;
    }

    public static boolean isAllowed() {
        if (initStarted.get()) {
            return allowed;
        }
        return PreferenceUtils.getBoolean(StringCodec.decode(new byte[]{}, 129),
                StringCodec.decode(new byte[]{}, 176), true);
    }
}
