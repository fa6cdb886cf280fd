// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.event.TreeVisitor, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.event;

public class TreeVisitor {
    public static com.bytedance.adsdk.ugeno.event.TreeVisitor create(org.json.JSONObject p0, org.json.JSONObject p1) { return null; }
    public Object getRoot() { return null; }
    public Object getEventData() { return null; }
    public com.bytedance.adsdk.ugeno.event.TreeVisitor.VisitCallback getVisitCallback() { return null; }
    public static class VisitCallback {
        public String getActionType() { return null; }
        public String getNodeName() { return null; }
        public java.util.Map<String, String> getParams() { return null; }
        public java.util.Map<String, String> getAttributes() { return null; }
        public String getSource() { return null; }
        public String getSourceId() { return null; }
        public String getStyleName() { return null; }
        public String getVersion() { return null; }
        public void setActionType(java.lang.String p0) {  }
        public void setParams(java.util.HashMap<java.lang.String,java.lang.String> p0) {  }
        public void setSourceId(java.lang.String p0) {  }
    }
}
