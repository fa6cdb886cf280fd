// Stands in for the ad SDK class com.bytedance.sdk.component.event.impl.monitor.dispatch.DispatchRecord, which the first commit does not hold: one dispatch's outcome.
package com.bytedance.sdk.component.event.impl.monitor.dispatch;

public class DispatchRecord {
    public String name;
    public int code;
    public String message;
}
