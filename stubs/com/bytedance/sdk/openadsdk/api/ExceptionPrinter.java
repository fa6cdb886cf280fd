// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.ExceptionPrinter, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.api;

public class ExceptionPrinter {
    public static void print(java.io.IOException p0) {  }
    public static void print(java.lang.InterruptedException p0) {  }
}
