// Stands in for the ad SDK interface com.bytedance.sdk.component.flow.core.handler.FlowHandler, which this repository does not hold: a step of a flow, handed the flow's input and output maps.
package com.bytedance.sdk.component.flow.core.handler;

import com.bytedance.sdk.component.flow.core.FlowContext;

import java.util.Map;

public interface FlowHandler {
    boolean handle(Map<String, Object> input, Map<String, Object> output, FlowContext context);
}
