// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.countdown.ExpressRenderInfo, which this repository lacks: a plain holder its callers pass on.
package com.bytedance.sdk.component.adexpress.countdown;

public class ExpressRenderInfo {
}
