// Stand-in for the bundled ad SDK class com.bytedance.pangle.event.EventListener, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.pangle.event;

public class EventListener {
    public void onEvent(java.lang.String p0, org.json.JSONObject p1, org.json.JSONObject p2, org.json.JSONObject p3) {  }
}
