// Stand-in for the SDK class com.kwad.sdk.commercial.model.SDKInitMsg, which this repository lacks: only the members its callers use.
package com.kwad.sdk.commercial.model;

public class SDKInitMsg {
    public java.lang.String errorReason;
    public int initCount;
    public int initProcess;
    public int initStatus;
    public int initThread;
    public int intBuildNumber;
    public int intDynamicSDK;
    public long launchIntervalTime;
    public long totalDurationTime;
    public SDKInitMsg() {
    }
}
