/*
 * Converts AppStatusJsHandler.JsAppInfo, a download URL and a package name, to and from a
 * JSONObject. Both interface methods cast the JsonModel and delegate to static helpers; parsing
 * works in place, and building writes into the passed object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import app.guard.strings.codec.core.StringDecoder;

import com.guard.text.codec.ByteStringDecoder;
import com.kwad.components.core.webview.jshandler.AppStatusJsHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsAppInfoJsonParser implements JsonParser2 {
    @Override
    public final void fromJson(JsonModel model, JSONObject jSONObject) {
        parseJsAppInfo((AppStatusJsHandler.JsAppInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return buildJsAppInfo((AppStatusJsHandler.JsAppInfo) model, jSONObject);
    }

    /**
     * A null object leaves both fields untouched. Otherwise each field becomes "" when its key is
     * missing or holds JSON null, which optString reports as the text "null".
     */
    private static void parseJsAppInfo(AppStatusJsHandler.JsAppInfo jsAppInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        jsAppInfo.downloadUrl = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 31));
        if (JSONObject.NULL.toString().equals(jsAppInfo.downloadUrl)) {
            jsAppInfo.downloadUrl = "";
        }
        jsAppInfo.packageName = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 137));
        if (JSONObject.NULL.toString().equals(jsAppInfo.packageName)) {
            jsAppInfo.packageName = "";
        }
    }

    /**
     * Each string is written only when non-null and non-empty, so an info with only a package name
     * yields a one-key object.
     */
    private static JSONObject buildJsAppInfo(AppStatusJsHandler.JsAppInfo jsAppInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = jsAppInfo.downloadUrl;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 65), jsAppInfo.downloadUrl);
        }
        String str2 = jsAppInfo.packageName;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 198), jsAppInfo.packageName);
        }
        return jSONObject;
    }
}
