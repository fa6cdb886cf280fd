// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.thread.core.RejectPolicy, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.thread.core;

public class RejectPolicy {
    public static java.util.concurrent.RejectedExecutionHandler DEFAULT_HANDLER;
}
