/*
 * Reads and writes a download-progress parameter object as JSON, covering five numeric fields:
 * progress, status, total bytes, bytes so far and rate. The public JsonParser2 methods cast the
 * generic model and hand it to static helpers. Reading fills absent keys with org.json defaults,
 * and writing skips any field that still holds zero, so a zero value and an absent key look the
 * same in the output. Each key comes from a decoder call rather than a literal, so the mapping
 * from field to key is not visible here.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.components.core.webview.jshandler.DownloadProgressHandler.DownloadProgressParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.ByteStringDecoder;

import org.json.JSONObject;

public final class DownloadProgressSerializer implements JsonParser2 {
    @Override
    public final void parseFields(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException unless the model is a DownloadProgressParams, so
        // callers must pass only that type.
        parseFields((DownloadProgressParams) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((DownloadProgressParams) model, json);
    }

    private static void parseFields(DownloadProgressParams params, JSONObject json) {
        // A null JSON object leaves every field of the model as it was.
        if (json != null) {
            // optDouble yields NaN when the key is absent or not numeric, while optInt and optLong
            // yield 0.
            params.progress = json.optDouble(ByteStringDecoder.decode(new byte[]{}, 244));
            params.status = json.optInt(ByteStringDecoder.decode(new byte[]{}, 126));
            params.totalBytes = json.optLong(ByteStringDecoder.decode(new byte[]{}, 176));
            params.soFarBytes = json.optLong(ByteStringDecoder.decode(new byte[]{}, 141));
            params.rate = json.optDouble(ByteStringDecoder.decode(new byte[]{}, 207));
        }
    }

    private static JSONObject toJson(DownloadProgressParams params, JSONObject json) {
        // A null target gets a fresh object; otherwise fields are added to the caller's object and
        // that same instance is returned.
        if (json == null) {
            json = new JSONObject();
        }

        // Zero counts as unset and is not written; for example, progress 0.0 with status 2
        // produces only the status key.
        if (params.progress != 0.0D) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 88), params.progress);
        }

        if (params.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 112), params.status);
        }

        if (params.totalBytes != 0L) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 40), params.totalBytes);
        }

        if (params.soFarBytes != 0L) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 17), params.soFarBytes);
        }

        if (params.rate != 0.0D) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 198), params.rate);
        }

        return json;
    }
}
