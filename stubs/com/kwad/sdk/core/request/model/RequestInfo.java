// Stand-in for the SDK class com.kwad.sdk.core.request.model.RequestInfo, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.request.model;

public class RequestInfo {
    public org.json.JSONArray arrayParam;
    public int intParam1;
    public int intParam2;
    public int intParam3;
    public int intParam4;
    public int intParam5;
    public int intParam6;
    public int intParam7;
    public int intParam8;
    public long longParam;
    public java.lang.String stringParam1;
    public java.lang.String stringParam10;
    public java.lang.String stringParam11;
    public java.lang.String stringParam12;
    public java.lang.String stringParam13;
    public java.lang.String stringParam14;
    public java.lang.String stringParam15;
    public java.lang.String stringParam16;
    public java.lang.String stringParam17;
    public java.lang.String stringParam18;
    public java.lang.String stringParam19;
    public java.lang.String stringParam2;
    public java.lang.String stringParam20;
    public java.lang.String stringParam21;
    public java.lang.String stringParam22;
    public java.lang.String stringParam23;
    public java.lang.String stringParam24;
    public java.lang.String stringParam3;
    public java.lang.String stringParam4;
    public java.lang.String stringParam5;
    public java.lang.String stringParam6;
    public java.lang.String stringParam7;
    public java.lang.String stringParam8;
    public java.lang.String stringParam9;
    public java.lang.String uaid;
    public RequestInfo() {
    }
}
