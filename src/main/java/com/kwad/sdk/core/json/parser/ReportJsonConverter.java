/*
 * Converts a ReportData model to and from an org.json JSONObject, field by field, behind the
 * JsonParser2 interface. parseJson and buildJson cast the generic model to ReportData and hand off
 * to fillReport and toJson, which are mirror images. Every JSON key is produced at call time by
 * StringDecoder or AltStringDecoder rather than held as a constant. Reading fills fields with
 * org.json's lenient opt* getters. Writing mostly skips zero and empty values, so a model survives
 * a round trip through both methods as long as each field's read key matches its write key. The
 * class keeps no state, so its methods can run in any order.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.runtime.impl.StringDecoder;

import com.alvotec.strings.alt.AltStringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.report.ReportData;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Holds no fields, so one instance can be shared and both directions can be called in any order or
 * at the same time without affecting each other.
 */
public final class ReportJsonConverter implements JsonParser2 {
    /**
     * The cast throws ClassCastException if a model other than ReportData is passed. A null json
     * leaves the model unchanged, because fillReport returns at once.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillReport((ReportData) jsonModel, json);
    }

    /**
     * Casts like parseJson and returns whatever toJson returns: the given json filled in place, or
     * a new JSONObject when json is null.
     */
    @Override
    public final JSONObject buildJson(JsonModel jsonModel, JSONObject json) {
        return toJson((ReportData) jsonModel, json);
    }

    // Keys are decoded at runtime; string values equal to JSON null's text are stored as empty.
    private static void fillReport(ReportData reportData, JSONObject json) {
        // With no JSON there is nothing to read, so the model keeps all of its current values and
        // no defaults are applied.
        if (json == null) {
            return;
        }
        // optLong yields 0 when the key is absent or its value cannot be turned into a number. A
        // missing timestamp therefore reads as 0, which is also the value toJson treats as "leave
        // out".
        reportData.timestamp = json.optLong(StringDecoder.decode(new byte[]{},0xC3));
        reportData.sessionId = json.optString(StringDecoder.decode(new byte[]{},0xF0));
        // org.json's optString turns an explicit JSON null into the text of JSONObject.NULL
        // instead of the empty fallback. This check maps that text back to empty. A real string
        // value with the same text is also cleared. The same pattern follows every optString call
        // below.
        if (JSONObject.NULL.toString().equals(reportData.sessionId)) {
            reportData.sessionId = "";
        }
        reportData.seq = json.optLong(AltStringDecoder.decode(new byte[]{},0x33));
        reportData.listId = json.optLong(AltStringDecoder.decode(new byte[]{},0x05));
        reportData.actionType = json.optLong(StringDecoder.decode(new byte[]{},0x083));
        reportData.payload = json.optString(AltStringDecoder.decode(new byte[]{},0x2E));
        if (JSONObject.NULL.toString().equals(reportData.payload)) {
            reportData.payload = "";
        }
        reportData.llsid = json.optLong(AltStringDecoder.decode(new byte[]{},0x1A));
        // optJSONObject gives null when the key is absent or holds something other than an object,
        // so extra and impExtra may be null after parsing.
        reportData.extra = json.optJSONObject(AltStringDecoder.decode(new byte[]{},0xB6));
        reportData.impExtra = json.optJSONObject(AltStringDecoder.decode(new byte[]{},0x9F));
        reportData.posId = json.optLong(StringDecoder.decode(new byte[]{},0xEA));
        reportData.contentType = json.optInt(AltStringDecoder.decode(new byte[]{},0x2E));
        reportData.realShowType = json.optInt(StringDecoder.decode(new byte[]{},0xD8));
        reportData.photoId = json.optLong(AltStringDecoder.decode(new byte[]{},0x3C));
        reportData.position = json.optLong(AltStringDecoder.decode(new byte[]{},0x0DF));
        reportData.itemIndex = json.optLong(AltStringDecoder.decode(new byte[]{},0x3E));
        reportData.playDuration = json.optLong(AltStringDecoder.decode(new byte[]{},0x0D9));
        reportData.totalDuration = json.optLong(StringDecoder.decode(new byte[]{},0x043));
        reportData.blockTimes = json.optLong(StringDecoder.decode(new byte[]{},0x0E7));
        reportData.blockDuration = json.optLong(StringDecoder.decode(new byte[]{},0x044));
        reportData.effectiveDuration = json.optLong(AltStringDecoder.decode(new byte[]{},0x0AC));
        reportData.startTime = json.optLong(StringDecoder.decode(new byte[]{},0x054));
        reportData.endTime = json.optLong(AltStringDecoder.decode(new byte[]{},0x0B1));
        reportData.stayDuration = json.optLong(StringDecoder.decode(new byte[]{},0x07F));
        // The fallback passed to optInt comes from parsing a decoded string as a decimal int, and
        // it is rebuilt on every call. The fallback is used only when the key is absent or not
        // numeric. If the decoded text were not an integer, the Integer constructor would throw
        // NumberFormatException and parsing would stop partway, with the earlier fields already
        // set.
        reportData.contentSourceType = json.optInt(AltStringDecoder.decode(new byte[]{},0x5B), new Integer(AltStringDecoder.decode(new byte[]{},0x02)).intValue());
        reportData.adStyle = json.optInt(AltStringDecoder.decode(new byte[]{},0x78));
        reportData.entryPageSource = json.optString(AltStringDecoder.decode(new byte[]{},0x60));
        if (JSONObject.NULL.toString().equals(reportData.entryPageSource)) {
            reportData.entryPageSource = "";
        }
        // A new URLPackage replaces any earlier instance before it parses the nested object. A
        // missing or non-object key passes null to its parseJson, and what happens then is decided
        // inside URLPackage.
        reportData.urlPackage = new URLPackage();
        reportData.urlPackage.parseJson(json.optJSONObject(AltStringDecoder.decode(new byte[]{},0x2D)));
        // Same replace-then-parse step as urlPackage, applied to the second nested package object.
        reportData.referURLPackage = new URLPackage();
        reportData.referURLPackage.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{},0x007)));
        reportData.sourceId = json.optLong(AltStringDecoder.decode(new byte[]{},0x09B));
        reportData.sourceInfo = json.optString(AltStringDecoder.decode(new byte[]{},0x033));
        if (JSONObject.NULL.toString().equals(reportData.sourceInfo)) {
            reportData.sourceInfo = "";
        }
        // optJSONArray returns null for an absent or non-array key, so itemList and tagList may be
        // null. toJson passes them on unchecked.
        reportData.itemList = json.optJSONArray(AltStringDecoder.decode(new byte[]{},0x098));
        reportData.tagList = json.optJSONArray(StringDecoder.decode(new byte[]{},0x00C));
        // A fresh ReportInfo replaces the previous one, following the same pattern as the URL
        // packages. The nested object, or null, goes to its own parseJson.
        reportData.reportInfo = new ReportData.ReportInfo();
        reportData.reportInfo.parseJson(json.optJSONObject(AltStringDecoder.decode(new byte[]{},0x013)));
        reportData.pageIndex = json.optInt(AltStringDecoder.decode(new byte[]{},0x017));
        reportData.itemCount = json.optInt(StringDecoder.decode(new byte[]{},0x086));
        // playStatus has a decoded fallback like contentSourceType, so a missing key does not
        // necessarily read as 0. toJson writes this field without a zero check for that reason.
        reportData.playStatus = json.optInt(AltStringDecoder.decode(new byte[]{},0x2F), new Integer(AltStringDecoder.decode(new byte[]{},0x0E1)).intValue());
        reportData.screenOrientation = json.optInt(StringDecoder.decode(new byte[]{},0x01C));
        // The fallback for resultCode is parsed the same way, so the NumberFormatException caveat
        // at contentSourceType applies here too.
        reportData.resultCode = json.optInt(AltStringDecoder.decode(new byte[]{},0x000), new Integer(AltStringDecoder.decode(new byte[]{},0x0FB)).intValue());
        reportData.resultMessage = json.optString(AltStringDecoder.decode(new byte[]{},0x091));
        if (JSONObject.NULL.toString().equals(reportData.resultMessage)) {
            reportData.resultMessage = "";
        }
        reportData.errorMsg = json.optString(StringDecoder.decode(new byte[]{},0x075));
        if (JSONObject.NULL.toString().equals(reportData.errorMsg)) {
            reportData.errorMsg = "";
        }
        // The key and the fallback come from two different decoder classes. Each call stands on
        // its own, so changing one does not change the other.
        reportData.errorCode = json.optInt(AltStringDecoder.decode(new byte[]{},0x01E), new Integer(StringDecoder.decode(new byte[]{},0x090)).intValue());
        reportData.creativeId = json.optLong(StringDecoder.decode(new byte[]{},0x074));
        reportData.creativeInfo = json.optString(AltStringDecoder.decode(new byte[]{},0x07E));
        if (JSONObject.NULL.toString().equals(reportData.creativeInfo)) {
            reportData.creativeInfo = "";
        }
        reportData.clientExtra = json.optJSONObject(StringDecoder.decode(new byte[]{},0x04F));
        reportData.downloadList = json.optJSONArray(AltStringDecoder.decode(new byte[]{},0x08D));
        reportData.downloadDuration = json.optLong(AltStringDecoder.decode(new byte[]{},0x094));
        // pageType is another int with a decoded fallback, and toJson writes it unconditionally.
        reportData.pageType = json.optInt(StringDecoder.decode(new byte[]{},0x0AC), new Integer(StringDecoder.decode(new byte[]{},0x049)).intValue());
        reportData.retryCount = json.optInt(StringDecoder.decode(new byte[]{},0x0C1));
        reportData.downloadStatus = json.optInt(AltStringDecoder.decode(new byte[]{},0x0EB));
        reportData.installStatus = json.optInt(AltStringDecoder.decode(new byte[]{},0x087));
        reportData.eventList = json.optJSONArray(StringDecoder.decode(new byte[]{},0x0EB));
        // optBoolean gives false for an absent key or for a value it cannot read as a boolean.
        // This matches toJson writing isRetry only when it is true.
        reportData.isRetry = json.optBoolean(AltStringDecoder.decode(new byte[]{},0x09F));
        reportData.clickExtra = json.optString(StringDecoder.decode(new byte[]{},0x0D8));
        if (JSONObject.NULL.toString().equals(reportData.clickExtra)) {
            reportData.clickExtra = "";
        }
        // clickType takes a decoded fallback. The surrounding clickTime and clickDelay read as 0
        // when absent.
        reportData.clickType = json.optInt(StringDecoder.decode(new byte[]{},0x0D8), new Integer(StringDecoder.decode(new byte[]{},0x014)).intValue());
        reportData.clickTime = json.optLong(StringDecoder.decode(new byte[]{},0x009));
        reportData.clickDelay = json.optLong(StringDecoder.decode(new byte[]{},0x09D));
        reportData.clickArea = json.optInt(AltStringDecoder.decode(new byte[]{},0x083));
        reportData.elementId = json.optString(StringDecoder.decode(new byte[]{},0x057));
        if (JSONObject.NULL.toString().equals(reportData.elementId)) {
            reportData.elementId = "";
        }
        reportData.loadStartTime = json.optLong(AltStringDecoder.decode(new byte[]{},0x06E));
        reportData.loadEndTime = json.optLong(StringDecoder.decode(new byte[]{},0x0E9));
        reportData.renderTime = json.optLong(AltStringDecoder.decode(new byte[]{},0x0BC));
        reportData.waitTime = json.optLong(StringDecoder.decode(new byte[]{},0x064));
        // viewId and requestId get the same null-text cleanup as the other strings, so neither is
        // left holding that text after parsing.
        reportData.viewId = json.optString(StringDecoder.decode(new byte[]{},0x000));
        if (JSONObject.NULL.toString().equals(reportData.viewId)) {
            reportData.viewId = "";
        }
        reportData.requestId = json.optString(AltStringDecoder.decode(new byte[]{},0x01A));
        if (JSONObject.NULL.toString().equals(reportData.requestId)) {
            reportData.requestId = "";
        }
        reportData.requestTime = json.optLong(StringDecoder.decode(new byte[]{},0x062));
        reportData.responseTime = json.optLong(StringDecoder.decode(new byte[]{},0x031));
        reportData.networkType = json.optInt(StringDecoder.decode(new byte[]{},0x01A));
        // stepList and valueList below may be null after parsing, the same as the other array
        // fields.
        reportData.stepList = json.optJSONArray(AltStringDecoder.decode(new byte[]{},0x0FE));
        reportData.costTime = json.optLong(AltStringDecoder.decode(new byte[]{},0x076));
        reportData.valueList = json.optJSONArray(StringDecoder.decode(new byte[]{},0x067));
        reportData.pageName = json.optString(StringDecoder.decode(new byte[]{},0x0B0));
        if (JSONObject.NULL.toString().equals(reportData.pageName)) {
            reportData.pageName = "";
        }
        reportData.pageUrl = json.optString(AltStringDecoder.decode(new byte[]{},0x08C));
        if (JSONObject.NULL.toString().equals(reportData.pageUrl)) {
            reportData.pageUrl = "";
        }
        reportData.packageName = json.optString(AltStringDecoder.decode(new byte[]{},0x09F));
        if (JSONObject.NULL.toString().equals(reportData.packageName)) {
            reportData.packageName = "";
        }
        reportData.appName = json.optString(AltStringDecoder.decode(new byte[]{},0x002));
        if (JSONObject.NULL.toString().equals(reportData.appName)) {
            reportData.appName = "";
        }
        reportData.appVersion = json.optString(StringDecoder.decode(new byte[]{},0x08D));
        if (JSONObject.NULL.toString().equals(reportData.appVersion)) {
            reportData.appVersion = "";
        }
        // reportType uses plain optInt with no fallback, so a missing key reads as 0, which toJson
        // then omits.
        reportData.reportType = json.optInt(AltStringDecoder.decode(new byte[]{},0x03B));
        reportData.deviceInfo = json.optString(AltStringDecoder.decode(new byte[]{},0x03D));
        if (JSONObject.NULL.toString().equals(reportData.deviceInfo)) {
            reportData.deviceInfo = "";
        }
        reportData.eventName = json.optString(StringDecoder.decode(new byte[]{},0x070));
        if (JSONObject.NULL.toString().equals(reportData.eventName)) {
            reportData.eventName = "";
        }
        reportData.trace = json.optString(AltStringDecoder.decode(new byte[]{},0x020));
        if (JSONObject.NULL.toString().equals(reportData.trace)) {
            reportData.trace = "";
        }
        reportData.loadType = json.optInt(StringDecoder.decode(new byte[]{},0x0B3));
        reportData.renderType = json.optInt(StringDecoder.decode(new byte[]{},0x0C5));
        reportData.sdkVersion = json.optString(StringDecoder.decode(new byte[]{},0x0AE));
        if (JSONObject.NULL.toString().equals(reportData.sdkVersion)) {
            reportData.sdkVersion = "";
        }
        reportData.sdkApiVersion = json.optString(AltStringDecoder.decode(new byte[]{},0x0D6));
        if (JSONObject.NULL.toString().equals(reportData.sdkApiVersion)) {
            reportData.sdkApiVersion = "";
        }
        reportData.pluginVersion = json.optString(StringDecoder.decode(new byte[]{},0x033));
        if (JSONObject.NULL.toString().equals(reportData.pluginVersion)) {
            reportData.pluginVersion = "";
        }
        // The remaining numeric fields read as 0 when absent. This keeps them consistent with
        // toJson's zero-skipping, so a missing key and a stored 0 mean the same thing.
        reportData.sdkType = json.optInt(AltStringDecoder.decode(new byte[]{},0x089));
        reportData.recordTime = json.optLong(StringDecoder.decode(new byte[]{},0x02B));
        reportData.uploadTime = json.optLong(AltStringDecoder.decode(new byte[]{},0x083));
        reportData.sceneId = json.optLong(AltStringDecoder.decode(new byte[]{},0x095));
        reportData.taskId = json.optString(AltStringDecoder.decode(new byte[]{},0x0BA));
        if (JSONObject.NULL.toString().equals(reportData.taskId)) {
            reportData.taskId = "";
        }
        // taskName is the last field read. Any field added to ReportData must be added both here
        // and in toJson, or it will be dropped in one direction.
        reportData.taskName = json.optString(StringDecoder.decode(new byte[]{},0x046));
        if (JSONObject.NULL.toString().equals(reportData.taskName)) {
            reportData.taskName = "";
        }
    }

    // Zero numbers and empty strings are left out; objects, arrays and defaulted ints are always written.
    private static JSONObject toJson(ReportData reportData, JSONObject json) {
        // Only a null json gets a new object. A caller's object is changed in place and returned,
        // so keys it already holds stay unless this method writes the same key.
        if (json == null) {
            json = new JSONObject();
        }
        // A zero long is not written. Example: timestamp 0 produces no key, and fillReport reads
        // the missing key back as 0, so the round trip still holds. Negative values are non-zero
        // and are written.
        if (reportData.timestamp != 0) {
            JsonUtils.putValue(json, AltStringDecoder.decode(new byte[]{},0x0B2), reportData.timestamp);
        }
        // A null or empty string produces no key. fillReport reads a missing string as empty, so
        // null and empty both come back as empty, never as null.
        if (!(reportData.sessionId == null || reportData.sessionId.equals(""))) {
            JsonUtils.putValue(json, AltStringDecoder.decode(new byte[]{},0x035), reportData.sessionId);
        }
        if (reportData.seq != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},0x01F), reportData.seq);
        }
        if (reportData.listId != 0) {
            JsonUtils.putValue(json, AltStringDecoder.decode(new byte[]{},0x004), reportData.listId);
        }
        if (reportData.actionType != 0) {
            JsonUtils.putValue(json, AltStringDecoder.decode(new byte[]{},0x006), reportData.actionType);
        }
        if (!(reportData.payload == null || reportData.payload.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},0x0DC), reportData.payload);
        }
        if (reportData.llsid != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},0x0EC), reportData.llsid);
        }
        // extra and impExtra are passed without a null check, so what a null object does to the
        // output is decided by JsonUtils.putValue.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},0x002), reportData.extra);
        JsonUtils.putValue(json, AltStringDecoder.decode(new byte[]{},0x0FD), reportData.impExtra);
        if (reportData.posId != 0) {
            JsonUtils.putValue(json, AltStringDecoder.decode(new byte[]{},0x08F), reportData.posId);
        }
        // contentType is an int with plain optInt on the read side, so skipping 0 here loses
        // nothing on the way back.
        if (reportData.contentType != 0) {
            JsonUtils.putValue(json, AltStringDecoder.decode(new byte[]{},0x053), reportData.contentType);
        }
        if (reportData.realShowType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},0x076), reportData.realShowType);
        }
        if (reportData.photoId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},0x0BF), reportData.photoId);
        }
        if (reportData.position != 0) {
            JsonUtils.putValue(json, AltStringDecoder.decode(new byte[]{},0x0B6), reportData.position);
        }
        // Each field's write key is built by its own decode call, separate from the one used to
        // read it in fillReport. Changing a field's key means editing both calls to keep the round
        // trip working.
        if (reportData.itemIndex != 0) {
            JsonUtils.putValue(json, AltStringDecoder.decode(new byte[]{},0x0B6), reportData.itemIndex);
        }
        if (reportData.playDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},0x013), reportData.playDuration);
        }
        if (reportData.totalDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},0x023), reportData.totalDuration);
        }
        if (reportData.blockTimes != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},0x0B6), reportData.blockTimes);
        }
        if (reportData.blockDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},0x095), reportData.blockDuration);
        }
        if (reportData.effectiveDuration != 0) {
            JsonUtils.putValue(json, AltStringDecoder.decode(new byte[]{},0x023), reportData.effectiveDuration);
        }
        if (reportData.startTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},0x007), reportData.startTime);
        }
        if (reportData.endTime != 0) {
            JsonUtils.putValue(json, AltStringDecoder.decode(new byte[]{},0x041), reportData.endTime);
        }
        if (reportData.stayDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},0x00F), reportData.stayDuration);
        }
        // Written even when 0, because fillReport's fallback for a missing key is the decoded
        // default, not 0. Skipping a stored 0 would make it read back as that default instead of
        // 0.
        JsonUtils.putValue(json, AltStringDecoder.decode(new byte[]{},0x007), reportData.contentSourceType);
        if (reportData.adStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},0x05A), reportData.adStyle);
        }
        if (!(reportData.entryPageSource == null || reportData.entryPageSource.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},0x07F), reportData.entryPageSource);
        }
        // putModel writes the nested URLPackage. This is the reverse of the replace-then-parse
        // step in fillReport. What it does with a null package is decided by JsonUtils.putModel.
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{},0x051), reportData.urlPackage);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{},0x073), reportData.referURLPackage);
        if (reportData.sourceId != 0) {
            JsonUtils.putValue(json, AltStringDecoder.decode(new byte[]{},0x07A), reportData.sourceId);
        }
        if (!(reportData.sourceInfo == null || reportData.sourceInfo.equals(""))) {
            JsonUtils.putValue(json, AltStringDecoder.decode(new byte[]{},0x073), reportData.sourceInfo);
        }
        // itemList and tagList go out unchecked and may be null, just as fillReport can leave
        // them.
        JsonUtils.putValue(json, AltStringDecoder.decode(new byte[]{},0x0DA), reportData.itemList);
        JsonUtils.putValue(json, AltStringDecoder.decode(new byte[]{},0x0FC), reportData.tagList);
        // reportInfo is nested through putModel, matching the ReportInfo parse in fillReport.
        JsonUtils.putModel(json, AltStringDecoder.decode(new byte[]{},0x04A), reportData.reportInfo);
        if (reportData.pageIndex != 0) {
            JsonUtils.putValue(json, AltStringDecoder.decode(new byte[]{},0x041), reportData.pageIndex);
        }
        if (reportData.itemCount != 0) {
            JsonUtils.putValue(json, AltStringDecoder.decode(new byte[]{},0x049), reportData.itemCount);
        }
        // Unconditional for the same reason as contentSourceType: its read side has a decoded
        // fallback, so only writing the value keeps 0 distinct from "missing".
        JsonUtils.putValue(json, AltStringDecoder.decode(new byte[]{},0x01A), reportData.playStatus);
        if (reportData.screenOrientation != 0) {
            JsonUtils.putValue(json, AltStringDecoder.decode(new byte[]{},0x02A), reportData.screenOrientation);
        }
        // resultCode is always written so that its exact value, including 0, survives parsing back
        // despite the decoded fallback.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},0x001), reportData.resultCode);
        if (!(reportData.resultMessage == null || reportData.resultMessage.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},0x08E), reportData.resultMessage);
        }
        if (!(reportData.errorMsg == null || reportData.errorMsg.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},0x01C), reportData.errorMsg);
        }
        // errorCode follows the same always-write rule as the other ints that have a decoded
        // fallback.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},0x02A), reportData.errorCode);
        if (reportData.creativeId != 0) {
            JsonUtils.putValue(json, AltStringDecoder.decode(new byte[]{},0x0EC), reportData.creativeId);
        }
        if (!(reportData.creativeInfo == null || reportData.creativeInfo.equals(""))) {
            JsonUtils.putValue(json, AltStringDecoder.decode(new byte[]{},0x011), reportData.creativeInfo);
        }
        // clientExtra and downloadList are written whatever their value, like the other object and
        // array fields.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},0x005), reportData.clientExtra);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},0x016), reportData.downloadList);
        if (reportData.downloadDuration != 0) {
            JsonUtils.putValue(json, AltStringDecoder.decode(new byte[]{},0x0C3), reportData.downloadDuration);
        }
        // pageType is always written, pairing with its decoded fallback in fillReport.
        JsonUtils.putValue(json, AltStringDecoder.decode(new byte[]{},0x0C5), reportData.pageType);
        if (reportData.retryCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},0x086), reportData.retryCount);
        }
        if (reportData.downloadStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},0x0D6), reportData.downloadStatus);
        }
        if (reportData.installStatus != 0) {
            JsonUtils.putValue(json, AltStringDecoder.decode(new byte[]{},0x0C9), reportData.installStatus);
        }
        JsonUtils.putValue(json, AltStringDecoder.decode(new byte[]{},0x018), reportData.eventList);
        // Only true is written. A false value is simply left out, and optBoolean reads the missing
        // key back as false.
        if (reportData.isRetry) {
            JsonUtils.putValue(json, AltStringDecoder.decode(new byte[]{},0x08D), reportData.isRetry);
        }
        if (!(reportData.clickExtra == null || reportData.clickExtra.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},0x088), reportData.clickExtra);
        }
        // clickType is always written, pairing with its decoded fallback, while the click times
        // and area beside it are skipped at 0.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},0x0C7), reportData.clickType);
        if (reportData.clickTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},0x096), reportData.clickTime);
        }
        if (reportData.clickDelay != 0) {
            JsonUtils.putValue(json, AltStringDecoder.decode(new byte[]{},0x067), reportData.clickDelay);
        }
        if (reportData.clickArea != 0) {
            JsonUtils.putValue(json, AltStringDecoder.decode(new byte[]{},0x029), reportData.clickArea);
        }
        if (!(reportData.elementId == null || reportData.elementId.equals(""))) {
            JsonUtils.putValue(json, AltStringDecoder.decode(new byte[]{},0x001), reportData.elementId);
        }
        if (reportData.loadStartTime != 0) {
            JsonUtils.putValue(json, AltStringDecoder.decode(new byte[]{},0x05A), reportData.loadStartTime);
        }
        if (reportData.loadEndTime != 0) {
            JsonUtils.putValue(json, AltStringDecoder.decode(new byte[]{},0x061), reportData.loadEndTime);
        }
        if (reportData.renderTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},0x0D8), reportData.renderTime);
        }
        if (reportData.waitTime != 0) {
            JsonUtils.putValue(json, AltStringDecoder.decode(new byte[]{},0x0F5), reportData.waitTime);
        }
        // viewId, requestId and the other strings below are left out when null or empty, relying
        // on fillReport to turn a missing key back into empty.
        if (!(reportData.viewId == null || reportData.viewId.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},0x04A), reportData.viewId);
        }
        if (!(reportData.requestId == null || reportData.requestId.equals(""))) {
            JsonUtils.putValue(json, AltStringDecoder.decode(new byte[]{},0x0A3), reportData.requestId);
        }
        if (reportData.requestTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},0x065), reportData.requestTime);
        }
        if (reportData.responseTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},0x00F), reportData.responseTime);
        }
        if (reportData.networkType != 0) {
            JsonUtils.putValue(json, AltStringDecoder.decode(new byte[]{},0x0AD), reportData.networkType);
        }
        // stepList and valueList are written without checks, like the other arrays.
        JsonUtils.putValue(json, AltStringDecoder.decode(new byte[]{},0x0D7), reportData.stepList);
        if (reportData.costTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},0x0C4), reportData.costTime);
        }
        JsonUtils.putValue(json, AltStringDecoder.decode(new byte[]{},0x076), reportData.valueList);
        if (!(reportData.pageName == null || reportData.pageName.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},0x0CC), reportData.pageName);
        }
        if (!(reportData.pageUrl == null || reportData.pageUrl.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},0x04A), reportData.pageUrl);
        }
        if (!(reportData.packageName == null || reportData.packageName.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},0x091), reportData.packageName);
        }
        if (!(reportData.appName == null || reportData.appName.equals(""))) {
            JsonUtils.putValue(json, AltStringDecoder.decode(new byte[]{},0x0ED), reportData.appName);
        }
        if (!(reportData.appVersion == null || reportData.appVersion.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},0x077), reportData.appVersion);
        }
        // reportType is skipped at 0. The read side has no fallback, so a missing key returns 0.
        if (reportData.reportType != 0) {
            JsonUtils.putValue(json, AltStringDecoder.decode(new byte[]{},0x04C), reportData.reportType);
        }
        if (!(reportData.deviceInfo == null || reportData.deviceInfo.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},0x05B), reportData.deviceInfo);
        }
        if (!(reportData.eventName == null || reportData.eventName.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},0x099), reportData.eventName);
        }
        if (!(reportData.trace == null || reportData.trace.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},0x09E), reportData.trace);
        }
        if (reportData.loadType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},0x087), reportData.loadType);
        }
        if (reportData.renderType != 0) {
            JsonUtils.putValue(json, AltStringDecoder.decode(new byte[]{},0x069), reportData.renderType);
        }
        if (!(reportData.sdkVersion == null || reportData.sdkVersion.equals(""))) {
            JsonUtils.putValue(json, AltStringDecoder.decode(new byte[]{},0x029), reportData.sdkVersion);
        }
        if (!(reportData.sdkApiVersion == null || reportData.sdkApiVersion.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},0x0DE), reportData.sdkApiVersion);
        }
        if (!(reportData.pluginVersion == null || reportData.pluginVersion.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},0x05D), reportData.pluginVersion);
        }
        // sdkType and the time and scene fields after it are skipped at zero, consistent with
        // their plain optInt and optLong reads.
        if (reportData.sdkType != 0) {
            JsonUtils.putValue(json, AltStringDecoder.decode(new byte[]{},0x0A3), reportData.sdkType);
        }
        if (reportData.recordTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},0x0C1), reportData.recordTime);
        }
        if (reportData.uploadTime != 0) {
            JsonUtils.putValue(json, AltStringDecoder.decode(new byte[]{},0x02D), reportData.uploadTime);
        }
        if (reportData.sceneId != 0) {
            JsonUtils.putValue(json, AltStringDecoder.decode(new byte[]{},0x007), reportData.sceneId);
        }
        if (!(reportData.taskId == null || reportData.taskId.equals(""))) {
            JsonUtils.putValue(json, AltStringDecoder.decode(new byte[]{},0x0AB), reportData.taskId);
        }
        // taskName is the last field written, mirroring the end of fillReport.
        if (!(reportData.taskName == null || reportData.taskName.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},0x088), reportData.taskName);
        }
        // Returns the same object that was passed in, or the new one created above, so callers can
        // chain on the result either way.
        return json;
    }
}
