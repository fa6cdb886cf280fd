/*
 * Minimal provider that returns no prefix and no user agent, and gives only the app's package name
 * and version name as its parameter string; the enabled state has no effect.
 */
package com.kwad.sdk.core.device;

import app.codec.text.strings.primary.StringDecoder;

import android.content.Context;

import com.kwad.sdk.utils.DisplayUtils;
import com.strings.codec.alt.AltStringDecoder;

public final class NullDeviceInfo implements DeviceInfoProvider {
    @Override
    public final String getPrefix() {
        return "";
    }

    @Override
    public final String getUserAgent(Context context) {
        return "";
    }

    @Override
    public final String toParamString(Context context) {
        // Joins a fixed opening, the package name, a fixed separator and the version name, reading
        // them fresh on each call because nothing is cached.
        return new StringBuilder(AltStringDecoder.decode(new byte[]{}, 226)).append(context.getPackageName()).append(StringDecoder.decode(new byte[]{}, 62)).append(DisplayUtils.getVersionName(context)).toString();
    }

    @Override
    public final void setEnabled(boolean enabled) {
    }
}
