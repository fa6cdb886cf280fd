// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.ei.vf.cy, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.ei.vf;

public class cy {
}
