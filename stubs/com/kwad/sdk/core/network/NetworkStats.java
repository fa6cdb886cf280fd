// Stand-in for the SDK class com.kwad.sdk.core.network.NetworkStats, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.network;

public class NetworkStats extends com.kwad.sdk.core.network.NetworkReport {
    public int backupLatency;
    public long bodyReadTime;
    public java.lang.Object bodyWaitTime;
    public java.lang.StringBuilder cacheType;
    public java.lang.String carrier;
    public long connectCost;
    public long connectStartTime;
    public java.lang.Object connectTime;
    public int connectionReused;
    public long dnsCost;
    public long dnsStartTime;
    public long duration;
    public int errorCode;
    public java.lang.String errorMessage;
    public java.lang.String errorMsg;
    public int flag;
    public int flagged;
    public java.lang.Object headerReceiveTime;
    public java.lang.Object headerTime;
    public java.lang.String host;
    public int httpCode;
    public java.lang.String ipAddress;
    public java.lang.String networkType;
    public int otherLatency;
    public long parseCost;
    public java.lang.StringBuilder protocolType;
    public int recommendLatency;
    public long requestEndTime;
    public long requestSendCost;
    public long requestSendStartTime;
    public long requestSize;
    public long requestStartTime;
    public long responseCost;
    public long responseSize;
    public long responseStartTime;
    public boolean result;
    public int retryCount;
    public java.lang.Object startTime;
    public int status;
    public long tlsCost;
    public long tlsStartTime;
    public long totalCost;
    public long totalTime;
    public java.lang.StringBuilder url;
    public long waitResponseCost;
    public int waitTime;
    public NetworkStats() {
    }
}
