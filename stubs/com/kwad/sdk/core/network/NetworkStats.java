// Stand-in for the SDK class com.kwad.sdk.core.network.NetworkStats, which this repository lacks: the timings of one request, reported as a NetworkReport (its own networkType is the number the json converter keeps; the report's is text); only the members its callers use.
package com.kwad.sdk.core.network;

public class NetworkStats extends NetworkReport implements com.kwad.sdk.core.JsonModel {
    public long backupLatency;
    public long bodyReadTime;
    public long bodyWaitTime;
    public String carrier;
    public long connectTime;
    public long duration;
    public long headerReceiveTime;
    public long headerTime;
    public String ipAddress;
    public long otherLatency;
    public long recommendLatency;
    public long startTime = -1L;
    public long totalTime;
    public long waitTime = -1L;
    public int cacheType;
    public long connectCost;
    public long connectStartTime;
    public int connectionReused;
    public long dnsCost;
    public long dnsStartTime;
    public String errorMessage;
    public int flag;
    public int networkType;
    public long parseCost;
    public int protocolType;
    public long requestEndTime;
    public long requestSendCost;
    public long requestSendStartTime;
    public long requestSize;
    public long requestStartTime;
    public long responseCost;
    public long responseSize;
    public long responseStartTime;
    public int result;
    public int retryCount;
    public int status;
    public long tlsCost;
    public long tlsStartTime;
    public long totalCost;
    public long waitResponseCost;
}
