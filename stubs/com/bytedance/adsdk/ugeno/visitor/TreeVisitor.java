// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.visitor.TreeVisitor, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.visitor;

public class TreeVisitor {
    public static class VisitCallback {
    }
}
