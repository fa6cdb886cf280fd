// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ResponseParser, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class ResponseParser {
    public static class Result {
        public com.bytedance.sdk.openadsdk.core.settings.AdResponse response;
        public static Result parse(org.json.JSONObject json) { return new Result(); }
    }
}
