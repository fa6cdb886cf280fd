// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.ui.dislike.model.DislikeNode, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.ui.dislike.model;

import java.util.List;

public class DislikeNode {
    public DislikeNode(Object p0) { }
    public void addChild(DislikeNode p0) { }
    public List<DislikeNode> getChildren() { return null; }
    public String getLabel() { return null; }
    public String getValue() { return null; }
    public boolean hasChildren() { return false; }
    public boolean isChecked() { return false; }
    public boolean isValid() { return false; }
    public void setChecked(boolean p0) { }
    public static class p0 {
    }
    public DislikeNode() {}
}
