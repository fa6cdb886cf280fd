// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.action.DefaultAction, which this repository lacks: the action used when a node names no creator; it runs nothing.
package com.bytedance.adsdk.ugeno.action;

public class DefaultAction extends BaseAction {
    public DefaultAction(android.content.Context p0) { super(p0); }

    @Override
    public boolean execute(Object... args) { return false; }
}
