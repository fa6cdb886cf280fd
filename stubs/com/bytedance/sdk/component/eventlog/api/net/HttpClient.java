// Stands in for the ad SDK class com.bytedance.sdk.component.eventlog.api.net.HttpClient, which this repository does not hold: the event log's network client; only the members its callers use.
package com.bytedance.sdk.component.eventlog.api.net;

public class HttpClient {
}
