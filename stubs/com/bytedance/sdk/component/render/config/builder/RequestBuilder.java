// Stand-in for the bundled ad SDK's template render engine class com.bytedance.sdk.component.render.config.builder.RequestBuilder, which this repository lacks: it builds a render request; the stand-in engine renders nothing and only hands the request's config to its config listener.
package com.bytedance.sdk.component.render.config.builder;

import com.bytedance.sdk.component.render.config.AnimationConfig;
import com.bytedance.sdk.component.render.listener.ConfigListener;
import java.util.HashMap;
import org.json.JSONObject;

public class RequestBuilder {
    private final String tag;
    private JSONObject data;
    private HashMap<String, Object> extras;
    private ConfigListener configListener;

    public RequestBuilder(String tag) {
        this.tag = tag;
    }

    public RequestBuilder setData(JSONObject data) {
        this.data = data;
        return this;
    }

    public RequestBuilder setExtras(HashMap<String, Object> extras) {
        this.extras = extras;
        return this;
    }

    public RequestBuilder setConfigListener(ConfigListener listener) {
        this.configListener = listener;
        return this;
    }

    public Request build() {
        return new Request(this);
    }

    public static class Request {
        private final RequestBuilder builder;

        Request(RequestBuilder builder) {
            this.builder = builder;
        }

        public void execute() {
            if (builder.configListener != null) {
                builder.configListener.onConfig(new AnimationConfig(builder.tag));
            }
        }
    }
}
