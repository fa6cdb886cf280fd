// Stand-in for the SDK class com.kwad.sdk.core.response.adinfo.b, which this repository lacks: the extra-reward status
// (its type and its state: none or rewarded), as JSON for the web page.
package com.kwad.sdk.core.response.adinfo;

import org.json.JSONException;
import org.json.JSONObject;

public class b extends com.kwad.sdk.core.response.a.a {
    public static final int STATUS_NONE = 0;
    public static final int rT = 1;

    public int rW;
    private int type;

    public b() {
    }

    public b(int type) {
        this.type = type;
    }

    public void I(int status) {
        this.rW = status;
    }

    public int getType() {
        return type;
    }

    @Override
    public void parseJson(JSONObject json) {
        if (json != null) {
            type = json.optInt("type", type);
            rW = json.optInt("status", rW);
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("status", rW);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
