// Stands in for the Baidu mobads SDK class com.baidu.mobads.sdk.api.BDAdConfig: its start-up configuration; starting it reports success to its listener.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    private final BDAdInitListener listener;

    public interface BDAdInitListener {
        void success();

        void fail();
    }

    private BDAdConfig(BDAdInitListener listener) {
        this.listener = listener;
    }

    public void init() {
        // Success is reported at once and fail never is, and the builder's app id and other
        // settings are dropped rather than used to set up the SDK.
        if (listener != null) {
            listener.success();
        }
    }

    public static class Builder {
        private BDAdInitListener listener;

        public Builder setAppsid(String appsid) {
            return this;
        }

        public Builder setWXAppid(String wxAppId) {
            return this;
        }

        public Builder putExtraParam(String key, String value) {
            return this;
        }

        public Builder setDialogParams(BDDialogParams params) {
            return this;
        }

        public Builder setBDAdInitListener(BDAdInitListener listener) {
            this.listener = listener;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(listener);
        }
    }
}
