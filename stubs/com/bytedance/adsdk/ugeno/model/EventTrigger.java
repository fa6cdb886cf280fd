// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.model.EventTrigger, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.model;

public class EventTrigger {
}
