/*
 * Formula function that returns the first argument whose string form is non-empty and differs from
 * one decoded excluded value, or null when no argument qualifies.
 */
package com.bytedance.adsdk.formula;

import app.codec.StringDecoder;

import android.text.TextUtils;

import org.json.JSONObject;

public class FirstNonEmptyFunction implements Function4 {

    @Override
    public Object evaluate(JSONObject jSONObject, Object[] objArr) {
        if (objArr != null && objArr.length > 0) {
            for (int i = 0; i < objArr.length; i++) {
                // String.valueOf turns a null argument into the text "null", so a null element is
                // compared as that string.
                String value = String.valueOf(objArr[i]);
                if (!TextUtils.isEmpty(value) && !TextUtils.equals(value, StringDecoder.decode(new byte[]{}, 104))) {
                    return value;
                }
            }
        }
        return null;
    }
}
