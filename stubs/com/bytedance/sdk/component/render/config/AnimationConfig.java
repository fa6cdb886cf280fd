// Stand-in for the bundled ad SDK's template render engine class com.bytedance.sdk.component.render.config.AnimationConfig, which this repository lacks: one render request's config, naming the request and holding its result listener.
package com.bytedance.sdk.component.render.config;

import com.bytedance.sdk.component.render.listener.ResultListenerProvider;

public class AnimationConfig {
    private final Info info;
    private ResultListenerProvider resultListenerProvider;

    public AnimationConfig(String id) {
        this.info = new Info(id);
    }

    public Info getInfo() {
        return info;
    }

    public void setResultListenerProvider(ResultListenerProvider provider) {
        this.resultListenerProvider = provider;
    }

    public ResultListenerProvider getResultListenerProvider() {
        return resultListenerProvider;
    }

    public static class Info {
        private final String id;

        Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
