/*
 * Parses and serializes a ReflectParam, which holds three strings, a boolean, a nested ParamGroup
 * and a further ReflectParam linked as nextParam. Scalar fields follow the same pattern as the
 * other parsers, while the two nested models are read through their own parseJson and written
 * through JsonUtils.putModel, so each level of the chain sits in its own nested JSON object.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.m.param.ReflectParam;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.internal.ByteStringDecoder;

import org.json.JSONObject;

public final class PageInfoJsonParser2 implements JsonParser2 {

    /**
     * 解析json
     *
     * @param referenceModel 被解析对象
     * @param jsonObject     json
     */
    @Override
    public final void parseJson(JsonModel referenceModel, JSONObject jsonObject) {
        parseFields((ReflectParam) referenceModel, jsonObject);
    }

    /**
     * 将模型转为JSONObject
     *
     * @param referenceModel 对象
     * @param reference      目标json，为null时新建
     */
    @Override
    public final JSONObject toJson(JsonModel referenceModel, JSONObject reference) {
        return toJsonFields((ReflectParam) referenceModel, reference);
    }

    /**
     * Returns early on null, so in that case neither nested field is replaced.
     */
    private static void parseFields(ReflectParam reflectParam, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        reflectParam.expression = jsonObject.optString(ByteStringDecoder.decode(new byte[]{},
                213));
        if (JSONObject.NULL.toString().equals(reflectParam.expression)) {
            reflectParam.expression = "";
        }
        reflectParam.label = jsonObject.optString(ByteStringDecoder.decode(new byte[]{},
                197));
        if (JSONObject.NULL.toString().equals(reflectParam.label)) {
            reflectParam.label = "";
        }
        // optBoolean reads a missing key as false.
        reflectParam.flag = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 6));
        reflectParam.path = jsonObject.optString(StringDecoder.decode(new byte[]{},
                40));
        if (JSONObject.NULL.toString().equals(reflectParam.path)) {
            reflectParam.path = "";
        }

        // Fresh nested instances are created on every parse and assigned before their parseJson
        // call, replacing any earlier groupParam and nextParam instead of updating them;
        // optJSONObject hands them null when the key is missing or not an object.
        ReflectParam.ParamGroup groupParamTemp = new ReflectParam.ParamGroup();
        reflectParam.groupParam = groupParamTemp;
        groupParamTemp.parseJson(jsonObject.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 120)));

        ReflectParam nextParam = new ReflectParam();
        reflectParam.nextParam = nextParam;
        nextParam.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 76)));
    }

    private static JSONObject toJsonFields(ReflectParam reflectParam, JSONObject jsonObjectIn) {
        JSONObject jsonObject = jsonObjectIn;
        if (jsonObjectIn == null) {
            jsonObject = new JSONObject();
        }
        if (reflectParam.expression != null && !reflectParam.expression.equals("")) {
            JsonUtils.putValue(jsonObject,
                    ByteStringDecoder.decode(new byte[]{}, 203),
                    reflectParam.expression);
        }
        if (reflectParam.label != null && !reflectParam.label.equals("")) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decode(new byte[]{}, 29), reflectParam.label);
        }
        // Only a true flag is written; false is left out, which matches what optBoolean yields for
        // an absent key.
        if (reflectParam.flag) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decode(new byte[]{}, 37), reflectParam.flag);
        }
        if (reflectParam.path != null && !reflectParam.path.equals("")) {
            JsonUtils.putValue(jsonObject,
                    ByteStringDecoder.decode(new byte[]{}, 29), reflectParam.path);
        }
        // Unlike the scalar fields, both nested models are passed to putModel without a null or
        // empty check.
        JsonUtils.putModel(jsonObject,
                StringDecoder.decode(new byte[]{},
                        5),
                reflectParam.groupParam);

        JsonUtils.putModel(jsonObject,
                ByteStringDecoder.decode(new byte[]{}, 161),
                reflectParam.nextParam);
        return jsonObject;
    }
}
