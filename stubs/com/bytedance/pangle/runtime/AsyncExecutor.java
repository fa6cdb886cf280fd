// Stand-in for the bundled ad SDK class com.bytedance.pangle.runtime.AsyncExecutor, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.pangle.runtime;

public class AsyncExecutor {
    public static Object execute(Object p0) { return null; }
}
