// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.module.network.CallEventTracker, which this repository lacks: keeps the times of one call's steps.
package com.bytedance.sdk.component.module.network;

public class CallEventTracker {
    public long dispatchedAt;
    public long executeStartAt;
    public long connectStartAt;
    public long connectedAt;
    public long sentAtMillis;
    public long receivedAtMillis;

    public void markDispatched() { dispatchedAt = System.currentTimeMillis(); }

    public void markExecuteStart() { executeStartAt = System.currentTimeMillis(); }

    public void markConnectStart() { connectStartAt = System.currentTimeMillis(); }

    public void markConnected() { connectedAt = System.currentTimeMillis(); }

    public void setSentAtMillis(long millis) { sentAtMillis = millis; }

    public void setReceivedAtMillis(long millis) { receivedAtMillis = millis; }
}
