// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.handler.SimplePool, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.handler;

public class SimplePool<T0> {
    public com.bytedance.sdk.component.handler.PooledHandler acquire() { return null; }
    public static com.bytedance.sdk.component.handler.SimplePool<com.bytedance.sdk.component.handler.PooledHandler> create(int p0) { return new com.bytedance.sdk.component.handler.SimplePool<com.bytedance.sdk.component.handler.PooledHandler>(); }
    public boolean release(com.bytedance.sdk.component.handler.PooledHandler p0) { return false; }
}
