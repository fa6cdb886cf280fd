/*
 * JSON model carrying two integer status values, each -1 when unknown. getConfigInfo returns an
 * instance built by DeviceInfoUtils only when the config service enables it, and null otherwise.
 * parseJson and toJson move the two values to and from a JSONObject and then call the base class
 * hooks.
 */
package com.kwad.sdk.model;

import OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.response.model.BaseJsonModel;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService2;
import com.kwad.sdk.utils.DeviceInfoUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.ooo.ooOo.O.OO;

import org.json.JSONObject;

public final class AppStatusInfo extends BaseJsonModel implements com.kwad.sdk.core.JsonModel {

    public int statusOne = -1;

    public int statusTwo = -1;

    /**
     * The synchronized modifier and the inner block lock the same AppStatusInfo.class monitor, so
     * concurrent calls run one at a time. Callers must handle a null return when the feature is
     * disabled.
     */
    public static synchronized AppStatusInfo getConfigInfo() {
        synchronized (AppStatusInfo.class) {
            ConfigService2 configService2 = ServiceProvider.get(ConfigService2.class);
            if (configService2.isAppStatusInfoEnabled()) {
                return DeviceInfoUtils.getAppStatusInfo();
            }
            return null;
        }
    }

    /**
     * A null object leaves both fields unchanged, and a missing or non-numeric key sets its field
     * to -1.
     */
    private void parseFields(AppStatusInfo appStatusInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        appStatusInfo.statusOne = jSONObject.optInt(ooO0O0OO.ooO0O0OO(new byte[]{}, 141), -1);
        appStatusInfo.statusTwo = jSONObject.optInt(OO.ooO0O0OO(new byte[]{}, 246), -1);
        super.afterToJson(jSONObject);
    }

    private static JSONObject toJsonFields(AppStatusInfo appStatusInfo, JSONObject jSONObject) {
        JsonUtils.putValue(jSONObject, ooO0O0OO.ooO0O0OO(new byte[]{}, 225), appStatusInfo.statusOne);
        JsonUtils.putValue(jSONObject, ooO0O0OO.ooO0O0OO(new byte[]{}, 241), appStatusInfo.statusTwo);
        return jSONObject;
    }

    @Override
    public final void parseJson(@Nullable JSONObject jSONObject) {
        parseFields(this, jSONObject);
        afterParseJson(jSONObject);
    }

    @Override
    public final JSONObject toJson() {
        // The fields are written first so that the afterToJson hook receives an object that
        // already holds them.
        JSONObject jsonFields = toJsonFields(this, new JSONObject());
        afterToJson(jsonFields);
        return jsonFields;
    }
}
