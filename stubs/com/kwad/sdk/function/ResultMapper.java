// Stand-in for the SDK class com.kwad.sdk.function.ResultMapper, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.function;

public class ResultMapper<T0> {
    public ResultMapper() {
    }
    public org.json.JSONObject apply(org.json.JSONObject p0) { return null; }
}
