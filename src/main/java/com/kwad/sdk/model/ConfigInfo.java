/*
 * JSON model of three integer config values. Its static accessor returns the DeviceInfoUtils
 * instance only when the config service enables it, and null otherwise. parseJson reads the three
 * keys and then runs the base afterParseJson hook. toJson writes the three keys and returns them
 * without running any hook.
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

public final class ConfigInfo extends BaseJsonModel implements com.kwad.sdk.core.JsonModel {

    public int valueOne ;

    public int valueTwo ;

    public int valueThree ;

    /**
     * This is the only constructor, so every instance needs all three values up front; there is no
     * default empty state.
     */
    public ConfigInfo(int optInt, int optInt2, int optInt3) {
        this.valueOne = optInt;
        this.valueTwo = optInt2;
        this.valueThree = optInt3;
    }

    /**
     * The method modifier and the block lock the same ConfigInfo.class monitor. A disabled feature
     * yields null, which callers must check for.
     */
    public static synchronized ConfigInfo getConfigInfo() {
        synchronized (ConfigInfo.class) {
            ConfigService2 configService2 = ServiceProvider.get(ConfigService2.class);
            if (configService2.isConfigInfoEnabled()) {
                return DeviceInfoUtils.getConfigInfo();
            }
            return null;
        }
    }

    /**
     * Null input keeps the current values. Each missing key becomes -1 and overwrites whatever the
     * constructor set.
     */
    private static void parseFields(ConfigInfo configInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        configInfo.valueOne = jSONObject.optInt(OO.ooO0O0OO(new byte[]{}, 12), -1);
        configInfo.valueTwo = jSONObject.optInt(ooO0O0OO.ooO0O0OO(new byte[]{}, 96), -1);
        configInfo.valueThree = jSONObject.optInt(ooO0O0OO.ooO0O0OO(new byte[]{}, 246), -1);
    }

    private static JSONObject toJsonFields(ConfigInfo configInfo, JSONObject jSONObject) {
        JsonUtils.putValue(jSONObject, ooO0O0OO.ooO0O0OO(new byte[]{}, 145), configInfo.valueOne);
        JsonUtils.putValue(jSONObject, ooO0O0OO.ooO0O0OO(new byte[]{}, 187), configInfo.valueTwo);
        JsonUtils.putValue(jSONObject, ooO0O0OO.ooO0O0OO(new byte[]{}, 11), configInfo.valueThree);
        return jSONObject;
    }

    @Override
    public final void parseJson(@Nullable JSONObject jSONObject) {
        parseFields(this, jSONObject);
        super.afterParseJson(jSONObject);
    }

    @Override
    public final JSONObject toJson() {
        // Unlike parseJson, no base-class hook runs here, so the output holds only the three
        // fields.
        return toJsonFields(this, new JSONObject());
    }
}
