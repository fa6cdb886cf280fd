// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.ExceptionHandler, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.api;

public class ExceptionHandler {
    public static void handle(java.lang.Exception p0) {  }
}
