/*
 * Reads and writes the single packageName string of a PackageNameParams as JSON.
 */
package com.kwad.sdk.core.json.parser;

import com.guard.strings.codec.ByteStringDecoder;
import com.kwad.components.core.webview.jshandler.pkg.PackageNameParams;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PackageNameParser implements JsonParser2<PackageNameParams> {
    @Override
    public final void parseJson(PackageNameParams packageNameParams, JSONObject json) {
        PackageNameParams params = packageNameParams;
        // A null source leaves packageName as it was.
        if (json != null) {
            params.packageName = json.optString(ByteStringDecoder.decode(new byte[0], 111));
            // optString returns a JSON null as "null", which is mapped to the empty string here.
            if (JSONObject.NULL.toString().equals(params.packageName)) {
                params.packageName = "";
            }
        }
    }

    @Override
    public final JSONObject toJson(PackageNameParams packageNameParams, JSONObject json) {
        PackageNameParams params = packageNameParams;
        if (json == null) {
            json = new JSONObject();
        }
        // A null or empty name adds no key, so the output object may stay empty.
        if (params.packageName != null && !params.packageName.equals("")) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[0], 187), params.packageName);
        }
        // The caller's object is filled in and returned, not a copy.
        return json;
    }
}
