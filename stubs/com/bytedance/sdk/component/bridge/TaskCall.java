// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.TaskCall, which this repository lacks: holds the factory type of asynchronous bridge calls.
package com.bytedance.sdk.component.bridge;

public class TaskCall {
    public interface CallFactory extends AbstractCall.CallFactory {
    }
}
