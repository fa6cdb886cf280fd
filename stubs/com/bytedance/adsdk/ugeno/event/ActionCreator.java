// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.event.ActionCreator, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.event;

public class ActionCreator {
    public com.bytedance.adsdk.ugeno.action.BaseAction create(android.content.Context p0) { return null; }
    public com.bytedance.adsdk.ugeno.cy.action.BaseAction create(com.bytedance.adsdk.ugeno.layout.BaseWidget p0, java.lang.String p1, com.bytedance.adsdk.ugeno.event.TreeVisitor.VisitCallback p2) { return null; }
}
