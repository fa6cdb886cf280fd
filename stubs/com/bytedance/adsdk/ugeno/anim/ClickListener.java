// Stand-in for the bundled ad SDK interface com.bytedance.adsdk.ugeno.anim.ClickListener, which this repository lacks: the event listener its callers hand events to, with its two marker types.
package com.bytedance.adsdk.ugeno.anim;

public interface ClickListener {
    void dispatch(com.bytedance.adsdk.ugeno.layout.BaseWidget p0, String p1, com.bytedance.adsdk.ugeno.visitor.TreeVisitor.VisitCallback p2);
    default void onClick(com.bytedance.adsdk.ugeno.anim.TreeNode p0, com.bytedance.adsdk.ugeno.layout.BaseWidget p1, com.bytedance.adsdk.ugeno.layout.BaseWidget p2) {  }
    void render(com.bytedance.adsdk.ugeno.anim.TreeNode p0, RenderTarget p1, RenderCompletion p2);
    interface RenderCompletion {
    }
    interface RenderTarget {
    }
}
