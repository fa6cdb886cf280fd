// Stand-in for the SDK class com.kwad.components.core.request.ConfigRequestManager, which this repository lacks: hands config changes to its listeners.
package com.kwad.components.core.request;

import com.kwad.sdk.core.response.model.SdkConfigData;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ConfigRequestManager {
    private static final List<ConfigListener> LISTENERS = new CopyOnWriteArrayList<>();

    public static void addConfigListener(ConfigListener listener) {
        if (listener != null) {
            LISTENERS.add(listener);
        }
    }

    public static void notifyConfigChanged(SdkConfigData config) {
        for (ConfigListener listener : LISTENERS) {
            listener.onConfigChanged(config);
        }
    }

    public interface ConfigListener {
        void onConfigChanged(SdkConfigData config);

        void onConfigRefreshed();
    }
}
