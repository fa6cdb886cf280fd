// Stand-in for the ad SDK class com.bytedance.sdk.openadsdk.ui.dislike.model.DislikeNode, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.ui.dislike.model;

public class DislikeNode {
    public DislikeNode(Object a0) {}
    public DislikeNode() {}
    public boolean hasChildren() { return false; }
    public void addChild(com.bytedance.sdk.openadsdk.ui.dislike.model.DislikeNode a0) {}
    public boolean isValid() { return false; }
    public boolean isChecked() { return false; }
    public java.util.List<com.bytedance.sdk.openadsdk.ui.dislike.model.DislikeNode> getChildren() { return null; }
    public String getLabel() { return null; }
    public String getValue() { return null; }
    public void setChecked(boolean a0) {}
}
