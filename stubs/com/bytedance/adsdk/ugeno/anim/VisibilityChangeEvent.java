// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.anim.VisibilityChangeEvent, which this repository lacks: one visibility change of a template view; its listeners read nothing of it.
package com.bytedance.adsdk.ugeno.anim;

public class VisibilityChangeEvent {
}
