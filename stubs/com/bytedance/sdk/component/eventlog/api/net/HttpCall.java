// Stands in for the ad SDK class com.bytedance.sdk.component.eventlog.api.net.HttpCall, which the first commit does not hold.
package com.bytedance.sdk.component.eventlog.api.net;

public class HttpCall {
}
