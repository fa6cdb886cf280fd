// Stand-in for the SDK class com.kwad.sdk.core.JsonParser2, which this repository lacks: the parser of one JSON model, under each name its parsers use.
package com.kwad.sdk.core;

import org.json.JSONObject;

public interface JsonParser2<T extends JsonModel> {
    default void parseJson(T model, JSONObject json) { }
    default JSONObject toJson(T model, JSONObject json) { return json; }
    default void read(T model, JSONObject json) { }
    default JSONObject write(T model, JSONObject json) { return json; }
    default void readJson(T model, JSONObject json) { }
    default JSONObject writeJson(T model, JSONObject json) { return json; }
    default void parse(T model, JSONObject json) { }
    default JSONObject buildJson(T model, JSONObject json) { return json; }
    default void fromJson(T model, JSONObject json) { }
    default void parseFields(T model, JSONObject json) { }
    default void readFields(T model, JSONObject json) { }
    default JSONObject writeFields(T model, JSONObject json) { return json; }
    default void readFromJson(T model, JSONObject json) { }
    default JSONObject writeToJson(T model, JSONObject json) { return json; }
    default void parseFromJson(T model, JSONObject json) { }
    default void parseJson2(T model, JSONObject json) { }
}
