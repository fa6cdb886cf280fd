// Stand-in for the SDK class com.kwad.sdk.m.param.ParamEntry, which this repository lacks: only the members its callers use.
package com.kwad.sdk.m.param;

public class ParamEntry {
    public java.util.ArrayList children;
    public java.lang.String className;
    public java.lang.String elementType;
    public java.lang.String fieldName;
    public java.lang.String rawValue;
    public java.util.ArrayList rawValues;
    public java.lang.String type;
    public ParamEntry() {
    }
    public void parseJson(org.json.JSONObject p0) { }
}
