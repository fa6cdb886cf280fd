// Stands in for the ad SDK class com.bytedance.sdk.component.flow.core.FlowContext, which this repository does not hold: the context a flow hands to its handlers; only the members its callers use.
package com.bytedance.sdk.component.flow.core;

public class FlowContext {
}
