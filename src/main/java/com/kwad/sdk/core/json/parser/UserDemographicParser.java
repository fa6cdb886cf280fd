/*
 * Converts a UserDemographic between its fields and a JSONObject: three strings (thirdUserId,
 * thirdUserName, thirdInterest) and two ints (thirdAge, thirdGender). parseJson and toJson cast
 * the generic model and call the static readDemographic and writeDemographic, which share no
 * state. Reading turns missing values into empty strings or 0, and writing leaves out empty, null
 * and zero values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.UserDemographic;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.guard.decoder.StringDecoder;

import org.json.JSONObject;

import strings.guard.runtime.decoder.core.ByteStringDecoder;

public final class UserDemographicParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readDemographic((UserDemographic) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeDemographic((UserDemographic) jsonModel, jsonObject);
    }

    /**
     * Leaves the model as it is when jsonObject is null. Otherwise each of the five fields is
     * assigned, even when its key is absent.
     */
    private static void readDemographic(UserDemographic jsonModel, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        jsonModel.thirdUserId = jsonObject.optString(ByteStringDecoder.decode(new byte[]{}, 77));
        // optString returns a JSON null as the text "null"; it is stored as an empty string
        // instead, as is a literal "null" value.
        if (JSONObject.NULL.toString().equals(jsonModel.thirdUserId)) {
            jsonModel.thirdUserId = "";
        }
        jsonModel.thirdUserName = jsonObject.optString(StringDecoder.decode(new byte[]{}, 146));
        if (JSONObject.NULL.toString().equals(jsonModel.thirdUserName)) {
            jsonModel.thirdUserName = "";
        }
        // thirdAge and thirdGender come from optInt, so a missing key or a value that isn't a
        // number gives 0.
        jsonModel.thirdAge = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 176));
        jsonModel.thirdGender = jsonObject.optInt(ByteStringDecoder.decode(new byte[]{}, 70));
        jsonModel.thirdInterest = jsonObject.optString(StringDecoder.decode(new byte[]{}, 65));
        if (JSONObject.NULL.toString().equals(jsonModel.thirdInterest)) {
            jsonModel.thirdInterest = "";
        }
    }

    /**
     * Writes into the given object, or a new one if it is null, and returns it. Each string is
     * checked for null before equals is called, so a null field is skipped without a
     * NullPointerException.
     */
    private static JSONObject writeDemographic(UserDemographic jsonModel, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String str = jsonModel.thirdUserId;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 188), jsonModel.thirdUserId);
        }
        String str2 = jsonModel.thirdUserName;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 249), jsonModel.thirdUserName);
        }
        // A zero age or gender counts as unset and is not written.
        if (jsonModel.thirdAge != 0) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 104), jsonModel.thirdAge);
        }
        if (jsonModel.thirdGender != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 58), jsonModel.thirdGender);
        }
        String str3 = jsonModel.thirdInterest;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 55), jsonModel.thirdInterest);
        }
        return jsonObject;
    }
}
