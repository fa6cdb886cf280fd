// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.anim.DataSource, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.anim;

public class DataSource extends com.bytedance.adsdk.ugeno.model.ImageSource {
    public org.json.JSONObject getRootJson() { return null; }
}
