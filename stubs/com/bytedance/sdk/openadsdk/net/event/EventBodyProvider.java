// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.net.event.EventBodyProvider, which this repository lacks: another version's name of the event body provider that EventReporter takes (event.provider.EventBodyProvider); build() hands on the body this version's method makes.
package com.bytedance.sdk.openadsdk.net.event;

public class EventBodyProvider extends com.bytedance.sdk.openadsdk.event.provider.EventBodyProvider {
}
