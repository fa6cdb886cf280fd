/*
 * Formula function that looks up a string in the JSON context. It goes to a decoded top-level key,
 * then the object named by the second argument, then the field named by the first argument. The
 * third argument is the default, returned whenever a step is missing or the found string is empty.
 */
package com.bytedance.adsdk.formula;

import android.text.TextUtils;

import com.strings.encoded.table.StringTable;

import org.json.JSONObject;

public class JsonValueFunction implements Function4 {

    @Override
    public Object evaluate(JSONObject jSONObject, Object[] objArr) {
        if (objArr == null || objArr.length != 3) {
            return null;
        }

        String string = String.valueOf(objArr[2]);
        String string2 = String.valueOf(objArr[1]);
        String string3 = String.valueOf(objArr[0]);

        if (TextUtils.isEmpty(string3) || jSONObject == null) {
            return string;
        }

        JSONObject optJSONObject = jSONObject.optJSONObject(StringTable.decode(new byte[]{}, 111));

        if (optJSONObject == null) {
            return string;
        }

        JSONObject optJSONObject2 = optJSONObject.optJSONObject(string2);

        if (optJSONObject2 == null) {
            return string;
        }

        // optString returns an empty string for an absent key, which falls through to the default
        // below.
        String optString = optJSONObject2.optString(string3);

        if (TextUtils.isEmpty(optString)) {
            return string;
        }

        return optString;
    }
}
