// Stand-in for the SDK class com.kwad.sdk.core.response.model.HttpDnsInfo, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.response.model;

public class HttpDnsInfo implements com.kwad.sdk.core.JsonModel {
    public java.util.ArrayList backUpList;
    public java.util.ArrayList otherList;
    public java.util.ArrayList recommendList;
    public HttpDnsInfo() {
    }
    public static class IpInfo {
        public java.lang.String ip;
        public int weight;
        public IpInfo() {
        }
        public void parseJson(org.json.JSONObject p0) { }
    }
}
