/*
 * Serialises ImpInfo (scene ids, position id, ad count, size, bid floor, style, a URL package and
 * several free-form strings) to and from a JSONObject. fromJson and toJson cast the JsonModel and
 * delegate to static helpers that read or write each field under a decoded key. Parsing sets every
 * field and replaces urlPackage with a new URLPackage that parses its own nested object. Building
 * writes only non-zero numbers and non-empty strings, plus the URL package without any check.
 */
package com.kwad.sdk.core.json.parser;

import app.guard.strings.codec.core.StringDecoder;

import com.guard.text.codec.ByteStringDecoder;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ImpInfoJsonParser implements JsonParser2 {
    @Override
    public final void fromJson(JsonModel model, JSONObject jSONObject) {
        parseImpInfo((ImpInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return buildImpInfo((ImpInfo) model, jSONObject);
    }

    /**
     * A null object returns at once, keeping the model's old values, including its existing
     * urlPackage.
     */
    private static void parseImpInfo(ImpInfo impInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Numeric fields fall back to 0 when their key is absent or does not hold a number.
        impInfo.pageScene = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 228));
        impInfo.subPageScene = jSONObject.optLong(ByteStringDecoder.decode(new byte[]{}, 174));
        impInfo.sdkExtraData = jSONObject.optString(StringDecoder.decode(new byte[]{}, 42));
        // optString turns a JSON null into the text "null"; this check maps it to the empty
        // string, which is also what an absent key gives. A genuine string value "null" is cleared
        // the same way.
        if (JSONObject.NULL.toString().equals(impInfo.sdkExtraData)) {
            impInfo.sdkExtraData = "";
        }
        impInfo.posId = jSONObject.optLong(ByteStringDecoder.decode(new byte[]{}, 66));
        impInfo.entryScene = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 125));
        impInfo.adNum = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 205));
        impInfo.action = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 87));
        impInfo.width = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 88));
        impInfo.height = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 108));
        impInfo.cpmBidFloor = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 40));
        impInfo.adStyle = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 182));
        // A fresh URLPackage is created on every non-null parse. It is handed the nested object
        // from optJSONObject, which is null when the key is missing or holds a non-object value.
        URLPackage uRLPackage = new URLPackage();
        impInfo.urlPackage = uRLPackage;
        uRLPackage.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 200)));
        // The same null-to-empty normalisation as sdkExtraData is repeated for each string field
        // below.
        impInfo.promoteId = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 232));
        if (JSONObject.NULL.toString().equals(impInfo.promoteId)) {
            impInfo.promoteId = "";
        }
        impInfo.comment = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 225));
        if (JSONObject.NULL.toString().equals(impInfo.comment)) {
            impInfo.comment = "";
        }
        impInfo.backUrl = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 173));
        if (JSONObject.NULL.toString().equals(impInfo.backUrl)) {
            impInfo.backUrl = "";
        }
        impInfo.userCommRateBuying = jSONObject.optLong(ByteStringDecoder.decode(new byte[]{}, 181));
        impInfo.userCommRateSharing = jSONObject.optLong(ByteStringDecoder.decode(new byte[]{}, 172));
        impInfo.screenOrientation = jSONObject.optInt(ByteStringDecoder.decode(new byte[]{}, 68));
        impInfo.extraData = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 23));
        if (JSONObject.NULL.toString().equals(impInfo.extraData)) {
            impInfo.extraData = "";
        }
    }

    /**
     * Fills the given object, or a new one when it is null, and returns it. Each numeric field is
     * written only when non-zero, and each string only when non-null and non-empty. For example,
     * an ImpInfo with just posId 7 and width 320 set produces those two keys plus whatever
     * putJsonModel writes for urlPackage.
     */
    private static JSONObject buildImpInfo(ImpInfo impInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        long j = impInfo.pageScene;
        if (j != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 179), j);
        }
        long j2 = impInfo.subPageScene;
        if (j2 != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 208), j2);
        }
        String str = impInfo.sdkExtraData;
        // Null and empty strings are both skipped, mirroring the parser, which turns absent or
        // JSON-null strings into empty strings.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 247), impInfo.sdkExtraData);
        }
        long j3 = impInfo.posId;
        if (j3 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 191), j3);
        }
        long j4 = impInfo.entryScene;
        if (j4 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 26), j4);
        }
        int i = impInfo.adNum;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 132), i);
        }
        int i2 = impInfo.action;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 172), i2);
        }
        int i3 = impInfo.width;
        if (i3 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 85), i3);
        }
        int i4 = impInfo.height;
        if (i4 != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 198), i4);
        }
        long j5 = impInfo.cpmBidFloor;
        if (j5 != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 150), j5);
        }
        int i5 = impInfo.adStyle;
        if (i5 != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 18), i5);
        }
        // urlPackage is the only field passed without a guard, so putJsonModel receives it even
        // when it is null.
        JsonUtils.putJsonModel(jSONObject, ByteStringDecoder.decode(new byte[]{}, 24), impInfo.urlPackage);
        String str2 = impInfo.promoteId;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 178), impInfo.promoteId);
        }
        String str3 = impInfo.comment;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 39), impInfo.comment);
        }
        String str4 = impInfo.backUrl;
        if (str4 != null && !str4.equals("")) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 84), impInfo.backUrl);
        }
        long j6 = impInfo.userCommRateBuying;
        if (j6 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 187), j6);
        }
        long j7 = impInfo.userCommRateSharing;
        if (j7 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 91), j7);
        }
        int i6 = impInfo.screenOrientation;
        if (i6 != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 31), i6);
        }
        String str5 = impInfo.extraData;
        if (str5 != null && !str5.equals("")) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 65), impInfo.extraData);
        }
        return jSONObject;
    }
}
