/*
 * Builds resource paths and merges JSON objects taken from template strings parsed by
 * TemplateSource.parseJson. joinPath either builds the path through AppUtils when native mode is
 * on or delegates to UrlBuilder.buildUrl. The merge helpers differ in precedence: copyMissingKeys
 * keeps keys the target already has, while mergeAll lets later arguments overwrite earlier ones.
 * The getters read a nested object under a fixed key and return null when the parse or that lookup
 * fails.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import app.util3.AppUtils;
import textcodec.decoding.plain.core.impl.TextDecoder;

import com.bytedance.sdk.component.adexpress.AdContext;
import com.bytedance.sdk.component.adexpress.TemplateSource;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.strings.codec.runtime.StringDecoder;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TemplateJson {

    /**
     * In native mode the result is built by AppUtils from str2 and str; otherwise only str goes to
     * UrlBuilder.buildUrl and str2 is not used.
     */
    public static String joinPath(String str, String str2) {
        if (AdContext.isNativeEnabled()) {
            // 46 is '.'; a name without an extension gets one appended
            if (str.indexOf(46) < 0) {
                StringBuilder builder = AppUtils.newBuilderWithString(str);
                str = AppUtils.buildDecodedText(new byte[]{}, 125, builder);
            }
            StringBuilder builder = AppUtils.newBuilderWithString(str2);
            return AppUtils.appendDecodedStrBuild(new byte[]{}, 110, builder, str);
        }
        return UrlBuilder.buildUrl(str);
    }

    /**
     * Fills keys missing from objectT with values from one nested object of the parsed template;
     * keys objectT already has keep their values, and a failed parse or an absent nested object
     * copies nothing.
     */
    public static void mergeTemplateInto(String str, JSONObject objectT) {
        JSONObject jsonTvar = TemplateSource.parseJson(str);
        if (jsonTvar != null) {
            if (objectT == null) {
                objectT = new JSONObject();
            }
            JSONObject jsonTvarOptJSONObject = jsonTvar.optJSONObject(TextDecoder.decode(new byte[]{}, 194));
            if (jsonTvarOptJSONObject == null) {
                return;
            }
            copyMissingKeys(jsonTvarOptJSONObject, objectT);
        }
    }

    /**
     * Returns null only when the template fails to parse. Because mergeAll lets later arguments
     * win, objectT overrides the nested component object, which in turn overrides objectT2; a
     * missing nested object is null and simply skipped.
     */
    public static JSONObject mergeTemplateWith(String str, JSONObject objectT, JSONObject objectT2) {
        JSONObject jsonTvar = TemplateSource.parseJson(str);
        if (jsonTvar == null) {
            return null;
        }
        if (objectT == null) {
            objectT = new JSONObject();
        }

        JSONObject componentData = jsonTvar.optJSONObject(TextDecoder.decode(new byte[]{}, 155));

        return mergeAll(objectT2, componentData, objectT);
    }

    private static void copyMissingKeys(JSONObject objectT1, JSONObject objectT2) {
        if (objectT2 == null) {
            objectT2 = new JSONObject();
        }
        if (objectT1 == null) {
            return;
        }
        Iterator<String> itKeys = objectT1.keys();
        while (itKeys.hasNext()) {
            String next = itKeys.next();
            // Skipping keys the target already has gives the target precedence, the opposite of
            // mergeAll.
            if (!objectT2.has(next)) {
                try {
                    objectT2.put(next, objectT1.opt(next));
                } catch (JSONException e) {
                    LogUtils2.logError(e);
                }
            }
        }
    }

    /**
     * Copies the keys of each non-null argument, in order, into a new object, so later values
     * overwrite earlier ones: {a:1} then {a:2,b:3} gives {a:2,b:3}. Values are put by reference,
     * so nested objects stay shared with the inputs. No arguments, or only nulls, give an empty
     * object.
     */
    public static JSONObject mergeAll(JSONObject... objectTArr) {
        JSONObject objectT = new JSONObject();
        for (JSONObject objectT1 : objectTArr) {
            if (objectT1 != null) {
                Iterator<String> itKeys = objectT1.keys();
                while (itKeys.hasNext()) {
                    String next = itKeys.next();
                    try {
                        objectT.put(next, objectT1.opt(next));
                    } catch (JSONException e) {
                        // A value that put rejects is logged and that key is dropped; the loop
                        // continues with the next key.
                        LogUtils2.logError(e);
                    }
                }
            }
        }
        return objectT;
    }

    public static String getTemplateValue(String str) {
        JSONObject jsonTvar = TemplateSource.parseJson(str);
        if (jsonTvar == null) {
            return null;
        }
        JSONObject templateObj = jsonTvar.optJSONObject(StringDecoder.decode(new byte[]{}, 132));
        if (templateObj == null) {
            return null;
        }
        // optString returns an empty string when the field is absent, so null comes back only for
        // a failed parse or a missing nested object.
        return templateObj.optString(StringDecoder.decode(new byte[]{}, 115));
    }

    public static String getTemplateString(String str, String str2) {
        JSONObject jsonTvar = TemplateSource.parseJson(str);
        if (jsonTvar == null) {
            return null;
        }
        // Same lookup as getTemplateValue, but under a different nested key and with a field name
        // supplied by the caller.
        JSONObject templateObj = jsonTvar.optJSONObject(StringDecoder.decode(new byte[]{}, 9));
        if (templateObj == null) {
            return null;
        }
        return templateObj.optString(str2);
    }

    public static JSONObject getFirstTemplate(JSONArray jSONArray) {
        // Only the first element is used; a null or empty array, or a first element that is not an
        // object, gives null.
        if (jSONArray == null || jSONArray.length() <= 0) {
            return null;
        }
        JSONObject jsonTvar = jSONArray.optJSONObject(0);
        if (jsonTvar == null) {
            return null;
        }
        return jsonTvar.optJSONObject(StringDecoder.decode(new byte[]{}, 68));
    }
}
