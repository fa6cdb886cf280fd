// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.x.qv_2, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.x;

public class qv_2 {
}
