// Stands in for the ad SDK class com.bytedance.sdk.component.eventlog.impl.EventLogExtension, which this repository does not hold: an optional extension of the event log; only the members its callers use.
package com.bytedance.sdk.component.eventlog.impl;

public class EventLogExtension {
}
