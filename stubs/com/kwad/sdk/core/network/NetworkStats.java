// Stand-in for the SDK class com.kwad.sdk.core.network.NetworkStats, which the first commit lacks: the timings of one request; only the members its callers use.
package com.kwad.sdk.core.network;

public class NetworkStats implements com.kwad.sdk.core.JsonModel {
    public long bodyReadTime;
    public int cacheType;
    public long connectCost;
    public long connectStartTime;
    public int connectionReused;
    public long dnsCost;
    public long dnsStartTime;
    public int errorCode;
    public String errorMessage;
    public String errorMsg;
    public int flag;
    public int flagged;
    public String host;
    public int httpCode;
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
    public String url;
    public long waitResponseCost;
}
