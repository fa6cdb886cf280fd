// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.MainHandler, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.utils;

public class MainHandler {
    public static com.bytedance.sdk.component.utils.MainHandler.Handler getHandler() { return null; }
    public static class Handler {
        public Object post(Object p0) { return null; }
    }
}
