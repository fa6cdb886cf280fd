/*
 * Maps AppStatusJsHandler.DownloadStatus (status, progress, byte counts and sub-status of a
 * download) to and from a JSONObject. Both interface methods cast the JsonModel and hand off to a
 * private static helper. Parsing overwrites the model's fields in place, and building adds only
 * non-zero fields, so the output is sparse.
 */
package com.kwad.sdk.core.json.parser;

import app.guard.strings.codec.core.StringDecoder;

import com.guard.text.codec.ByteStringDecoder;
import com.kwad.components.core.webview.jshandler.AppStatusJsHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class DownloadStatusJsonParser implements JsonParser2 {
    /**
     * Throws ClassCastException if model is not a DownloadStatus; toJson casts the same way.
     */
    @Override
    public final void fromJson(JsonModel model, JSONObject jSONObject) {
        parseDownloadStatus((AppStatusJsHandler.DownloadStatus) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return buildDownloadStatus((AppStatusJsHandler.DownloadStatus) model, jSONObject);
    }

    /**
     * A null object leaves every field as it was. Otherwise each key that is absent or not numeric
     * yields 0 through optInt/optLong, so after parsing a sparse object every field is still set.
     */
    private static void parseDownloadStatus(AppStatusJsHandler.DownloadStatus downloadStatus, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        downloadStatus.status = jSONObject.optInt(ByteStringDecoder.decode(new byte[]{}, 106));
        downloadStatus.progress = jSONObject.optInt(ByteStringDecoder.decode(new byte[]{}, 151));
        downloadStatus.soFarBytes = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 246));
        downloadStatus.totalBytes = jSONObject.optLong(ByteStringDecoder.decode(new byte[]{}, 63));
        downloadStatus.subStatus = jSONObject.optInt(ByteStringDecoder.decode(new byte[]{}, 70));
    }

    /**
     * Zero values are skipped, so a status with progress 40 and every other field 0 yields an
     * object with a single key. The target is created when null, so callers can either append to
     * an existing object or get a new one back.
     */
    private static JSONObject buildDownloadStatus(AppStatusJsHandler.DownloadStatus downloadStatus, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = downloadStatus.status;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 180), i);
        }
        int i2 = downloadStatus.progress;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 202), i2);
        }
        long j = downloadStatus.soFarBytes;
        if (j != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 3), j);
        }
        long j2 = downloadStatus.totalBytes;
        if (j2 != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 109), j2);
        }
        int i3 = downloadStatus.subStatus;
        if (i3 != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 170), i3);
        }
        return jSONObject;
    }
}
