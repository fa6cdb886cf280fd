// Stand-in for the SolarEngine attribution SDK's SolarEngineConfig (not served by Maven Central): keeps the
// options the app's adapter sets.
package com.reyun.solar.engine;

public class SolarEngineConfig {
    boolean logEnabled;
    boolean reporting2G;
    boolean imeiEnabled;
    boolean debugModel;
    OnAttributionListener attributionListener;

    public void setOnAttributionListener(OnAttributionListener listener) {
        attributionListener = listener;
    }

    public static class Builder {
        private final SolarEngineConfig config = new SolarEngineConfig();

        public Builder logEnabled() {
            config.logEnabled = true;
            return this;
        }

        public Builder enable2GReporting(boolean enabled) {
            config.reporting2G = enabled;
            return this;
        }

        public Builder isImeiEnabled(boolean enabled) {
            config.imeiEnabled = enabled;
            return this;
        }

        public Builder isDebugModel(boolean debug) {
            config.debugModel = debug;
            return this;
        }

        public SolarEngineConfig build() {
            return config;
        }
    }
}
