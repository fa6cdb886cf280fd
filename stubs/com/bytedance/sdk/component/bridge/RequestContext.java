// Stand-in for the ad SDK class com.bytedance.sdk.component.bridge.RequestContext, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.component.bridge;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import android.content.Context;

public class RequestContext {
    public SdkContext getContext() { return null; }
    public Object context;
    public Object handler;
    public Object matchLevel;
    public java.lang.String url;
}
