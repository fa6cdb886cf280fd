// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.ClickInfo (the data of one click), which this repository lacks: its callers only hand it on.
package com.bytedance.sdk.component.adexpress;

public class ClickInfo {
}
