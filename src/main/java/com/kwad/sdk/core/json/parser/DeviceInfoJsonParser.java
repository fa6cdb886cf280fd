/*
 * Converts a DeviceInfoHandler.DeviceInfo to and from a JSONObject for the JsonParser2 interface;
 * parseJson and toJson only cast the model and call a private static helper. The read side copies
 * each field with optString, optInt or optBoolean, so a missing key resets that field to "", 0 or
 * false, and a JSON null string becomes "". The write side puts a field only when it differs from
 * that default. Field order in both helpers matters only for the order of entries in the output;
 * no field depends on another.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.webview.handler.DeviceInfoHandler;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.crypt.runtime.StringDecoder;

import org.json.JSONObject;

import textcrypt.runtime.strings.decoder.impl.TextDecoder;

public final class DeviceInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast runs before the null check in the helper, so a model of another type fails with
        // ClassCastException whatever json holds.
        DeviceInfoJsonParser.parseDeviceInfo((DeviceInfoHandler.DeviceInfo)model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return DeviceInfoJsonParser.toDeviceInfoJson((DeviceInfoHandler.DeviceInfo)model, json);
    }

    /**
     * A null json returns at once and leaves every field of info unchanged; any non-null object,
     * even an empty one, overwrites all fields.
     */
    private static void parseDeviceInfo(DeviceInfoHandler.DeviceInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        // String fields all follow the same two steps: optString gives "" for a missing key, then
        // a result equal to "null", from a JSON null or that literal text, is also reduced to "".
        info.hostPackage = json.optString(StringDecoder.decode(new byte[]{}, 119));
        if (JSONObject.NULL.toString().equals(info.hostPackage)) {
            info.hostPackage = "";
        }
        // Integer fields read through optInt, which converts numeric strings such as "42" to 42
        // and gives 0 for absent or non-numeric values, so no null handling is needed here.
        info.clientVersionCode = json.optInt(StringDecoder.decode(new byte[]{}, 233));
        info.androidId = json.optString(StringDecoder.decode(new byte[]{}, 174));
        if (JSONObject.NULL.toString().equals(info.androidId)) {
            info.androidId = "";
        }
        info.apiVersion = json.optString(StringDecoder.decode(new byte[]{}, 227));
        if (JSONObject.NULL.toString().equals(info.apiVersion)) {
            info.apiVersion = "";
        }
        info.apiVersionCode = json.optInt(StringDecoder.decode(new byte[]{}, 200));
        info.sdkType = json.optInt(StringDecoder.decode(new byte[]{}, 201));
        info.appVersion = json.optString(TextDecoder.decode(new byte[]{}, 23));
        if (JSONObject.NULL.toString().equals(info.appVersion)) {
            info.appVersion = "";
        }
        info.appName = json.optString(TextDecoder.decode(new byte[]{}, 168));
        if (JSONObject.NULL.toString().equals(info.appName)) {
            info.appName = "";
        }
        info.appId = json.optString(StringDecoder.decode(new byte[]{}, 198));
        if (JSONObject.NULL.toString().equals(info.appId)) {
            info.appId = "";
        }
        info.referer = json.optString(TextDecoder.decode(new byte[]{}, 177));
        if (JSONObject.NULL.toString().equals(info.referer)) {
            info.referer = "";
        }
        info.uuid = json.optString(StringDecoder.decode(new byte[]{}, 74));
        if (JSONObject.NULL.toString().equals(info.uuid)) {
            info.uuid = "";
        }
        info.ipAddress = json.optString(StringDecoder.decode(new byte[]{}, 184));
        if (JSONObject.NULL.toString().equals(info.ipAddress)) {
            info.ipAddress = "";
        }
        info.networkType = json.optString(StringDecoder.decode(new byte[]{}, 117));
        if (JSONObject.NULL.toString().equals(info.networkType)) {
            info.networkType = "";
        }
        info.brand = json.optString(TextDecoder.decode(new byte[]{}, 2));
        if (JSONObject.NULL.toString().equals(info.brand)) {
            info.brand = "";
        }
        info.model = json.optString(StringDecoder.decode(new byte[]{}, 239));
        if (JSONObject.NULL.toString().equals(info.model)) {
            info.model = "";
        }
        info.manufacturer = json.optString(StringDecoder.decode(new byte[]{}, 49));
        if (JSONObject.NULL.toString().equals(info.manufacturer)) {
            info.manufacturer = "";
        }
        // platform is read as an int while the surrounding fields are strings; a text value that
        // does not parse as a number ends up as 0.
        info.platform = json.optInt(TextDecoder.decode(new byte[]{}, 150));
        info.osVersion = json.optString(TextDecoder.decode(new byte[]{}, 64));
        if (JSONObject.NULL.toString().equals(info.osVersion)) {
            info.osVersion = "";
        }
        info.apiLevel = json.optInt(TextDecoder.decode(new byte[]{}, 223));
        info.language = json.optString(StringDecoder.decode(new byte[]{}, 175));
        if (JSONObject.NULL.toString().equals(info.language)) {
            info.language = "";
        }
        info.locale = json.optString(StringDecoder.decode(new byte[]{}, 15));
        if (JSONObject.NULL.toString().equals(info.locale)) {
            info.locale = "";
        }
        info.deviceId = json.optString(StringDecoder.decode(new byte[]{}, 137));
        if (JSONObject.NULL.toString().equals(info.deviceId)) {
            info.deviceId = "";
        }
        // optBoolean gives false when the key is missing, and also accepts the strings "true" and
        // "false" in any case.
        info.isAdEnable = json.optBoolean(TextDecoder.decode(new byte[]{}, 103));
        // Screen sizes are plain ints with 0 as the missing value, so a JSON double such as 1080.0
        // is truncated to 1080 by optInt.
        info.screenWidth = json.optInt(TextDecoder.decode(new byte[]{}, 151));
        info.screenHeight = json.optInt(StringDecoder.decode(new byte[]{}, 175));
        info.imei = json.optString(TextDecoder.decode(new byte[]{}, 47));
        if (JSONObject.NULL.toString().equals(info.imei)) {
            info.imei = "";
        }
        info.oaid = json.optString(TextDecoder.decode(new byte[]{}, 96));
        if (JSONObject.NULL.toString().equals(info.oaid)) {
            info.oaid = "";
        }
        info.macAddress = json.optString(TextDecoder.decode(new byte[]{}, 198));
        if (JSONObject.NULL.toString().equals(info.macAddress)) {
            info.macAddress = "";
        }
        info.userAgent = json.optString(TextDecoder.decode(new byte[]{}, 152));
        if (JSONObject.NULL.toString().equals(info.userAgent)) {
            info.userAgent = "";
        }
        // Bar heights are copied as given; no unit conversion happens here.
        info.statusBarHeight = json.optInt(TextDecoder.decode(new byte[]{}, 171));
        info.titleBarHeight = json.optInt(StringDecoder.decode(new byte[]{}, 214));
        // The last field read; adding a new DeviceInfo field needs a matching read here and a
        // matching write in toDeviceInfoJson.
        info.sdkVersion = json.optString(TextDecoder.decode(new byte[]{}, 19));
        if (JSONObject.NULL.toString().equals(info.sdkVersion)) {
            info.sdkVersion = "";
        }
    }

    /**
     * The entries are added to the passed object, so a caller can prefill it; when json is null a
     * new JSONObject is created and returned.
     */
    private static JSONObject toDeviceInfoJson(DeviceInfoHandler.DeviceInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Strings are written only when non-null and non-empty, so a field holding "" and one
        // holding null both leave no entry.
        if (info.hostPackage != null && !info.hostPackage.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 68), info.hostPackage);
        }
        // Integer fields are written only when non-zero, so a real value of 0 is indistinguishable
        // from an absent one; for example clientVersionCode 0 writes nothing, while 3 writes 3.
        if (info.clientVersionCode != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 46), info.clientVersionCode);
        }
        if (info.androidId != null && !info.androidId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 143), info.androidId);
        }
        if (info.apiVersion != null && !info.apiVersion.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 255), info.apiVersion);
        }
        if (info.apiVersionCode != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 7), info.apiVersionCode);
        }
        if (info.sdkType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 71), info.sdkType);
        }
        if (info.appVersion != null && !info.appVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 167), info.appVersion);
        }
        if (info.appName != null && !info.appName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 189), info.appName);
        }
        if (info.appId != null && !info.appId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 45), info.appId);
        }
        if (info.referer != null && !info.referer.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 57), info.referer);
        }
        if (info.uuid != null && !info.uuid.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 5), info.uuid);
        }
        if (info.ipAddress != null && !info.ipAddress.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 182), info.ipAddress);
        }
        if (info.networkType != null && !info.networkType.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 36), info.networkType);
        }
        if (info.brand != null && !info.brand.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 189), info.brand);
        }
        if (info.model != null && !info.model.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 68), info.model);
        }
        if (info.manufacturer != null && !info.manufacturer.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 214), info.manufacturer);
        }
        // platform follows the integer rule: 0 is omitted.
        if (info.platform != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 0), info.platform);
        }
        if (info.osVersion != null && !info.osVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 166), info.osVersion);
        }
        if (info.apiLevel != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 93), info.apiLevel);
        }
        if (info.language != null && !info.language.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 77), info.language);
        }
        if (info.locale != null && !info.locale.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 143), info.locale);
        }
        if (info.deviceId != null && !info.deviceId.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 88), info.deviceId);
        }
        // Only true is written; a false flag produces no entry, which the read side's optBoolean
        // turns back into false.
        if (info.isAdEnable) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 213), info.isAdEnable);
        }
        // Example: screenWidth 1080 with screenHeight 0 writes only the width entry.
        if (info.screenWidth != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 113), info.screenWidth);
        }
        if (info.screenHeight != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 24), info.screenHeight);
        }
        if (info.imei != null && !info.imei.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 21), info.imei);
        }
        if (info.oaid != null && !info.oaid.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 125), info.oaid);
        }
        if (info.macAddress != null && !info.macAddress.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 105), info.macAddress);
        }
        if (info.userAgent != null && !info.userAgent.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 34), info.userAgent);
        }
        // statusBarHeight and titleBarHeight are checked separately, so either can appear without
        // the other.
        if (info.statusBarHeight != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 87), info.statusBarHeight);
        }
        if (info.titleBarHeight != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 238), info.titleBarHeight);
        }
        if (info.sdkVersion != null && !info.sdkVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 80), info.sdkVersion);
        }
        // The returned object is the same instance as the argument when one was passed.
        return json;
    }
}
