// Stands in for the ad SDK class com.bytedance.sdk.component.x.m.m_2, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.component.x.m;

public class m_2 extends com.bytedance.sdk.component.x.v {
    public vf_2 u() { return null; }
}
