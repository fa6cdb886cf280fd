// Stands in for the ad SDK class com.bytedance.sdk.component.ei.s.qv.vf.vf (a cached event record), which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.component.ei.s.qv.vf;

import org.json.JSONObject;

public class vf {
    public final String id;
    public final JSONObject body;
    private byte level;
    private byte channel;
    private byte type;

    public vf(String id, JSONObject body) {
        this.id = id;
        this.body = body;
    }

    public void m(byte p0) { level = p0; }
    public void s(byte p0) { channel = p0; }
    public void vf(byte p0) { type = p0; }
}
