// Stands in for the ad SDK class com.bytedance.sdk.component.eventlog.api.net.HttpCall, which this repository does not hold.
package com.bytedance.sdk.component.eventlog.api.net;

public class HttpCall {
}
