// Stand-in for the SDK class com.kwad.sdk.m.param.RuleEntry, which this repository lacks: only the members its callers use.
package com.kwad.sdk.m.param;

public class RuleEntry {
    public java.util.List eventList;
    public java.util.List excludeList;
    public java.util.List includeList;
    public com.kwad.sdk.m.param.ReflectParam param;
    public int ruleId;
    public RuleEntry() {
    }
    public void parseJson(org.json.JSONObject p0) { }
}
