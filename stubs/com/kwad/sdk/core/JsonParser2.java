// Stand-in for the SDK class com.kwad.sdk.core.JsonParser2, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core;

public interface JsonParser2<T0> {
    long message = 0L;
    java.lang.String serverExt = null;
    java.lang.String trace = null;
    public default org.json.JSONObject buildJson(com.kwad.sdk.core.JsonModel p0, org.json.JSONObject p1) { return null; }
    public default void fromJson(com.kwad.sdk.core.JsonModel p0, org.json.JSONObject p1) { }
    public default void parse(com.kwad.sdk.core.JsonModel p0, org.json.JSONObject p1) { }
    public default void parseFields(com.kwad.sdk.core.JsonModel p0, org.json.JSONObject p1) { }
    public default void parseFromJson(com.kwad.sdk.core.JsonModel p0, org.json.JSONObject p1) { }
    public default void parseJson(com.kwad.sdk.core.JsonModel p0, org.json.JSONObject p1) { }
    public default void parseJson2(com.kwad.sdk.core.JsonModel p0, org.json.JSONObject p1) { }
    public default void read(com.kwad.sdk.core.JsonModel p0, org.json.JSONObject p1) { }
    public default void readFields(com.kwad.sdk.core.JsonModel p0, org.json.JSONObject p1) { }
    public default void readFromJson(com.kwad.sdk.core.JsonModel p0, org.json.JSONObject p1) { }
    public default void readJson(com.kwad.sdk.core.JsonModel p0, org.json.JSONObject p1) { }
    public default org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel p0, org.json.JSONObject p1) { return null; }
    public default org.json.JSONObject write(com.kwad.sdk.core.JsonModel p0, org.json.JSONObject p1) { return null; }
    public default org.json.JSONObject writeFields(com.kwad.sdk.core.JsonModel p0, org.json.JSONObject p1) { return null; }
    public default org.json.JSONObject writeJson(com.kwad.sdk.core.JsonModel p0, org.json.JSONObject p1) { return null; }
    public default org.json.JSONObject writeToJson(com.kwad.sdk.core.JsonModel p0, org.json.JSONObject p1) { return null; }
}
