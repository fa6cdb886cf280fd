// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.model.DataBinder, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.model;

public class DataBinder {
    public void onAttach() {  }
    public void onDetach() {  }
    public void onVisibilityChanged(boolean p0) {  }
}
