// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.core.data.DataHolder, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.core.data;

public class DataHolder extends com.bytedance.adsdk.ugeno.model.DataBinder {
}
