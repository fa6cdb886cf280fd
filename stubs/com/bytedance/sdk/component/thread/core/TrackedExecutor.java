// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.thread.core.TrackedExecutor, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.thread.core;

public class TrackedExecutor {
}
