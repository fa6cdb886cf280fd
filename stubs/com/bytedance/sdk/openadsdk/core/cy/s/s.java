// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.cy.s.s, which this repository lacks: the callback of a request, handed the reply, its code and a second value.
package com.bytedance.sdk.openadsdk.core.cy.s;

public abstract class s<T> {
    public abstract void vf(T p0, long p1, long p2);
}
