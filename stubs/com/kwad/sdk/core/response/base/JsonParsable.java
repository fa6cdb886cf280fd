// Stand-in for the SDK class com.kwad.sdk.core.response.base.JsonParsable, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.response.base;

public class JsonParsable {
    public JsonParsable() {
    }
    public void parseJson(org.json.JSONObject p0) { }
}
