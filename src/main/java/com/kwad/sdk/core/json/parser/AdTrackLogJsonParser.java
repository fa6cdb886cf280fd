/*
 * Copies the fields of an AdTrackLog between the model and a JSONObject in both directions, with
 * each key produced by a decoder call. parseJson and toJson cast the generic JsonModel and hand it
 * to parseFields or buildJson. Reading fills three string fields and twelve int fields. It falls
 * back to empty strings and zeros for missing keys. Writing skips empty strings and zeros, so the
 * output only carries values that were actually set.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.track.AdTrackLog;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.util.ByteStringDecoder;

import org.json.JSONObject;

public final class AdTrackLogJsonParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException if this parser is given any model other than an
        // AdTrackLog.
        parseFields((AdTrackLog) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        // The result is the caller's object when one is passed, otherwise a fresh one built by
        // buildJson.
        return buildJson((AdTrackLog) jsonModel, json);
    }

    private static void parseFields(AdTrackLog adTrackLog, JSONObject json) {
        // A null source leaves every field of the model at whatever value it already held.
        if (json == null) {
            return;
        }
        // Shared replacement for the text "null", which optString returns when the key holds JSON
        // null.
        String empty = "";
        // A missing key gives an empty string from optString. A JSON null gives "null", which the
        // following check turns into an empty string.
        adTrackLog.templateId = json.optString(ByteStringDecoder.decode(new byte[]{}, 101));
        if (JSONObject.NULL.toString().equals(adTrackLog.templateId)) {
            adTrackLog.templateId = empty;
        }
        adTrackLog.sceneId = json.optString(StringDecoder.decode(new byte[]{}, 235));
        if (JSONObject.NULL.toString().equals(adTrackLog.sceneId)) {
            adTrackLog.sceneId = empty;
        }
        // optInt yields 0 both for a missing key and for a value it cannot turn into an int, so 0
        // also means "not present".
        adTrackLog.preLandingPageSwitch = json.optInt(StringDecoder.decode(new byte[]{}, 73));
        adTrackLog.preLandingPageShowType = json.optInt(ByteStringDecoder.decode(new byte[]{}, 38));
        adTrackLog.adLiveSwitch = json.optInt(ByteStringDecoder.decode(new byte[]{}, 72));
        adTrackLog.adTkLiveSwitch = json.optInt(StringDecoder.decode(new byte[]{}, 177));
        adTrackLog.adLiveComponentReady = json.optInt(ByteStringDecoder.decode(new byte[]{}, 151));
        adTrackLog.serverCheckSwitch = json.optInt(ByteStringDecoder.decode(new byte[]{}, 174));
        adTrackLog.rewardAdvanceSwitch = json.optInt(ByteStringDecoder.decode(new byte[]{}, 13));
        adTrackLog.rewardSkipShowTime = json.optInt(StringDecoder.decode(new byte[]{}, 32));
        adTrackLog.isPlugin = json.optInt(StringDecoder.decode(new byte[]{}, 223));
        // The same null-to-empty mapping as the other string fields applies here.
        adTrackLog.apiSdkVersion = json.optString(ByteStringDecoder.decode(new byte[]{}, 132));
        if (JSONObject.NULL.toString().equals(adTrackLog.apiSdkVersion)) {
            adTrackLog.apiSdkVersion = empty;
        }
        adTrackLog.rewardDetailStatusBarHeight = json.optInt(StringDecoder.decode(new byte[]{}, 251));
        adTrackLog.rewardDetailCallPositionY = json.optInt(StringDecoder.decode(new byte[]{}, 41));
        adTrackLog.screenOrientation = json.optInt(StringDecoder.decode(new byte[]{}, 24));
    }

    // Only non-empty and non-zero fields are written.
    private static JSONObject buildJson(AdTrackLog adTrackLog, JSONObject json) {
        // Creating a new object when none is given lets the method always return something the
        // caller can use.
        if (json == null) {
            json = new JSONObject();
        }
        String templateId = adTrackLog.templateId;
        String empty = "";
        // Both null and "" count as unset, so neither produces a key.
        if (!(templateId == null || templateId.equals(empty))) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 240), adTrackLog.templateId);
        }
        String sceneId = adTrackLog.sceneId;
        if (!(sceneId == null || sceneId.equals(empty))) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 218), adTrackLog.sceneId);
        }
        int preLandingPageSwitch = adTrackLog.preLandingPageSwitch;
        // Zero is treated as unset, so a field holding 0 adds no key. For example,
        // screenOrientation 0 is left out, while 1 is written.
        if (preLandingPageSwitch != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 71), preLandingPageSwitch);
        }
        int preLandingPageShowType = adTrackLog.preLandingPageShowType;
        if (preLandingPageShowType != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 101), preLandingPageShowType);
        }
        int adLiveSwitch = adTrackLog.adLiveSwitch;
        if (adLiveSwitch != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 245), adLiveSwitch);
        }
        int adTkLiveSwitch = adTrackLog.adTkLiveSwitch;
        if (adTkLiveSwitch != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 32), adTkLiveSwitch);
        }
        int adLiveComponentReady = adTrackLog.adLiveComponentReady;
        if (adLiveComponentReady != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 199), adLiveComponentReady);
        }
        int serverCheckSwitch = adTrackLog.serverCheckSwitch;
        if (serverCheckSwitch != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 87), serverCheckSwitch);
        }
        int rewardAdvanceSwitch = adTrackLog.rewardAdvanceSwitch;
        if (rewardAdvanceSwitch != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 52), rewardAdvanceSwitch);
        }
        int rewardSkipShowTime = adTrackLog.rewardSkipShowTime;
        if (rewardSkipShowTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 213), rewardSkipShowTime);
        }
        int isPlugin = adTrackLog.isPlugin;
        if (isPlugin != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 124), isPlugin);
        }
        String apiSdkVersion = adTrackLog.apiSdkVersion;
        if (!(apiSdkVersion == null || apiSdkVersion.equals(empty))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 9), adTrackLog.apiSdkVersion);
        }
        int rewardDetailStatusBarHeight = adTrackLog.rewardDetailStatusBarHeight;
        if (rewardDetailStatusBarHeight != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 73), rewardDetailStatusBarHeight);
        }
        int rewardDetailCallPositionY = adTrackLog.rewardDetailCallPositionY;
        if (rewardDetailCallPositionY != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 193), rewardDetailCallPositionY);
        }
        int screenOrientation = adTrackLog.screenOrientation;
        if (screenOrientation != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 110), screenOrientation);
        }
        // The same instance that came in is returned when one was supplied, so the caller's object
        // is filled in place.
        return json;
    }
}
