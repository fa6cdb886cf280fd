// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.cy.action.DefaultAction, which this repository lacks: the action used when a type names no creator; it runs nothing.
package com.bytedance.adsdk.ugeno.cy.action;

public class DefaultAction extends BaseAction {
    public DefaultAction(com.bytedance.adsdk.ugeno.layout.BaseWidget p0, java.lang.String p1, com.bytedance.adsdk.ugeno.event.TreeVisitor.VisitCallback p2) { super(p0, p1, p2); }

    @Override
    public void execute() {  }
}
