/*
 * Maps the string returned by EnvironmentInfo.getUserAgent() to a PlayMode for the PlayModeBase
 * contract, while isEnabled reads its flag from the AdSdkManager singleton. getPlayMode runs the
 * mapping again on every call instead of keeping a result.
 */
package com.bytedance.sdk.openadsdk.core.playmode;

import app.codec.strings.runtime.impl.StringDecoder;

import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.env.EnvironmentInfo;
import com.bytedance.sdk.openadsdk.device.PlayMode;
import com.bytedance.sdk.openadsdk.device.PlayModeBase;
import com.runtime.strings.codec.TextDecoder;

public class PlayModeProvider extends PlayModeBase {

    /**
     * Tests the candidates in a fixed order and returns the first whose hash and decoded text both
     * match, so each string maps to at most one mode.
     */
    private PlayMode resolvePlayMode() {
        // hashCode is called on this value right away, so a null here would throw
        // NullPointerException rather than fall through to OFF.
        String mode = EnvironmentInfo.getUserAgent();
        // Each value is checked against its precomputed hash before the decoded string is compared.
        int hashCode = mode.hashCode();
        if (hashCode == 1653 && mode.equals(TextDecoder.decode(new byte[]{}, 186))) {
            return PlayMode.AUTO;
        }
        if (hashCode == 1684 && mode.equals(StringDecoder.decode(new byte[]{}, 215))) {
            return PlayMode.MANUAL;
        }
        if (hashCode == 1715 && mode.equals(TextDecoder.decode(new byte[]{
                36,
                67,
        }, 2))) {
            return PlayMode.DEFAULT;
        }
        if (hashCode == 1746 && mode.equals(TextDecoder.decode(new byte[]{
                -121,
                -32,
        }, 137))) {
            return PlayMode.WIFI_ONLY;
        }
        if (hashCode == 3649301 && mode.equals(StringDecoder.decode(new byte[]{}, 155))) {
            return PlayMode.NEVER;
        }
        // Reached by any value that matches no candidate.
        return PlayMode.OFF;
    }

    @Override
    public boolean isSupported() {
        return super.isSupported();
    }

    @Override
    public PlayMode getPlayMode() {
        // Nothing is kept between calls, so a changed environment value shows up on the next call.
        return resolvePlayMode();
    }

    @Override
    public boolean isEnabled() {
        return AdSdkManager.getInstance().isPlayEnabled();
    }

}
