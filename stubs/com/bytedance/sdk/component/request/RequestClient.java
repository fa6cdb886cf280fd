// Stands in for the ad SDK class com.bytedance.sdk.component.request.RequestClient, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.component.request;

public class RequestClient {
    public static void setupLogging() { }
}
