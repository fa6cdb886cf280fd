/*
 * Formula function that splits a JSON array, given as text in the first argument, into groups
 * whose size is the second argument. It returns an array of objects, each holding one group under
 * a decoded key. Any failure returns the groups built so far, or an empty array.
 */
package com.bytedance.adsdk.formula;

import com.strings.encoded.table.StringTable;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonGroupFunction implements Function4 {

    @Override
    public Object evaluate(JSONObject jSONObject, Object[] objArr) {
        if (objArr == null || objArr.length != 2) {
            return null;
        }

        String string = String.valueOf(objArr[0]);

        JSONArray jSONArray = new JSONArray();
        try {
            JSONArray jSONArray2 = new JSONArray(string);
            // A non-numeric size throws NumberFormatException, which the catch below swallows, so
            // the result stays empty.
            int i = Integer.parseInt(String.valueOf(objArr[1]));

            // Split the array into chunks of i items, each wrapped in its own object (none when i is not positive).
            for (int i2 = 0; i > 0 && i2 < jSONArray2.length(); i2 += i) {
                JSONObject jSONObject2 = new JSONObject();
                JSONArray jSONArray3 = new JSONArray();

                for (int i3 = 0; i3 < i; i3++) {
                    if (i2 + i3 >= jSONArray2.length()) {
                        break;
                    }

                    // optJSONObject yields null for elements that are not JSON objects. Example: 5
                    // items with size 2 give groups of 2, 2 and 1.
                    jSONArray3.put(jSONArray2.optJSONObject(i2 + i3));
                }

                jSONObject2.put(StringTable.decode(new byte[]{}, 167), jSONArray3);
                jSONArray.put(jSONObject2);
            }
        } catch (Throwable e) {
        }
        return jSONArray;
    }
}
