// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.multipro.s.vf, which this repository lacks: a video's play state handed to a landing page in another process (played, total, whether it ended, whether it goes on).
package com.bytedance.sdk.openadsdk.core.multipro.s;

public class vf {
    /** What holds a video's play state. */
    public interface vf_2 {
        vf r_();

        boolean m_();
    }

    public boolean vf;
    public boolean qv;
    public long uv;
    public long cy;

    public org.json.JSONObject vf() {
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            json.put("completed", vf);
            json.put("continues", qv);
            json.put("played", uv);
            json.put("total", cy);
        } catch (org.json.JSONException ignored) {
        }
        return json;
    }
}
