// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.s.vf.vf.vf, which this repository lacks: the base of an ad's click handlers (the ad, the clicked view, the context, the click's settings and the ad's data); only the members its subclass uses.
package com.bytedance.sdk.openadsdk.core.s.vf.vf;

public abstract class vf {
    /** Told of the clicked view before the click is handled. */
    public interface vf_2 {
        void vf(android.view.View view, Object tag);
    }

    /** A click's settings. */
    public static class Settings {
        private final java.util.Map<String, Object> extras = new java.util.HashMap<>();
        private vf_2 interceptor;
        private String requestId;
        private int slotIndex;

        public boolean s() { return false; }
        public vf_2 vf() { return interceptor; }
        public Object m() { return null; }
        public java.util.Map<String, Object> ei() { return extras; }
        public String v() { return requestId; }
        public int uv() { return slotIndex; }
        public com.bytedance.sdk.openadsdk.core.fc.s.m x() { return null; }
        public boolean qv() { return false; }
        public boolean b() { return false; }
        public Object n() { return null; }
    }

    /** The ad's data as the click reports it. */
    public static class AdData {
        public String bz() { return null; }
        public Object tt() { return null; }
        public boolean vf() { return false; }
    }

    protected com.bytedance.sdk.openadsdk.core.settings.yr vf_4;
    protected android.view.View qv_3;
    protected android.content.Context s;
    protected Settings cy = new Settings();
    protected AdData m_3 = new AdData();
    private int clickType;

    protected void s(int clickType) {
        this.clickType = clickType;
    }

    protected void m() {
    }

    protected void qv() {
    }

    public abstract int vf(java.util.Map<String, Object> interactionData, com.bytedance.sdk.openadsdk.core.visibility.m_2 visibility);
}
