/*
 * JSON model of seven device status flags, each stored as a tri-state int: 0 for unset, 1 for
 * true, 2 for false. The constructor fills flagFive from a secure system setting. The other flags
 * come from their setters or from parseJson. toJson writes all seven and then runs the base
 * afterToJson hook.
 */
package com.kwad.sdk.model;

import OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO;

import android.content.Context;
import android.provider.Settings;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.response.model.BaseJsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.ooo.ooOo.O.OO;

import org.json.JSONObject;

public final class DeviceStatusInfo extends BaseJsonModel implements com.kwad.sdk.core.JsonModel {

    /**
     * toFlagValue never produces 0, so a 0 in any flag tells apart a flag that was never set from
     * one set to false.
     */
    public int flagOne = 0;

    public int flagTwo = 0;

    public int flagThree = 0;

    /**
     * flagFour has no setter in this class; it changes only through parseJson or direct writes to
     * the public field.
     */
    public int flagFour = 0;

    public int flagFive = 0;

    public int flagSix = 0;

    public int flagSeven = 0;

    /**
     * A null context, or any exception from the settings lookup, leaves flagFive at 0. The lookup
     * falls back to 0 when the setting is absent, and 0 counts as false, so a missing setting
     * gives 2. Any value above 0 gives 1.
     */
    public DeviceStatusInfo(Context context) {
        if (context != null) {
            try {
                boolean z = false;
                if (Settings.Secure.getInt(context.getContentResolver(), OO.ooO0O0OO(new byte[]{}, 52), 0) > 0) {
                    z = true;
                }
                setFlagFive(z);
            } catch (Throwable tr) {
            }
        }
    }

    /**
     * Encodes a flag as 1 for true and 2 for false.
     */
    private static int toFlagValue(boolean z) {
        return z ? 1 : 2;
    }

    public final void setFlagOne(boolean z) {
        this.flagOne = toFlagValue(z);
    }

    public final void setFlagTwo(boolean z) {
        this.flagTwo = toFlagValue(z);
    }

    public final void setFlagThree(boolean z) {
        this.flagThree = toFlagValue(z);
    }

    public final void setFlagSix(boolean z) {
        this.flagSix = toFlagValue(z);
    }

    public final void setFlagSeven(boolean z) {
        this.flagSeven = toFlagValue(z);
    }

    /**
     * Private, so outside this class flagFive is set only through the constructor or parseJson.
     */
    private void setFlagFive(boolean z) {
        this.flagFive = toFlagValue(z);
    }

    /**
     * optInt without a fallback returns 0 for a missing or non-numeric key, so such a flag reads
     * back as unset rather than false.
     */
    private void parseFields(DeviceStatusInfo deviceStatusInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        deviceStatusInfo.flagOne = jSONObject.optInt(OO.ooO0O0OO(new byte[]{}, 255));
        deviceStatusInfo.flagTwo = jSONObject.optInt(ooO0O0OO.ooO0O0OO(new byte[]{}, 104));
        deviceStatusInfo.flagThree = jSONObject.optInt(ooO0O0OO.ooO0O0OO(new byte[]{}, 55));
        deviceStatusInfo.flagFour = jSONObject.optInt(OO.ooO0O0OO(new byte[]{}, 173));
        deviceStatusInfo.flagFive = jSONObject.optInt(OO.ooO0O0OO(new byte[]{}, 223));
        deviceStatusInfo.flagSix = jSONObject.optInt(OO.ooO0O0OO(new byte[]{}, 253));
        deviceStatusInfo.flagSeven = jSONObject.optInt(OO.ooO0O0OO(new byte[]{}, 62));
        super.afterParseJson(jSONObject);
    }

    private static JSONObject toJsonFields(DeviceStatusInfo deviceStatusInfo, JSONObject jSONObject) {
        JsonUtils.putValue(jSONObject, OO.ooO0O0OO(new byte[]{}, 11), deviceStatusInfo.flagOne);
        JsonUtils.putValue(jSONObject, ooO0O0OO.ooO0O0OO(new byte[]{}, 243), deviceStatusInfo.flagTwo);
        JsonUtils.putValue(jSONObject, OO.ooO0O0OO(new byte[]{}, 185), deviceStatusInfo.flagThree);
        JsonUtils.putValue(jSONObject, ooO0O0OO.ooO0O0OO(new byte[]{}, 215), deviceStatusInfo.flagFour);
        JsonUtils.putValue(jSONObject, ooO0O0OO.ooO0O0OO(new byte[]{}, 219), deviceStatusInfo.flagFive);
        JsonUtils.putValue(jSONObject, ooO0O0OO.ooO0O0OO(new byte[]{}, 207), deviceStatusInfo.flagSix);
        JsonUtils.putValue(jSONObject, OO.ooO0O0OO(new byte[]{}, 129), deviceStatusInfo.flagSeven);
        return jSONObject;
    }

    @Override
    public final void parseJson(@Nullable JSONObject jSONObject) {
        parseFields(this, jSONObject);
        super.afterParseJson(jSONObject);
    }

    @Override
    public final JSONObject toJson() {
        // The fields are written before the hook runs, so afterToJson receives the complete set of
        // flags.
        JSONObject jsonFields = toJsonFields(this, new JSONObject());
        super.afterToJson(jsonFields);
        return jsonFields;
    }
}
